// Stand-in for JAnalytics (not served here): statistics need Jiguang's servers, so init only accepts the call, written from the project's callers.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    public static void setDebugMode(boolean enable) {
    }

    public static void init(Context context) {
    }
}
