package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * A picture of a new-house project.
 */
public class FilePicRealm extends RealmObject {
    @Getter @Setter private String img;
}
