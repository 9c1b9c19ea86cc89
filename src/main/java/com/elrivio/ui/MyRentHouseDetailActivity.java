/*
 * Shows one rental listing. Title, price, area and tags are filled at once from the launching
 * Intent. The screen then requests the full record from "/v1/rental/{id}" and, on success, fills
 * the remaining fields, the photo banner and the key-list link. The response is kept in item and
 * images, which a banner tap and the more button read later. Scrolling passes the vertical offset
 * to StatusBar.changeAlpha for the toolbar and the back icon.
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
import com.elrivio.net.response.RentHouseDetailRes;
import com.elrivio.realm.RentHouseDetailRealm;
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

public class MyRentHouseDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener {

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
     * The listing id comes from the Intent extra "id". It stays 0 when that extra is absent, and
     * that 0 is then used in the request path.
     */
    private int id;
    private String title, area, price, marks, isDujia, fangType;
    /**
     * Starts out empty, so a banner tap before the response arrives opens no preview; on success
     * it is replaced with the parsed image list.
     */
    private List<String> images = new ArrayList<>();
    private RentHouseDetailRealm item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rent_house_detail);
        // Binding must come before initBar and initHead, because both of them use bound views such
        // as toolbar, tvTitle and banner.
        ButterKnife.bind(this);
        initBar();
        // initHead reads id from the Intent, so it must run before the request below builds its
        // path; in the other order the path would always end in 0.
        initHead();
        scrollView.setScrollViewListener(this);
        // The response arrives later in MyStringCallBack, which fills the remaining views and
        // stores item.
        OkGoUtil.get(this, "/v1/rental/" + id).execute(new MyStringCallBack());
    }

    private void initBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
        toolbar.setTitle("出租房详情");
        // With a transparent status bar the toolbar would sit underneath it, so the toolbar is
        // shifted down by the status bar's height.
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
        // The tag string and the isdujia flag go to FangDetailUtil.addMark, which fills
        // layoutMark.
        FangDetailUtil.addMark(this, marks, layoutMark, isDujia);

        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Skips the preview while images is still the empty initial list, for example when
                // the tap comes before the detail response.
                if (images.size() != 0) {
                    ImagePreviewUtil.init(MyRentHouseDetailActivity.this, position, images);
                }
            }
        });
    }

    /**
     * Opens RentHouseDetailActivity with extras built from the loaded record; it reads item, which
     * only a successful detail response assigns.
     */
    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        Intent intent = new Intent(this, RentHouseDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("fang_type", FangListUtil.calFangType(
                item.getRoom(),
                item.getTing(),
                item.getWei()
        ));
        // Units are appended here. For example, a mianji of 89 becomes "89㎡" and a price of 2500
        // becomes "2500元/月".
        intent.putExtra("area", item.getMianji() + "㎡");
        intent.putExtra("price", item.getPrice() + "元/月");
        intent.putExtra("marks", item.getBiaoqian());
        intent.putExtra("img", item.getImg());
        // isdujia is passed on from this activity's own Intent, not taken from item.
        intent.putExtra("isdujia", isDujia);
        intent.putExtra("address", FangListUtil.getAddress(item.getCity_name(), item.getArea_name(), item.getRoad_name()));
        startActivity(intent);
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showError(MyRentHouseDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            RentHouseDetailRes res = JSON.parseObject(response.body(), RentHouseDetailRes.class);
            // Any code other than 200 shows the server message and closes the screen. A 200
            // response with null data leaves the Intent-based header as the only content.
            if (res.getCode() == 200) {
                item = res.getData();
                if (item != null) {
                    setMoreData(item);
                    // The parameter block is made visible only after setMoreData has filled its
                    // fields from the record.
                    layoutParams.setVisibility(View.VISIBLE);
                    images = FangDetailUtil.getImages(item.getFile());
                    banner.update(images);
                }
            } else {
                ToastUtil.showCenterShortToast(MyRentHouseDetailActivity.this, res.getMessage());
                finish();
            }
        }
    }

    private void setMoreData(RentHouseDetailRealm item) {
        String look_type = item.getLook_type();
        final String houseId = item.getHousing_resources_id();
        // The key link appears only when look_type is exactly "收钥匙" and a housing resource id is
        // present; otherwise look_type is shown as plain text with no click handler.
        if ("收钥匙".equals(look_type) && !TextUtils.isEmpty(houseId)) {
            tvLookType.setText("有钥匙");
            // OR-ing the underline flag into the current flags keeps whatever paint flags were
            // already set.
            tvLookType.getPaint().setFlags(tvLookType.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvLookType.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvLookType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyRentHouseDetailActivity.this, KeyListActivity.class);
                    // The captured houseId is passed to KeyListActivity as the "house_id" extra.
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
     * Shows the placeholder "暂无信息" for both null and empty values, since TextUtils.isEmpty treats
     * both as empty.
     */
    private void setDesc(TextView textView, String s) {
        if (TextUtils.isEmpty(s)) {
            textView.setText("暂无信息");
        } else {
            textView.setText(s);
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Only y, the vertical scroll offset, is used here.
        StatusBar.changeAlpha(this, toolbar, imgBack, y);
    }
}
