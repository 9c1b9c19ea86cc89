// Stand-in for Realm (not served here; its native library can't load off a device): base class of the models, written from the project's callers.
package io.realm;

import java.util.List;
import java.util.Map;

public abstract class RealmObject {

    // The tables of the store that holds this object, or null while it is not stored.
    transient Map<Class<?>, List<RealmObject>> realmTables;
}
