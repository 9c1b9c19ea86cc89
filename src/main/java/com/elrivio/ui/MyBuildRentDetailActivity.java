/*
 * Shows the detail screen for one rented office listing. The header (title, price, area and marks)
 * is filled at once from the launching Intent. A GET request for the Intent's id then fills the
 * remaining fields and the banner images, and makes the parameters block visible. The parsed
 * record is kept in item so the more button can forward it to BuildRentDetailActivity. The images
 * list is shared with the banner click handler, and scrolling drives the toolbar's alpha through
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
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.BuildRentDetailRealm;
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

public class MyBuildRentDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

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

    /**
     * Starts empty and is replaced by the list built from the response in onSuccess; because the
     * banner click handler reads it, taps before loading finishes open no preview.
     */
    private List<String> images = new ArrayList<>();

    private String title;
    private String price;
    private String area;
    private String marks;
    /**
     * Read from the "isdujia" extra, used when building the marks and passed on unchanged to the
     * next screen.
     */
    private String isDujia;

    /**
     * Falls back to 0 when the Intent carries no "id" extra; the request path is built from it.
     */
    private int id;
    /**
     * Stays null until a successful response parses, and onViewClicked reads its fields.
     */
    private BuildRentDetailRealm item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rent_house_detail);
        ButterKnife.bind(this);
        initBar();
        // Must run before the request below because it sets id, which forms the URL path; for
        // example, id 42 requests /v1/offices/rent/42.
        initHead();
        this.scrollView.setScrollViewListener(this);
        OkGoUtil.get(this, "/v1/offices/rent/" + id).execute(new MyStringCallBack());
    }


    private void initBar() {
        // The transparent status bar lets content draw beneath it, so the toolbar is moved down by
        // the status bar height to stay visible under it.
        ImmersionBar.with(this).transparentStatusBar().init();
        toolbar.setTitle("写字楼出租详情");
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
        this.id = intent.getIntExtra("id", 0);
        this.title = intent.getStringExtra("title");
        this.area = intent.getStringExtra("area");
        this.price = intent.getStringExtra("price");
        this.marks = intent.getStringExtra("marks");
        this.isDujia = intent.getStringExtra("isdujia");
        this.tvTitle.setText(title);
        this.tvPrice.setText(price);
        this.tvArea.setText(area);
        // The mark views built from the marks string and the isDujia flag are placed into
        // layoutMark.
        FangDetailUtil.addMark(MyBuildRentDetailActivity.this, marks, layoutMark, isDujia);
        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Skips the preview while no images have loaded, since the list is still the
                // initial empty one.
                if (images.size() != 0) {
                    ImagePreviewUtil.init(MyBuildRentDetailActivity.this, position, images);
                }
            }
        });
    }

    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        // Forwards the loaded record, with units appended to area and price; for example, mianji
        // 120 becomes "120㎡" and price 8000 becomes "8000元/月".
        Intent intent = new Intent(MyBuildRentDetailActivity.this, BuildRentDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("region", FangListUtil.getAddress(item.getCity_name(), item.getArea_name(), item.getRoad_name()));
        intent.putExtra("price", item.getPrice() + "元/月");
        intent.putExtra("marks", item.getBiaoqian());
        intent.putExtra("img", item.getImg());
        intent.putExtra("isdujia", isDujia);
        startActivity(intent);
    }

    private void setMoreData(BuildRentDetailRealm item) {
        String lookType = item.getLook_type();
        final String houseId = item.getHousing_resources_id();
        // The look type becomes an underlined link to KeyListActivity only when it equals this
        // literal and a housing resource id is present; otherwise the raw look type text is shown.
        if ("收钥匙".equals(lookType) && !TextUtils.isEmpty(houseId)) {
            this.tvLookType.setText("有钥匙");
            // OR-ing the underline flag into the current paint flags keeps any flags already set.
            this.tvLookType.getPaint().setFlags(this.tvLookType.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            this.tvLookType.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            this.tvLookType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyBuildRentDetailActivity.this, KeyListActivity.class);
                    intent.putExtra("house_id", houseId);
                    startActivity(intent);
                }
            });
        } else {
            this.tvLookType.setText(lookType);
        }
        this.tvHouseNum.setText("房源编号：" + item.getHousenum());
        // Each optional field goes through setDesc, so a missing value shows a placeholder instead
        // of a blank line.
        setDesc(rentPay, item.getRental_pay());
        setDesc(tvFloor, item.getFloor());
        setDesc(tvChaoxiang, item.getChaoxiang());
        setDesc(tvZx, item.getZhuangxiu());
        setDesc(tvPayType, item.getRental_type());
        setDesc(tvFangNum, item.getRoomnum());
        setDesc(tvXqName, item.getEstate_name());
        setDesc(tvAddr, item.getAddress());
    }

    private void setDesc(TextView tv, String val) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one gets the placeholder.
        if (TextUtils.isEmpty(val)) {
            tv.setText("暂无信息");
        } else {
            tv.setText(val);
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        // y is the new vertical scroll offset, from which the toolbar and back icon get their
        // transparency.
        StatusBar.changeAlpha(this, toolbar, imgBack, y);
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // On a network error only a toast appears; the screen stays open showing the header
            // taken from the Intent.
            ToastUtil.showError(MyBuildRentDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // The body is first parsed into BaseRes; only code 200 is treated as success, and any
            // other code shows the server message and closes the screen.
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            int code = res.getCode();
            if (code == 200) {
                // The data object is converted back to a JSON string and parsed again into the
                // typed record.
                JSONObject jsonObject = (JSONObject) res.getData();
                item = JSON.parseObject(jsonObject.toJSONString(), BuildRentDetailRealm.class);
                if (item != null) {
                    setMoreData(item);
                    layoutParams.setVisibility(View.VISIBLE);
                    // Builds the image list from the record's file field, replacing the shared
                    // list the click handler uses, then refreshes the banner with it.
                    images = FangDetailUtil.getImages(item.getFile());
                    banner.update(images);
                }
            } else {
                ToastUtil.showCenterShortToast(MyBuildRentDetailActivity.this, res.getMessage());
                finish();
            }
        }
    }
}
