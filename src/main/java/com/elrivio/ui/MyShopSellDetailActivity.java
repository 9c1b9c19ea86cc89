/*
 * Shows the detail page for one shop-for-sale listing in two stages: the header (title, prices,
 * area, marks) is filled at once from Intent extras, then a GET to "/v1/shops/sell/{id}" fills the
 * parameter section and the banner images when the response arrives. onCreate binds the views
 * first, then reads the extras in initHead, so id is set before the request URL is built. The
 * fetched ShopSellDetailRealm is kept in item and its image list in images, and the "more" button
 * and banner clicks read both later. Scroll events drive the toolbar's fade through
 * StatusBar.changeAlpha.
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
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.ShopSellDetailRes;
import com.elrivio.realm.ShopSellDetailRealm;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.ImagePreviewUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ObservableScrollView;
import com.elrivio.view.StatusBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyShopSellDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener {

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.area)
    TextView tvArea;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout_params)
    RelativeLayout layoutParams;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_inner_area)
    TextView tvInnerArea;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.tv_elevator)
    TextView tvElevator;
    @BindView(R.id.tv_chaoxiang)
    TextView tvChaoxiang;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_fang_num)
    TextView tvFangNum;
    @BindView(R.id.tv_fang_type)
    TextView tvFangType;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.tv_card_time)
    TextView tvCardTime;
    @BindView(R.id.tv_mortgage)
    TextView tvMortgage;
    @BindView(R.id.tv_prop_status)
    TextView tvPropStatus;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;
    @BindView(R.id.tv_look_type)
    TextView tvLookType;
    @BindView(R.id.tv_hx)
    TextView tvHx;

    /**
     * Listing id from the "id" extra, 0 when the extra is absent; it is appended to the request
     * path.
     */
    private int id;
    private String title, area, total_price, intentPrice, marks, isDujia;
    /**
     * Starts empty so that a banner click before the response arrives opens no preview; on success
     * it is replaced by a new list rather than filled in place.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Stays null until a successful response carries data; onViewClicked reads its fields to build
     * the next screen's extras.
     */
    private ShopSellDetailRealm item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sec_house_detail);
        // Binding has to come before initBar and initHead, because both touch bound views such as
        // toolbar, tvTitle and banner.
        ButterKnife.bind(this);
        initBar();
        // Must run before the request below, because it assigns id; with the order swapped the
        // path would end in 0.
        initHead();
        scrollView.setScrollViewListener(this);
        // The request is asynchronous, so onCreate returns with only the header filled;
        // MyStringCallBack fills the rest later.
        OkGoUtil.get(this, "/v1/shops/sell/" + id)
                .execute(new MyStringCallBack());
    }

    private void initBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
        toolbar.setTitle("商铺出售详情");
        // The status bar is made transparent above, so content draws under it; shifting the
        // toolbar down by the status bar height keeps it below the system icons.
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
        total_price = intent.getStringExtra("total_price");
        intentPrice = intent.getStringExtra("price");
        marks = intent.getStringExtra("marks");
        isDujia = intent.getStringExtra("isdujia");

        tvTitle.setText(title);
        totalPrice.setText(total_price);
        price.setText(intentPrice);
        tvArea.setText(area);
        FangDetailUtil.addMark(this, marks, layoutMark, isDujia);
        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions index into images, which is empty until the response arrives, so the
                // preview opens only after a successful load.
                if (images.size() != 0)
                    ImagePreviewUtil.init(MyShopSellDetailActivity.this, position, images);
            }
        });
    }

    @OnClick({R.id.btn_more})
    public void onViewClicked() {
        // Rebuilds the extras from the fetched item rather than forwarding the received ones,
        // formatting raw numbers with units, e.g. a mianji of "120" becomes "120㎡" and a price of
        // "8000" becomes "8000元/平"; marks is sent empty and isdujia is passed through as received.
        Intent intent = new Intent(this, ShopSellDetailActivity.class);

        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(item.getCity_name(), item.getArea_name(), item.getRoad_name()));
        intent.putExtra("price", item.getPrice() + "元/平");
        intent.putExtra("total_price", item.getTotal_price() + "万元");
        intent.putExtra("marks", "");
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", isDujia);
        startActivity(intent);
    }

    private void setMoreData(ShopSellDetailRealm item) {
        String look_type = item.getLook_type();
        final String houseId = item.getHousing_resources_id();
        // The key-list link appears only when look_type equals this exact literal and a housing
        // resource id is present; any other combination shows look_type as plain text with no
        // click handler.
        if ("收钥匙".equals(look_type) && !TextUtils.isEmpty(houseId)) {
            tvLookType.setText("有钥匙");
            // setFlags adds underline to the existing paint flag set.
            tvLookType.getPaint().setFlags(tvLookType.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvLookType.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvLookType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyShopSellDetailActivity.this, KeyListActivity.class);
                    // The id is captured as a final local, so the listener sends the value read
                    // when the data arrived.
                    intent.putExtra("house_id",houseId);
                    startActivity(intent);
                }
            });
        } else tvLookType.setText(look_type);
        tvHouseNum.setText("房源编号：" + item.getHousenum());
        setDesc(tvZx, item.getZhuangxiu());
        // The room layout text is computed by FangDetailUtil.calFangType from the five separate
        // counts instead of a single field.
        tvHx.setText(FangDetailUtil.calFangType(item.getRoom(), item.getTing(), item.getWei(), item.getChu(), item.getYang()));
        setDesc(tvXq, item.getEstate_name());
        setDesc(tvInnerArea, item.getInjacke());
        setDesc(tvElevator, item.getElevator());
        setDesc(tvChaoxiang, item.getChaoxiang());
        // The two parts are concatenated directly with no separator and do not go through setDesc,
        // so this row never shows the placeholder text.
        tvUnit.setText(item.getPedestal() + item.getUnit());
        setDesc(tvFloor, item.getFloor());
        setDesc(tvFangNum, item.getRoomnum());
        setDesc(tvFangType, item.getFloor_des());
        setDesc(tvYears, item.getNiandai());
        setDesc(tvCardTime, item.getCertificate_time());
        setDesc(tvMortgage, item.getMortgage());
        setDesc(tvPropStatus, item.getWyxz());
        setDesc(tvNature, item.getEstate_attr().getChanquan());
        setDesc(tvUse, item.getCsxz());
        //时间处理
        String entrust_start_time = item.getEntrust_start_time();
        String entrust_end_time = item.getEntrust_end_time();
        // A range is shown only when both ends are non-empty and not "0"; otherwise the
        // placeholder appears, so a single missing end hides the whole range.
        if (!TextUtils.isEmpty(entrust_start_time) && !TextUtils.isEmpty(entrust_end_time) && !entrust_start_time.equals("0") && !entrust_end_time.equals("0")) {
            // new Date(long) reads the value as milliseconds since the epoch, so the server
            // strings are expected in milliseconds.
            String start_time = TimeFormatUtil.getDate(new Date(Long.valueOf(entrust_start_time)));
            String end_time = TimeFormatUtil.getDate(new Date(Long.valueOf(entrust_end_time)));
            tvTime.setText(start_time + "-" + end_time);
        } else tvTime.setText("暂无信息");
        setDesc(tvAddr, item.getAddress());
    }

    /**
     * Writes the value, or the shared placeholder text when the value is null or empty, so blank
     * server fields never leave a row empty.
     */
    private void setDesc(TextView textView, String value) {
        if (TextUtils.isEmpty(value)) textView.setText("暂无信息");
        else textView.setText(value);
    }


    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // The body is parsed with fastjson into ShopSellDetailRes; the code field decides
            // between showing the data and leaving the screen.
            ShopSellDetailRes res = JSON.parseObject(response.body(), ShopSellDetailRes.class);
            if (res.getCode() == 200) {
                item = res.getData();
                // When code is 200 but data is null, the parameter section stays hidden and the
                // banner keeps its current state.
                if (item != null) {
                    setMoreData(item);
                    // Made visible only after setMoreData has filled every row, so a half-filled
                    // section is never shown.
                    layoutParams.setVisibility(View.VISIBLE);
                    images = FangDetailUtil.getImages(item.getFile());
                    banner.update(images);
                }
            } else {
                // Any code other than 200 shows the server's message and closes the screen.
                ToastUtil.showCenterShortToast(MyShopSellDetailActivity.this, res.getMessage());
                finish();
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // On a network or HTTP failure only a generic error toast appears; the activity stays
            // open with just the header from the extras.
            ToastUtil.showError(MyShopSellDetailActivity.this);
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Only the vertical offset y is used to fade the toolbar and back icon.
        StatusBar.changeAlpha(this, toolbar, imgBack, y);
    }
}
