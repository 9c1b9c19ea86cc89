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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Mediator that routes Realm model objects to their generated proxies.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a standalone copy of a managed object by handing it to the proxy generated for its
     * model class. maxDepth and cache are passed unchanged to that proxy, so the caller decides
     * how deep the copy goes and owns the cache for the whole copy. The warning is suppressed
     * because clazz is a raw Class and the result is cast twice.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The runtime object is expected to be a generated proxy that directly extends its model
        // class, so the superclass is the model class tested below. If the runtime class is the
        // model class itself, or a deeper subclass, this yields some other class, and no branch
        // matches.
        Class clazz = realmObject.getClass().getSuperclass();

        // Every test uses equals, so only an exact class matches and the order of branches does
        // not matter. A model class added to this module needs its own branch, or copying it ends
        // in the exception at the bottom.
        if (clazz.equals(FilePicEntity.class)) {
            // Each copy starts at depth 0. clazz.cast checks the proxy's result against the model
            // class at runtime, while the cast to E is unchecked.
            return (E) clazz.cast(com_elrivio_entity_FilePicEntityRealmProxy.createDetachedCopy((FilePicEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopListEntity.class)) {
            return (E) clazz.cast(com_elrivio_entity_ShopListEntityRealmProxy.createDetachedCopy((ShopListEntity) realmObject, 0, maxDepth, cache));
        }
        // A class from the response package is routed the same way as the realm classes, so it is
        // a model of this module too.
        if (clazz.equals(AgentDetailResData.class)) {
            return (E) clazz.cast(com_elrivio_net_response_AgentDetailResDataRealmProxy.createDetachedCopy((AgentDetailResData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AgentDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_AgentDetailRealmRealmProxy.createDetachedCopy((AgentDetailRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AgentListRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_AgentListRealmRealmProxy.createDetachedCopy((AgentListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AllRegionRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_AllRegionRealmRealmProxy.createDetachedCopy((AllRegionRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ApplyListRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ApplyListRealmRealmProxy.createDetachedCopy((ApplyListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AreaRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_AreaRealmRealmProxy.createDetachedCopy((AreaRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BuildRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildRealmRealmProxy.createDetachedCopy((BuildRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BuildRentDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildRentDetailRealmRealmProxy.createDetachedCopy((BuildRentDetailRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BuildRentRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildRentRealmRealmProxy.createDetachedCopy((BuildRentRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BuildSellDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildSellDetailRealmRealmProxy.createDetachedCopy((BuildSellDetailRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BuildSellDetailRealmAttach.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.createDetachedCopy((BuildSellDetailRealmAttach) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BuildSellDetailRealmAttr.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.createDetachedCopy((BuildSellDetailRealmAttr) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BuildSellRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildSellRealmRealmProxy.createDetachedCopy((BuildSellRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CommiRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_CommiRealmRealmProxy.createDetachedCopy((CommiRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CommiTempRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_CommiTempRealmRealmProxy.createDetachedCopy((CommiTempRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CommunityRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_CommunityRealmRealmProxy.createDetachedCopy((CommunityRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ConsulIntRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ConsulIntRealmRealmProxy.createDetachedCopy((ConsulIntRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CustListRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_CustListRealmRealmProxy.createDetachedCopy((CustListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FavRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_FavRealmRealmProxy.createDetachedCopy((FavRealm) realmObject, 0, maxDepth, cache));
        }
        // FilePicRealm and FilePicEntity are separate classes with separate proxies. Because the
        // test is exact, neither branch catches the other.
        if (clazz.equals(FilePicRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_FilePicRealmRealmProxy.createDetachedCopy((FilePicRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HistoryRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_HistoryRealmRealmProxy.createDetachedCopy((HistoryRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(InnerHouseDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_InnerHouseDetailRealmRealmProxy.createDetachedCopy((InnerHouseDetailRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(KeyListCompRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyListCompRealmRealmProxy.createDetachedCopy((KeyListCompRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(KeyListProcRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyListProcRealmRealmProxy.createDetachedCopy((KeyListProcRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(KeyListShopRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyListShopRealmRealmProxy.createDetachedCopy((KeyListShopRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(KeyManCompRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyManCompRealmRealmProxy.createDetachedCopy((KeyManCompRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(KeyManProcRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyManProcRealmRealmProxy.createDetachedCopy((KeyManProcRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(KeyManShopRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyManShopRealmRealmProxy.createDetachedCopy((KeyManShopRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(KeySecCompRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeySecCompRealmRealmProxy.createDetachedCopy((KeySecCompRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(KeySecProcRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeySecProcRealmRealmProxy.createDetachedCopy((KeySecProcRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MediaUrlRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_MediaUrlRealmRealmProxy.createDetachedCopy((MediaUrlRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NewHouseDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_NewHouseDetailRealmRealmProxy.createDetachedCopy((NewHouseDetailRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NewHouseRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_NewHouseRealmRealmProxy.createDetachedCopy((NewHouseRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NewsRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_NewsRealmRealmProxy.createDetachedCopy((NewsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PeitaoRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_PeitaoRealmRealmProxy.createDetachedCopy((PeitaoRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PicFileRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_PicFileRealmRealmProxy.createDetachedCopy((PicFileRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PortMenuListRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_PortMenuListRealmRealmProxy.createDetachedCopy((PortMenuListRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PosterRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_PosterRealmRealmProxy.createDetachedCopy((PosterRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RegionRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_RegionRealmRealmProxy.createDetachedCopy((RegionRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RentHouseDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_RentHouseDetailRealmRealmProxy.createDetachedCopy((RentHouseDetailRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RentHouseRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_RentHouseRealmRealmProxy.createDetachedCopy((RentHouseRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ReserAgentRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ReserAgentRealmRealmProxy.createDetachedCopy((ReserAgentRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ReserHistoryRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ReserHistoryRealmRealmProxy.createDetachedCopy((ReserHistoryRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ReserUserRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ReserUserRealmRealmProxy.createDetachedCopy((ReserUserRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SecHouseDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_SecHouseDetailRealmRealmProxy.createDetachedCopy((SecHouseDetailRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SecHouseRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_SecHouseRealmRealmProxy.createDetachedCopy((SecHouseRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopRealmRealmProxy.createDetachedCopy((ShopRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopRentDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopRentDetailRealmRealmProxy.createDetachedCopy((ShopRentDetailRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopRentRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopRentRealmRealmProxy.createDetachedCopy((ShopRentRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopSellDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopSellDetailRealmRealmProxy.createDetachedCopy((ShopSellDetailRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopSellDetailRealmAttach.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.createDetachedCopy((ShopSellDetailRealmAttach) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopSellDetailRealmAttr.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.createDetachedCopy((ShopSellDetailRealmAttr) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopSellRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopSellRealmRealmProxy.createDetachedCopy((ShopSellRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserLoginRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_UserLoginRealmRealmProxy.createDetachedCopy((UserLoginRealm) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass is not a model class listed above, such as a type outside
        // this module or an object that is not a direct proxy.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Always reports true, with no dependence on instance state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
