// Stand-in for JPush (not served here): push needs JPush's servers, so init is accepted and nothing is delivered; the alias set on this device is kept, as JPush's servers would keep it to address pushes, written from the project's callers.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    public static void setDebugMode(boolean enable) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias that pushes to this device are addressed to, or null when none is set. */
    public static String alias() {
        return alias;
    }
}
