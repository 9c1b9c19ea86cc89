package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Dispatches model operations to the generated proxy of each model class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Reads one object from reader through the proxy that matches clazz and returns it typed as E.
     * An IOException from the reader reaches the caller unchanged, because no branch catches it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // This check runs once, before the chain, so every branch below works on a class that has
        // already passed it. A null clazz would fail in any case at the first clazz.equals call.
        checkClass(clazz);

        // Each test compares the exact Class object with equals, not isAssignableFrom, so a
        // subclass of a model class never matches and ends at the exception at the bottom. Because
        // the tests are exact and never overlap, branch order only changes how many comparisons
        // run, not which proxy is chosen.
        if (clazz.equals(FilePicEntity.class)) {
            // clazz.cast checks the proxy's result against E at run time. A branch that paired a
            // class with the wrong proxy would fail here with ClassCastException instead of
            // returning a mistyped object.
            return clazz.cast(com_elrivio_entity_FilePicEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopListEntity.class)) {
            return clazz.cast(com_elrivio_entity_ShopListEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AgentDetailResData.class)) {
            // Classes from com.elrivio.entity and com.elrivio.net.response are dispatched the same
            // way as those in com.elrivio.realm. The proxy name is the full class name with dots
            // turned into underscores, followed by RealmProxy. For example,
            // com.elrivio.net.response.AgentDetailResData pairs with
            // com_elrivio_net_response_AgentDetailResDataRealmProxy.
            return clazz.cast(com_elrivio_net_response_AgentDetailResDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AgentDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_AgentDetailRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AgentListRealm.class)) {
            return clazz.cast(com_elrivio_realm_AgentListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AllRegionRealm.class)) {
            return clazz.cast(com_elrivio_realm_AllRegionRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ApplyListRealm.class)) {
            return clazz.cast(com_elrivio_realm_ApplyListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AreaRealm.class)) {
            // Every branch passes the same realm and reader straight through. The proxy alone
            // decides how much of the stream it consumes for one object.
            return clazz.cast(com_elrivio_realm_AreaRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BuildRealm.class)) {
            return clazz.cast(com_elrivio_realm_BuildRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BuildRentDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_BuildRentDetailRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BuildRentRealm.class)) {
            return clazz.cast(com_elrivio_realm_BuildRentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BuildSellDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_BuildSellDetailRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BuildSellDetailRealmAttach.class)) {
            // BuildSellDetailRealmAttach and BuildSellDetailRealmAttr each have their own branch,
            // apart from BuildSellDetailRealm. Reading a BuildSellDetailRealm here does not route
            // either of them through this method.
            return clazz.cast(com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BuildSellDetailRealmAttr.class)) {
            return clazz.cast(com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BuildSellRealm.class)) {
            return clazz.cast(com_elrivio_realm_BuildSellRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommiRealm.class)) {
            return clazz.cast(com_elrivio_realm_CommiRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommiTempRealm.class)) {
            return clazz.cast(com_elrivio_realm_CommiTempRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommunityRealm.class)) {
            return clazz.cast(com_elrivio_realm_CommunityRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConsulIntRealm.class)) {
            return clazz.cast(com_elrivio_realm_ConsulIntRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustListRealm.class)) {
            return clazz.cast(com_elrivio_realm_CustListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FavRealm.class)) {
            return clazz.cast(com_elrivio_realm_FavRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FilePicRealm.class)) {
            // FilePicRealm, FilePicEntity and PicFileRealm are three separate classes with three
            // separate branches. Each must stay paired with the proxy carrying its own full name.
            return clazz.cast(com_elrivio_realm_FilePicRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HistoryRealm.class)) {
            return clazz.cast(com_elrivio_realm_HistoryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InnerHouseDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_InnerHouseDetailRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KeyListCompRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyListCompRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KeyListProcRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyListProcRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KeyListShopRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyListShopRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KeyManCompRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyManCompRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KeyManProcRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyManProcRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KeyManShopRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyManShopRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KeySecCompRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeySecCompRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KeySecProcRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeySecProcRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaUrlRealm.class)) {
            return clazz.cast(com_elrivio_realm_MediaUrlRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewHouseDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_NewHouseDetailRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewHouseRealm.class)) {
            return clazz.cast(com_elrivio_realm_NewHouseRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewsRealm.class)) {
            return clazz.cast(com_elrivio_realm_NewsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PeitaoRealm.class)) {
            return clazz.cast(com_elrivio_realm_PeitaoRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PicFileRealm.class)) {
            return clazz.cast(com_elrivio_realm_PicFileRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PortMenuListRealm.class)) {
            return clazz.cast(com_elrivio_realm_PortMenuListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PosterRealm.class)) {
            return clazz.cast(com_elrivio_realm_PosterRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RegionRealm.class)) {
            return clazz.cast(com_elrivio_realm_RegionRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RentHouseDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_RentHouseDetailRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RentHouseRealm.class)) {
            return clazz.cast(com_elrivio_realm_RentHouseRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReserAgentRealm.class)) {
            return clazz.cast(com_elrivio_realm_ReserAgentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReserHistoryRealm.class)) {
            return clazz.cast(com_elrivio_realm_ReserHistoryRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReserUserRealm.class)) {
            return clazz.cast(com_elrivio_realm_ReserUserRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SecHouseDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_SecHouseDetailRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SecHouseRealm.class)) {
            return clazz.cast(com_elrivio_realm_SecHouseRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopRealm.class)) {
            return clazz.cast(com_elrivio_realm_ShopRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopRentDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_ShopRentDetailRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopRentRealm.class)) {
            return clazz.cast(com_elrivio_realm_ShopRentRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopSellDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_ShopSellDetailRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopSellDetailRealmAttach.class)) {
            // ShopSellDetailRealmAttach and ShopSellDetailRealmAttr follow the same pattern as the
            // BuildSellDetail pair. Each maps only to the proxy named after its own class.
            return clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopSellDetailRealmAttr.class)) {
            return clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopSellRealm.class)) {
            return clazz.cast(com_elrivio_realm_ShopSellRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserLoginRealm.class)) {
            // This is the last known class. A class added to the set must get a branch of this
            // same shape with its matching proxy; otherwise the request falls through to the
            // exception below.
            return clazz.cast(com_elrivio_realm_UserLoginRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // This branch is reached for any class without a branch above, including a model class
            // that lacks an entry in this chain. The helper only builds the exception, and it is
            // thrown here.
            throw getMissingProxyClassException(clazz);
        }
    }
}
