/*
 * Shows one agent's profile. onCreate reads the agent id from the intent and requests the agent
 * info. MyStringCallBack then fills the header, favourite icon and totals, builds six listing tabs
 * and requests a first page of reviews for the horizontal review row. Fields such as agentId,
 * item, dpf and booFav are written only by that reply, and the click handlers read them.
 * Favouriting goes through FavStringCallBack, which inverts booFav and the icon on success;
 * tapping the review block or a review card opens EvaluateActivity.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.entity.UserComEntity;
import com.elrivio.listener.DownloadListener;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.UserComResData;
import com.elrivio.realm.AgentDetailRealm;
import com.elrivio.ui.adapter.MyPagerAdapter;
import com.elrivio.ui.adapter.UserComAdapter;
import com.elrivio.ui.fragment.BuildRentFragment;
import com.elrivio.ui.fragment.BuildSellFragment;
import com.elrivio.ui.fragment.RentHouseFragment;
import com.elrivio.ui.fragment.SecHouseFragment;
import com.elrivio.ui.fragment.ShopRentFragment;
import com.elrivio.ui.fragment.ShopSellFragment;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.FangUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.KeyQrCodeDialogView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the review adapter's item click listener, registered in initRecyclerView.
 */
public class AgentDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.avatar)
    RoundedImageView imgAvatarUrl;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.region)
    TextView tvShop;
    @BindView(R.id.st_layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tell)
    TextView tell;
    @BindView(R.id.img_fav)
    ImageView imgFav;
    @BindView(R.id.fang_total)
    TextView fangTotal;
    @BindView(R.id.com_total)
    TextView comTotal;
    @BindView(R.id.score_total)
    TextView scoreTotal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_fav)
    LinearLayout layoutFav;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_com_total)
    TextView tvComTotal;

    /**
     * Read once in onCreate from preferences and passed to the favourite call.
     */
    private boolean isLogin;
    /**
     * First set from is_collection in the info reply, then inverted on each successful favourite
     * reply.
     */
    private boolean booFav;

    private BaseQuickAdapter adapter;
    /**
     * Backing list given to UserComAdapter; the review reply replaces it through setNewData.
     */
    private List<UserComEntity> userComEntities = new ArrayList<>();

    private int agentId;
    private String trueName;
    private String mobile;
    private String avatarUrl;
    /**
     * Score string from the info reply, shown with a suffix and forwarded to EvaluateActivity; may
     * be empty.
     */
    private String dpf;

    /**
     * Parsed agent info; null until MyStringCallBack receives a 200 reply.
     */
    private AgentDetailRealm item;


    /**
     * LinkedHashMap keeps insertion order, so tabs appear in the order initFragments adds them;
     * each value is a tab title.
     */
    private Map<Fragment, String> mFragments = new LinkedHashMap<>();
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_detail);
        // Must follow setContentView, because the binder searches the window's decor view; the two
        // init calls after it use the bound fields.
        ButterKnife.bind(this);
        initStatusBarAndToolbar();
        initRecyclerView();

        this.isLogin = PrefUtils.getBoolean(this, "user_login", false);
        Intent intent = getIntent();
        // cid defaults to 0 when no agent_id extra is present; uid's -1 default marks that no user
        // id was passed.
        int cid = intent.getIntExtra("agent_id", 0);
        int uid = intent.getIntExtra("uid", -1);
        String position_txt = intent.getStringExtra("position_txt");
        this.tvMark.setText(position_txt);
        //没有传入用户id时直接请求,否则带上用户id
        if (uid == -1) {
            OkGoUtil
                    .get(this, "/v1/agentInfo/" + cid)
                    .execute(new MyStringCallBack());
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", uid);
            // With a user id the request goes through KeyListUtil with user_id as a parameter; for
            // example uid 42 sends user_id=42 to /v1/agentInfo/{cid}.
            KeyListUtil.get(this, "/v1/agentInfo/" + cid, params, new MyStringCallBack());
        }
    }

    private void initStatusBarAndToolbar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        toolbar.setTitle("经纪人详情");
        toolbar.setAlpha(1.0f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the review cards scroll sideways.
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new UserComAdapter(R.layout.item_user_com, userComEntities);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.layout_fav, R.id.layout_wc, R.id.layout_com, R.id.tell})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; every id here comes from the @OnClick list above.
        switch (view.getId()) {
            case R.id.tell:
                FangDetailUtil.tel(this, trueName, mobile);
                break;
            case R.id.layout_fav:
                // FavStringCallBack inverts booFav on a 200 reply, so the icon follows each
                // successful call.
                FangDetailUtil.fav(this, isLogin, agentId, FangTypeEntity.AGENT, new FavStringCallBack());
                break;
            case R.id.layout_wc:
                // Reads the QR code url, name and shop name from item, so item must already have
                // been filled by the info reply.
                View view1 = KeyQrCodeDialogView.wcDialog(this, this, avatarUrl, item.getWxcode_url(), item.getTruename(), item.getShopname(), new DownloadListener(this, item.getWxcode_url()));
                new MaterialDialog.Builder(this)
                        .customView(view1, false)
                        .show();
                break;
            case R.id.layout_com:
                Intent intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("dpf", dpf);
                // Passes position 0, whereas onItemClick passes the tapped card's index.
                intent.putExtra("position", 0);
                intent.putExtra("agent_id", agentId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("dpf", dpf);
        intent.putExtra("position", position);
        intent.putExtra("agent_id", agentId);
        startActivity(intent);
    }


    private class FavStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showFavError(AgentDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            // A non-200 code leaves booFav and the icon unchanged and shows the server's message
            // centered.
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                ToastUtil.showShortToast(AgentDetailActivity.this, res.getMessage());
                // Example: booFav true with a 200 reply becomes false and shows fav_a.
                if (booFav) {
                    booFav = false;
                    imgFav.setImageResource(R.mipmap.fav_a);
                } else {
                    booFav = true;
                    imgFav.setImageResource(R.mipmap.fav_b);
                }
            } else {
                ToastUtil.showCenterShortToast(AgentDetailActivity.this, res.getMessage());
            }
        }
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // data is cast to a JSON object, re-serialized and parsed into AgentDetailRealm to
                // get typed getters.
                JSONObject data = (JSONObject) res.getData();
                item = JSON.parseObject(data.toJSONString(), AgentDetailRealm.class);
                //赋值
                agentId = item.getId();
                trueName = item.getTruename();
                mobile = item.getMobile();
                avatarUrl = item.getAvatar_url();
                tvName.setText(trueName);
                String md = "门店 • " + item.getShopname();
                tvShop.setText(md);
                FangUtil.addAvatar(AgentDetailActivity.this, avatarUrl, imgAvatarUrl);

                // is_collection 1 means favourited and shows fav_b; any other value shows fav_a.
                if (item.getIs_collection() == 1) {
                    booFav = true;
                    imgFav.setImageResource(R.mipmap.fav_b);
                } else {
                    booFav = false;
                    imgFav.setImageResource(R.mipmap.fav_a);
                }
                // The bottom bar becomes visible only once agent data has arrived.
                layoutBottom.setVisibility(View.VISIBLE);
                fangTotal.setText(item.getAgent_total() + "套");
                comTotal.setText(item.getDp_total() + "条");
                dpf = item.getDpf();
                // TextUtils.isEmpty covers both null and "", which show 0分; for example dpf "4.8"
                // shows 4.8分.
                if (TextUtils.isEmpty(dpf)) {
                    scoreTotal.setText("0分");
                } else {
                    scoreTotal.setText(dpf + "分");
                }
                tvComTotal.setText("客户评论（" + item.getDp_total() + "）");

                // Runs after agentId is set, because each tab fragment receives it in its
                // constructor.
                initFragments();

                Map<String, Object> params = new HashMap<>();
                // Requests page 1 with page_num 3 of this agent's reviews for the preview row.
                params.put("page_no", 1);
                params.put("page_num", 3);
                params.put("id", agentId);
                KeyListUtil.get(this, "/v1/evaluate", params, new UserComStringCallBack());
            } else {
                // CODE_UNLOGIN keeps the screen open with no toast; any other failing code closes
                // the screen and shows the message.
                if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                    finish();
                    ToastUtil.showCenterShortToast(AgentDetailActivity.this, res.getMessage());
                }
            }
        }
    }


    private class UserComStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                JSONObject data = (JSONObject) res.getData();
                UserComResData resData = JSON.parseObject(data.toJSONString(), UserComResData.class);
                // Replaces the adapter's list with the returned rows.
                adapter.setNewData(resData.getRows());
            } else {
                // As with the info reply, CODE_UNLOGIN is skipped without a toast, but here the
                // screen stays open on any failing code.
                if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(AgentDetailActivity.this, res.getMessage());
                }
            }
        }
    }


    private void initFragments() {
        // The size check stops a later successful reply from adding another six fragments; for
        // example, second_total 5 titles the first tab 二手房(5).
        if (mFragments.size() == 0) {
            mFragments.put(new SecHouseFragment(agentId), "二手房(" + item.getSecond_total() + ")");
            mFragments.put(new RentHouseFragment(agentId), "出租房(" + item.getRental_total() + ")");
            mFragments.put(new BuildSellFragment(agentId), "写字楼出售(" + item.getXiezilou_buy_total() + ")");
            mFragments.put(new BuildRentFragment(agentId), "写字楼出租(" + item.getXiezilou_zu_total() + ")");
            mFragments.put(new ShopSellFragment(agentId), "商铺出售(" + item.getShangpu_buy_total() + ")");
            mFragments.put(new ShopRentFragment(agentId), "商铺出租(" + item.getShangpu_zu_total() + ")");
            //判断原先有没有适配器
            if (viewPager.getAdapter() == null) {
                // The adapter is created once, and stLayout is tied to the pager only after the
                // pager has its adapter.
                mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
                viewPager.setAdapter(mAdapter);
                stLayout.setViewPager(viewPager);
            }
        }
    }
}
