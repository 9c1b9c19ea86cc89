/*
 * Shows the details of one internal rental listing. It fills the header from values in the
 * launching intent, then requests the full record from the server and fills the remaining fields
 * when the response arrives. onCreate fixes the order: bind the views, set up the status bar and
 * toolbar, read houseNo in initHead, and only then build the request with that number in its path.
 * The callback stores the parsed record and its image list, which the key-list tap and the banner
 * tap read later. A long press copies the listing number, and the release button opens another
 * screen for the same number.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.realm.InnerHouseDetailRealm;
import com.elrivio.util.BannerUtil;
import com.elrivio.util.ClipboardUtil;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FangUtil;
import com.elrivio.util.ImagePreviewUtil;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ObservableScrollView;
import com.elrivio.view.StatusBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields marked with BindView are null until ButterKnife.bind runs in onCreate.
 */
public class InnerRentHouseDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout_mark)
    FlexboxLayout layoutMark;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;
    @BindView(R.id.tv_look_type)
    TextView tvLookType;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.rent_pay)
    TextView rentPay;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_fang_num)
    TextView tvFangNum;
    @BindView(R.id.tv_decora)
    TextView tvDecora;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.tv_rent_type)
    TextView tvRentType;
    @BindView(R.id.tv_hx)
    TextView tvHx;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;

    /**
     * Set from the house_no extra in initHead. It is used in the request path, in the clipboard
     * copy and in the intent for the release screen.
     */
    private String houseNo;
    /**
     * Starts as an empty list, so a banner tap before the response arrives finds size 0 and does
     * nothing; a successful response replaces it with the record's list.
     */
    private List<String> images = new ArrayList<>();

    /**
     * Null until a successful response arrives; the key-list tap checks it, so a tap before
     * loading does nothing.
     */
    private InnerHouseDetailRealm innerHouseDetailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_rent_house_detail);
        // Binding must come before initStatusBar and initHead, because both use bound views such
        // as toolbar and the text views.
        ButterKnife.bind(this);
        initStatusBar();
        initHead();

        // The request sends codes set to 0 as a parameter. houseNo must already have been read by
        // initHead, because it is appended to the request path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("codes", 0);
        KeyListUtil.get(this, "/v1/housing/interiorDetail/" + houseNo, params, new MyStringCallBack());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initStatusBar() {
        // The status bar is made transparent, so content is drawn under it. The toolbar is then
        // moved down by the status bar height so that it sits below the bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        toolbar.setTitle("房源出租详情");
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
        houseNo = intent.getStringExtra("house_no");
        tvHouseNum.setText("房源编号：" + houseNo);
        String lookType = intent.getStringExtra("look_type");
        // The look_type extra must be present, since equals is called on it. One specific value
        // turns the label into underlined, main-colour text that opens the key list; any other
        // value is shown unchanged.
        if (lookType.equals("收钥匙")) {
            tvLookType.setText("有钥匙");
            // OR-ing the underline flag into the current paint flags keeps every flag that was
            // already set.
            tvLookType.getPaint().setFlags(tvLookType.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvLookType.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvLookType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (innerHouseDetailEntity != null) {
                        Intent intent = new Intent(InnerRentHouseDetailActivity.this, KeyListActivity.class);
                        // Passes the record's housing resources ID, which comes only from the
                        // server response, not the house number from the intent.
                        intent.putExtra("house_id", innerHouseDetailEntity.getHousingResourcesID());
                        startActivity(intent);
                    }
                }
            });
        } else {
            tvLookType.setText(lookType);
        }
        title.setText(intent.getStringExtra("title"));
        price.setText(intent.getStringExtra("total_price"));
        rentPay.setText(intent.getStringExtra("rent_pay_way"));
        area.setText(intent.getStringExtra("area"));
        // The marks extra string is handed to FangDetailUtil.addMark, which fills the flexbox
        // layout.
        FangDetailUtil.addMark(this, intent.getStringExtra("marks"), layoutMark);
        // The banner is configured before its listener is attached; its images arrive later
        // through update in the callback.
        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Skips the preview while no images are loaded; position indexes into the same
                // images list that is given to the preview.
                if (images.size() != 0) {
                    ImagePreviewUtil.init(InnerRentHouseDetailActivity.this, position, images);
                }
            }
        });
    }

    /**
     * Bound to a long press on tv_house_num; it copies houseNo to the clipboard and passes a
     * confirmation text along with it.
     */
    @OnLongClick(R.id.tv_house_num)
    public void onViewClicked() {
        ClipboardUtil.copy(this, houseNo, "复制编号成功");
    }

    @OnClick({R.id.img_release})
    public void onViewClicked(View view) {
        // Only img_release is routed to this handler. It opens MyUpRentActivity and passes on the
        // same house number.
        if (view.getId() == R.id.img_release) {
            Intent intent = new Intent(this, MyUpRentActivity.class);
            intent.putExtra("house_no", houseNo);
            startActivity(intent);
        }
    }

    /**
     * An inner class, so it can write the activity's fields and views; StringCallback delivers the
     * raw body, which is parsed here.
     */
    private class MyStringCallBack extends StringCallback {

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // The body is parsed into BaseRes first. Code 200 fills the views. The not-logged-in
            // code is passed over silently, and any other code shows the server message in a
            // toast.
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // For code 200, data is cast to JSONObject, turned back into text and parsed again
                // into InnerHouseDetailRealm.
                JSONObject jsonObject = (JSONObject) res.getData();
                innerHouseDetailEntity = JSON.parseObject(jsonObject.toJSONString(), InnerHouseDetailRealm.class);
                // images is replaced by the record's list so that banner taps preview the loaded
                // images; the banner is updated only when that list is non-null.
                images = innerHouseDetailEntity.getImageUrl();
                if (images != null) {
                    banner.update(images);
                }
                tvFangNum.setText(innerHouseDetailEntity.getDoorName());
                tvDecora.setText(innerHouseDetailEntity.getDecoration());
                tvXq.setText(innerHouseDetailEntity.getPropertyName());
                tvRentType.setText(innerHouseDetailEntity.getRentWay());
                // The room, parlor and washroom counts are passed first, then a fixed 0 as the
                // fourth argument, then the balcony count.
                tvHx.setText(FangListUtil.calDetailFangType(innerHouseDetailEntity.getRoomNum(),
                        innerHouseDetailEntity.getParlorNum(),
                        innerHouseDetailEntity.getWashroomNum(),
                        0,
                        innerHouseDetailEntity.getBalconyNum()));
                tvAddr.setText(innerHouseDetailEntity.getPropertyAddress());
                name.setText(innerHouseDetailEntity.getRegistrationTrueName());
                tvShop.setText(innerHouseDetailEntity.getRegistrationDepartmentName());
                FangUtil.addAvatar(InnerRentHouseDetailActivity.this, innerHouseDetailEntity.getAgent_img(), imgAvatar);

            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(InnerRentHouseDetailActivity.this, res.getMessage());
            }
        }


        @Override
        public void onError(Response<String> response) {
            // Runs the base error handling, then shows a generic error toast; the views keep the
            // values from the intent.
            super.onError(response);
            ToastUtil.showError(InnerRentHouseDetailActivity.this);
        }

    }
}
