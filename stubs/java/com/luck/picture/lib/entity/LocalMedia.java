// Stand-in for PictureSelector (not served here): one picked image and its file paths, written from the project's callers.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String cutPath;
    private String compressPath;
    private String androidQToPath;

    public LocalMedia() {
    }

    /** A picked file: the stand-in neither crops nor compresses, so the cut path is the file itself. */
    public LocalMedia(String file) {
        path = file;
        cutPath = file;
        androidQToPath = file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }
}
