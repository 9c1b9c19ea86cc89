/*
 * Persistable category with an int id and a name, read and written through Lombok accessors.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * A news category.
 */
public class ConsulIntRealm extends RealmObject {
    @Getter @Setter private int id;
    @Getter @Setter private String name;
}
