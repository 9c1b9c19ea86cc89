// Stand-in for PictureSelector (not served here): request code and selection mode constants, written from the project's callers.
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
