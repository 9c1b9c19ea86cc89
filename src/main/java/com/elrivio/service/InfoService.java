/*
 * Holds a Realm instance and a broadcast receiver for one in-app action while the service runs,
 * and reads the stored user type into positionId at creation. The receiver is registered in
 * onCreate and unregistered in onDestroy, so the two calls must stay paired. InfoStringCallBack
 * compares the position in a user-info reply with positionId. When they differ, it replaces the
 * cached UserLoginRealm for that mobile and rewrites the nickname, user id and user type prefs.
 */
package com.elrivio.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.realm.Realm;

import java.util.Collection;
import java.util.Map;

public class InfoService extends Service {

    private Realm mRealm;
    /**
     * User type read from the "user_type" pref, defaulting to 0; the callback compares it with the
     * server's position to decide whether to refresh the cached login.
     */
    private int positionId;
    private MyBroadcastReceiver receiver;

    public InfoService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRealm = Realm.getDefaultInstance();
        positionId = PrefUtils.getInteger(this, "user_type", 0);

        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_POOL_KEY");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver;
        // ContextCompat applies the flag in a way that suits each platform version.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.elrivio.ACTION_POOL_KEY":

                    break;
            }
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must match the registration in onCreate; leaving it out would leak the receiver past the
        // service's lifetime.
        unregisterReceiver(receiver);
        mRealm.close();
    }

    private class InfoStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                Object data = baseRes.getData();
                // fastjson yields a JSONObject for an object body, and JSONObject implements Map,
                // so this check is what makes the cast on the next line hold.
                if (data instanceof Map) {
                    JSONObject dataJSON = (JSONObject) baseRes.getData();
                    if (dataJSON != null) {
                        UserLoginRealm userLoginRealm = JSON.parseObject(dataJSON.toJSONString(), UserLoginRealm.class);
                        int position = userLoginRealm.getPosition();
                        // Only a changed position rewrites the cache; an equal one leaves Realm
                        // and prefs untouched.
                        if (positionId != position) {
                            String mobile = userLoginRealm.getMobile();
                            // Deleting by mobile before adding keeps a single UserLoginRealm per
                            // mobile number.
                            RealmHelper.deleteRealmObjectByMobile(mRealm, UserLoginRealm.class, mobile);
                            RealmHelper.addRealmObject(mRealm, userLoginRealm);
                            PrefUtils.setString(InfoService.this, "nick_name", userLoginRealm.getNickname());
                            PrefUtils.setInteger(InfoService.this, "lend_uid", userLoginRealm.getId());
                            // The user_type written here is the value onCreate reads into
                            // positionId the next time the service is created.
                            PrefUtils.setInteger(InfoService.this, "user_type", userLoginRealm.getPosition());
                        }
                    }
                } else if (data instanceof Collection) {
                }
            }
        }

    }

}
