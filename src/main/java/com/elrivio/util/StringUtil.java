package com.elrivio.util;

public class StringUtil {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * True when name is made of Chinese characters only.
     */
    public static boolean checkNameChese(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5]+");
    }
}
