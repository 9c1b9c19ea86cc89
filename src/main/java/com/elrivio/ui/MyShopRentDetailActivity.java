/*
 * Shows the detail page of one of the user's shop-rental listings: the header is filled at once
 * from intent extras, then the full record is loaded over the network and fills the rest of the
 * page. onCreate binds the views, sets up the toolbar, fills the header from the intent, and only
 * then sends the GET request, because the request path needs the id read from the intent.
 * MyStringCallBack parses the response into the shared item field and the images list. It then
 * fills the detail rows and the banner. The btn_more handler and the banner click listener both
 * read that state later. Scrolling fades the toolbar through StatusBar.changeAlpha.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.ShopRentDetailRealm;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.ImagePreviewUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ObservableScrollView;
import com.elrivio.view.StatusBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的商铺出租房产详情
 */
public class MyShopRentDetailActivity extends BaseActivity
        implements ObservableScrollView.OnScrollChangeListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;
    @BindView(R.id.tv_look_type)
    TextView tvLookType;
    @BindView(R.id.price)
    TextView tvPrice;
    @BindView(R.id.rent_pay)
    TextView rentPay;
    @BindView(R.id.area)
    TextView tvArea;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_chaoxiang)
    TextView tvChaoxiang;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_fang_num)
    TextView tvFangNum;
    @BindView(R.id.tv_xq_name)
    TextView tvXqName;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.btn_more)
    TextView btnMore;

    @BindView(R.id.layout_params)
    RelativeLayout layoutParams;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from the "id" extra with default 0 and used only to build the request path, e.g. id 15
     * gives "/v1/shops/rent/15".
     */
    private int id;
    /**
     * Intent strings shown in the header before the response arrives; isDujia is also passed on
     * unchanged to the next screen by btn_more.
     */
    private String title, area, price, marks, isDujia;
    private String fangType;
    /**
     * Stays null until a successful response is parsed; onViewClicked builds its extras from it.
     */
    private ShopRentDetailRealm item;
    /**
     * Starts empty so banner taps before loading do nothing; the callback replaces the whole list
     * rather than appending to it.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rent_house_detail);
        // Binding has to come first, because initBar and initHead write to the bound views.
        ButterKnife.bind(this);
        initBar();
        // Must run before the request below, since it sets the id used in the path.
        initHead();
        scrollView.setScrollViewListener(this);
        OkGoUtil.get(this, "/v1/shops/rent/" + id)
                .execute(new MyStringCallBack());
    }

    private void initBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        toolbar.setTitle("商铺出租详情");
        // The status bar is made transparent above, so the toolbar is moved down by its height to
        // keep the toolbar from sitting under it.
        toolbar.setTranslationY(StatusBar.getHeight(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initHead() {
        Intent intent = getIntent();

        id = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        area = intent.getStringExtra("area");
        price = intent.getStringExtra("price");
        marks = intent.getStringExtra("marks");
        isDujia = intent.getStringExtra("isdujia");

        tvTitle.setText(title);
        tvPrice.setText(price);
        tvArea.setText(area);
        FangDetailUtil.addMark(MyShopRentDetailActivity.this, marks, layoutMark, isDujia);
        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The list is empty until the response arrives, so taps before that open no
                // preview.
                if (images.size() != 0) {
                    ImagePreviewUtil.init(MyShopRentDetailActivity.this, position, images);
                }
            }
        });
    }

    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        // Extras come from the loaded item, not from this screen's intent, with units appended,
        // e.g. mianji "120" gives "120㎡" and price "3000" gives "3000元/月".
        Intent intent = new Intent(this, ShopRentDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(item.getCity_name(),
                item.getArea_name(), item.getRoad_name()));
        intent.putExtra("price", item.getPrice() + "元/月");
        intent.putExtra("marks", item.getBiaoqian());
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", isDujia);
        startActivity(intent);
    }

    private void setMoreData(ShopRentDetailRealm item) {
        final String look_type = item.getLook_type();
        final String houseId = item.getHousing_resources_id();
        // Both the specific look-type literal and a non-empty resource id are required; otherwise
        // the raw look type is shown as plain text with no click handling.
        if ("收钥匙".equals(look_type) && !TextUtils.isEmpty(houseId)) {
            tvLookType.setText("有钥匙");
            // OR-ing keeps the paint's existing flags and only adds underlining.
            tvLookType.getPaint().setFlags(tvLookType.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvLookType.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvLookType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyShopRentDetailActivity.this,
                            KeyListActivity.class);
                    // houseId is captured as a final local so the listener uses the value from
                    // this response.
                    intent.putExtra("house_id", houseId);
                    startActivity(intent);
                }
            });
        } else {
            tvLookType.setText(look_type);
        }

        tvHouseNum.setText("房源编号：" + item.getHousenum());
        setDesc(rentPay, item.getRental_pay());
        setDesc(tvFloor, item.getFloor());
        setDesc(tvChaoxiang, item.getChaoxiang());
        setDesc(tvZx, item.getZhuangxiu());
        setDesc(tvPayType, item.getRental_type());
        setDesc(tvFangNum, item.getRoomnum());
        setDesc(tvXqName, item.getEstate_name());
        setDesc(tvAddr, item.getAddress());
    }

    /**
     * Null and empty values both show the placeholder text, so every row gets some text.
     */
    private void setDesc(TextView textView, String desc) {
        if (TextUtils.isEmpty(desc)) {
            textView.setText("暂无信息");
        } else {
            textView.setText(desc);
        }

    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // The body is parsed into the generic BaseRes wrapper first, and its code decides
            // between the two branches.
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // Data is cast to a JSONObject and re-serialized so fastjson can map it onto the
                // typed model.
                JSONObject data = (JSONObject) res.getData();
                item = JSON.parseObject(data.toJSONString(), ShopRentDetailRealm.class);
                if (item != null) {
                    setMoreData(item);
                    // The parameter section becomes visible only once a parsed item has filled its
                    // rows.
                    layoutParams.setVisibility(View.VISIBLE);
                    // The field is replaced before the banner update, so later banner taps preview
                    // the same list the banner shows.
                    images = FangDetailUtil.getImages(item.getFile());
                    banner.update(images);
                }

            } else {
                // Any code other than 200 shows the server message and closes the screen.
                ToastUtil.showCenterShortToast(MyShopRentDetailActivity.this, res.getMessage());
                finish();
            }

        }

        @Override
        public void onError(Response<String> response) {
            // On a network error the screen stays open with only the header data from the intent.
            super.onError(response);
            ToastUtil.showError(MyShopRentDetailActivity.this);
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        //设置头的滑动逐渐消失
        StatusBar.changeAlpha(this, toolbar, imgBack, y);
    }
}
