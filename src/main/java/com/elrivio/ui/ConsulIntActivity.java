/*
 * Shows a news screen whose tabs come from the server: onCreate binds the views, styles the status
 * bar and toolbar, prepares the banner and requests /v1/news/category. MyStringCallBack handles
 * the response. It builds one NewsFragment per returned category, hands them to a pager adapter
 * linked to the sliding tabs, and fills the banner with poster image URLs. The mFragments map is
 * the state shared between the first response and the pager, and it stays empty until that
 * response arrives.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.ConsulIntResData;
import com.elrivio.realm.ConsulIntRealm;
import com.elrivio.realm.PosterRealm;
import com.elrivio.ui.adapter.MyPagerAdapter;
import com.elrivio.ui.fragment.NewsFragment;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConsulIntActivity extends BaseActivity {
    @BindView(R.id.st_layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;

    private MyPagerAdapter mAdapter;
    /**
     * LinkedHashMap keeps insertion order, so tabs appear in the order the categories arrive; each
     * fragment maps to its tab title.
     */
    private Map<Fragment, String> mFragments=new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consul_int);
        // Binding has to follow setContentView so the annotated fields exist before the toolbar
        // and banner are touched.
        ButterKnife.bind(this);
        initStatusBarAndToolbar();



        //轮播
        BannerUtil.initAd(banner);
        // The request runs asynchronously, so tabs and banner stay empty until onSuccess runs.
        OkGoUtil.get(this,"/v1/news/category").execute(new MyStringCallBack());
    }

    private void initStatusBarAndToolbar(){
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        //设置toolbar
        toolbar.setTitle("新闻资讯");
        toolbar.setAlpha(1f);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class MyStringCallBack extends StringCallback{

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());

            BaseRes baseRes=JSON.parseObject(response.body(),BaseRes.class);
            // Only code 200 counts as success; any other code shows the server's message as a
            // toast and leaves the screen unchanged.
            if(baseRes.getCode() == 200){
                // data is cast to JSONObject and turned back into a JSON string so fastjson can
                // map it onto ConsulIntResData.
                JSONObject jsonObject= (JSONObject) baseRes.getData();
                ConsulIntResData consulIntResData=JSON.parseObject(jsonObject.toJSONString(),ConsulIntResData.class);

                // Tabs are built only once: if the map already holds fragments, a later response
                // changes neither the tabs nor the banner.
                if(mFragments.size()==0){
                    for(ConsulIntRealm realm:consulIntResData.getRows()){
                        mFragments.put(new NewsFragment(realm.getId(),realm.getName()),realm.getName());
                    }

                    if (viewPager.getAdapter() == null) {
                        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
                        viewPager.setAdapter(mAdapter);
                        stLayout.setViewPager(viewPager);
                    }

                    //广告图片
                    List<PosterRealm> posterRealmList=consulIntResData.getPoster();
                    List<String> images=new ArrayList<>();

                    for(PosterRealm posterRealm:posterRealmList){
                        images.add(posterRealm.getFileurl());
                    }
                    banner.update(images);
                }
            }else{
                ToastUtil.showCenterShortToast(ConsulIntActivity.this,baseRes.getMessage());
            }
        }
    }
}
