// Stand-in for the daemon library (not served here): a Service that calls onHeartBeat on the main thread every getHeartBeatMillis() after getDelayExecutedMillis(), written from the project's callers.
package com.sunfusheng.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public abstract class AbsHeartBeatService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            onHeartBeat();
            handler.postDelayed(this, getHeartBeatMillis());
        }
    };

    public abstract void onStartService();

    public abstract void onStopService();

    public abstract long getDelayExecutedMillis();

    public abstract long getHeartBeatMillis();

    public abstract void onHeartBeat();

    @Override
    public void onCreate() {
        super.onCreate();
        onStartService();
        handler.postDelayed(beat, getDelayExecutedMillis());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(beat);
        onStopService();
        super.onDestroy();
    }
}
