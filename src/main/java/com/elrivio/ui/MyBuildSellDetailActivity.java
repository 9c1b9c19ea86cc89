/*
 * Shows the details of one office-for-sale listing. Fields passed in the launching Intent are
 * shown at once. A GET request by listing id then fetches the full record, which fills the
 * parameter table, reveals it and loads the banner images. The response callback stores the record
 * in item and the image list in images, and the banner click handler and the more-details button
 * later read them. The toolbar sits over a transparent status bar, and the scroll offset drives
 * how it looks.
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
import com.elrivio.net.response.BuildSellDetailRes;
import com.elrivio.realm.BuildSellDetailRealm;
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

public class MyBuildSellDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener {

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
     * Listing id from the "id" extra. It is 0 when the extra is absent, and it is sent as the last
     * path segment of the detail request.
     */
    private int id;
    private String title;
    private String area;
    private String total_price;
    private String marks;
    private String intentPrice;
    private String isDujia;
    /**
     * Full record from the last successful response; null until a response with data arrives.
     */
    private BuildSellDetailRealm item;
    /**
     * Banner image list. It stays empty until the response replaces it, so banner clicks before
     * then do nothing.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sec_house_detail);
        ButterKnife.bind(this);
        initBar();
        initHead();
        scrollView.setScrollViewListener(this);
        // initHead above has already filled id; with the two calls in the other order the request
        // would go to "/v1/offices/sell/0".
        OkGoUtil.get(this, "/v1/offices/sell/" + id)
                .execute(new MyStringCallBack());
    }

    private void initBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        toolbar.setTitle("写字楼出售详情");
        // The transparent status bar lets content draw underneath it, so the toolbar is shifted
        // down by the status bar height to stay below it.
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
        // Header text comes straight from the Intent extras and appears before the network record
        // arrives.
        tvTitle.setText(title);
        totalPrice.setText(total_price);
        price.setText(intentPrice);
        tvArea.setText(area);
        FangDetailUtil.addMark(this, marks, layoutMark, isDujia);
        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Before the response arrives images is empty, so there is nothing to preview.
                if (images.size() == 0)
                    return;
                ImagePreviewUtil.init(MyBuildSellDetailActivity.this, i, images);
            }
        });
    }


    /**
     * Opens the full detail screen for the same listing, rebuilding the extras from the fetched
     * record and adding units. For example, a mianji of 120 becomes "120㎡" and a total_price of 85
     * becomes "85万元". marks is passed empty, while isdujia is forwarded from this screen's own
     * Intent. Reads item, which is set only once a successful response has arrived.
     */
    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        Intent intent = new Intent(this, BuildSellDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(item.getCity_name(), item.getArea_name(), item.getRoad_name()));
        intent.putExtra("total_price", item.getTotal_price() + "万元");
        intent.putExtra("price", item.getPrice() + "元/平");
        intent.putExtra("marks", "");
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", isDujia);
        startActivity(intent);
    }

    /**
     * Handles the detail request. A non-200 code shows the server message and closes the screen; a
     * network error shows a generic error toast and keeps the screen open.
     */
    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showError(MyBuildSellDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BuildSellDetailRes sellDetailRes = JSON.parseObject(response.body(), BuildSellDetailRes.class);
            if (sellDetailRes.getCode() == 200) {
                item = sellDetailRes.getData();
                // A 200 reply without data leaves the parameter block hidden and the banner empty.
                if (item == null)
                    return;
                setMoreData(item);
                // The parameter block becomes visible only after setMoreData has filled its
                // fields.
                layoutParams.setVisibility(View.VISIBLE);
                // images is reassigned rather than filled in place; the banner click handler reads
                // the field, so it sees the new list.
                images = FangDetailUtil.getImages(item.getFile());
                banner.update(images);
            } else {
                ToastUtil.showCenterShortToast(MyBuildSellDetailActivity.this, sellDetailRes.getMessage());
                finish();
            }
        }
    }

    /**
     * Copies the fetched record into the parameter table. Most fields go through setDesc, so
     * missing values show the placeholder text.
     */
    private void setMoreData(BuildSellDetailRealm buildInfo) {
        String look_type = buildInfo.getLook_type();
        final String houseId = buildInfo.getHousing_resources_id();
        // The look type becomes a link only when it matches this exact literal and the housing
        // resource id is non-empty. If either check fails, the raw look type is shown as plain
        // text.
        if ("收钥匙".equals(look_type) && !TextUtils.isEmpty(houseId)) {
            tvLookType.setText("有钥匙");
            // The bitwise OR adds the underline flag while keeping whatever flags the paint
            // already has.
            tvLookType.getPaint().setFlags(tvLookType.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvLookType.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvLookType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyBuildSellDetailActivity.this, KeyListActivity.class);
                    intent.putExtra("house_id", houseId);
                    startActivity(intent);
                }
            });
        } else {
            tvLookType.setText(look_type);
        }
        tvHouseNum.setText("房源编号：" + buildInfo.getHousenum());
        setDesc(tvZx, buildInfo.getZhuangxiu());
        // FangDetailUtil.calFangType combines the five room counts into one layout string.
        tvHx.setText(FangDetailUtil.calFangType(buildInfo.getRoom(), buildInfo.getTing(), buildInfo.getWei(), buildInfo.getChu(), buildInfo.getYang()));
        setDesc(tvXq, buildInfo.getEstate_name());
        setDesc(tvInnerArea, buildInfo.getInjacke());
        setDesc(tvElevator, buildInfo.getElevator());
        setDesc(tvChaoxiang, buildInfo.getChaoxiang());
        tvUnit.setText(buildInfo.getPedestal() + buildInfo.getUnit());
        setDesc(tvFloor, buildInfo.getFloor());
        setDesc(tvFangNum, buildInfo.getRoomnum());
        setDesc(tvFangType, buildInfo.getFloor_des());
        setDesc(tvYears, buildInfo.getNiandai());
        setDesc(tvCardTime, buildInfo.getCertificate_time());
        setDesc(tvMortgage, buildInfo.getMortgage());
        setDesc(tvPropStatus, buildInfo.getWyxz());
        setDesc(tvNature, buildInfo.getEstate_attr().getChanquan());
        setDesc(tvUse, buildInfo.getWyyt());
        String entrustStartTime = buildInfo.getEntrust_start_time();
        String entrustEndTime = buildInfo.getEntrust_end_time();
        // Both times must be present and non-zero; a "0" from the server counts as unset and shows
        // the placeholder.
        if (TextUtils.isEmpty(entrustStartTime) || TextUtils.isEmpty(entrustEndTime) || entrustStartTime.equals("0") || entrustEndTime.equals("0")) {
            tvTime.setText("暂无信息");
        } else {
            // The values are seconds since the epoch. Multiplying by 1000L makes the product a
            // long, so "1600000000" becomes 1600000000000 ms instead of overflowing int.
            String startTime = TimeFormatUtil.getDate(new Date(Integer.valueOf(entrustStartTime) * 1000L));
            String endTime = TimeFormatUtil.getDate(new Date(Integer.valueOf(entrustEndTime) * 1000L));
            String content = startTime + "至" + endTime;
            tvTime.setText(content);
        }
        setDesc(tvAddr, buildInfo.getAddress());

    }

    /**
     * Shows content, or the placeholder text when content is null or empty.
     */
    private void setDesc(TextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setText("暂无信息");
        } else {
            textView.setText(content);
        }
    }


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        StatusBar.changeAlpha(this, toolbar, imgBack, y);
    }
}
