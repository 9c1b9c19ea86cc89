package io.realm;

import com.elrivio.entity.FilePicEntity;
import com.elrivio.entity.ShopListEntity;
import com.elrivio.net.response.AgentDetailResData;
import com.elrivio.realm.AgentDetailRealm;
import com.elrivio.realm.AgentListRealm;
import com.elrivio.realm.AllRegionRealm;
import com.elrivio.realm.ApplyListRealm;
import com.elrivio.realm.AreaRealm;
import com.elrivio.realm.BuildRealm;
import com.elrivio.realm.BuildRentDetailRealm;
import com.elrivio.realm.BuildRentRealm;
import com.elrivio.realm.BuildSellDetailRealm;
import com.elrivio.realm.BuildSellDetailRealmAttach;
import com.elrivio.realm.BuildSellDetailRealmAttr;
import com.elrivio.realm.BuildSellRealm;
import com.elrivio.realm.CommiRealm;
import com.elrivio.realm.CommiTempRealm;
import com.elrivio.realm.CommunityRealm;
import com.elrivio.realm.ConsulIntRealm;
import com.elrivio.realm.CustListRealm;
import com.elrivio.realm.FavRealm;
import com.elrivio.realm.FilePicRealm;
import com.elrivio.realm.HistoryRealm;
import com.elrivio.realm.InnerHouseDetailRealm;
import com.elrivio.realm.KeyListCompRealm;
import com.elrivio.realm.KeyListProcRealm;
import com.elrivio.realm.KeyListShopRealm;
import com.elrivio.realm.KeyManCompRealm;
import com.elrivio.realm.KeyManProcRealm;
import com.elrivio.realm.KeyManShopRealm;
import com.elrivio.realm.KeySecCompRealm;
import com.elrivio.realm.KeySecProcRealm;
import com.elrivio.realm.MediaUrlRealm;
import com.elrivio.realm.NewHouseDetailRealm;
import com.elrivio.realm.NewHouseRealm;
import com.elrivio.realm.NewsRealm;
import com.elrivio.realm.PeitaoRealm;
import com.elrivio.realm.PicFileRealm;
import com.elrivio.realm.PortMenuListRealm;
import com.elrivio.realm.PosterRealm;
import com.elrivio.realm.RegionRealm;
import com.elrivio.realm.RentHouseDetailRealm;
import com.elrivio.realm.RentHouseRealm;
import com.elrivio.realm.ReserAgentRealm;
import com.elrivio.realm.ReserHistoryRealm;
import com.elrivio.realm.ReserUserRealm;
import com.elrivio.realm.SecHouseDetailRealm;
import com.elrivio.realm.SecHouseRealm;
import com.elrivio.realm.ShopRealm;
import com.elrivio.realm.ShopRentDetailRealm;
import com.elrivio.realm.ShopRentRealm;
import com.elrivio.realm.ShopSellDetailRealm;
import com.elrivio.realm.ShopSellDetailRealmAttach;
import com.elrivio.realm.ShopSellDetailRealmAttr;
import com.elrivio.realm.ShopSellRealm;
import com.elrivio.realm.UserLoginRealm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Maps each stored model class to its simple name and to its proxy type. A new model class needs a
 * matching branch in both methods and an entry in MODEL_CLASSES. Otherwise the two lookups
 * disagree and one of them throws for that class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The set of model classes this mediator serves. getModelClasses hands it out as is, with no
     * copy made here.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Returns the name for a model class as a literal string. Renaming a model class does not
     * update its string here.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before any comparison, so an unsupported argument is rejected before the chain is
        // searched.
        checkClass(clazz);

        // Matching uses equals, not isAssignableFrom. A subclass of a listed model matches no
        // branch and reaches the exception below.
        if (clazz.equals(FilePicEntity.class)) {
            return "FilePicEntity";
        } else if (clazz.equals(ShopListEntity.class)) {
            // Classes from com.elrivio.entity and com.elrivio.net.response are listed alongside the
            // com.elrivio.realm ones and follow the same rules.
            return "ShopListEntity";
        } else if (clazz.equals(AgentDetailResData.class)) {
            return "AgentDetailResData";
        } else if (clazz.equals(AgentDetailRealm.class)) {
            return "AgentDetailRealm";
        } else if (clazz.equals(AgentListRealm.class)) {
            return "AgentListRealm";
        } else if (clazz.equals(AllRegionRealm.class)) {
            return "AllRegionRealm";
        } else if (clazz.equals(ApplyListRealm.class)) {
            return "ApplyListRealm";
        } else if (clazz.equals(AreaRealm.class)) {
            return "AreaRealm";
        } else if (clazz.equals(BuildRealm.class)) {
            return "BuildRealm";
        } else if (clazz.equals(BuildRentDetailRealm.class)) {
            return "BuildRentDetailRealm";
        } else if (clazz.equals(BuildRentRealm.class)) {
            return "BuildRentRealm";
        } else if (clazz.equals(BuildSellDetailRealm.class)) {
            return "BuildSellDetailRealm";
        } else if (clazz.equals(BuildSellDetailRealmAttach.class)) {
            return "BuildSellDetailRealmAttach";
        } else if (clazz.equals(BuildSellDetailRealmAttr.class)) {
            return "BuildSellDetailRealmAttr";
        } else if (clazz.equals(BuildSellRealm.class)) {
            return "BuildSellRealm";
        } else if (clazz.equals(CommiRealm.class)) {
            return "CommiRealm";
        } else if (clazz.equals(CommiTempRealm.class)) {
            return "CommiTempRealm";
        } else if (clazz.equals(CommunityRealm.class)) {
            return "CommunityRealm";
        } else if (clazz.equals(ConsulIntRealm.class)) {
            return "ConsulIntRealm";
        } else if (clazz.equals(CustListRealm.class)) {
            return "CustListRealm";
        } else if (clazz.equals(FavRealm.class)) {
            return "FavRealm";
        } else if (clazz.equals(FilePicRealm.class)) {
            return "FilePicRealm";
        } else if (clazz.equals(HistoryRealm.class)) {
            return "HistoryRealm";
        } else if (clazz.equals(InnerHouseDetailRealm.class)) {
            return "InnerHouseDetailRealm";
        } else if (clazz.equals(KeyListCompRealm.class)) {
            return "KeyListCompRealm";
        } else if (clazz.equals(KeyListProcRealm.class)) {
            return "KeyListProcRealm";
        } else if (clazz.equals(KeyListShopRealm.class)) {
            return "KeyListShopRealm";
        } else if (clazz.equals(KeyManCompRealm.class)) {
            return "KeyManCompRealm";
        } else if (clazz.equals(KeyManProcRealm.class)) {
            return "KeyManProcRealm";
        } else if (clazz.equals(KeyManShopRealm.class)) {
            return "KeyManShopRealm";
        } else if (clazz.equals(KeySecCompRealm.class)) {
            return "KeySecCompRealm";
        } else if (clazz.equals(KeySecProcRealm.class)) {
            return "KeySecProcRealm";
        } else if (clazz.equals(MediaUrlRealm.class)) {
            return "MediaUrlRealm";
        } else if (clazz.equals(NewHouseDetailRealm.class)) {
            return "NewHouseDetailRealm";
        } else if (clazz.equals(NewHouseRealm.class)) {
            return "NewHouseRealm";
        } else if (clazz.equals(NewsRealm.class)) {
            return "NewsRealm";
        } else if (clazz.equals(PeitaoRealm.class)) {
            return "PeitaoRealm";
        } else if (clazz.equals(PicFileRealm.class)) {
            return "PicFileRealm";
        } else if (clazz.equals(PortMenuListRealm.class)) {
            return "PortMenuListRealm";
        } else if (clazz.equals(PosterRealm.class)) {
            return "PosterRealm";
        } else if (clazz.equals(RegionRealm.class)) {
            return "RegionRealm";
        } else if (clazz.equals(RentHouseDetailRealm.class)) {
            return "RentHouseDetailRealm";
        } else if (clazz.equals(RentHouseRealm.class)) {
            return "RentHouseRealm";
        } else if (clazz.equals(ReserAgentRealm.class)) {
            return "ReserAgentRealm";
        } else if (clazz.equals(ReserHistoryRealm.class)) {
            return "ReserHistoryRealm";
        } else if (clazz.equals(ReserUserRealm.class)) {
            return "ReserUserRealm";
        } else if (clazz.equals(SecHouseDetailRealm.class)) {
            return "SecHouseDetailRealm";
        } else if (clazz.equals(SecHouseRealm.class)) {
            return "SecHouseRealm";
        } else if (clazz.equals(ShopRealm.class)) {
            return "ShopRealm";
        } else if (clazz.equals(ShopRentDetailRealm.class)) {
            return "ShopRentDetailRealm";
        } else if (clazz.equals(ShopRentRealm.class)) {
            return "ShopRentRealm";
        } else if (clazz.equals(ShopSellDetailRealm.class)) {
            return "ShopSellDetailRealm";
        } else if (clazz.equals(ShopSellDetailRealmAttach.class)) {
            return "ShopSellDetailRealmAttach";
        } else if (clazz.equals(ShopSellDetailRealmAttr.class)) {
            return "ShopSellDetailRealmAttr";
        } else if (clazz.equals(ShopSellRealm.class)) {
            return "ShopSellRealm";
        } else if (clazz.equals(UserLoginRealm.class)) {
            return "UserLoginRealm";
        } else {
            // Any class not listed above ends here. There is no fallback name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the proxy object for clazz, bound to the given realm, row and column info.
     * acceptDefaultValue and excludeFields are not used here; they are only passed into the
     * context.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from a per-thread holder, so concurrent calls on different threads do
        // not share it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // This must happen before the proxy is constructed. The new proxy takes its realm, row
            // and column info from this context rather than from constructor arguments.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The check comes after set, but an exception here still reaches the finally block, so
            // the context is cleared either way.
            checkClass(clazz);

            if (clazz.equals(FilePicEntity.class)) {
                // The cast cannot fail, because this branch only runs when clazz equals the class
                // being cast to.
                return clazz.cast(new com_elrivio_entity_FilePicEntityRealmProxy());
            } else if (clazz.equals(ShopListEntity.class)) {
                return clazz.cast(new com_elrivio_entity_ShopListEntityRealmProxy());
            } else if (clazz.equals(AgentDetailResData.class)) {
                return clazz.cast(new com_elrivio_net_response_AgentDetailResDataRealmProxy());
            } else if (clazz.equals(AgentDetailRealm.class)) {
                return clazz.cast(new com_elrivio_realm_AgentDetailRealmRealmProxy());
            } else if (clazz.equals(AgentListRealm.class)) {
                return clazz.cast(new com_elrivio_realm_AgentListRealmRealmProxy());
            } else if (clazz.equals(AllRegionRealm.class)) {
                return clazz.cast(new com_elrivio_realm_AllRegionRealmRealmProxy());
            } else if (clazz.equals(ApplyListRealm.class)) {
                return clazz.cast(new com_elrivio_realm_ApplyListRealmRealmProxy());
            } else if (clazz.equals(AreaRealm.class)) {
                return clazz.cast(new com_elrivio_realm_AreaRealmRealmProxy());
            } else if (clazz.equals(BuildRealm.class)) {
                return clazz.cast(new com_elrivio_realm_BuildRealmRealmProxy());
            } else if (clazz.equals(BuildRentDetailRealm.class)) {
                return clazz.cast(new com_elrivio_realm_BuildRentDetailRealmRealmProxy());
            } else if (clazz.equals(BuildRentRealm.class)) {
                return clazz.cast(new com_elrivio_realm_BuildRentRealmRealmProxy());
            } else if (clazz.equals(BuildSellDetailRealm.class)) {
                return clazz.cast(new com_elrivio_realm_BuildSellDetailRealmRealmProxy());
            } else if (clazz.equals(BuildSellDetailRealmAttach.class)) {
                return clazz.cast(new com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy());
            } else if (clazz.equals(BuildSellDetailRealmAttr.class)) {
                return clazz.cast(new com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy());
            } else if (clazz.equals(BuildSellRealm.class)) {
                return clazz.cast(new com_elrivio_realm_BuildSellRealmRealmProxy());
            } else if (clazz.equals(CommiRealm.class)) {
                return clazz.cast(new com_elrivio_realm_CommiRealmRealmProxy());
            } else if (clazz.equals(CommiTempRealm.class)) {
                return clazz.cast(new com_elrivio_realm_CommiTempRealmRealmProxy());
            } else if (clazz.equals(CommunityRealm.class)) {
                return clazz.cast(new com_elrivio_realm_CommunityRealmRealmProxy());
            } else if (clazz.equals(ConsulIntRealm.class)) {
                return clazz.cast(new com_elrivio_realm_ConsulIntRealmRealmProxy());
            } else if (clazz.equals(CustListRealm.class)) {
                return clazz.cast(new com_elrivio_realm_CustListRealmRealmProxy());
            } else if (clazz.equals(FavRealm.class)) {
                return clazz.cast(new com_elrivio_realm_FavRealmRealmProxy());
            } else if (clazz.equals(FilePicRealm.class)) {
                return clazz.cast(new com_elrivio_realm_FilePicRealmRealmProxy());
            } else if (clazz.equals(HistoryRealm.class)) {
                return clazz.cast(new com_elrivio_realm_HistoryRealmRealmProxy());
            } else if (clazz.equals(InnerHouseDetailRealm.class)) {
                return clazz.cast(new com_elrivio_realm_InnerHouseDetailRealmRealmProxy());
            } else if (clazz.equals(KeyListCompRealm.class)) {
                return clazz.cast(new com_elrivio_realm_KeyListCompRealmRealmProxy());
            } else if (clazz.equals(KeyListProcRealm.class)) {
                return clazz.cast(new com_elrivio_realm_KeyListProcRealmRealmProxy());
            } else if (clazz.equals(KeyListShopRealm.class)) {
                return clazz.cast(new com_elrivio_realm_KeyListShopRealmRealmProxy());
            } else if (clazz.equals(KeyManCompRealm.class)) {
                return clazz.cast(new com_elrivio_realm_KeyManCompRealmRealmProxy());
            } else if (clazz.equals(KeyManProcRealm.class)) {
                return clazz.cast(new com_elrivio_realm_KeyManProcRealmRealmProxy());
            } else if (clazz.equals(KeyManShopRealm.class)) {
                return clazz.cast(new com_elrivio_realm_KeyManShopRealmRealmProxy());
            } else if (clazz.equals(KeySecCompRealm.class)) {
                return clazz.cast(new com_elrivio_realm_KeySecCompRealmRealmProxy());
            } else if (clazz.equals(KeySecProcRealm.class)) {
                return clazz.cast(new com_elrivio_realm_KeySecProcRealmRealmProxy());
            } else if (clazz.equals(MediaUrlRealm.class)) {
                return clazz.cast(new com_elrivio_realm_MediaUrlRealmRealmProxy());
            } else if (clazz.equals(NewHouseDetailRealm.class)) {
                return clazz.cast(new com_elrivio_realm_NewHouseDetailRealmRealmProxy());
            } else if (clazz.equals(NewHouseRealm.class)) {
                return clazz.cast(new com_elrivio_realm_NewHouseRealmRealmProxy());
            } else if (clazz.equals(NewsRealm.class)) {
                return clazz.cast(new com_elrivio_realm_NewsRealmRealmProxy());
            } else if (clazz.equals(PeitaoRealm.class)) {
                return clazz.cast(new com_elrivio_realm_PeitaoRealmRealmProxy());
            } else if (clazz.equals(PicFileRealm.class)) {
                return clazz.cast(new com_elrivio_realm_PicFileRealmRealmProxy());
            } else if (clazz.equals(PortMenuListRealm.class)) {
                return clazz.cast(new com_elrivio_realm_PortMenuListRealmRealmProxy());
            } else if (clazz.equals(PosterRealm.class)) {
                return clazz.cast(new com_elrivio_realm_PosterRealmRealmProxy());
            } else if (clazz.equals(RegionRealm.class)) {
                return clazz.cast(new com_elrivio_realm_RegionRealmRealmProxy());
            } else if (clazz.equals(RentHouseDetailRealm.class)) {
                return clazz.cast(new com_elrivio_realm_RentHouseDetailRealmRealmProxy());
            } else if (clazz.equals(RentHouseRealm.class)) {
                return clazz.cast(new com_elrivio_realm_RentHouseRealmRealmProxy());
            } else if (clazz.equals(ReserAgentRealm.class)) {
                return clazz.cast(new com_elrivio_realm_ReserAgentRealmRealmProxy());
            } else if (clazz.equals(ReserHistoryRealm.class)) {
                return clazz.cast(new com_elrivio_realm_ReserHistoryRealmRealmProxy());
            } else if (clazz.equals(ReserUserRealm.class)) {
                return clazz.cast(new com_elrivio_realm_ReserUserRealmRealmProxy());
            } else if (clazz.equals(SecHouseDetailRealm.class)) {
                return clazz.cast(new com_elrivio_realm_SecHouseDetailRealmRealmProxy());
            } else if (clazz.equals(SecHouseRealm.class)) {
                return clazz.cast(new com_elrivio_realm_SecHouseRealmRealmProxy());
            } else if (clazz.equals(ShopRealm.class)) {
                return clazz.cast(new com_elrivio_realm_ShopRealmRealmProxy());
            } else if (clazz.equals(ShopRentDetailRealm.class)) {
                return clazz.cast(new com_elrivio_realm_ShopRentDetailRealmRealmProxy());
            } else if (clazz.equals(ShopRentRealm.class)) {
                return clazz.cast(new com_elrivio_realm_ShopRentRealmRealmProxy());
            } else if (clazz.equals(ShopSellDetailRealm.class)) {
                return clazz.cast(new com_elrivio_realm_ShopSellDetailRealmRealmProxy());
            } else if (clazz.equals(ShopSellDetailRealmAttach.class)) {
                return clazz.cast(new com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy());
            } else if (clazz.equals(ShopSellDetailRealmAttr.class)) {
                return clazz.cast(new com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy());
            } else if (clazz.equals(ShopSellRealm.class)) {
                return clazz.cast(new com_elrivio_realm_ShopSellRealmRealmProxy());
            } else if (clazz.equals(UserLoginRealm.class)) {
                return clazz.cast(new com_elrivio_realm_UserLoginRealmRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit stops one call's row and realm from being picked up by the
            // next object built on the same thread. That includes calls that threw.
            objectContext.clear();
        }
    }

    /**
     * Callers get the same instance on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
