/*
 * Persistable banner that holds only its image URL, read and written through Lombok accessors.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * A banner image.
 */
public class PosterRealm extends RealmObject {
    @Getter @Setter private String fileurl;
}
