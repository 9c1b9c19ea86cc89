// Stand-in for PictureSelector (not served here): media kinds, written from the project's callers.
package com.luck.picture.lib.config;

public class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }
}
