/*
 * Realm-persisted record for one media file, keyed by realPath, holding its file paths, cut and
 * compressed flags, duration, picture type, progress and an int status.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class MediaUrlRealm extends RealmObject {

    @PrimaryKey @Getter @Setter private String realPath;
    @Getter @Setter private int status;
    /**
     * Lombok generates only a getter here, so the value stays 1 unless code inside this class
     * changes it.
     */
    @Getter private int mimeType = 1;
    @Getter @Setter private boolean isCut;
    @Getter @Setter private boolean compressed;
    @Getter @Setter private String path;
    @Getter @Setter private String compressPath;
    @Getter @Setter private String cutPath;
    @Getter @Setter private long duration;
    @Getter @Setter private String pictureType;
    @Getter @Setter private double progress;

    /**
     * Realm does not persist static fields, and nothing in this class ties status to these values.
     */
    public static final int UPLOADING = 0;
    public static final int FAILED = 1;
    public static final int SUCC = 2;
}
