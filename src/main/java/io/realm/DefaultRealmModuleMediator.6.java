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
 * Mediator that dispatches calls for the entity and realm model classes to
 * their matching proxy implementations.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Routes one object to the static insertOrUpdate of the proxy generated for its model class. A
     * null obj fails with a NullPointerException at the getClass call, because instanceof is false
     * for null. The cache map is passed on untouched; this method neither reads nor clears it.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Managed objects arrive as generated proxy subclasses that implement RealmObjectProxy, so
        // their model class is one level up. Without this step every managed object would miss all
        // the branches below and reach the exception. Only one level is stripped, so this relies
        // on each proxy directly extending its model class.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // Branches compare classes with equals, not instanceof, so a subclass of a model class
        // that is not a proxy matches nothing and throws. Each model class appears exactly once,
        // so the order of the branches does not change the result.
        if (clazz.equals(FilePicEntity.class)) {
            // The cast cannot fail here, because clazz is FilePicEntity either directly or as the
            // superclass of a proxy. The same holds for every cast in the branches below.
            com_elrivio_entity_FilePicEntityRealmProxy.insertOrUpdate(realm, (FilePicEntity) obj, cache);
        } else if (clazz.equals(ShopListEntity.class)) {
            com_elrivio_entity_ShopListEntityRealmProxy.insertOrUpdate(realm, (ShopListEntity) obj, cache);
        } else if (clazz.equals(AgentDetailResData.class)) {
            // This class sits in the network response package, yet it is stored like the realm
            // package models. It needs its own proxy and its own branch in the same way.
            com_elrivio_net_response_AgentDetailResDataRealmProxy.insertOrUpdate(realm, (AgentDetailResData) obj, cache);
        } else if (clazz.equals(AgentDetailRealm.class)) {
            com_elrivio_realm_AgentDetailRealmRealmProxy.insertOrUpdate(realm, (AgentDetailRealm) obj, cache);
        } else if (clazz.equals(AgentListRealm.class)) {
            com_elrivio_realm_AgentListRealmRealmProxy.insertOrUpdate(realm, (AgentListRealm) obj, cache);
        } else if (clazz.equals(AllRegionRealm.class)) {
            com_elrivio_realm_AllRegionRealmRealmProxy.insertOrUpdate(realm, (AllRegionRealm) obj, cache);
        } else if (clazz.equals(ApplyListRealm.class)) {
            com_elrivio_realm_ApplyListRealmRealmProxy.insertOrUpdate(realm, (ApplyListRealm) obj, cache);
        } else if (clazz.equals(AreaRealm.class)) {
            com_elrivio_realm_AreaRealmRealmProxy.insertOrUpdate(realm, (AreaRealm) obj, cache);
        } else if (clazz.equals(BuildRealm.class)) {
            com_elrivio_realm_BuildRealmRealmProxy.insertOrUpdate(realm, (BuildRealm) obj, cache);
        } else if (clazz.equals(BuildRentDetailRealm.class)) {
            com_elrivio_realm_BuildRentDetailRealmRealmProxy.insertOrUpdate(realm, (BuildRentDetailRealm) obj, cache);
        } else if (clazz.equals(BuildRentRealm.class)) {
            com_elrivio_realm_BuildRentRealmRealmProxy.insertOrUpdate(realm, (BuildRentRealm) obj, cache);
        } else if (clazz.equals(BuildSellDetailRealm.class)) {
            com_elrivio_realm_BuildSellDetailRealmRealmProxy.insertOrUpdate(realm, (BuildSellDetailRealm) obj, cache);
        } else if (clazz.equals(BuildSellDetailRealmAttach.class)) {
            com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.insertOrUpdate(realm, (BuildSellDetailRealmAttach) obj, cache);
        } else if (clazz.equals(BuildSellDetailRealmAttr.class)) {
            com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.insertOrUpdate(realm, (BuildSellDetailRealmAttr) obj, cache);
        } else if (clazz.equals(BuildSellRealm.class)) {
            com_elrivio_realm_BuildSellRealmRealmProxy.insertOrUpdate(realm, (BuildSellRealm) obj, cache);
        } else if (clazz.equals(CommiRealm.class)) {
            com_elrivio_realm_CommiRealmRealmProxy.insertOrUpdate(realm, (CommiRealm) obj, cache);
        } else if (clazz.equals(CommiTempRealm.class)) {
            com_elrivio_realm_CommiTempRealmRealmProxy.insertOrUpdate(realm, (CommiTempRealm) obj, cache);
        } else if (clazz.equals(CommunityRealm.class)) {
            com_elrivio_realm_CommunityRealmRealmProxy.insertOrUpdate(realm, (CommunityRealm) obj, cache);
        } else if (clazz.equals(ConsulIntRealm.class)) {
            com_elrivio_realm_ConsulIntRealmRealmProxy.insertOrUpdate(realm, (ConsulIntRealm) obj, cache);
        } else if (clazz.equals(CustListRealm.class)) {
            com_elrivio_realm_CustListRealmRealmProxy.insertOrUpdate(realm, (CustListRealm) obj, cache);
        } else if (clazz.equals(FavRealm.class)) {
            com_elrivio_realm_FavRealmRealmProxy.insertOrUpdate(realm, (FavRealm) obj, cache);
        } else if (clazz.equals(FilePicRealm.class)) {
            com_elrivio_realm_FilePicRealmRealmProxy.insertOrUpdate(realm, (FilePicRealm) obj, cache);
        } else if (clazz.equals(HistoryRealm.class)) {
            com_elrivio_realm_HistoryRealmRealmProxy.insertOrUpdate(realm, (HistoryRealm) obj, cache);
        } else if (clazz.equals(InnerHouseDetailRealm.class)) {
            com_elrivio_realm_InnerHouseDetailRealmRealmProxy.insertOrUpdate(realm, (InnerHouseDetailRealm) obj, cache);
        } else if (clazz.equals(KeyListCompRealm.class)) {
            com_elrivio_realm_KeyListCompRealmRealmProxy.insertOrUpdate(realm, (KeyListCompRealm) obj, cache);
        } else if (clazz.equals(KeyListProcRealm.class)) {
            com_elrivio_realm_KeyListProcRealmRealmProxy.insertOrUpdate(realm, (KeyListProcRealm) obj, cache);
        } else if (clazz.equals(KeyListShopRealm.class)) {
            com_elrivio_realm_KeyListShopRealmRealmProxy.insertOrUpdate(realm, (KeyListShopRealm) obj, cache);
        } else if (clazz.equals(KeyManCompRealm.class)) {
            com_elrivio_realm_KeyManCompRealmRealmProxy.insertOrUpdate(realm, (KeyManCompRealm) obj, cache);
        } else if (clazz.equals(KeyManProcRealm.class)) {
            com_elrivio_realm_KeyManProcRealmRealmProxy.insertOrUpdate(realm, (KeyManProcRealm) obj, cache);
        } else if (clazz.equals(KeyManShopRealm.class)) {
            com_elrivio_realm_KeyManShopRealmRealmProxy.insertOrUpdate(realm, (KeyManShopRealm) obj, cache);
        } else if (clazz.equals(KeySecCompRealm.class)) {
            com_elrivio_realm_KeySecCompRealmRealmProxy.insertOrUpdate(realm, (KeySecCompRealm) obj, cache);
        } else if (clazz.equals(KeySecProcRealm.class)) {
            com_elrivio_realm_KeySecProcRealmRealmProxy.insertOrUpdate(realm, (KeySecProcRealm) obj, cache);
        } else if (clazz.equals(MediaUrlRealm.class)) {
            com_elrivio_realm_MediaUrlRealmRealmProxy.insertOrUpdate(realm, (MediaUrlRealm) obj, cache);
        } else if (clazz.equals(NewHouseDetailRealm.class)) {
            com_elrivio_realm_NewHouseDetailRealmRealmProxy.insertOrUpdate(realm, (NewHouseDetailRealm) obj, cache);
        } else if (clazz.equals(NewHouseRealm.class)) {
            com_elrivio_realm_NewHouseRealmRealmProxy.insertOrUpdate(realm, (NewHouseRealm) obj, cache);
        } else if (clazz.equals(NewsRealm.class)) {
            com_elrivio_realm_NewsRealmRealmProxy.insertOrUpdate(realm, (NewsRealm) obj, cache);
        } else if (clazz.equals(PeitaoRealm.class)) {
            com_elrivio_realm_PeitaoRealmRealmProxy.insertOrUpdate(realm, (PeitaoRealm) obj, cache);
        } else if (clazz.equals(PicFileRealm.class)) {
            com_elrivio_realm_PicFileRealmRealmProxy.insertOrUpdate(realm, (PicFileRealm) obj, cache);
        } else if (clazz.equals(PortMenuListRealm.class)) {
            com_elrivio_realm_PortMenuListRealmRealmProxy.insertOrUpdate(realm, (PortMenuListRealm) obj, cache);
        } else if (clazz.equals(PosterRealm.class)) {
            com_elrivio_realm_PosterRealmRealmProxy.insertOrUpdate(realm, (PosterRealm) obj, cache);
        } else if (clazz.equals(RegionRealm.class)) {
            com_elrivio_realm_RegionRealmRealmProxy.insertOrUpdate(realm, (RegionRealm) obj, cache);
        } else if (clazz.equals(RentHouseDetailRealm.class)) {
            com_elrivio_realm_RentHouseDetailRealmRealmProxy.insertOrUpdate(realm, (RentHouseDetailRealm) obj, cache);
        } else if (clazz.equals(RentHouseRealm.class)) {
            com_elrivio_realm_RentHouseRealmRealmProxy.insertOrUpdate(realm, (RentHouseRealm) obj, cache);
        } else if (clazz.equals(ReserAgentRealm.class)) {
            com_elrivio_realm_ReserAgentRealmRealmProxy.insertOrUpdate(realm, (ReserAgentRealm) obj, cache);
        } else if (clazz.equals(ReserHistoryRealm.class)) {
            com_elrivio_realm_ReserHistoryRealmRealmProxy.insertOrUpdate(realm, (ReserHistoryRealm) obj, cache);
        } else if (clazz.equals(ReserUserRealm.class)) {
            com_elrivio_realm_ReserUserRealmRealmProxy.insertOrUpdate(realm, (ReserUserRealm) obj, cache);
        } else if (clazz.equals(SecHouseDetailRealm.class)) {
            com_elrivio_realm_SecHouseDetailRealmRealmProxy.insertOrUpdate(realm, (SecHouseDetailRealm) obj, cache);
        } else if (clazz.equals(SecHouseRealm.class)) {
            com_elrivio_realm_SecHouseRealmRealmProxy.insertOrUpdate(realm, (SecHouseRealm) obj, cache);
        } else if (clazz.equals(ShopRealm.class)) {
            com_elrivio_realm_ShopRealmRealmProxy.insertOrUpdate(realm, (ShopRealm) obj, cache);
        } else if (clazz.equals(ShopRentDetailRealm.class)) {
            com_elrivio_realm_ShopRentDetailRealmRealmProxy.insertOrUpdate(realm, (ShopRentDetailRealm) obj, cache);
        } else if (clazz.equals(ShopRentRealm.class)) {
            com_elrivio_realm_ShopRentRealmRealmProxy.insertOrUpdate(realm, (ShopRentRealm) obj, cache);
        } else if (clazz.equals(ShopSellDetailRealm.class)) {
            com_elrivio_realm_ShopSellDetailRealmRealmProxy.insertOrUpdate(realm, (ShopSellDetailRealm) obj, cache);
        } else if (clazz.equals(ShopSellDetailRealmAttach.class)) {
            com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.insertOrUpdate(realm, (ShopSellDetailRealmAttach) obj, cache);
        } else if (clazz.equals(ShopSellDetailRealmAttr.class)) {
            com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.insertOrUpdate(realm, (ShopSellDetailRealmAttr) obj, cache);
        } else if (clazz.equals(ShopSellRealm.class)) {
            com_elrivio_realm_ShopSellRealmRealmProxy.insertOrUpdate(realm, (ShopSellRealm) obj, cache);
        } else if (clazz.equals(UserLoginRealm.class)) {
            com_elrivio_realm_UserLoginRealmRealmProxy.insertOrUpdate(realm, (UserLoginRealm) obj, cache);
        } else {
            // Any class without a branch ends here, including a model class added to the schema
            // but not to this chain. Each new model class needs its own branch pairing it with its
            // proxy, or writes of that class fail at runtime.
            throw getMissingProxyClassException(clazz);
        }
    }
}
