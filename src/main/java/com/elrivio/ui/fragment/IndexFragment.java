/*
 * Hosts the home screen: a city label, a poster banner, a paged grid of twelve shortcuts, three
 * listing tabs and a QR scanner that routes each scanned payload by its shape. Setup happens in
 * onCreateView, which starts the poster and report-count requests and opens the city picker on
 * first launch. The pull-to-refresh, a returned city choice and the ACTION_REFRESH broadcast all
 * go through onRefresh. The refresh spinner stops only when an ACTION_REFRESH_FINISH broadcast
 * arrives. Login state, role and city come from PrefUtils on every use, so a change made elsewhere
 * takes effect on the next call without a reload.
 */
package com.elrivio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kerchin.widget.GridItemClickListener;
import com.kerchin.widget.GridViewPager;
import com.kerchin.widget.Model;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.KeyCodeEntity;
import com.elrivio.entity.MyPresenceEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.PosterResData;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.AgentActivity;
import com.elrivio.ui.AgentCertActivity;
import com.elrivio.ui.AgentDetailActivity;
import com.elrivio.ui.CityListActivity;
import com.elrivio.ui.CommiActivity;
import com.elrivio.ui.CommunityActivity;
import com.elrivio.ui.ConsulIntActivity;
import com.elrivio.ui.JiangLaiNewHouseActivity;
import com.elrivio.ui.KeyWaitActivity;
import com.elrivio.ui.KeyWaitReturnActivity;
import com.elrivio.ui.LoginActivity;
import com.elrivio.ui.MainActivity;
import com.elrivio.ui.MortCalActivity;
import com.elrivio.ui.OrderQueryActivity;
import com.elrivio.ui.RentHouseActivity;
import com.elrivio.ui.ResidentPresenceDetailActivity;
import com.elrivio.ui.ScanResultActivity;
import com.elrivio.ui.SearchActivity;
import com.elrivio.ui.SecHouseActivity;
import com.elrivio.ui.ShopBuildActivity;
import com.elrivio.ui.adapter.MyPagerAdapter;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ScanUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IndexFragment extends Fragment implements GridItemClickListener, OnRefreshListener, OnTabSelectListener, ViewPager.OnPageChangeListener, QrManager.OnScanResultCallback {

    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mGridViewPager)
    GridViewPager mGridViewPager;
    @BindView(R.id.st_layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View view;
    /**
     * Insertion order is tab order, so the LinkedHashMap keeps the three listing fragments in the
     * sequence they are put. The map lives on the fragment rather than the view, so it survives
     * view recreation.
     */
    private Map<Fragment, String> mFragments = new LinkedHashMap<>();
    /**
     * A title's index is shared three ways: its grid position, the mipmap name index_<i> picked in
     * initData, and the case it hits in jump. Reordering one without the others sends taps to the
     * wrong screen.
     */
    private String[] titles = {"新房", "二手房", "商铺", "写字楼", "小区找房", "出租房", "我要委托","经纪人","办单查询","咨询互动","经纪人认证","房贷计算"};
    private MyPagerAdapter mAdapter;
    /**
     * Opened in onCreate and closed in onDestroy, so it is usable for the whole fragment lifetime,
     * including by InfoStringCallBack.
     */
    private Realm mRealm;

    private MyBroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();

        // The receiver is registered here and unregistered in onDestroy rather than with the view.
        // Broadcasts can therefore arrive while no view exists, which is why refreshLayout is
        // null-checked before use.
        receiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivio.ACTION_REFRESH");
        intentFilter.addAction("com.elrivio.ACTION_REFRESH_FINISH");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
        mRealm.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view inflated earlier if there is one, detaching it from its old parent, so
        // ButterKnife rebinds the same widget instances.
        cacheView(R.layout.fragment_index, inflater);
        ButterKnife.bind(this, view);
        tvAddr.setText(PrefUtils.getString(getActivity(), "city"));
        refreshLayout.setOnRefreshListener(this);
        BannerUtil.initAd(banner);
        // With eight items per page, the twelve titles fill two pages: eight on the first and four
        // on the second.
        mGridViewPager.setPageSize(8)
                .setGridItemClickListener(new GridItemClickListener() {
                    @Override
                    public void click(int page, int index, String title) {
                        LogUtil.v("IndexFragment", index + "/" + page + "/" + title);
                    }
                }).init(initData());
        // Replaces the logging listener set just above, so grid taps reach click and jump.
        mGridViewPager.setGridItemClickListener(this);

        // The tabs and adapter are built only while the map is empty, so a recreated view keeps
        // the existing fragments and adapter instead of adding duplicates.
        if (mFragments.size() == 0) {
            mFragments.put(new IndexNewHouseFragment(), "楼盘");
            mFragments.put(new IndexSecHouseFragment(), "二手房");
            mFragments.put(new IndexRentHouseFragment(), "租房");

            if (viewPager.getAdapter() == null) {
                mAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager(), mFragments);
                viewPager.setAdapter(mAdapter);
                stLayout.setViewPager(viewPager);
                stLayout.setOnTabSelectListener(this);
                viewPager.addOnPageChangeListener(this);
            }
        }

        // Loads the banner posters; MyStringCallBack feeds their URLs to the banner.
        OkGoUtil.get(this, "/v1/poster").execute(new MyStringCallBack());
        refreshCounts();

        // first_load defaults to true, so the city picker opens with request code 0 until
        // something stores false under that key; its answer arrives in onActivityResult.
        if (PrefUtils.getBoolean(getActivity(), "first_load", true)) {
            startActivityForResult(new Intent(getActivity(), CityListActivity.class), 0);
        }

        return view;
    }

    /**
     * Asks for the pending report count only for a logged-in user whose stored type is one of the
     * three listed roles. Everyone else sends no request, and the badge is left as it is.
     */
    private void refreshCounts() {
        boolean isLogin = PrefUtils.getBoolean(getActivity(), "user_login", false);
        int type = PrefUtils.getInteger(getActivity(), "user_type", 0);
        if (isLogin && (type == Constant.ROLES_RESIDENT_COMMISSIONER || type == Constant.ROLES_JIANG_LAI_MANAGER || type == Constant.ROLES_JIANG_LAI_GENERAL_MANAGER)) {
            OkGoUtil.get(this, "/v2/report/count").execute(new RefreshCountsStringCallBack());
        }
    }


    /**
     * All three click targets share this handler and are told apart by view id; the city picker
     * uses request code 0, like the first-launch prompt.
     */
    @OnClick({R.id.layout_addr, R.id.layout_search, R.id.img_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_addr:
                startActivityForResult(new Intent(getActivity(), CityListActivity.class), 0);
                break;
            case R.id.layout_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.img_scan:
                ScanUtil.scan(getActivity(), this);
                break;
        }
    }

    /**
     * Routes a scan in order: a store agent link, the fixed downloads URL, a key JSON, an arrival
     * JSON, and otherwise the raw text in ScanResultActivity.
     */
    @Override
    public void onScanSuccess(ScanResult result) {
        String content = result.getContent();

        // The agent id is the text after the last slash; for ".../store/used/uid/42" the intent
        // carries uid 42.
        if (content.startsWith("http://") && content.contains(".m.house.example/store/used/uid/")) {
            String ret = content.substring(content.lastIndexOf("/") + 1);
            try {
                Intent intent = new Intent(getActivity(), AgentDetailActivity.class);
                intent.putExtra("uid", Integer.valueOf(ret));
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(getActivity(), ScanResultActivity.class);
                intent.putExtra("content", content);
                startActivity(intent);
            }
        } else if (content.equals("http://www.house.example/downloads")) {
            Uri uri = Uri.parse(content);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            try {
                // Text that is not a JSON object makes parsing throw, which lands in the catch and
                // shows the raw content.
                JSONObject rootJson = JSONObject.parseObject(content);

                boolean isLogin = PrefUtils.getBoolean(getActivity(), "user_login", false);
                int type = PrefUtils.getInteger(getActivity(), "user_type", 0);

                // The key check runs first, so a payload carrying both the key fields and type/id
                // is handled as a key code.
                if (isKeyJson(rootJson)) {
                    if (!isLogin) {
                        ToastUtil.showCenterLongToast(getActivity(), "请先登录后进行扫码");
                        return;
                    }
                    // Key codes need a stored user type from 1 to 10. The default of 0 for a
                    // missing value is rejected, as is 11.
                    if (type < 1 || type > 10) {
                        ToastUtil.showCenterLongToast(getActivity(), "该二维码仅支持示例平台经纪人使用");
                        return;
                    }

                    KeyCodeEntity entity = JSON.parseObject(content, KeyCodeEntity.class);
                    // The payload's qr_type decides whether the return flow or the pickup flow
                    // opens; both receive the parsed entity under "key_code".
                    if (entity.getQr_type() == KeyCodeEntity.QR_TYPE_RETURN) {
                        Intent it = new Intent(getActivity(), KeyWaitReturnActivity.class);
                        it.putExtra("key_code", entity);
                        startActivity(it);
                    } else {
                        Intent it = new Intent(getActivity(), KeyWaitActivity.class);
                        it.putExtra("key_code", entity);
                        startActivity(it);
                    }
                } else if (isElrivioJson(rootJson) && rootJson.getString("type").equals("arrive")) {
                    if (!isLogin) {
                        ToastUtil.showCenterLongToast(getActivity(), "请先登录后进行扫码");
                        return;
                    }
                    if (type != Constant.ROLES_RESIDENT_COMMISSIONER) {
                        ToastUtil.showCenterLongToast(getActivity(), "该二维码仅支持示例平台驻场专员使用");
                        return;
                    }

                    MyPresenceEntity entity = JSON.parseObject(content, MyPresenceEntity.class);
                    Intent it = new Intent(getActivity(), ResidentPresenceDetailActivity.class);
                    it.putExtra("report_id", entity.getId());
                    startActivity(it);
                } else {
                    showScanResult(content);
                }
            } catch (Exception e) {
                showScanResult(content);
            }
        }
    }

    private void showScanResult(String content) {
        Intent intent = new Intent(getActivity(), ScanResultActivity.class);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    /**
     * True only when both "type" and "id" keys are present; their values are not checked here.
     */
    private boolean isElrivioJson(JSONObject rootJson) {
        if (!hasKey(rootJson, "type")) {
            return false;
        }
        if (!hasKey(rootJson, "id")) {
            return false;
        }

        return true;
    }

    /**
     * All four key fields must be present; a payload missing any one of them is not treated as a
     * key code.
     */
    private boolean isKeyJson(JSONObject rootJson) {
        if (!hasKey(rootJson, "com")) {
            return false;
        }
        if (!hasKey(rootJson, "fang_num")) {
            return false;
        }
        if (!hasKey(rootJson, "fang_type_des")) {
            return false;
        }
        if (!hasKey(rootJson, "house_no")) {
            return false;
        }

        return true;
    }

    private boolean hasKey(JSONObject rootJson, String key) {
        if (rootJson.containsKey(key)) {
            return true;
        }

        return false;
    }

    /**
     * Builds one grid item per title in array order, pairing title i with the mipmap resource
     * index_i.
     */
    private List<Model> initData() {
        List<Model> datas = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // getIdentifier returns 0 when no resource has that name, so a missing icon gives a
            // model with id 0 rather than an exception.
            int resId = getResources().getIdentifier("index_" + i, "mipmap", getContext().getPackageName());
            Model model = new Model(titles[i], resId);
            datas.add(model);
        }

        return datas;
    }

    /**
     * Only the in-page index is passed to jump, so it has to match the index into titles.
     */
    @Override
    public void click(int page, int index, String title) {
        LogUtil.e("tag", title + " " + index);
        jump(index);
    }

    /**
     * Cases 0 to 11 follow the titles array; an index outside them does nothing.
     */
    private void jump(int index) {
        switch (index) {
            case 0:
                jumpActivity(JiangLaiNewHouseActivity.class);
                break;
            case 1:
                jumpActivity(SecHouseActivity.class);
                break;
            case 2:
                jumpActivity(ShopBuildActivity.class, "shop");
                break;
            case 3:
                jumpActivity(ShopBuildActivity.class, "build");
                break;
            case 4:
                jumpActivity(CommunityActivity.class);
                break;
            case 5:
                jumpActivity(RentHouseActivity.class);
                break;
            case 6:
                // Commission entry needs a login. Otherwise login opens with request code 1, and
                // onActivityResult continues to CommiActivity when login returns result code 1.
                boolean isLogin = PrefUtils.getBoolean(getActivity(), "user_login", false);
                if (isLogin) {
                    jumpActivity(CommiActivity.class);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
                    ToastUtil.showCenterLongToast(getActivity(), "请先登录后进行委托");
                }
                break;
            case 7:
                jumpActivity(AgentActivity.class);
                break;
            case 8:
                jumpActivity(OrderQueryActivity.class);
                break;
            case 9:
                jumpActivity(ConsulIntActivity.class);
                break;
            case 10:
                jumpActivity(AgentCertActivity.class);
                break;
            case 11:
                jumpActivity(MortCalActivity.class);
                break;
        }
    }

    /**
     * Every destination gets the stored city_id, falling back to Constant.CITY_ID when none is
     * saved.
     */
    private void jumpActivity(Class<?> to) {
        Intent intent = new Intent(getActivity(), to);
        intent.putExtra("city_id", PrefUtils.getInteger(getActivity(), "city_id", Constant.CITY_ID));
        startActivity(intent);
    }

    /**
     * Shop and office listings share one activity and are told apart by the "type" extra, "shop"
     * or "build".
     */
    private void jumpActivity(Class<?> to, String type) {
        Intent intent = new Intent(getActivity(), to);
        intent.putExtra("type", type);
        intent.putExtra("city_id", PrefUtils.getInteger(getActivity(), "city_id", Constant.CITY_ID));
        startActivity(intent);
    }

    /**
     * Result code 1 is the success signal checked here, not Activity.RESULT_OK. Request 0 is the
     * city picker and request 1 is login started from jump.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1) {
            if (requestCode == 0) {
                if (data != null) {
                    String cityName = data.getStringExtra("city");
                    tvAddr.setText(cityName);
                    // A new city reloads posters and counts and refreshes the tabs, the same as a
                    // pull.
                    onRefresh(refreshLayout);
                }
            } else if (requestCode == 1) {
                jumpActivity(CommiActivity.class);
            }
        }
    }

    /**
     * Starts the reloads but does not stop the spinner itself; ACTION_REFRESH_FINISH does that.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        OkGoUtil.get(this, "/v1/poster").execute(new MyStringCallBack());
        refreshCounts();
        viewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Expects data to be a JSON object whose totalCount is a numeric string, for example "5" shows
     * 5 on the host's centre badge.
     */
    private class RefreshCountsStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                String value = ((JSONObject) res.getData()).getString("totalCount");
                // The activity check covers a reply that arrives after detaching; the cast assumes
                // the host is MainActivity.
                if (!TextUtils.isEmpty(value) && getActivity() != null) {
                    ((MainActivity) getActivity()).showCenterMsg(Integer.valueOf(value));
                }
            }
        }

    }

    /**
     * Expects data to be a JSON array of posters and passes their file URLs to the banner in the
     * same order.
     */
    private class MyStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // The array is serialized back to text so fastjson can map each element to
                // PosterResData.
                List<PosterResData> posterResDatas = JSON.parseArray(((JSONArray) res.getData()).toJSONString(), PosterResData.class);
                List<String> list = new ArrayList<>();
                for (PosterResData posterResData : posterResDatas) {
                    list.add(posterResData.getFileurl());
                }
                banner.update(list);
            }
        }
    }

    /**
     * On a 200 reply, stores the returned user in Realm and prefs as the logged-in identity, then
     * broadcasts ACTION_LOGIN_SUCC for other screens.
     */
    private class InfoStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.e("tag", response.body());
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                UserLoginRealm entity = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), UserLoginRealm.class);

                String mobile = entity.getMobile();
                //用户信息保存至数据库
                RealmHelper.deleteRealmObjectByMobile(mRealm, UserLoginRealm.class, mobile);
                // The removal by mobile runs before the add, so the record just written is not the
                // one removed.
                RealmHelper.addRealmObject(mRealm, entity);
                //保存登录信息
                PrefUtils.setBoolean(getActivity(), "user_login", true);
                PrefUtils.setString(getActivity(), "user_name", mobile);
                PrefUtils.setString(getActivity(), "jpush_user", mobile);
                PrefUtils.setString(getActivity(), "nick_name", entity.getNickname());
                PrefUtils.setInteger(getActivity(), "lend_uid", entity.getId());
                PrefUtils.setInteger(getActivity(), "user_type", entity.getPosition());
                PrefUtils.setString(getActivity(), "user_desc", entity.getPosition_describe());
                ToastUtil.showCenterLongToast(getActivity(), "身份已替换");

                getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_LOGIN_SUCC"));
            }
        }
    }

    /**
     * ACTION_REFRESH carries the new city name and triggers a full refresh; ACTION_REFRESH_FINISH
     * only ends the spinner as a success.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elrivio.ACTION_REFRESH":
                    String city = intent.getStringExtra("city");
                    tvAddr.setText(city);
                    if (refreshLayout != null) {
                        onRefresh(refreshLayout);
                    }
                    break;
                case "com.elrivio.ACTION_REFRESH_FINISH":
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                    }
                    break;
            }
        }
    }

    @Override
    public void onTabSelect(int position) {
        LogUtil.e("tag", "onTabSelect");
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Each page change calls notifyDataSetChanged so the adapter can rebuild the pages it shows.
     */
    @Override
    public void onPageSelected(int position) {
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * On first use, inflates with no parent. Later, removes the kept view from its previous
     * parent, because adding a view that still has a parent throws.
     */
    private void cacheView(int resource, LayoutInflater inflater) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(resource, null);
        }
    }

}
