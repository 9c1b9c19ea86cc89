/*
 * Routes Realm's per-class operations for 56 stored model classes to the static methods of each
 * class's generated proxy. The classes come from com.elrivio.entity, com.elrivio.net.response and
 * com.elrivio.realm. Most methods compare a Class against the same ordered list with equals,
 * forward to one proxy method, and end in getMissingProxyClassException when nothing matches.
 * copyOrUpdate, insert and insertOrUpdate derive that Class from the object, using the superclass
 * when it is a RealmObjectProxy, and the collection overloads route by the first element only. The
 * only shared state is MODEL_CLASSES, filled once in the static block and unmodifiable afterwards.
 */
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private, so only code in io.realm can name this class directly.
 *
 * Maps each stored model class to its simple name and to its proxy type. A new model class needs a
 * matching branch in both methods and an entry in MODEL_CLASSES. Otherwise the two lookups
 * disagree and one of them throws for that class.
 *
 * Generated mediator for the default Realm module. Its copyOrUpdate dispatch
 * picks the proxy for a model's concrete class and copies or updates the model
 * through that proxy.
 *
 * Each model class this module covers needs a matching branch in insert. Proxy class names are the
 * model's full name with dots replaced by underscores plus "RealmProxy". For example,
 * com.elrivio.realm.AgentDetailRealm maps to com_elrivio_realm_AgentDetailRealmRealmProxy.
 *
 * Routes insert calls for the model classes listed below to their matching RealmProxy classes.
 * Each class a caller may insert must appear in both dispatch chains of insert. A class missing
 * from either chain reaches getMissingProxyClassException instead of being written.
 *
 * Mediator that dispatches calls for the entity and realm model classes to
 * their matching proxy implementations.
 *
 * Maps the model classes of this module to their proxy classes. Each model class needs one branch
 * in each of the two dispatch chains below. A class listed in only one chain fails at run time,
 * not at build time.
 *
 * Dispatches model operations to the generated proxy of each model class.
 *
 * Mediator that routes Realm model objects to their generated proxies.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The model classes this mediator handles. Its contents must match the keys of
     * getExpectedObjectSchemaInfoMap and the branches of createColumnInfo one for one. A class
     * left out of any of the three fails only when that path is used.
     *
     * The set of model classes this mediator serves. getModelClasses hands it out as is, with no
     * copy made here.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A HashSet given 56 as its initial capacity, one slot per class added below. The number
        // is only a sizing hint, so adding or removing a model class does not require changing it
        // for the set to work. Entries are compared by Class equality, which for Class objects is
        // identity, so adding the same class twice leaves a single entry and raises no error.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(56);
        // Classes outside com.elrivio.realm are members too. The generic bound on the set means
        // every listed class must be a RealmModel type, or its line fails to compile.
        modelClasses.add(com.elrivio.entity.FilePicEntity.class);
        // FilePicEntity and ShopListEntity are the two com.elrivio.entity members. They come first
        // because the entries follow fully qualified name order, and "com.elrivio.entity" sorts
        // before "com.elrivio.net" and "com.elrivio.realm". Every dispatch chain below lists the
        // classes in this same order, which makes it easy to check a new class against all of them
        // side by side.
        modelClasses.add(com.elrivio.entity.ShopListEntity.class);
        // The only member from com.elrivio.net.response. Its proxy, referenced in every chain
        // below, carries that whole package path in its name, and the compiler must resolve it
        // from inside io.realm.
        modelClasses.add(com.elrivio.net.response.AgentDetailResData.class);
        // First com.elrivio.realm entry. It and the 52 entries after it share that package and are
        // sorted by simple name, which gives 3 + 53 = 56 entries in all.
        modelClasses.add(com.elrivio.realm.AgentDetailRealm.class);
        modelClasses.add(com.elrivio.realm.AgentListRealm.class);
        modelClasses.add(com.elrivio.realm.AllRegionRealm.class);
        modelClasses.add(com.elrivio.realm.ApplyListRealm.class);
        modelClasses.add(com.elrivio.realm.AreaRealm.class);
        modelClasses.add(com.elrivio.realm.BuildRealm.class);
        modelClasses.add(com.elrivio.realm.BuildRentDetailRealm.class);
        modelClasses.add(com.elrivio.realm.BuildRentRealm.class);
        // BuildSellDetailRealm, BuildSellDetailRealmAttach and BuildSellDetailRealmAttr are three
        // distinct classes. Class equality keeps them apart even though one name is a prefix of
        // the other two, so each needs its own entry here and its own branch in every chain. The
        // sort puts the plain name first because it is shorter, then "Atta" before "Attr" because
        // 'a' precedes 'r'.
        modelClasses.add(com.elrivio.realm.BuildSellDetailRealm.class);
        modelClasses.add(com.elrivio.realm.BuildSellDetailRealmAttach.class);
        modelClasses.add(com.elrivio.realm.BuildSellDetailRealmAttr.class);
        modelClasses.add(com.elrivio.realm.BuildSellRealm.class);
        // CommiRealm comes before CommiTempRealm and CommunityRealm. Compared character by
        // character, "CommiR" and "CommiT" first differ at R and T, and R sorts first. "Commi" and
        // "Commu" first differ at i and u, and i sorts first.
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
        // NewHouseDetailRealm and NewHouseRealm sort ahead of NewsRealm because the fourth
        // character is an uppercase H in the first two and a lowercase s in the third. String
        // order compares char codes, and every uppercase ASCII letter has a lower code than any
        // lowercase one.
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
        // The ShopSellDetailRealm group repeats the BuildSellDetailRealm pattern: the plain class
        // first, then Attach, then Attr. Each of the three needs its own branch in every chain.
        modelClasses.add(com.elrivio.realm.ShopSellDetailRealm.class);
        modelClasses.add(com.elrivio.realm.ShopSellDetailRealmAttach.class);
        modelClasses.add(com.elrivio.realm.ShopSellDetailRealmAttr.class);
        modelClasses.add(com.elrivio.realm.ShopSellRealm.class);
        // The 56th and last entry, matching the last branch of each chain. A class added to this
        // block but not to a chain still reaches getMissingProxyClassException when that chain
        // runs.
        modelClasses.add(com.elrivio.realm.UserLoginRealm.class);
        // Collections.unmodifiableSet makes add, remove and clear on the published set throw
        // UnsupportedOperationException. The local modelClasses reference goes out of scope when
        // the static block ends, so no code keeps a path to the backing HashSet. Because this runs
        // in a static initializer, the set is complete before any method of this class can be
        // called.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the schema description its
     * proxy returns from a static getExpectedObjectSchemaInfo. Nothing is stored in a field, so
     * each caller receives its own mutable HashMap, and changing one result does not affect later
     * calls. Unlike the dispatch methods below, this method has no getMissingProxyClassException
     * path: a class left out of it simply has no key in the result.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The 56 is an initial-capacity hint that matches the number of put calls below. HashMap
        // grows on its own if more entries are added, so the value affects only resizing, not
        // correctness.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(56);
        // Each proxy name is the model's fully qualified name with dots replaced by underscores,
        // followed by "RealmProxy". For example, com.elrivio.realm.AreaRealm maps to
        // com_elrivio_realm_AreaRealmRealmProxy, which is why "Realm" appears twice for models
        // whose names already end in it. Pairing a key with another model's proxy would still
        // compile, because every value is an OsObjectSchemaInfo, so each line has to be checked by
        // eye.
        infoMap.put(com.elrivio.entity.FilePicEntity.class, com_elrivio_entity_FilePicEntityRealmProxy.getExpectedObjectSchemaInfo());
        // Each key is a different Class, so every put adds an entry. If a key were repeated,
        // HashMap would replace the earlier value without any error, and the map would end up with
        // fewer than 56 entries.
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
        // For the Attach class the proxy suffix follows the full simple name, so the proxy is a
        // separate class from the one used for BuildSellDetailRealm two lines above. Pasting the
        // wrong proxy on this line would still compile.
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
        // The last put. With all 56 done, the map's key set holds the same classes as
        // MODEL_CLASSES, one for one.
        infoMap.put(com.elrivio.realm.UserLoginRealm.class, com_elrivio_realm_UserLoginRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Returned as a plain HashMap, so iterating over it follows hash order, not the
        // alphabetical order of the put calls above.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo that the model's proxy builds from schemaInfo, which is forwarded
     * untouched. The argument must be the model class itself. A proxy class such as the one for
     * AreaRealm is not equal to AreaRealm.class, so it matches no branch. The branches are
     * separate if statements that each return, so at most one runs and reaching the end of the
     * list means nothing matched.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited check runs before any comparison, so an argument it rejects never reaches
        // the branches below.
        checkClass(clazz);

        // FilePicEntity is found on the first comparison. A class at position n in this list costs
        // n equals calls before its proxy is reached, so UserLoginRealm, the 56th, costs 56. The
        // order changes only this cost, not which proxy is chosen.
        if (clazz.equals(com.elrivio.entity.FilePicEntity.class)) {
            return com_elrivio_entity_FilePicEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.elrivio.entity.ShopListEntity.class)) {
            return com_elrivio_entity_ShopListEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // The third comparison. Positions 1 to 3 hold the two com.elrivio.entity classes and the
        // one com.elrivio.net.response class, and positions 4 to 56 hold com.elrivio.realm,
        // following the order of MODEL_CLASSES.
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
        // The 56th and last comparison. Any class still unmatched here matched none of the entries
        // above.
        if (clazz.equals(com.elrivio.realm.UserLoginRealm.class)) {
            return com_elrivio_realm_UserLoginRealmRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when all 56 comparisons failed. The exception is built by the inherited
        // getMissingProxyClassException and thrown here, so this method never returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to a fixed string literal. For every branch, the literal equals the
     * class's own simple name, for example "AreaRealm" for com.elrivio.realm.AreaRealm, which is
     * what Class.getSimpleName would give. The 56 literals are all different, so no two listed
     * classes, even from different packages, map to the same string here.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // This chain uses the simple class names brought in by the imports at the top of the file.
        // FilePicEntity here therefore means com.elrivio.entity.FilePicEntity, the same class the
        // fully qualified form in createColumnInfo names. A new model class needs an import, or a
        // fully qualified name, for this style of comparison to compile.
        if (clazz.equals(FilePicEntity.class)) {
            return "FilePicEntity";
        } else if (clazz.equals(ShopListEntity.class)) {
            // Classes from com.elrivio.entity and com.elrivio.net.response are listed alongside the
            // com.elrivio.realm ones and follow the same rules.
            return "ShopListEntity";
        } else if (clazz.equals(AgentDetailResData.class)) {
            // AgentDetailResData and AgentDetailRealm both start with "AgentDetail" but return
            // different strings. The match is on the whole Class object, never on a name prefix.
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
            // Returns the full name including the Attach suffix. Only the branch for
            // BuildSellDetailRealmAttach.class returns this string, and the plain
            // BuildSellDetailRealm branch above returns its own, shorter name.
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
            // The last comparison in the chain. A class that gets past it has been tested against
            // all 56 entries.
            return "UserLoginRealm";
        } else {
            // Because this throws instead of returning a default, callers never receive a null or
            // made-up name for an unlisted class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new proxy object for a given row of a given Realm. The realm, row, column info,
     * default-value flag and excluded field names are not passed to the proxy constructor. They
     * are placed in the context object returned by BaseRealm.objectContext.get() just before the
     * proxy is built, and the finally block clears it afterwards. The class argument only chooses
     * which no-argument proxy constructor runs.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Held outside the try so that the finally block can refer to it. Every path that enters
        // the try, including the throwing ones, clears this same object before the method returns.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before the chain, so a class that is
            // rejected still leaves through the finally block with the context cleared. The
            // (BaseRealm) cast throws ClassCastException if baseRealm has another type. That also
            // happens inside the try, before set is called, and clear still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // Each branch calls a no-argument constructor. From this method's side, the row and
            // column info reach the new object only through the context filled above, so a proxy
            // built here has to be built between the set and clear calls.
            if (clazz.equals(FilePicEntity.class)) {
                // clazz.cast returns the new proxy typed as E. It would throw ClassCastException
                // if the proxy were not an instance of the requested model class.
                return clazz.cast(new com_elrivio_entity_FilePicEntityRealmProxy());
            } else if (clazz.equals(ShopListEntity.class)) {
                return clazz.cast(new com_elrivio_entity_ShopListEntityRealmProxy());
            } else if (clazz.equals(AgentDetailResData.class)) {
                // Same pattern for the com.elrivio.net.response class: one comparison, one
                // constructor call, one cast. Only the proxy type changes from branch to branch.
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
                // The last constructor branch. Its position changes only how many comparisons come
                // first, not which proxy is built.
                return clazz.cast(new com_elrivio_realm_UserLoginRealmRealmProxy());
            } else {
                // This throw also passes through the finally block, so an unknown class does not
                // leave the realm and row values from this call in the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs after the proxy has been constructed and after any exception. The values set
            // above are therefore present only while this method is building the proxy.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call, with no allocation per call. A caller that
     * needs to change it must copy it first, because add or remove on it throws
     * UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the same static set each time, so comparing two results with == gives true.
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into realm, or updates what is stored when update is true, by passing it to
     * the proxy's static copyOrUpdate together with that model's ColumnInfo taken from realm's
     * schema. update and flags are forwarded unchanged. The caller's cache map is passed by
     * reference, so entries the proxy adds stay visible to the caller. No checkClass runs here:
     * the final else is the only place an unlisted class is rejected.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (object instanceof RealmObjectProxy) ? (Class<E>) object.getClass().getSuperclass() : (Class<E>) object.getClass();

        // Worked example: a managed AreaRealm is an instance of its generated proxy, which is a
        // RealmObjectProxy, so clazz becomes its superclass AreaRealm. An unmanaged new
        // AreaRealm() is not a proxy, so clazz is AreaRealm directly, and both reach the same
        // branch. A null object fails with NullPointerException at object.getClass() above, before
        // any comparison.
        if (clazz.equals(FilePicEntity.class)) {
            // The ColumnInfo is looked up by model class in realm.getSchema() and cast to the
            // proxy's nested FilePicEntityColumnInfo type. If the schema returned a different
            // ColumnInfo subtype for this class, the cast would throw ClassCastException before
            // the proxy is called.
            return clazz.cast(com_elrivio_entity_FilePicEntityRealmProxy.copyOrUpdate(realm, (com_elrivio_entity_FilePicEntityRealmProxy.FilePicEntityColumnInfo) realm.getSchema().getColumnInfo(FilePicEntity.class), (FilePicEntity) object, update, cache, flags));
        } else if (clazz.equals(ShopListEntity.class)) {
            // ShopListEntity is in com.elrivio.entity, not com.elrivio.realm. It is dispatched
            // exactly like the other models, and its proxy name carries that package:
            // com_elrivio_entity_ShopListEntityRealmProxy.
            return clazz.cast(com_elrivio_entity_ShopListEntityRealmProxy.copyOrUpdate(realm, (com_elrivio_entity_ShopListEntityRealmProxy.ShopListEntityColumnInfo) realm.getSchema().getColumnInfo(ShopListEntity.class), (ShopListEntity) object, update, cache, flags));
        } else if (clazz.equals(AgentDetailResData.class)) {
            // The proxy class name is the model's full package path with dots replaced by
            // underscores, plus "RealmProxy". For example,
            // com.elrivio.net.response.AgentDetailResData becomes
            // com_elrivio_net_response_AgentDetailResDataRealmProxy, and its column info type is
            // the nested AgentDetailResDataColumnInfo.
            return clazz.cast(com_elrivio_net_response_AgentDetailResDataRealmProxy.copyOrUpdate(realm, (com_elrivio_net_response_AgentDetailResDataRealmProxy.AgentDetailResDataColumnInfo) realm.getSchema().getColumnInfo(AgentDetailResData.class), (AgentDetailResData) object, update, cache, flags));
        } else if (clazz.equals(AgentDetailRealm.class)) {
            // The model class appears three times in each branch: in the comparison, as the
            // getColumnInfo argument, and in the object cast. The nested ColumnInfo type is named
            // after the same model, here AgentDetailRealmColumnInfo. All four must name the same
            // model, because the explicit casts compile even when they are mismatched and fail
            // only at run time.
            return clazz.cast(com_elrivio_realm_AgentDetailRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_AgentDetailRealmRealmProxy.AgentDetailRealmColumnInfo) realm.getSchema().getColumnInfo(AgentDetailRealm.class), (AgentDetailRealm) object, update, cache, flags));
        } else if (clazz.equals(AgentListRealm.class)) {
            return clazz.cast(com_elrivio_realm_AgentListRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_AgentListRealmRealmProxy.AgentListRealmColumnInfo) realm.getSchema().getColumnInfo(AgentListRealm.class), (AgentListRealm) object, update, cache, flags));
        } else if (clazz.equals(AllRegionRealm.class)) {
            return clazz.cast(com_elrivio_realm_AllRegionRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_AllRegionRealmRealmProxy.AllRegionRealmColumnInfo) realm.getSchema().getColumnInfo(AllRegionRealm.class), (AllRegionRealm) object, update, cache, flags));
        } else if (clazz.equals(ApplyListRealm.class)) {
            return clazz.cast(com_elrivio_realm_ApplyListRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ApplyListRealmRealmProxy.ApplyListRealmColumnInfo) realm.getSchema().getColumnInfo(ApplyListRealm.class), (ApplyListRealm) object, update, cache, flags));
        } else if (clazz.equals(AreaRealm.class)) {
            // The (AreaRealm) cast cannot fail once this branch is chosen. clazz came from the
            // object's own class or its direct superclass, so when it equals AreaRealm.class the
            // object is an AreaRealm or a subclass of it.
            return clazz.cast(com_elrivio_realm_AreaRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_AreaRealmRealmProxy.AreaRealmColumnInfo) realm.getSchema().getColumnInfo(AreaRealm.class), (AreaRealm) object, update, cache, flags));
        } else if (clazz.equals(BuildRealm.class)) {
            return clazz.cast(com_elrivio_realm_BuildRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_BuildRealmRealmProxy.BuildRealmColumnInfo) realm.getSchema().getColumnInfo(BuildRealm.class), (BuildRealm) object, update, cache, flags));
        } else if (clazz.equals(BuildRentDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_BuildRentDetailRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_BuildRentDetailRealmRealmProxy.BuildRentDetailRealmColumnInfo) realm.getSchema().getColumnInfo(BuildRentDetailRealm.class), (BuildRentDetailRealm) object, update, cache, flags));
        } else if (clazz.equals(BuildRentRealm.class)) {
            return clazz.cast(com_elrivio_realm_BuildRentRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_BuildRentRealmRealmProxy.BuildRentRealmColumnInfo) realm.getSchema().getColumnInfo(BuildRentRealm.class), (BuildRentRealm) object, update, cache, flags));
        } else if (clazz.equals(BuildSellDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_BuildSellDetailRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_BuildSellDetailRealmRealmProxy.BuildSellDetailRealmColumnInfo) realm.getSchema().getColumnInfo(BuildSellDetailRealm.class), (BuildSellDetailRealm) object, update, cache, flags));
        } else if (clazz.equals(BuildSellDetailRealmAttach.class)) {
            // The ColumnInfo type for the Attach class keeps the whole simple name,
            // BuildSellDetailRealmAttachColumnInfo. It is a different nested type from
            // BuildSellDetailRealmColumnInfo two branches above.
            return clazz.cast(com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.BuildSellDetailRealmAttachColumnInfo) realm.getSchema().getColumnInfo(BuildSellDetailRealmAttach.class), (BuildSellDetailRealmAttach) object, update, cache, flags));
        } else if (clazz.equals(BuildSellDetailRealmAttr.class)) {
            return clazz.cast(com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.BuildSellDetailRealmAttrColumnInfo) realm.getSchema().getColumnInfo(BuildSellDetailRealmAttr.class), (BuildSellDetailRealmAttr) object, update, cache, flags));
        } else if (clazz.equals(BuildSellRealm.class)) {
            return clazz.cast(com_elrivio_realm_BuildSellRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_BuildSellRealmRealmProxy.BuildSellRealmColumnInfo) realm.getSchema().getColumnInfo(BuildSellRealm.class), (BuildSellRealm) object, update, cache, flags));
        } else if (clazz.equals(CommiRealm.class)) {
            return clazz.cast(com_elrivio_realm_CommiRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_CommiRealmRealmProxy.CommiRealmColumnInfo) realm.getSchema().getColumnInfo(CommiRealm.class), (CommiRealm) object, update, cache, flags));
        } else if (clazz.equals(CommiTempRealm.class)) {
            return clazz.cast(com_elrivio_realm_CommiTempRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_CommiTempRealmRealmProxy.CommiTempRealmColumnInfo) realm.getSchema().getColumnInfo(CommiTempRealm.class), (CommiTempRealm) object, update, cache, flags));
        } else if (clazz.equals(CommunityRealm.class)) {
            return clazz.cast(com_elrivio_realm_CommunityRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_CommunityRealmRealmProxy.CommunityRealmColumnInfo) realm.getSchema().getColumnInfo(CommunityRealm.class), (CommunityRealm) object, update, cache, flags));
        } else if (clazz.equals(ConsulIntRealm.class)) {
            return clazz.cast(com_elrivio_realm_ConsulIntRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ConsulIntRealmRealmProxy.ConsulIntRealmColumnInfo) realm.getSchema().getColumnInfo(ConsulIntRealm.class), (ConsulIntRealm) object, update, cache, flags));
        } else if (clazz.equals(CustListRealm.class)) {
            return clazz.cast(com_elrivio_realm_CustListRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_CustListRealmRealmProxy.CustListRealmColumnInfo) realm.getSchema().getColumnInfo(CustListRealm.class), (CustListRealm) object, update, cache, flags));
        } else if (clazz.equals(FavRealm.class)) {
            return clazz.cast(com_elrivio_realm_FavRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_FavRealmRealmProxy.FavRealmColumnInfo) realm.getSchema().getColumnInfo(FavRealm.class), (FavRealm) object, update, cache, flags));
        } else if (clazz.equals(FilePicRealm.class)) {
            return clazz.cast(com_elrivio_realm_FilePicRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_FilePicRealmRealmProxy.FilePicRealmColumnInfo) realm.getSchema().getColumnInfo(FilePicRealm.class), (FilePicRealm) object, update, cache, flags));
        } else if (clazz.equals(HistoryRealm.class)) {
            return clazz.cast(com_elrivio_realm_HistoryRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_HistoryRealmRealmProxy.HistoryRealmColumnInfo) realm.getSchema().getColumnInfo(HistoryRealm.class), (HistoryRealm) object, update, cache, flags));
        } else if (clazz.equals(InnerHouseDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_InnerHouseDetailRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_InnerHouseDetailRealmRealmProxy.InnerHouseDetailRealmColumnInfo) realm.getSchema().getColumnInfo(InnerHouseDetailRealm.class), (InnerHouseDetailRealm) object, update, cache, flags));
        } else if (clazz.equals(KeyListCompRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyListCompRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_KeyListCompRealmRealmProxy.KeyListCompRealmColumnInfo) realm.getSchema().getColumnInfo(KeyListCompRealm.class), (KeyListCompRealm) object, update, cache, flags));
        } else if (clazz.equals(KeyListProcRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyListProcRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_KeyListProcRealmRealmProxy.KeyListProcRealmColumnInfo) realm.getSchema().getColumnInfo(KeyListProcRealm.class), (KeyListProcRealm) object, update, cache, flags));
        } else if (clazz.equals(KeyListShopRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyListShopRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_KeyListShopRealmRealmProxy.KeyListShopRealmColumnInfo) realm.getSchema().getColumnInfo(KeyListShopRealm.class), (KeyListShopRealm) object, update, cache, flags));
        } else if (clazz.equals(KeyManCompRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyManCompRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_KeyManCompRealmRealmProxy.KeyManCompRealmColumnInfo) realm.getSchema().getColumnInfo(KeyManCompRealm.class), (KeyManCompRealm) object, update, cache, flags));
        } else if (clazz.equals(KeyManProcRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyManProcRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_KeyManProcRealmRealmProxy.KeyManProcRealmColumnInfo) realm.getSchema().getColumnInfo(KeyManProcRealm.class), (KeyManProcRealm) object, update, cache, flags));
        } else if (clazz.equals(KeyManShopRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeyManShopRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_KeyManShopRealmRealmProxy.KeyManShopRealmColumnInfo) realm.getSchema().getColumnInfo(KeyManShopRealm.class), (KeyManShopRealm) object, update, cache, flags));
        } else if (clazz.equals(KeySecCompRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeySecCompRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_KeySecCompRealmRealmProxy.KeySecCompRealmColumnInfo) realm.getSchema().getColumnInfo(KeySecCompRealm.class), (KeySecCompRealm) object, update, cache, flags));
        } else if (clazz.equals(KeySecProcRealm.class)) {
            return clazz.cast(com_elrivio_realm_KeySecProcRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_KeySecProcRealmRealmProxy.KeySecProcRealmColumnInfo) realm.getSchema().getColumnInfo(KeySecProcRealm.class), (KeySecProcRealm) object, update, cache, flags));
        } else if (clazz.equals(MediaUrlRealm.class)) {
            return clazz.cast(com_elrivio_realm_MediaUrlRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_MediaUrlRealmRealmProxy.MediaUrlRealmColumnInfo) realm.getSchema().getColumnInfo(MediaUrlRealm.class), (MediaUrlRealm) object, update, cache, flags));
        } else if (clazz.equals(NewHouseDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_NewHouseDetailRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_NewHouseDetailRealmRealmProxy.NewHouseDetailRealmColumnInfo) realm.getSchema().getColumnInfo(NewHouseDetailRealm.class), (NewHouseDetailRealm) object, update, cache, flags));
        } else if (clazz.equals(NewHouseRealm.class)) {
            return clazz.cast(com_elrivio_realm_NewHouseRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_NewHouseRealmRealmProxy.NewHouseRealmColumnInfo) realm.getSchema().getColumnInfo(NewHouseRealm.class), (NewHouseRealm) object, update, cache, flags));
        } else if (clazz.equals(NewsRealm.class)) {
            return clazz.cast(com_elrivio_realm_NewsRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_NewsRealmRealmProxy.NewsRealmColumnInfo) realm.getSchema().getColumnInfo(NewsRealm.class), (NewsRealm) object, update, cache, flags));
        } else if (clazz.equals(PeitaoRealm.class)) {
            return clazz.cast(com_elrivio_realm_PeitaoRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_PeitaoRealmRealmProxy.PeitaoRealmColumnInfo) realm.getSchema().getColumnInfo(PeitaoRealm.class), (PeitaoRealm) object, update, cache, flags));
        } else if (clazz.equals(PicFileRealm.class)) {
            return clazz.cast(com_elrivio_realm_PicFileRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_PicFileRealmRealmProxy.PicFileRealmColumnInfo) realm.getSchema().getColumnInfo(PicFileRealm.class), (PicFileRealm) object, update, cache, flags));
        } else if (clazz.equals(PortMenuListRealm.class)) {
            return clazz.cast(com_elrivio_realm_PortMenuListRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_PortMenuListRealmRealmProxy.PortMenuListRealmColumnInfo) realm.getSchema().getColumnInfo(PortMenuListRealm.class), (PortMenuListRealm) object, update, cache, flags));
        } else if (clazz.equals(PosterRealm.class)) {
            return clazz.cast(com_elrivio_realm_PosterRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_PosterRealmRealmProxy.PosterRealmColumnInfo) realm.getSchema().getColumnInfo(PosterRealm.class), (PosterRealm) object, update, cache, flags));
        } else if (clazz.equals(RegionRealm.class)) {
            return clazz.cast(com_elrivio_realm_RegionRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_RegionRealmRealmProxy.RegionRealmColumnInfo) realm.getSchema().getColumnInfo(RegionRealm.class), (RegionRealm) object, update, cache, flags));
        } else if (clazz.equals(RentHouseDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_RentHouseDetailRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_RentHouseDetailRealmRealmProxy.RentHouseDetailRealmColumnInfo) realm.getSchema().getColumnInfo(RentHouseDetailRealm.class), (RentHouseDetailRealm) object, update, cache, flags));
        } else if (clazz.equals(RentHouseRealm.class)) {
            return clazz.cast(com_elrivio_realm_RentHouseRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_RentHouseRealmRealmProxy.RentHouseRealmColumnInfo) realm.getSchema().getColumnInfo(RentHouseRealm.class), (RentHouseRealm) object, update, cache, flags));
        } else if (clazz.equals(ReserAgentRealm.class)) {
            return clazz.cast(com_elrivio_realm_ReserAgentRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ReserAgentRealmRealmProxy.ReserAgentRealmColumnInfo) realm.getSchema().getColumnInfo(ReserAgentRealm.class), (ReserAgentRealm) object, update, cache, flags));
        } else if (clazz.equals(ReserHistoryRealm.class)) {
            return clazz.cast(com_elrivio_realm_ReserHistoryRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ReserHistoryRealmRealmProxy.ReserHistoryRealmColumnInfo) realm.getSchema().getColumnInfo(ReserHistoryRealm.class), (ReserHistoryRealm) object, update, cache, flags));
        } else if (clazz.equals(ReserUserRealm.class)) {
            return clazz.cast(com_elrivio_realm_ReserUserRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ReserUserRealmRealmProxy.ReserUserRealmColumnInfo) realm.getSchema().getColumnInfo(ReserUserRealm.class), (ReserUserRealm) object, update, cache, flags));
        } else if (clazz.equals(SecHouseDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_SecHouseDetailRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_SecHouseDetailRealmRealmProxy.SecHouseDetailRealmColumnInfo) realm.getSchema().getColumnInfo(SecHouseDetailRealm.class), (SecHouseDetailRealm) object, update, cache, flags));
        } else if (clazz.equals(SecHouseRealm.class)) {
            return clazz.cast(com_elrivio_realm_SecHouseRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_SecHouseRealmRealmProxy.SecHouseRealmColumnInfo) realm.getSchema().getColumnInfo(SecHouseRealm.class), (SecHouseRealm) object, update, cache, flags));
        } else if (clazz.equals(ShopRealm.class)) {
            return clazz.cast(com_elrivio_realm_ShopRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ShopRealmRealmProxy.ShopRealmColumnInfo) realm.getSchema().getColumnInfo(ShopRealm.class), (ShopRealm) object, update, cache, flags));
        } else if (clazz.equals(ShopRentDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_ShopRentDetailRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ShopRentDetailRealmRealmProxy.ShopRentDetailRealmColumnInfo) realm.getSchema().getColumnInfo(ShopRentDetailRealm.class), (ShopRentDetailRealm) object, update, cache, flags));
        } else if (clazz.equals(ShopRentRealm.class)) {
            return clazz.cast(com_elrivio_realm_ShopRentRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ShopRentRealmRealmProxy.ShopRentRealmColumnInfo) realm.getSchema().getColumnInfo(ShopRentRealm.class), (ShopRentRealm) object, update, cache, flags));
        } else if (clazz.equals(ShopSellDetailRealm.class)) {
            return clazz.cast(com_elrivio_realm_ShopSellDetailRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ShopSellDetailRealmRealmProxy.ShopSellDetailRealmColumnInfo) realm.getSchema().getColumnInfo(ShopSellDetailRealm.class), (ShopSellDetailRealm) object, update, cache, flags));
        } else if (clazz.equals(ShopSellDetailRealmAttach.class)) {
            return clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.ShopSellDetailRealmAttachColumnInfo) realm.getSchema().getColumnInfo(ShopSellDetailRealmAttach.class), (ShopSellDetailRealmAttach) object, update, cache, flags));
        } else if (clazz.equals(ShopSellDetailRealmAttr.class)) {
            return clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.ShopSellDetailRealmAttrColumnInfo) realm.getSchema().getColumnInfo(ShopSellDetailRealmAttr.class), (ShopSellDetailRealmAttr) object, update, cache, flags));
        } else if (clazz.equals(ShopSellRealm.class)) {
            return clazz.cast(com_elrivio_realm_ShopSellRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_ShopSellRealmRealmProxy.ShopSellRealmColumnInfo) realm.getSchema().getColumnInfo(ShopSellRealm.class), (ShopSellRealm) object, update, cache, flags));
        } else if (clazz.equals(UserLoginRealm.class)) {
            // The last branch. With the entity and net.response classes at the front,
            // UserLoginRealm is reached after 55 failed comparisons.
            return clazz.cast(com_elrivio_realm_UserLoginRealmRealmProxy.copyOrUpdate(realm, (com_elrivio_realm_UserLoginRealmRealmProxy.UserLoginRealmColumnInfo) realm.getSchema().getColumnInfo(UserLoginRealm.class), (UserLoginRealm) object, update, cache, flags));
        } else {
            // Receives the derived clazz. For a proxy instance that is already the model class, so
            // the exception names the model, not the generated proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Routes each model object to the proxy class that knows how to persist its type.
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
            ? (Class<RealmModel>) object.getClass().getSuperclass()
            : (Class<RealmModel>) object.getClass();

        // Uses the same class derivation as copyOrUpdate. The proxy's insert receives the caller's
        // cache map of type Map<RealmModel, Long>. This method returns nothing, so its effect
        // shows only in realm and in any entries placed in that map. A null object throws
        // NullPointerException at getClass above, before any branch.
        if (clazz.equals(FilePicEntity.class)) {
            // The (FilePicEntity) cast is safe for the same reason as in copyOrUpdate: the branch
            // is chosen only when the object's class, or its direct superclass, is exactly
            // FilePicEntity.
            com_elrivio_entity_FilePicEntityRealmProxy.insert(realm, (FilePicEntity) object, cache);
        } else if (clazz.equals(ShopListEntity.class)) {
            com_elrivio_entity_ShopListEntityRealmProxy.insert(realm, (ShopListEntity) object, cache);
        } else if (clazz.equals(AgentDetailResData.class)) {
            // The net.response class is inserted through its own proxy, exactly like the others.
            // Nothing in this chain treats the three non-realm packages differently.
            com_elrivio_net_response_AgentDetailResDataRealmProxy.insert(realm, (AgentDetailResData) object, cache);
        } else if (clazz.equals(AgentDetailRealm.class)) {
            com_elrivio_realm_AgentDetailRealmRealmProxy.insert(realm, (AgentDetailRealm) object, cache);
        } else if (clazz.equals(AgentListRealm.class)) {
            com_elrivio_realm_AgentListRealmRealmProxy.insert(realm, (AgentListRealm) object, cache);
        } else if (clazz.equals(AllRegionRealm.class)) {
            com_elrivio_realm_AllRegionRealmRealmProxy.insert(realm, (AllRegionRealm) object, cache);
        } else if (clazz.equals(ApplyListRealm.class)) {
            com_elrivio_realm_ApplyListRealmRealmProxy.insert(realm, (ApplyListRealm) object, cache);
        } else if (clazz.equals(AreaRealm.class)) {
            com_elrivio_realm_AreaRealmRealmProxy.insert(realm, (AreaRealm) object, cache);
        } else if (clazz.equals(BuildRealm.class)) {
            com_elrivio_realm_BuildRealmRealmProxy.insert(realm, (BuildRealm) object, cache);
        } else if (clazz.equals(BuildRentDetailRealm.class)) {
            com_elrivio_realm_BuildRentDetailRealmRealmProxy.insert(realm, (BuildRentDetailRealm) object, cache);
        } else if (clazz.equals(BuildRentRealm.class)) {
            com_elrivio_realm_BuildRentRealmRealmProxy.insert(realm, (BuildRentRealm) object, cache);
        } else if (clazz.equals(BuildSellDetailRealm.class)) {
            com_elrivio_realm_BuildSellDetailRealmRealmProxy.insert(realm, (BuildSellDetailRealm) object, cache);
        } else if (clazz.equals(BuildSellDetailRealmAttach.class)) {
            com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.insert(realm, (BuildSellDetailRealmAttach) object, cache);
        } else if (clazz.equals(BuildSellDetailRealmAttr.class)) {
            com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.insert(realm, (BuildSellDetailRealmAttr) object, cache);
        } else if (clazz.equals(BuildSellRealm.class)) {
            com_elrivio_realm_BuildSellRealmRealmProxy.insert(realm, (BuildSellRealm) object, cache);
        } else if (clazz.equals(CommiRealm.class)) {
            com_elrivio_realm_CommiRealmRealmProxy.insert(realm, (CommiRealm) object, cache);
        } else if (clazz.equals(CommiTempRealm.class)) {
            com_elrivio_realm_CommiTempRealmRealmProxy.insert(realm, (CommiTempRealm) object, cache);
        } else if (clazz.equals(CommunityRealm.class)) {
            com_elrivio_realm_CommunityRealmRealmProxy.insert(realm, (CommunityRealm) object, cache);
        } else if (clazz.equals(ConsulIntRealm.class)) {
            com_elrivio_realm_ConsulIntRealmRealmProxy.insert(realm, (ConsulIntRealm) object, cache);
        } else if (clazz.equals(CustListRealm.class)) {
            com_elrivio_realm_CustListRealmRealmProxy.insert(realm, (CustListRealm) object, cache);
        } else if (clazz.equals(FavRealm.class)) {
            com_elrivio_realm_FavRealmRealmProxy.insert(realm, (FavRealm) object, cache);
        } else if (clazz.equals(FilePicRealm.class)) {
            com_elrivio_realm_FilePicRealmRealmProxy.insert(realm, (FilePicRealm) object, cache);
        } else if (clazz.equals(HistoryRealm.class)) {
            com_elrivio_realm_HistoryRealmRealmProxy.insert(realm, (HistoryRealm) object, cache);
        } else if (clazz.equals(InnerHouseDetailRealm.class)) {
            com_elrivio_realm_InnerHouseDetailRealmRealmProxy.insert(realm, (InnerHouseDetailRealm) object, cache);
        } else if (clazz.equals(KeyListCompRealm.class)) {
            com_elrivio_realm_KeyListCompRealmRealmProxy.insert(realm, (KeyListCompRealm) object, cache);
        } else if (clazz.equals(KeyListProcRealm.class)) {
            com_elrivio_realm_KeyListProcRealmRealmProxy.insert(realm, (KeyListProcRealm) object, cache);
        } else if (clazz.equals(KeyListShopRealm.class)) {
            com_elrivio_realm_KeyListShopRealmRealmProxy.insert(realm, (KeyListShopRealm) object, cache);
        } else if (clazz.equals(KeyManCompRealm.class)) {
            com_elrivio_realm_KeyManCompRealmRealmProxy.insert(realm, (KeyManCompRealm) object, cache);
        } else if (clazz.equals(KeyManProcRealm.class)) {
            com_elrivio_realm_KeyManProcRealmRealmProxy.insert(realm, (KeyManProcRealm) object, cache);
        } else if (clazz.equals(KeyManShopRealm.class)) {
            com_elrivio_realm_KeyManShopRealmRealmProxy.insert(realm, (KeyManShopRealm) object, cache);
        } else if (clazz.equals(KeySecCompRealm.class)) {
            com_elrivio_realm_KeySecCompRealmRealmProxy.insert(realm, (KeySecCompRealm) object, cache);
        } else if (clazz.equals(KeySecProcRealm.class)) {
            com_elrivio_realm_KeySecProcRealmRealmProxy.insert(realm, (KeySecProcRealm) object, cache);
        } else if (clazz.equals(MediaUrlRealm.class)) {
            com_elrivio_realm_MediaUrlRealmRealmProxy.insert(realm, (MediaUrlRealm) object, cache);
        } else if (clazz.equals(NewHouseDetailRealm.class)) {
            com_elrivio_realm_NewHouseDetailRealmRealmProxy.insert(realm, (NewHouseDetailRealm) object, cache);
        } else if (clazz.equals(NewHouseRealm.class)) {
            com_elrivio_realm_NewHouseRealmRealmProxy.insert(realm, (NewHouseRealm) object, cache);
        } else if (clazz.equals(NewsRealm.class)) {
            com_elrivio_realm_NewsRealmRealmProxy.insert(realm, (NewsRealm) object, cache);
        } else if (clazz.equals(PeitaoRealm.class)) {
            com_elrivio_realm_PeitaoRealmRealmProxy.insert(realm, (PeitaoRealm) object, cache);
        } else if (clazz.equals(PicFileRealm.class)) {
            com_elrivio_realm_PicFileRealmRealmProxy.insert(realm, (PicFileRealm) object, cache);
        } else if (clazz.equals(PortMenuListRealm.class)) {
            com_elrivio_realm_PortMenuListRealmRealmProxy.insert(realm, (PortMenuListRealm) object, cache);
        } else if (clazz.equals(PosterRealm.class)) {
            com_elrivio_realm_PosterRealmRealmProxy.insert(realm, (PosterRealm) object, cache);
        } else if (clazz.equals(RegionRealm.class)) {
            com_elrivio_realm_RegionRealmRealmProxy.insert(realm, (RegionRealm) object, cache);
        } else if (clazz.equals(RentHouseDetailRealm.class)) {
            com_elrivio_realm_RentHouseDetailRealmRealmProxy.insert(realm, (RentHouseDetailRealm) object, cache);
        } else if (clazz.equals(RentHouseRealm.class)) {
            com_elrivio_realm_RentHouseRealmRealmProxy.insert(realm, (RentHouseRealm) object, cache);
        } else if (clazz.equals(ReserAgentRealm.class)) {
            com_elrivio_realm_ReserAgentRealmRealmProxy.insert(realm, (ReserAgentRealm) object, cache);
        } else if (clazz.equals(ReserHistoryRealm.class)) {
            com_elrivio_realm_ReserHistoryRealmRealmProxy.insert(realm, (ReserHistoryRealm) object, cache);
        } else if (clazz.equals(ReserUserRealm.class)) {
            com_elrivio_realm_ReserUserRealmRealmProxy.insert(realm, (ReserUserRealm) object, cache);
        } else if (clazz.equals(SecHouseDetailRealm.class)) {
            com_elrivio_realm_SecHouseDetailRealmRealmProxy.insert(realm, (SecHouseDetailRealm) object, cache);
        } else if (clazz.equals(SecHouseRealm.class)) {
            com_elrivio_realm_SecHouseRealmRealmProxy.insert(realm, (SecHouseRealm) object, cache);
        } else if (clazz.equals(ShopRealm.class)) {
            com_elrivio_realm_ShopRealmRealmProxy.insert(realm, (ShopRealm) object, cache);
        } else if (clazz.equals(ShopRentDetailRealm.class)) {
            com_elrivio_realm_ShopRentDetailRealmRealmProxy.insert(realm, (ShopRentDetailRealm) object, cache);
        } else if (clazz.equals(ShopRentRealm.class)) {
            com_elrivio_realm_ShopRentRealmRealmProxy.insert(realm, (ShopRentRealm) object, cache);
        } else if (clazz.equals(ShopSellDetailRealm.class)) {
            com_elrivio_realm_ShopSellDetailRealmRealmProxy.insert(realm, (ShopSellDetailRealm) object, cache);
        } else if (clazz.equals(ShopSellDetailRealmAttach.class)) {
            com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.insert(realm, (ShopSellDetailRealmAttach) object, cache);
        } else if (clazz.equals(ShopSellDetailRealmAttr.class)) {
            com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.insert(realm, (ShopSellDetailRealmAttr) object, cache);
        } else if (clazz.equals(ShopSellRealm.class)) {
            com_elrivio_realm_ShopSellRealmRealmProxy.insert(realm, (ShopSellRealm) object, cache);
        } else if (clazz.equals(UserLoginRealm.class)) {
            // The last branch of the single-object insert chain, matched after 55 failed
            // comparisons.
            com_elrivio_realm_UserLoginRealmRealmProxy.insert(realm, (UserLoginRealm) object, cache);
        } else {
            // No checkClass runs before this chain, so this else is where an unlisted class is
            // rejected, and nothing has been inserted for it by then.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection in two steps. The first element goes through the single-object
     * proxy insert, and whatever remains of the same iterator goes to the proxy's iterator-based
     * insert. The model class is decided once, from the first element, and the chain is not
     * consulted again for later elements. One cache map, created here and not visible to the
     * caller, is shared by both steps.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is used for both steps. The element taken by next() below is therefore
        // consumed, and the proxy in the second step starts after it.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if but assigned and read only inside it. When the collection is
        // empty it stays null and is never used.
        RealmModel object = null;
        // The collection's size is used as the initial capacity. For an empty collection that is
        // 0, which HashMap accepts, and the map is then discarded unused when the if below is
        // skipped.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Worked example: for [a1, a2, a3], all AreaRealm, next() returns a1 and it is inserted
        // alone. hasNext() below is then true, and the iterator, now positioned at a2, is handed
        // on, so the proxy receives a2 and a3 only. For a one-element list the second hasNext() is
        // false and only the single-object insert runs. For an empty list neither runs and nothing
        // is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original one with an Override schema
            @SuppressWarnings("unchecked")
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Classes are compared with equals, not instanceof, so exactly one branch can match.
            // The order of the branches therefore does not change which proxy is chosen. Entity
            // classes from com.elrivio.entity and com.elrivio.net.response are routed the same way
            // as the com.elrivio.realm ones.
            if (clazz.equals(FilePicEntity.class)) {
                // The first element uses the single-object proxy insert, the same call
                // insert(realm, object, cache) would make. Here the cache is the map created
                // above, not one supplied by the caller.
                com_elrivio_entity_FilePicEntityRealmProxy.insert(realm, (FilePicEntity) object, cache);
            } else if (clazz.equals(ShopListEntity.class)) {
                com_elrivio_entity_ShopListEntityRealmProxy.insert(realm, (ShopListEntity) object, cache);
            } else if (clazz.equals(AgentDetailResData.class)) {
                com_elrivio_net_response_AgentDetailResDataRealmProxy.insert(realm, (AgentDetailResData) object, cache);
            } else if (clazz.equals(AgentDetailRealm.class)) {
                com_elrivio_realm_AgentDetailRealmRealmProxy.insert(realm, (AgentDetailRealm) object, cache);
            } else if (clazz.equals(AgentListRealm.class)) {
                com_elrivio_realm_AgentListRealmRealmProxy.insert(realm, (AgentListRealm) object, cache);
            } else if (clazz.equals(AllRegionRealm.class)) {
                com_elrivio_realm_AllRegionRealmRealmProxy.insert(realm, (AllRegionRealm) object, cache);
            } else if (clazz.equals(ApplyListRealm.class)) {
                com_elrivio_realm_ApplyListRealmRealmProxy.insert(realm, (ApplyListRealm) object, cache);
            } else if (clazz.equals(AreaRealm.class)) {
                com_elrivio_realm_AreaRealmRealmProxy.insert(realm, (AreaRealm) object, cache);
            } else if (clazz.equals(BuildRealm.class)) {
                com_elrivio_realm_BuildRealmRealmProxy.insert(realm, (BuildRealm) object, cache);
            } else if (clazz.equals(BuildRentDetailRealm.class)) {
                com_elrivio_realm_BuildRentDetailRealmRealmProxy.insert(realm, (BuildRentDetailRealm) object, cache);
            } else if (clazz.equals(BuildRentRealm.class)) {
                com_elrivio_realm_BuildRentRealmRealmProxy.insert(realm, (BuildRentRealm) object, cache);
            } else if (clazz.equals(BuildSellDetailRealm.class)) {
                com_elrivio_realm_BuildSellDetailRealmRealmProxy.insert(realm, (BuildSellDetailRealm) object, cache);
            } else if (clazz.equals(BuildSellDetailRealmAttach.class)) {
                com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.insert(realm, (BuildSellDetailRealmAttach) object, cache);
            } else if (clazz.equals(BuildSellDetailRealmAttr.class)) {
                com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.insert(realm, (BuildSellDetailRealmAttr) object, cache);
            } else if (clazz.equals(BuildSellRealm.class)) {
                com_elrivio_realm_BuildSellRealmRealmProxy.insert(realm, (BuildSellRealm) object, cache);
            } else if (clazz.equals(CommiRealm.class)) {
                com_elrivio_realm_CommiRealmRealmProxy.insert(realm, (CommiRealm) object, cache);
            } else if (clazz.equals(CommiTempRealm.class)) {
                com_elrivio_realm_CommiTempRealmRealmProxy.insert(realm, (CommiTempRealm) object, cache);
            } else if (clazz.equals(CommunityRealm.class)) {
                com_elrivio_realm_CommunityRealmRealmProxy.insert(realm, (CommunityRealm) object, cache);
            } else if (clazz.equals(ConsulIntRealm.class)) {
                com_elrivio_realm_ConsulIntRealmRealmProxy.insert(realm, (ConsulIntRealm) object, cache);
            } else if (clazz.equals(CustListRealm.class)) {
                com_elrivio_realm_CustListRealmRealmProxy.insert(realm, (CustListRealm) object, cache);
            } else if (clazz.equals(FavRealm.class)) {
                com_elrivio_realm_FavRealmRealmProxy.insert(realm, (FavRealm) object, cache);
            } else if (clazz.equals(FilePicRealm.class)) {
                com_elrivio_realm_FilePicRealmRealmProxy.insert(realm, (FilePicRealm) object, cache);
            } else if (clazz.equals(HistoryRealm.class)) {
                com_elrivio_realm_HistoryRealmRealmProxy.insert(realm, (HistoryRealm) object, cache);
            } else if (clazz.equals(InnerHouseDetailRealm.class)) {
                com_elrivio_realm_InnerHouseDetailRealmRealmProxy.insert(realm, (InnerHouseDetailRealm) object, cache);
            } else if (clazz.equals(KeyListCompRealm.class)) {
                com_elrivio_realm_KeyListCompRealmRealmProxy.insert(realm, (KeyListCompRealm) object, cache);
            } else if (clazz.equals(KeyListProcRealm.class)) {
                com_elrivio_realm_KeyListProcRealmRealmProxy.insert(realm, (KeyListProcRealm) object, cache);
            } else if (clazz.equals(KeyListShopRealm.class)) {
                com_elrivio_realm_KeyListShopRealmRealmProxy.insert(realm, (KeyListShopRealm) object, cache);
            } else if (clazz.equals(KeyManCompRealm.class)) {
                com_elrivio_realm_KeyManCompRealmRealmProxy.insert(realm, (KeyManCompRealm) object, cache);
            } else if (clazz.equals(KeyManProcRealm.class)) {
                com_elrivio_realm_KeyManProcRealmRealmProxy.insert(realm, (KeyManProcRealm) object, cache);
            } else if (clazz.equals(KeyManShopRealm.class)) {
                com_elrivio_realm_KeyManShopRealmRealmProxy.insert(realm, (KeyManShopRealm) object, cache);
            } else if (clazz.equals(KeySecCompRealm.class)) {
                com_elrivio_realm_KeySecCompRealmRealmProxy.insert(realm, (KeySecCompRealm) object, cache);
            } else if (clazz.equals(KeySecProcRealm.class)) {
                com_elrivio_realm_KeySecProcRealmRealmProxy.insert(realm, (KeySecProcRealm) object, cache);
            } else if (clazz.equals(MediaUrlRealm.class)) {
                com_elrivio_realm_MediaUrlRealmRealmProxy.insert(realm, (MediaUrlRealm) object, cache);
            } else if (clazz.equals(NewHouseDetailRealm.class)) {
                com_elrivio_realm_NewHouseDetailRealmRealmProxy.insert(realm, (NewHouseDetailRealm) object, cache);
            } else if (clazz.equals(NewHouseRealm.class)) {
                com_elrivio_realm_NewHouseRealmRealmProxy.insert(realm, (NewHouseRealm) object, cache);
            } else if (clazz.equals(NewsRealm.class)) {
                com_elrivio_realm_NewsRealmRealmProxy.insert(realm, (NewsRealm) object, cache);
            } else if (clazz.equals(PeitaoRealm.class)) {
                com_elrivio_realm_PeitaoRealmRealmProxy.insert(realm, (PeitaoRealm) object, cache);
            } else if (clazz.equals(PicFileRealm.class)) {
                com_elrivio_realm_PicFileRealmRealmProxy.insert(realm, (PicFileRealm) object, cache);
            } else if (clazz.equals(PortMenuListRealm.class)) {
                com_elrivio_realm_PortMenuListRealmRealmProxy.insert(realm, (PortMenuListRealm) object, cache);
            } else if (clazz.equals(PosterRealm.class)) {
                com_elrivio_realm_PosterRealmRealmProxy.insert(realm, (PosterRealm) object, cache);
            } else if (clazz.equals(RegionRealm.class)) {
                com_elrivio_realm_RegionRealmRealmProxy.insert(realm, (RegionRealm) object, cache);
            } else if (clazz.equals(RentHouseDetailRealm.class)) {
                com_elrivio_realm_RentHouseDetailRealmRealmProxy.insert(realm, (RentHouseDetailRealm) object, cache);
            } else if (clazz.equals(RentHouseRealm.class)) {
                com_elrivio_realm_RentHouseRealmRealmProxy.insert(realm, (RentHouseRealm) object, cache);
            } else if (clazz.equals(ReserAgentRealm.class)) {
                com_elrivio_realm_ReserAgentRealmRealmProxy.insert(realm, (ReserAgentRealm) object, cache);
            } else if (clazz.equals(ReserHistoryRealm.class)) {
                com_elrivio_realm_ReserHistoryRealmRealmProxy.insert(realm, (ReserHistoryRealm) object, cache);
            } else if (clazz.equals(ReserUserRealm.class)) {
                com_elrivio_realm_ReserUserRealmRealmProxy.insert(realm, (ReserUserRealm) object, cache);
            } else if (clazz.equals(SecHouseDetailRealm.class)) {
                com_elrivio_realm_SecHouseDetailRealmRealmProxy.insert(realm, (SecHouseDetailRealm) object, cache);
            } else if (clazz.equals(SecHouseRealm.class)) {
                com_elrivio_realm_SecHouseRealmRealmProxy.insert(realm, (SecHouseRealm) object, cache);
            } else if (clazz.equals(ShopRealm.class)) {
                com_elrivio_realm_ShopRealmRealmProxy.insert(realm, (ShopRealm) object, cache);
            } else if (clazz.equals(ShopRentDetailRealm.class)) {
                com_elrivio_realm_ShopRentDetailRealmRealmProxy.insert(realm, (ShopRentDetailRealm) object, cache);
            } else if (clazz.equals(ShopRentRealm.class)) {
                com_elrivio_realm_ShopRentRealmRealmProxy.insert(realm, (ShopRentRealm) object, cache);
            } else if (clazz.equals(ShopSellDetailRealm.class)) {
                com_elrivio_realm_ShopSellDetailRealmRealmProxy.insert(realm, (ShopSellDetailRealm) object, cache);
            } else if (clazz.equals(ShopSellDetailRealmAttach.class)) {
                com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.insert(realm, (ShopSellDetailRealmAttach) object, cache);
            } else if (clazz.equals(ShopSellDetailRealmAttr.class)) {
                com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.insert(realm, (ShopSellDetailRealmAttr) object, cache);
            } else if (clazz.equals(ShopSellRealm.class)) {
                com_elrivio_realm_ShopSellRealmRealmProxy.insert(realm, (ShopSellRealm) object, cache);
            } else if (clazz.equals(UserLoginRealm.class)) {
                // The last first-element branch. The comparisons in the second chain below repeat
                // in the same order because clazz has not changed.
                com_elrivio_realm_UserLoginRealmRealmProxy.insert(realm, (UserLoginRealm) object, cache);
            } else {
                // Thrown for the first element's class before any element of the collection has
                // been inserted through this method. The remaining elements are never looked at.
                throw getMissingProxyClassException(clazz);
            }
            // Checked again after the first insert. The iterator has already moved past the first
            // element, so this is true only when the collection had two or more elements.
            if (iterator.hasNext()) {
                // Reuse the clazz for the rest objects
                if (clazz.equals(FilePicEntity.class)) {
                    // Passes the iterator itself, not the collection, so the proxy continues from
                    // the second element. clazz still holds the first element's class, so every
                    // later element goes to this same proxy, and a later element of another model
                    // class is not re-routed here.
                    com_elrivio_entity_FilePicEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShopListEntity.class)) {
                    com_elrivio_entity_ShopListEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AgentDetailResData.class)) {
                    com_elrivio_net_response_AgentDetailResDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AgentDetailRealm.class)) {
                    // The same cache map is passed again. Anything the first element's insert put
                    // into it is visible to the proxy while it works through the rest of the
                    // iterator.
                    com_elrivio_realm_AgentDetailRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AgentListRealm.class)) {
                    com_elrivio_realm_AgentListRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AllRegionRealm.class)) {
                    com_elrivio_realm_AllRegionRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApplyListRealm.class)) {
                    com_elrivio_realm_ApplyListRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AreaRealm.class)) {
                    com_elrivio_realm_AreaRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BuildRealm.class)) {
                    com_elrivio_realm_BuildRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BuildRentDetailRealm.class)) {
                    com_elrivio_realm_BuildRentDetailRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BuildRentRealm.class)) {
                    com_elrivio_realm_BuildRentRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BuildSellDetailRealm.class)) {
                    com_elrivio_realm_BuildSellDetailRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BuildSellDetailRealmAttach.class)) {
                    com_elrivio_realm_BuildSellDetailRealmAttachRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BuildSellDetailRealmAttr.class)) {
                    com_elrivio_realm_BuildSellDetailRealmAttrRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BuildSellRealm.class)) {
                    com_elrivio_realm_BuildSellRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommiRealm.class)) {
                    com_elrivio_realm_CommiRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommiTempRealm.class)) {
                    com_elrivio_realm_CommiTempRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommunityRealm.class)) {
                    com_elrivio_realm_CommunityRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConsulIntRealm.class)) {
                    com_elrivio_realm_ConsulIntRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CustListRealm.class)) {
                    com_elrivio_realm_CustListRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FavRealm.class)) {
                    com_elrivio_realm_FavRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FilePicRealm.class)) {
                    com_elrivio_realm_FilePicRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HistoryRealm.class)) {
                    com_elrivio_realm_HistoryRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InnerHouseDetailRealm.class)) {
                    com_elrivio_realm_InnerHouseDetailRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KeyListCompRealm.class)) {
                    com_elrivio_realm_KeyListCompRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KeyListProcRealm.class)) {
                    com_elrivio_realm_KeyListProcRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KeyListShopRealm.class)) {
                    com_elrivio_realm_KeyListShopRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KeyManCompRealm.class)) {
                    com_elrivio_realm_KeyManCompRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KeyManProcRealm.class)) {
                    com_elrivio_realm_KeyManProcRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KeyManShopRealm.class)) {
                    com_elrivio_realm_KeyManShopRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KeySecCompRealm.class)) {
                    com_elrivio_realm_KeySecCompRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KeySecProcRealm.class)) {
                    com_elrivio_realm_KeySecProcRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediaUrlRealm.class)) {
                    com_elrivio_realm_MediaUrlRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewHouseDetailRealm.class)) {
                    com_elrivio_realm_NewHouseDetailRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewHouseRealm.class)) {
                    com_elrivio_realm_NewHouseRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewsRealm.class)) {
                    com_elrivio_realm_NewsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PeitaoRealm.class)) {
                    com_elrivio_realm_PeitaoRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PicFileRealm.class)) {
                    com_elrivio_realm_PicFileRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PortMenuListRealm.class)) {
                    com_elrivio_realm_PortMenuListRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PosterRealm.class)) {
                    com_elrivio_realm_PosterRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RegionRealm.class)) {
                    com_elrivio_realm_RegionRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RentHouseDetailRealm.class)) {
                    com_elrivio_realm_RentHouseDetailRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RentHouseRealm.class)) {
                    com_elrivio_realm_RentHouseRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReserAgentRealm.class)) {
                    com_elrivio_realm_ReserAgentRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReserHistoryRealm.class)) {
                    com_elrivio_realm_ReserHistoryRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReserUserRealm.class)) {
                    com_elrivio_realm_ReserUserRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SecHouseDetailRealm.class)) {
                    com_elrivio_realm_SecHouseDetailRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SecHouseRealm.class)) {
                    com_elrivio_realm_SecHouseRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShopRealm.class)) {
                    com_elrivio_realm_ShopRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShopRentDetailRealm.class)) {
                    com_elrivio_realm_ShopRentDetailRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShopRentRealm.class)) {
                    com_elrivio_realm_ShopRentRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShopSellDetailRealm.class)) {
                    com_elrivio_realm_ShopSellDetailRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShopSellDetailRealmAttach.class)) {
                    com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShopSellDetailRealmAttr.class)) {
                    com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShopSellRealm.class)) {
                    com_elrivio_realm_ShopSellRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserLoginRealm.class)) {
                    // The last iterator branch. It pairs with the UserLoginRealm branch of the
                    // first chain above.
                    com_elrivio_realm_UserLoginRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This else can be reached only if a class appears in the first chain but not
                    // in this one. clazz is unchanged, and the first chain throws for any class it
                    // does not list.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The single-object counterpart of insert: same routing, same caller-owned cache, but each
     * proxy's insertOrUpdate is called instead of insert. A class listed in insert's chain but
     * missing here would insert normally yet fail on insertOrUpdate, so new models need a branch
     * in both. clazz is typed Class<?> because it is only compared with equals and passed to
     * getMissingProxyClassException.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // For a null obj, instanceof yields false and obj.getClass() then throws
        // NullPointerException, so no branch runs.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // FilePicEntity is matched on the first comparison. Later classes cost one equals call per
        // earlier entry, up to 56 for UserLoginRealm.
        if (clazz.equals(FilePicEntity.class)) {
            // The caller's map is forwarded by reference. Entries the proxy adds to it remain in
            // the caller's map after this method returns.
            com_elrivio_entity_FilePicEntityRealmProxy.insertOrUpdate(realm, (FilePicEntity) obj, cache);
        } else if (clazz.equals(ShopListEntity.class)) {
            com_elrivio_entity_ShopListEntityRealmProxy.insertOrUpdate(realm, (ShopListEntity) obj, cache);
        } else if (clazz.equals(AgentDetailResData.class)) {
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
            // The last insertOrUpdate branch, the 56th comparison.
            com_elrivio_realm_UserLoginRealmRealmProxy.insertOrUpdate(realm, (UserLoginRealm) obj, cache);
        } else {
            // No checkClass runs before this chain, so an unlisted class is first rejected here,
            // before any proxy has been called for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Routes the objects to the generated proxy of the first object's model class;
     * the remaining objects are handed over through the iterator to that same proxy.
     */
    @Override
    @SuppressWarnings({"cast", "unchecked"})
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // As in insert(Collection), one iterator serves both the first element and the rest.
        // Whatever next() takes below is not passed to the proxy a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The fully qualified java.util.HashMap is the same class as the imported HashMap used
        // elsewhere. The capacity hint is objects.size(), which is 0 for an empty collection.
        java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns here, before any comparison. No cache entries are produced,
        // no proxy is called and no exception is thrown, the same outcome insert(Collection)
        // reaches by skipping its if block.
        if (!iterator.hasNext()) {
            return;
        }
        // The (RealmModel) cast changes nothing for an element of a Collection<? extends
        // RealmModel>. The "cast" entry of the method's SuppressWarnings covers the lint warning
        // for it.
        RealmModel object = (RealmModel) iterator.next();
        // The same proxy-to-superclass step used elsewhere. A null first element throws
        // NullPointerException at getClass, and nothing has been written by then.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

        // The fully qualified names in this chain refer to the same Class objects as the imported
        // simple names used in the single-object overload, so the two spellings compare equal.
        if (clazz.equals(com.elrivio.entity.FilePicEntity.class)) {
            // The first element goes through the single-object proxy insertOrUpdate with the cache
            // created above, so the caller never sees this map.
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
            // Thrown before anything from the collection has been written through this method.
            // Only the first element's class has been examined.
            throw getMissingProxyClassException(clazz);
        }
        // True only when the collection had two or more elements, since next() above already
        // consumed the first.
        if (iterator.hasNext()) {
            if (clazz.equals(com.elrivio.entity.FilePicEntity.class)) {
                // Hands over the partly consumed iterator, so the proxy sees elements 2 onward.
                // All of them are routed by the first element's class, and the cache filled by the
                // first call is shared.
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
                // The last iterator branch, the counterpart of the UserLoginRealm branch in the
                // first-element chain.
                com_elrivio_realm_UserLoginRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else {
                // Reached only if a class appears in the first-element chain but not in this one,
                // because the first chain already threw for any unlisted class.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

/*
 * JSON creation-or-update dispatch: picks the generated proxy for the requested
 * model class and delegates to it.
 */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Here clazz is the requested model class, supplied by the caller rather than derived from
        // an object, so a proxy class passed in matches no branch. The inherited check runs first,
        // as in createColumnInfo and createUsingJsonStream, so whatever it rejects never reaches
        // the comparisons.
        checkClass(clazz);

        // The JSONObject and the update flag are passed through unchanged. Reading fields and any
        // JSONException come from the proxy's createOrUpdateUsingJsonObject, and the exception
        // propagates out through this method's throws clause.
        if (clazz.equals(FilePicEntity.class)) {
            // clazz.cast checks the proxy's return value against the requested model class at run
            // time, throwing ClassCastException if it is not an instance of it.
            return (E) clazz.cast(com_elrivio_entity_FilePicEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopListEntity.class)) {
            return (E) clazz.cast(com_elrivio_entity_ShopListEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AgentDetailResData.class)) {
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
            return (E) clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopSellDetailRealmAttr.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShopSellRealm.class)) {
            return (E) clazz.cast(com_elrivio_realm_ShopSellRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserLoginRealm.class)) {
            // The last JSON-object branch, the 56th comparison, for UserLoginRealm.
            return (E) clazz.cast(com_elrivio_realm_UserLoginRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only when none of the 56 comparisons matched. The json argument has not been
            // read by then, so an unknown class fails before any field is parsed here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates one object of the requested class by reading from an android.util.JsonReader. Unlike
     * the JSONObject variant there is no update flag, and only IOException is declared, which
     * propagates from the proxy. The reader is the caller's own object, so after this returns or
     * throws it has advanced by whatever the proxy read.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // The class is checked before the reader is touched, so a rejected class leaves the stream
        // where the caller left it, as far as this method is concerned.
        checkClass(clazz);

        // FilePicEntity is compared first. No branch reads from the reader before its comparison
        // has matched.
        if (clazz.equals(FilePicEntity.class)) {
            // clazz.cast checks the proxy's result against the requested class, throwing
            // ClassCastException if it is not an instance of it.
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
            return clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttachRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopSellDetailRealmAttr.class)) {
            return clazz.cast(com_elrivio_realm_ShopSellDetailRealmAttrRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShopSellRealm.class)) {
            return clazz.cast(com_elrivio_realm_ShopSellRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserLoginRealm.class)) {
            // The last stream branch, matched after 55 failed comparisons.
            return clazz.cast(com_elrivio_realm_UserLoginRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before the reader is passed to any proxy, so no input has been read from it
            // by this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the object built by the proxy's createDetachedCopy for realmObject's model class.
     * Every branch passes a literal 0 ahead of maxDepth and forwards the caller's cache map by
     * reference, so entries the proxy records stay visible to the caller. The result is typed
     * through a raw Class, so the (E) cast is what gives it the caller's type.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // getSuperclass is taken unconditionally, with no RealmObjectProxy test as in copyOrUpdate
        // and insert, so realmObject is expected to be a proxy instance. Worked example: a managed
        // AreaRealm gives AreaRealm and matches its branch. A plain new AreaRealm() gives its own
        // parent class, which matches a branch only if that parent is itself one of the listed
        // models; otherwise the call ends in the final throw.
        Class clazz = realmObject.getClass().getSuperclass();

        // The branches are separate if statements that each return, so at most one runs. A class
        // reaching the end has failed all 56 comparisons.
        if (clazz.equals(FilePicEntity.class)) {
            // The (FilePicEntity) cast holds because the object's direct superclass is
            // FilePicEntity, which makes the object an instance of FilePicEntity.
            return (E) clazz.cast(com_elrivio_entity_FilePicEntityRealmProxy.createDetachedCopy((FilePicEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ShopListEntity.class)) {
            return (E) clazz.cast(com_elrivio_entity_ShopListEntityRealmProxy.createDetachedCopy((ShopListEntity) realmObject, 0, maxDepth, cache));
        }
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
            // The last branch, for UserLoginRealm, reached after 55 failed comparisons.
            return (E) clazz.cast(com_elrivio_realm_UserLoginRealmRealmProxy.createDetachedCopy((UserLoginRealm) realmObject, 0, maxDepth, cache));
        }
        // Receives the derived superclass, so for an object that is not a proxy the exception
        // names that object's parent class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the constant true on every call. No field or argument affects the answer, and
     * nothing in this class reads or sets a flag for it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
