/*
 * Downloads the area tree once, when the service is created, and stores it in Realm. onCreate
 * opens the default Realm and sends a GET to /v1/city. For a code-200 reply, the success callback
 * hands the data array to addRealmObjectList, which flattens the nested area lists into AreaRealm
 * rows linked by parent id. onDestroy closes the Realm, so the callback checks it first and drops
 * any response that arrives after the service has gone.
 */
package com.elrivio.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.elrivio.net.response.AreaResData;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.AreaRealm;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.RealmHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class CityService extends Service {

    /**
     * Collects only the top-level areas, those saved with parent id 0, from each successful load.
     */
    private List<AreaRealm> areas = new ArrayList<>();

    /**
     * Opened in onCreate and closed in onDestroy; every write made from the callback goes through
     * this instance.
     */
    private Realm mRealm;

    public CityService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRealm = Realm.getDefaultInstance();
        OkGoUtil.get(this, "/v1/city").execute(new MyStringCallBack());
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (mRealm == null || mRealm.isClosed()) return;
            BaseRes baseRes = JSON.parseObject(response.body(), BaseRes.class);
            if (baseRes.getCode() == 200) {
                // Treats data as a JSON array; serializing it and parsing it again turns it into
                // typed AreaResData items.
                List<AreaResData> areaResList = JSON.parseArray(((JSONArray) baseRes.getData()).toJSONString(), AreaResData.class);
                addRealmObjectList(areaResList, 0);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    /**
     * 递归保存区域及其子区域，顶级区域的 parent_id 为 0
     */
    private void addRealmObjectList(List<AreaResData> areaResList, int parent_id) {
        // Holds only this level's rows, which are written as one batch after the loop.
        List<AreaRealm> tempList = new ArrayList<>();
        for (AreaResData areaResData : areaResList) {
            AreaRealm areaRealm = new AreaRealm();
            areaRealm.setId(areaResData.getId());
            areaRealm.setParentId(parent_id);
            areaRealm.setAlias(areaResData.getAlias());
            areaRealm.setName(areaResData.getName());
            tempList.add(areaRealm);
            List<AreaResData> area_list = areaResData.getAreaList();
            if (area_list != null) {
                // Recursing inside the loop saves each child batch before its parent's batch. For
                // example, a city with two districts writes the two district rows with parent id
                // equal to the city id, and then the city row with parent id 0.
                addRealmObjectList(area_list, areaResData.getId());
            }
        }
        // An empty level, such as an empty child list, skips the write entirely.
        if (tempList.size() != 0) RealmHelper.addRealmObjectList(mRealm, tempList);
        if (parent_id == 0) {
            areas.addAll(tempList);
        }
    }

}
