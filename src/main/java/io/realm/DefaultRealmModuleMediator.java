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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Package-private, so only code in io.realm can name this class directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The model classes this mediator handles. Its contents must match the keys of
     * getExpectedObjectSchemaInfoMap and the branches of createColumnInfo one for one. A class
     * left out of any of the three fails only when that path is used.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // 56 is the number of classes added below. A set ignores a duplicate add, so a repeated
        // line would leave the count unchanged without any error.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(56);
        // Classes outside com.elrivio.realm are members too. The generic bound on the set means
        // every listed class must be a RealmModel type, or its line fails to compile.
        modelClasses.add(com.elrivio.entity.FilePicEntity.class);
        modelClasses.add(com.elrivio.entity.ShopListEntity.class);
        modelClasses.add(com.elrivio.net.response.AgentDetailResData.class);
        modelClasses.add(com.elrivio.realm.AgentDetailRealm.class);
        modelClasses.add(com.elrivio.realm.AgentListRealm.class);
        modelClasses.add(com.elrivio.realm.AllRegionRealm.class);
        modelClasses.add(com.elrivio.realm.ApplyListRealm.class);
        modelClasses.add(com.elrivio.realm.AreaRealm.class);
        modelClasses.add(com.elrivio.realm.BuildRealm.class);
        modelClasses.add(com.elrivio.realm.BuildRentDetailRealm.class);
        modelClasses.add(com.elrivio.realm.BuildRentRealm.class);
        modelClasses.add(com.elrivio.realm.BuildSellDetailRealm.class);
        modelClasses.add(com.elrivio.realm.BuildSellDetailRealmAttach.class);
        modelClasses.add(com.elrivio.realm.BuildSellDetailRealmAttr.class);
        modelClasses.add(com.elrivio.realm.BuildSellRealm.class);
        modelClasses.add(com.elrivio.realm.CommiRealm.class);
        modelClasses.add(com.elrivio.realm.CommiTempRealm.class);
        modelClasses.add(com.elrivio.realm.CommunityRealm.class);
        modelClasses.add(com.elrivio.realm.ConsulIntRealm.class);
        modelClasses.add(com.elrivio.realm.CustListRealm.class);
        modelClasses.add(com.elrivio.realm.FavRealm.class);
        modelClasses.add(com.elrivio.realm.FilePicRealm.class);
        modelClasses.add(com.elrivio.realm.HistoryRealm.class);
        modelClasses.add(com.elrivio.realm.InnerHouseDetailRealm.class);
        modelClasses.add(com.elrivio.realm.KeyListCompRealm.class);
        modelClasses.add(com.elrivio.realm.KeyListProcRealm.class);
        modelClasses.add(com.elrivio.realm.KeyListShopRealm.class);
        modelClasses.add(com.elrivio.realm.KeyManCompRealm.class);
        modelClasses.add(com.elrivio.realm.KeyManProcRealm.class);
        modelClasses.add(com.elrivio.realm.KeyManShopRealm.class);
        modelClasses.add(com.elrivio.realm.KeySecCompRealm.class);
        modelClasses.add(com.elrivio.realm.KeySecProcRealm.class);
        modelClasses.add(com.elrivio.realm.MediaUrlRealm.class);
        modelClasses.add(com.elrivio.realm.NewHouseDetailRealm.class);
        modelClasses.add(com.elrivio.realm.NewHouseRealm.class);
        modelClasses.add(com.elrivio.realm.NewsRealm.class);
        modelClasses.add(com.elrivio.realm.PeitaoRealm.class);
        modelClasses.add(com.elrivio.realm.PicFileRealm.class);
        modelClasses.add(com.elrivio.realm.PortMenuListRealm.class);
        modelClasses.add(com.elrivio.realm.PosterRealm.class);
        modelClasses.add(com.elrivio.realm.RegionRealm.class);
        modelClasses.add(com.elrivio.realm.RentHouseDetailRealm.class);
        modelClasses.add(com.elrivio.realm.RentHouseRealm.class);
        modelClasses.add(com.elrivio.realm.ReserAgentRealm.class);
        modelClasses.add(com.elrivio.realm.ReserHistoryRealm.class);
        modelClasses.add(com.elrivio.realm.ReserUserRealm.class);
        modelClasses.add(com.elrivio.realm.SecHouseDetailRealm.class);
        modelClasses.add(com.elrivio.realm.SecHouseRealm.class);
        modelClasses.add(com.elrivio.realm.ShopRealm.class);
        modelClasses.add(com.elrivio.realm.ShopRentDetailRealm.class);
        modelClasses.add(com.elrivio.realm.ShopRentRealm.class);
        modelClasses.add(com.elrivio.realm.ShopSellDetailRealm.class);
        modelClasses.add(com.elrivio.realm.ShopSellDetailRealmAttach.class);
        modelClasses.add(com.elrivio.realm.ShopSellDetailRealmAttr.class);
        modelClasses.add(com.elrivio.realm.ShopSellRealm.class);
        modelClasses.add(com.elrivio.realm.UserLoginRealm.class);
        // Wrapped read-only, so callers cannot add or remove classes; any attempt throws
        // UnsupportedOperationException. Only this static block holds the modifiable set, and no
        // reference to it is kept afterwards.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns the schema each model class is expected to have, with one entry per member of
     * MODEL_CLASSES. A new map is built on every call, so a caller may modify the result without
     * affecting later calls. Each call also asks all 56 proxies for their schema again.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // 56 matches the number of puts below. It is only an initial capacity, so the map still
        // accepts more entries if the list grows.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(56);
        // Each proxy name is the model's fully qualified name with dots replaced by underscores,
        // followed by "RealmProxy". For example, com.elrivio.realm.AreaRealm maps to
        // com_elrivio_realm_AreaRealmRealmProxy, which is why "Realm" appears twice for models
        // whose names already end in it. Pairing a key with another model's proxy would still
        // compile, because every value is an OsObjectSchemaInfo, so each line has to be checked by
        // eye.
        infoMap.put(com.elrivio.entity.FilePicEntity.class, com_elrivio_entity_FilePicEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.entity.ShopListEntity.class, com_elrivio_entity_ShopListEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.net.response.AgentDetailResData.class, com_elrivio_net_response_AgentDetailResDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.AgentDetailRealm.class, com_elrivio_realm_AgentDetailRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.AgentListRealm.class, com_elrivio_realm_AgentListRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.AllRegionRealm.class, com_elrivio_realm_AllRegionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ApplyListRealm.class, com_elrivio_realm_ApplyListRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.AreaRealm.class, com_elrivio_realm_AreaRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.BuildRealm.class, com_elrivio_realm_BuildRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.BuildRentDetailRealm.class, com_elrivio_realm_BuildRentDetailRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.BuildRentRealm.class, com_elrivio_realm_BuildRentRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.BuildSellDetailRealm.class, com_elrivio_realm_BuildSellDetailRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.BuildSellDetailRealmAttach.class, com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.BuildSellDetailRealmAttr.class, com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.BuildSellRealm.class, com_elrivio_realm_BuildSellRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.CommiRealm.class, com_elrivio_realm_CommiRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.CommiTempRealm.class, com_elrivio_realm_CommiTempRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.CommunityRealm.class, com_elrivio_realm_CommunityRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ConsulIntRealm.class, com_elrivio_realm_ConsulIntRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.CustListRealm.class, com_elrivio_realm_CustListRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.FavRealm.class, com_elrivio_realm_FavRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.FilePicRealm.class, com_elrivio_realm_FilePicRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.HistoryRealm.class, com_elrivio_realm_HistoryRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.InnerHouseDetailRealm.class, com_elrivio_realm_InnerHouseDetailRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.KeyListCompRealm.class, com_elrivio_realm_KeyListCompRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.KeyListProcRealm.class, com_elrivio_realm_KeyListProcRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.KeyListShopRealm.class, com_elrivio_realm_KeyListShopRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.KeyManCompRealm.class, com_elrivio_realm_KeyManCompRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.KeyManProcRealm.class, com_elrivio_realm_KeyManProcRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.KeyManShopRealm.class, com_elrivio_realm_KeyManShopRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.KeySecCompRealm.class, com_elrivio_realm_KeySecCompRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.KeySecProcRealm.class, com_elrivio_realm_KeySecProcRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.MediaUrlRealm.class, com_elrivio_realm_MediaUrlRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.NewHouseDetailRealm.class, com_elrivio_realm_NewHouseDetailRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.NewHouseRealm.class, com_elrivio_realm_NewHouseRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.NewsRealm.class, com_elrivio_realm_NewsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.PeitaoRealm.class, com_elrivio_realm_PeitaoRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.PicFileRealm.class, com_elrivio_realm_PicFileRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.PortMenuListRealm.class, com_elrivio_realm_PortMenuListRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.PosterRealm.class, com_elrivio_realm_PosterRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.RegionRealm.class, com_elrivio_realm_RegionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.RentHouseDetailRealm.class, com_elrivio_realm_RentHouseDetailRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.RentHouseRealm.class, com_elrivio_realm_RentHouseRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ReserAgentRealm.class, com_elrivio_realm_ReserAgentRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ReserHistoryRealm.class, com_elrivio_realm_ReserHistoryRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ReserUserRealm.class, com_elrivio_realm_ReserUserRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.SecHouseDetailRealm.class, com_elrivio_realm_SecHouseDetailRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.SecHouseRealm.class, com_elrivio_realm_SecHouseRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ShopRealm.class, com_elrivio_realm_ShopRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ShopRentDetailRealm.class, com_elrivio_realm_ShopRentDetailRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ShopRentRealm.class, com_elrivio_realm_ShopRentRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ShopSellDetailRealm.class, com_elrivio_realm_ShopSellDetailRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ShopSellDetailRealmAttach.class, com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ShopSellDetailRealmAttr.class, com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.ShopSellRealm.class, com_elrivio_realm_ShopSellRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.elrivio.realm.UserLoginRealm.class, com_elrivio_realm_UserLoginRealmRealmProxy.getExpectedObjectSchemaInfo());
        // All keys are distinct classes, so no put above overwrites another. A repeated key would
        // silently replace the earlier schema and leave only 55 entries.
        return infoMap;
    }

    /**
     * Builds the column info for one model class by delegating to that class's proxy, with
     * schemaInfo passed through unchanged. The classes accepted here must be exactly those in
     * MODEL_CLASSES and in the schema map. A class present there but absent below is detected only
     * at run time, by the throw at the end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison. The branches below call clazz.equals, so a null clazz would
        // otherwise throw NullPointerException at the first branch.
        checkClass(clazz);

        // Matching uses exact Class equality, not instanceof, so a subclass of a listed model
        // matches no branch. Each branch tests a different class, so the branches exclude one
        // another and their order only sets how many comparisons run. FilePicEntity is found on
        // the first test, UserLoginRealm on the 56th, and an unlisted class fails all 56 tests
        // before the throw.
        if (clazz.equals(com.elrivio.entity.FilePicEntity.class)) {
            return com_elrivio_entity_FilePicEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.entity.ShopListEntity.class)) {
            return com_elrivio_entity_ShopListEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.net.response.AgentDetailResData.class)) {
            return com_elrivio_net_response_AgentDetailResDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.AgentDetailRealm.class)) {
            return com_elrivio_realm_AgentDetailRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.AgentListRealm.class)) {
            return com_elrivio_realm_AgentListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.AllRegionRealm.class)) {
            return com_elrivio_realm_AllRegionRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ApplyListRealm.class)) {
            return com_elrivio_realm_ApplyListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.AreaRealm.class)) {
            return com_elrivio_realm_AreaRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.BuildRealm.class)) {
            return com_elrivio_realm_BuildRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.BuildRentDetailRealm.class)) {
            return com_elrivio_realm_BuildRentDetailRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.BuildRentRealm.class)) {
            return com_elrivio_realm_BuildRentRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.BuildSellDetailRealm.class)) {
            return com_elrivio_realm_BuildSellDetailRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.BuildSellDetailRealmAttach.class)) {
            return com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.BuildSellDetailRealmAttr.class)) {
            return com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.BuildSellRealm.class)) {
            return com_elrivio_realm_BuildSellRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.CommiRealm.class)) {
            return com_elrivio_realm_CommiRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.CommiTempRealm.class)) {
            return com_elrivio_realm_CommiTempRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.CommunityRealm.class)) {
            return com_elrivio_realm_CommunityRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ConsulIntRealm.class)) {
            return com_elrivio_realm_ConsulIntRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.CustListRealm.class)) {
            return com_elrivio_realm_CustListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.FavRealm.class)) {
            return com_elrivio_realm_FavRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.FilePicRealm.class)) {
            return com_elrivio_realm_FilePicRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.HistoryRealm.class)) {
            return com_elrivio_realm_HistoryRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.InnerHouseDetailRealm.class)) {
            return com_elrivio_realm_InnerHouseDetailRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.KeyListCompRealm.class)) {
            return com_elrivio_realm_KeyListCompRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.KeyListProcRealm.class)) {
            return com_elrivio_realm_KeyListProcRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.KeyListShopRealm.class)) {
            return com_elrivio_realm_KeyListShopRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.KeyManCompRealm.class)) {
            return com_elrivio_realm_KeyManCompRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.KeyManProcRealm.class)) {
            return com_elrivio_realm_KeyManProcRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.KeyManShopRealm.class)) {
            return com_elrivio_realm_KeyManShopRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.KeySecCompRealm.class)) {
            return com_elrivio_realm_KeySecCompRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.KeySecProcRealm.class)) {
            return com_elrivio_realm_KeySecProcRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.MediaUrlRealm.class)) {
            return com_elrivio_realm_MediaUrlRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.NewHouseDetailRealm.class)) {
            return com_elrivio_realm_NewHouseDetailRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.NewHouseRealm.class)) {
            return com_elrivio_realm_NewHouseRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.NewsRealm.class)) {
            return com_elrivio_realm_NewsRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.PeitaoRealm.class)) {
            return com_elrivio_realm_PeitaoRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.PicFileRealm.class)) {
            return com_elrivio_realm_PicFileRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.PortMenuListRealm.class)) {
            return com_elrivio_realm_PortMenuListRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.PosterRealm.class)) {
            return com_elrivio_realm_PosterRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.RegionRealm.class)) {
            return com_elrivio_realm_RegionRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.RentHouseDetailRealm.class)) {
            return com_elrivio_realm_RentHouseDetailRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.RentHouseRealm.class)) {
            return com_elrivio_realm_RentHouseRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ReserAgentRealm.class)) {
            return com_elrivio_realm_ReserAgentRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ReserHistoryRealm.class)) {
            return com_elrivio_realm_ReserHistoryRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ReserUserRealm.class)) {
            return com_elrivio_realm_ReserUserRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.SecHouseDetailRealm.class)) {
            return com_elrivio_realm_SecHouseDetailRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.SecHouseRealm.class)) {
            return com_elrivio_realm_SecHouseRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ShopRealm.class)) {
            return com_elrivio_realm_ShopRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ShopRentDetailRealm.class)) {
            return com_elrivio_realm_ShopRentDetailRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ShopRentRealm.class)) {
            return com_elrivio_realm_ShopRentRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ShopSellDetailRealm.class)) {
            return com_elrivio_realm_ShopSellDetailRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ShopSellDetailRealmAttach.class)) {
            return com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ShopSellDetailRealmAttr.class)) {
            return com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.realm.ShopSellRealm.class)) {
            return com_elrivio_realm_ShopSellRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // Last branch. Keep entries in the same fully qualified name order as MODEL_CLASSES and
        // the schema map, so that a class missing from one of the three lists stands out when they
        // are compared.
        if (clazz.equals(com.elrivio.realm.UserLoginRealm.class)) {
            return com_elrivio_realm_UserLoginRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz passes checkClass but matches none of the branches above. That
        // happens for a model class added to MODEL_CLASSES without a branch here, or for a
        // generated proxy subclass passed instead of the model itself. The method only builds the
        // exception and this line throws it, so every path ends in a return or a throw.
        throw getMissingProxyClassException(clazz);
    }

}
