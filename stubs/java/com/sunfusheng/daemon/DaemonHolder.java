// Stand-in for the daemon library (not served here): remembers the heart beat service and starts or stops it on request, written from the project's callers.
package com.sunfusheng.daemon;

import android.content.Context;
import android.content.Intent;

public class DaemonHolder {

    private static Context context;
    private static Class<? extends AbsHeartBeatService> serviceClass;

    /** Registers the service; the screens that need it call startService and stopService. */
    public static void init(Context context, Class<? extends AbsHeartBeatService> serviceClass) {
        DaemonHolder.context = context.getApplicationContext();
        DaemonHolder.serviceClass = serviceClass;
    }

    public static void startService() {
        context.startService(new Intent(context, serviceClass));
    }

    public static void stopService() {
        context.stopService(new Intent(context, serviceClass));
    }
}
