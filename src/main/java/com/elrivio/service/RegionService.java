/*
 * Fetches the regions of the current city and saves them to Realm, retrying on failure. Each
 * onStartCommand reads city_id from prefs, falling back to Constant.CITY_ID, and sends a GET to
 * /v1/city/{id}. The callback stamps every returned RegionRealm with that id and writes them as
 * one batch. A failed request schedules getRegion again on a main-looper handler, and onDestroy
 * clears any pending retries before it closes the Realm.
 */
package com.elrivio.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.elrivio.entity.Constant;
import com.elrivio.net.response.RegionRes;
import com.elrivio.realm.RegionRealm;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class RegionService extends Service {

    private Realm mRealm;
    /**
     * Holds the pending retry runnables; onDestroy removes all of them by passing a null token.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RegionService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.e("tag", "RegionService onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("tag", "RegionService onCreate");
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("tag", "RegionService onStartCommand");
        getRegion();
        // Every start request triggers a fresh fetch, even while an earlier one is still in
        // flight.
        return super.onStartCommand(intent, flags, startId);
    }

    private void getRegion() {
        int city_id = PrefUtils.getInteger(this, "city_id", Constant.CITY_ID);
        // The literal "city_id" in the path is replaced by the number, so id 42 gives /v1/city/42.
        OkGoUtil.get(this, "/v1/city/city_id".replace("city_id", String.valueOf(city_id))).execute(new RegionStringCallBack(city_id));
    }

    private class RegionStringCallBack extends StringCallback {

        /**
         * The id used for the request, so rows are stamped with the city that was asked for even
         * if the pref changes before the reply arrives.
         */
        private int cityId;

        public RegionStringCallBack(int city_id) {
            this.cityId = city_id;
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A failure retries ten seconds later, and reads the city id from prefs again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getRegion();
                }
            }, 10 * 1000L);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            RegionRes regionRes = JSON.parseObject(response.body(), RegionRes.class);
            if (regionRes != null) {
                List<RegionRealm> realmList = new ArrayList<>();
                List<RegionRealm> regionList = regionRes.getData();
                for (RegionRealm region : regionList) {
                    // The city id comes from the request rather than the response body.
                    region.setCity_id(cityId);
                    realmList.add(region);
                }
                RealmHelper.addRealmObjectList(mRealm, realmList);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("tag", "RegionService onDestroy");
        handler.removeCallbacksAndMessages(null);
        mRealm.close();
    }
}
