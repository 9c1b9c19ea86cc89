/*
 * Checks at creation whether the device is an emulator and logs one of two messages accordingly;
 * it holds no state and binds nothing.
 */
package com.elrivio.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elrivio.util.LogUtil;
import com.elrivio.util.SimulatorUtil;

public class InviteService extends Service {

    public InviteService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The two branches differ only in the logged text.
        boolean isSimulator = SimulatorUtil.isSimulator(this);
        if (!isSimulator) {
            LogUtil.e("tag", "上传硬件信息");
        } else {
            LogUtil.e("tag", "我 是一个模拟器");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
