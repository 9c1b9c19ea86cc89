package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.Iterator;

/**
 * Maps the model classes of this module to their proxy classes. Each model class needs one branch
 * in each of the two dispatch chains below. A class listed in only one chain fails at run time,
 * not at build time.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Routes the objects to the generated proxy of the first object's model class;
     * the remaining objects are handed over through the iterator to that same proxy.
     */
    @Override
    @SuppressWarnings({"cast", "unchecked"})
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator serves both steps. The first object is taken from it here, and the
        // proxy in the second chain reads the rest from where this step stopped. It must not be
        // reset or replaced between the two steps.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One map is shared by the first-object call and the call for the rest, so whatever the
        // proxy records for the first object is still present while the others are handled. The
        // requested initial capacity equals the collection size, e.g. 500 for 500 objects. The map
        // is created even when the collection turns out to be empty, and is then dropped unused.
        java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection does nothing. No proxy is called and no exception is thrown, even
        // though no model class could be determined.
        if (!iterator.hasNext()) {
            return;
        }
        // Only this first element decides which proxy handles the whole collection. The other
        // elements are not inspected here.
        RealmModel object = (RealmModel) iterator.next();
        // A managed object is an instance of its proxy, which extends the model class, so its
        // superclass is taken. An unmanaged object's own class is used as is. For example, a
        // managed NewsRealm yields NewsRealm.class through its proxy's superclass, and a plain new
        // NewsRealm() yields NewsRealm.class directly. An unmanaged object whose class extends a
        // model class yields that subclass, which matches no branch below.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

        // Matching uses equals, not assignability, so only the exact model class selects a branch.
        // Because at most one branch can match, the order of the branches does not change the
        // result.
        if (clazz.equals(com.elrivio.entity.FilePicEntity.class)) {
            // The cast holds because clazz equals this model class, either as the object's own
            // class or as the superclass of its proxy.
            com_elrivio_entity_FilePicEntityRealmProxy.insertOrUpdate(realm, (com.elrivio.entity.FilePicEntity) object, cache);
        } else if (clazz.equals(com.elrivio.entity.ShopListEntity.class)) {
            com_elrivio_entity_ShopListEntityRealmProxy.insertOrUpdate(realm, (com.elrivio.entity.ShopListEntity) object, cache);
        } else if (clazz.equals(com.elrivio.net.response.AgentDetailResData.class)) {
            com_elrivio_net_response_AgentDetailResDataRealmProxy.insertOrUpdate(realm, (com.elrivio.net.response.AgentDetailResData) object, cache);
        } else if (clazz.equals(com.elrivio.realm.AgentDetailRealm.class)) {
            com_elrivio_realm_AgentDetailRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.AgentDetailRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.AgentListRealm.class)) {
            com_elrivio_realm_AgentListRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.AgentListRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.AllRegionRealm.class)) {
            com_elrivio_realm_AllRegionRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.AllRegionRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ApplyListRealm.class)) {
            com_elrivio_realm_ApplyListRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ApplyListRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.AreaRealm.class)) {
            com_elrivio_realm_AreaRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.AreaRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.BuildRealm.class)) {
            com_elrivio_realm_BuildRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.BuildRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.BuildRentDetailRealm.class)) {
            com_elrivio_realm_BuildRentDetailRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.BuildRentDetailRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.BuildRentRealm.class)) {
            com_elrivio_realm_BuildRentRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.BuildRentRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.BuildSellDetailRealm.class)) {
            com_elrivio_realm_BuildSellDetailRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.BuildSellDetailRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.BuildSellDetailRealmAttach.class)) {
            com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.BuildSellDetailRealmAttach) object, cache);
        } else if (clazz.equals(com.elrivio.realm.BuildSellDetailRealmAttr.class)) {
            com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.BuildSellDetailRealmAttr) object, cache);
        } else if (clazz.equals(com.elrivio.realm.BuildSellRealm.class)) {
            com_elrivio_realm_BuildSellRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.BuildSellRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.CommiRealm.class)) {
            com_elrivio_realm_CommiRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.CommiRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.CommiTempRealm.class)) {
            com_elrivio_realm_CommiTempRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.CommiTempRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.CommunityRealm.class)) {
            com_elrivio_realm_CommunityRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.CommunityRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ConsulIntRealm.class)) {
            com_elrivio_realm_ConsulIntRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ConsulIntRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.CustListRealm.class)) {
            com_elrivio_realm_CustListRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.CustListRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.FavRealm.class)) {
            com_elrivio_realm_FavRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.FavRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.FilePicRealm.class)) {
            com_elrivio_realm_FilePicRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.FilePicRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.HistoryRealm.class)) {
            com_elrivio_realm_HistoryRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.HistoryRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.InnerHouseDetailRealm.class)) {
            com_elrivio_realm_InnerHouseDetailRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.InnerHouseDetailRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.KeyListCompRealm.class)) {
            com_elrivio_realm_KeyListCompRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.KeyListCompRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.KeyListProcRealm.class)) {
            com_elrivio_realm_KeyListProcRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.KeyListProcRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.KeyListShopRealm.class)) {
            com_elrivio_realm_KeyListShopRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.KeyListShopRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.KeyManCompRealm.class)) {
            com_elrivio_realm_KeyManCompRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.KeyManCompRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.KeyManProcRealm.class)) {
            com_elrivio_realm_KeyManProcRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.KeyManProcRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.KeyManShopRealm.class)) {
            com_elrivio_realm_KeyManShopRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.KeyManShopRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.KeySecCompRealm.class)) {
            com_elrivio_realm_KeySecCompRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.KeySecCompRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.KeySecProcRealm.class)) {
            com_elrivio_realm_KeySecProcRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.KeySecProcRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.MediaUrlRealm.class)) {
            com_elrivio_realm_MediaUrlRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.MediaUrlRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.NewHouseDetailRealm.class)) {
            com_elrivio_realm_NewHouseDetailRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.NewHouseDetailRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.NewHouseRealm.class)) {
            com_elrivio_realm_NewHouseRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.NewHouseRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.NewsRealm.class)) {
            com_elrivio_realm_NewsRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.NewsRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.PeitaoRealm.class)) {
            com_elrivio_realm_PeitaoRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.PeitaoRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.PicFileRealm.class)) {
            com_elrivio_realm_PicFileRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.PicFileRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.PortMenuListRealm.class)) {
            com_elrivio_realm_PortMenuListRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.PortMenuListRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.PosterRealm.class)) {
            com_elrivio_realm_PosterRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.PosterRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.RegionRealm.class)) {
            com_elrivio_realm_RegionRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.RegionRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.RentHouseDetailRealm.class)) {
            com_elrivio_realm_RentHouseDetailRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.RentHouseDetailRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.RentHouseRealm.class)) {
            com_elrivio_realm_RentHouseRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.RentHouseRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ReserAgentRealm.class)) {
            com_elrivio_realm_ReserAgentRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ReserAgentRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ReserHistoryRealm.class)) {
            com_elrivio_realm_ReserHistoryRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ReserHistoryRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ReserUserRealm.class)) {
            com_elrivio_realm_ReserUserRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ReserUserRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.SecHouseDetailRealm.class)) {
            com_elrivio_realm_SecHouseDetailRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.SecHouseDetailRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.SecHouseRealm.class)) {
            com_elrivio_realm_SecHouseRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.SecHouseRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ShopRealm.class)) {
            com_elrivio_realm_ShopRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ShopRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ShopRentDetailRealm.class)) {
            com_elrivio_realm_ShopRentDetailRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ShopRentDetailRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ShopRentRealm.class)) {
            com_elrivio_realm_ShopRentRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ShopRentRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ShopSellDetailRealm.class)) {
            com_elrivio_realm_ShopSellDetailRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ShopSellDetailRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ShopSellDetailRealmAttach.class)) {
            com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ShopSellDetailRealmAttach) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ShopSellDetailRealmAttr.class)) {
            com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ShopSellDetailRealmAttr) object, cache);
        } else if (clazz.equals(com.elrivio.realm.ShopSellRealm.class)) {
            com_elrivio_realm_ShopSellRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.ShopSellRealm) object, cache);
        } else if (clazz.equals(com.elrivio.realm.UserLoginRealm.class)) {
            com_elrivio_realm_UserLoginRealmRealmProxy.insertOrUpdate(realm, (com.elrivio.realm.UserLoginRealm) object, cache);
        } else {
            // A class with no branch throws here, before anything from the collection has been
            // passed to a proxy.
            throw getMissingProxyClassException(clazz);
        }
        // With a single object the iterator is already exhausted and the second chain is skipped.
        // Otherwise the iterator yields exactly the objects after the first.
        if (iterator.hasNext()) {
            // This chain must list the same classes as the one above, since clazz has already
            // matched there. The proxies here take the iterator instead of a single object and
            // receive the same cache.
            if (clazz.equals(com.elrivio.entity.FilePicEntity.class)) {
                com_elrivio_entity_FilePicEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.entity.ShopListEntity.class)) {
                com_elrivio_entity_ShopListEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.net.response.AgentDetailResData.class)) {
                com_elrivio_net_response_AgentDetailResDataRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.AgentDetailRealm.class)) {
                com_elrivio_realm_AgentDetailRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.AgentListRealm.class)) {
                com_elrivio_realm_AgentListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.AllRegionRealm.class)) {
                com_elrivio_realm_AllRegionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ApplyListRealm.class)) {
                com_elrivio_realm_ApplyListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.AreaRealm.class)) {
                com_elrivio_realm_AreaRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.BuildRealm.class)) {
                com_elrivio_realm_BuildRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.BuildRentDetailRealm.class)) {
                com_elrivio_realm_BuildRentDetailRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.BuildRentRealm.class)) {
                com_elrivio_realm_BuildRentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.BuildSellDetailRealm.class)) {
                com_elrivio_realm_BuildSellDetailRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.BuildSellDetailRealmAttach.class)) {
                com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.BuildSellDetailRealmAttr.class)) {
                com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.BuildSellRealm.class)) {
                com_elrivio_realm_BuildSellRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.CommiRealm.class)) {
                com_elrivio_realm_CommiRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.CommiTempRealm.class)) {
                com_elrivio_realm_CommiTempRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.CommunityRealm.class)) {
                com_elrivio_realm_CommunityRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ConsulIntRealm.class)) {
                com_elrivio_realm_ConsulIntRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.CustListRealm.class)) {
                com_elrivio_realm_CustListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.FavRealm.class)) {
                com_elrivio_realm_FavRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.FilePicRealm.class)) {
                com_elrivio_realm_FilePicRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.HistoryRealm.class)) {
                com_elrivio_realm_HistoryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.InnerHouseDetailRealm.class)) {
                com_elrivio_realm_InnerHouseDetailRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.KeyListCompRealm.class)) {
                com_elrivio_realm_KeyListCompRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.KeyListProcRealm.class)) {
                com_elrivio_realm_KeyListProcRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.KeyListShopRealm.class)) {
                com_elrivio_realm_KeyListShopRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.KeyManCompRealm.class)) {
                com_elrivio_realm_KeyManCompRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.KeyManProcRealm.class)) {
                com_elrivio_realm_KeyManProcRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.KeyManShopRealm.class)) {
                com_elrivio_realm_KeyManShopRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.KeySecCompRealm.class)) {
                com_elrivio_realm_KeySecCompRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.KeySecProcRealm.class)) {
                com_elrivio_realm_KeySecProcRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.MediaUrlRealm.class)) {
                com_elrivio_realm_MediaUrlRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.NewHouseDetailRealm.class)) {
                com_elrivio_realm_NewHouseDetailRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.NewHouseRealm.class)) {
                com_elrivio_realm_NewHouseRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.NewsRealm.class)) {
                com_elrivio_realm_NewsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.PeitaoRealm.class)) {
                com_elrivio_realm_PeitaoRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.PicFileRealm.class)) {
                com_elrivio_realm_PicFileRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.PortMenuListRealm.class)) {
                com_elrivio_realm_PortMenuListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.PosterRealm.class)) {
                com_elrivio_realm_PosterRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.RegionRealm.class)) {
                com_elrivio_realm_RegionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.RentHouseDetailRealm.class)) {
                com_elrivio_realm_RentHouseDetailRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.RentHouseRealm.class)) {
                com_elrivio_realm_RentHouseRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ReserAgentRealm.class)) {
                com_elrivio_realm_ReserAgentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ReserHistoryRealm.class)) {
                com_elrivio_realm_ReserHistoryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ReserUserRealm.class)) {
                com_elrivio_realm_ReserUserRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.SecHouseDetailRealm.class)) {
                com_elrivio_realm_SecHouseDetailRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.SecHouseRealm.class)) {
                com_elrivio_realm_SecHouseRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ShopRealm.class)) {
                com_elrivio_realm_ShopRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ShopRentDetailRealm.class)) {
                com_elrivio_realm_ShopRentDetailRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ShopRentRealm.class)) {
                com_elrivio_realm_ShopRentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ShopSellDetailRealm.class)) {
                com_elrivio_realm_ShopSellDetailRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ShopSellDetailRealmAttach.class)) {
                com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ShopSellDetailRealmAttr.class)) {
                com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.ShopSellRealm.class)) {
                com_elrivio_realm_ShopSellRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(com.elrivio.realm.UserLoginRealm.class)) {
                com_elrivio_realm_UserLoginRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else {
                // Reached only if a class appears in the first chain but not in this one. By then
                // the first object has already been passed to its proxy.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

}
