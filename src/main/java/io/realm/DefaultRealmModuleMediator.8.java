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
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * JSON creation-or-update dispatch: picks the generated proxy for the requested
 * model class and delegates to it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds or updates the managed object for clazz from json, using the proxy made for that
     * class, and passes realm, json and update through unchanged. Matching is by exact class
     * equality, so a subclass of a listed model, or any class not listed, matches no branch and
     * ends at the throw at the bottom. The branches never overlap, so their order only changes how
     * many comparisons run before a hit, never which proxy is chosen. A JSONException from a proxy
     * is not caught here and reaches the caller as is.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class check comes before any comparison, so an unusable argument is rejected by the
        // base-class rule instead of running through the whole chain.
        checkClass(clazz);

        // Each model class needs exactly one branch here that pairs it with the proxy of matching
        // name. A model added to the schema without a branch still compiles, but it fails at run
        // time through the final else.
        if (clazz.equals(FilePicEntity.class)) {
            // clazz.cast checks the proxy's result against the requested class at run time. A
            // branch wired to the wrong proxy therefore fails here with a ClassCastException
            // instead of returning a wrongly typed object. The outer (E) cast is unchecked and
            // adds no check of its own. A null result passes through clazz.cast as null.
            return (E) clazz.cast(com_elrivio_entity_FilePicEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopListEntity.class)) {
            return (E) clazz.cast(com_elrivio_entity_ShopListEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AgentDetailResData.class)) {
            // AgentDetailResData sits in the network response package but is dispatched like every
            // other model. It has its own proxy, separate from the AgentDetailRealm branch below
            // despite the similar names.
            return (E) clazz.cast(com_elrivio_net_response_AgentDetailResDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AgentDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_AgentDetailRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AgentListRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_AgentListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AllRegionRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_AllRegionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ApplyListRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ApplyListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AreaRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_AreaRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BuildRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BuildRentDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildRentDetailRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BuildRentRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildRentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BuildSellDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildSellDetailRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BuildSellDetailRealmAttach.class)) {
            // The Attach and Attr classes are models in their own right, each with a proxy
            // separate from BuildSellDetailRealm's. Their JSON must be routed on its own and is
            // not covered by the parent's branch.
            return (E) clazz.cast(com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BuildSellDetailRealmAttr.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BuildSellRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_BuildSellRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommiRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_CommiRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommiTempRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_CommiTempRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommunityRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_CommunityRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConsulIntRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ConsulIntRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustListRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_CustListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FavRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_FavRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FilePicRealm.class)) {
            // FilePicRealm, PicFileRealm and FilePicEntity are three distinct classes with three
            // distinct proxies. Swapping any two of these branches would make the cast above each
            // return throw.
            return (E) clazz.cast(com_elrivio_realm_FilePicRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HistoryRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_HistoryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InnerHouseDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_InnerHouseDetailRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KeyListCompRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyListCompRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KeyListProcRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyListProcRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KeyListShopRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyListShopRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KeyManCompRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyManCompRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KeyManProcRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyManProcRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KeyManShopRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeyManShopRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KeySecCompRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeySecCompRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KeySecProcRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_KeySecProcRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaUrlRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_MediaUrlRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewHouseDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_NewHouseDetailRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewHouseRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_NewHouseRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewsRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_NewsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PeitaoRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_PeitaoRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PicFileRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_PicFileRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PortMenuListRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_PortMenuListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PosterRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_PosterRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RegionRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_RegionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RentHouseDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_RentHouseDetailRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RentHouseRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_RentHouseRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReserAgentRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ReserAgentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReserHistoryRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ReserHistoryRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReserUserRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ReserUserRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SecHouseDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_SecHouseDetailRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SecHouseRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_SecHouseRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopRentDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopRentDetailRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopRentRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopRentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopSellDetailRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopSellDetailRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopSellDetailRealmAttach.class)) {
            // The Shop Attach and Attr branches mirror the Build ones, with the same rule: one
            // branch and one proxy per class.
            return (E) clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopSellDetailRealmAttr.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopSellRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopSellRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserLoginRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_UserLoginRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached for any class with no branch above, including subclasses of listed models.
            // Since every other path returns a proxy result, this method never quietly returns
            // null for an unmatched class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
