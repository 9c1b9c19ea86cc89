/*
 * Checks the update endpoint when the service is created and then hourly while it runs. onCreate
 * sends the first message to a main-looper handler. Each handled message starts a GET to
 * /v1/update and queues the next message, so the loop runs until onDestroy removes the pending
 * one. A code-200 reply is parsed into an UpdateEntity and passed, with the application context,
 * to UpdateDialogUtil.update.
 */
package com.elrivio.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrivio.entity.UpdateEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.UpdateDialogUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class UpdateService extends Service {

    private static final int MSG_WHAT = 1;

    public UpdateService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs the first check immediately instead of waiting an hour.
        mHandler.sendEmptyMessage(MSG_WHAT);
    }

    // 每小时检查一次更新
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (MSG_WHAT == msg.what) {
                OkGoUtil.get(this, "/v1/update").execute(new MyStringCallBack());
                // 1 × 60 × 60 × 1000 = 3,600,000 ms. The next check is queued before the reply
                // arrives, so a failed request does not stop the cycle.
                mHandler.sendEmptyMessageDelayed(MSG_WHAT, 1 * 60 * 60 * 1000L);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removing pending messages first means no check fires after the service stops.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes != null) {
                if (baseRes.getCode() == 200) {
                    // Assumes data is a JSON object; parsing its serialized form produces the
                    // typed entity.
                    UpdateEntity updateEntity = JSON.parseObject(((JSONObject) baseRes.getData()).toJSONString(), UpdateEntity.class);
                    UpdateDialogUtil.update(getApplicationContext(), updateEntity);
                }
            }
        }

    }

}
