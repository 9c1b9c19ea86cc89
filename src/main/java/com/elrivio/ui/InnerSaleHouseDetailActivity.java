/*
 * Shows the detail screen for a house listed for sale. Header fields come from the launching
 * Intent and are drawn at once, while the fuller record is fetched by house number and filled in
 * when the request succeeds. onCreate binds the views, styles the toolbar and runs initHead, then
 * issues the request through KeyListUtil with MyStringCallBack; initHead must come first because
 * it sets houseNo, which the request path uses. On success the callback stores the parsed record
 * in innerHouseDetailEntity and images, which the key link, the banner preview and the
 * more-details button read later. Until that record arrives, those handlers do nothing.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import java.util.Map;

public class InnerSaleHouseDetailActivity extends BaseActivity {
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
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.price)
    TextView price;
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
    @BindView(R.id.tv_hx)
    TextView tvHx;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.layout_params)
    RelativeLayout layoutParams;
    @BindView(R.id.layout_agent)
    RelativeLayout layoutAgent;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;

    /**
     * Starts empty, so a banner tap before the response arrives returns early. On success it is
     * replaced by the record's image list.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Read from the house_no extra in initHead, then used in the request path, the copy action and
     * the release screen.
     */
    private String houseNo;
    /**
     * Stays null until a successful response, so every handler that reads it checks for null
     * first.
     */
    private InnerHouseDetailRealm innerHouseDetailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_sale_house_detail);
        ButterKnife.bind(this);
        initStatusBar();
        // Must run before the request because it fills houseNo, which becomes the last path
        // segment; for example, house number H100 gives /v1/housing/interiorDetail/H100.
        initHead();

        Map<String, Object> params = new HashMap<>();
        params.put("codes", 0);
        KeyListUtil.get(this, "/v1/housing/interiorDetail/" + houseNo, params, new MyStringCallBack());
    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        toolbar.setTitle("房源出售详情");
        // The status bar is made transparent, so content draws beneath it. Shifting the toolbar
        // down by the bar's height keeps it clear of the status icons.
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
        // Only this one look_type value turns the label into an underlined, main-colored link to
        // the key list. Any other value is shown as it stands.
        if (lookType.equals("收钥匙")) {
            tvLookType.setText("有钥匙");
            tvLookType.getPaint().setFlags(tvLookType.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvLookType.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvLookType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored until the detail record has loaded, because the key list
                    // is opened with the record's resource ID rather than the house number.
                    if (innerHouseDetailEntity != null) {
                        Intent intent = new Intent(InnerSaleHouseDetailActivity.this, KeyListActivity.class);
                        intent.putExtra("house_id", innerHouseDetailEntity.getHousingResourcesID());
                        startActivity(intent);
                    }
                }
            });
        } else {
            tvLookType.setText(lookType);
        }
        title.setText(intent.getStringExtra("title"));
        totalPrice.setText(intent.getStringExtra("total_price"));
        price.setText(intent.getStringExtra("price"));
        area.setText(intent.getStringExtra("area"));
        FangDetailUtil.addMark(this, intent.getStringExtra("marks"), layoutMark);

        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards taps made while images is still the initial empty list.
                if (images.size() == 0) return;
                ImagePreviewUtil.init(InnerSaleHouseDetailActivity.this, position, images);
            }
        });
    }

    /**
     * Handles the detail request. Errors show a generic error toast, and code 200 fills and
     * reveals the parameter and agent sections. The not-logged-in code ends without any message,
     * and any other code shows the server's message in a toast.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showError(InnerSaleHouseDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            if (res.getCode() == 200) {
                // Both sections stay hidden until there is data to put in them.
                layoutParams.setVisibility(View.VISIBLE);
                layoutAgent.setVisibility(View.VISIBLE);

                // The data payload is cast to a JSONObject and serialised again, so fastjson can
                // map it onto InnerHouseDetailRealm.
                JSONObject json = (JSONObject) res.getData();
                innerHouseDetailEntity = JSON.parseObject(json.toJSONString(), InnerHouseDetailRealm.class);
                images = innerHouseDetailEntity.getImageUrl();
                // A null image list leaves the banner unchanged.
                if (images != null) banner.update(images);
                tvFangNum.setText(innerHouseDetailEntity.getDoorName());
                tvDecora.setText(innerHouseDetailEntity.getDecoration());
                tvXq.setText(innerHouseDetailEntity.getPropertyName());
                // Room, parlor, washroom and balcony counts come from the record, and the fourth
                // argument is fixed at 0.
                tvHx.setText(
                        FangListUtil.calDetailFangType(innerHouseDetailEntity.getRoomNum(),
                                innerHouseDetailEntity.getParlorNum(),
                                innerHouseDetailEntity.getWashroomNum(), 0,
                                innerHouseDetailEntity.getBalconyNum())
                );
                name.setText(innerHouseDetailEntity.getRegistrationTrueName());
                tvShop.setText(innerHouseDetailEntity.getRegistrationDepartmentName());//门店
                FangUtil.addAvatar(InnerSaleHouseDetailActivity.this,
                        innerHouseDetailEntity.getAgent_img(), imgAvatar);
            } else if (res.getCode() == BaseRes.CODE_UNLOGIN) {
                // This code gets no toast; the callback simply ends here.
                return;
            } else {
                ToastUtil.showCenterShortToast(InnerSaleHouseDetailActivity.this, res.getMessage());
            }

        }
    }

    /**
     * A long press on the house number copies houseNo to the clipboard and shows a confirmation
     * message.
     */
    @OnLongClick(R.id.tv_house_num)
    public void onViewClicked() {
        ClipboardUtil.copy(this, houseNo, "复制编号成功");
    }

    /**
     * btn_more sends the whole record as a JSON string in the json extra, so it acts only after
     * the record has loaded. img_release needs only houseNo, so it works before the response
     * arrives.
     */
    @OnClick({R.id.btn_more, R.id.img_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                if (innerHouseDetailEntity != null) {
                    String json = JSON.toJSONString(innerHouseDetailEntity);
                    Intent intent = new Intent(this, InnerDetailMoreActivity.class);
                    intent.putExtra("json", json);
                    startActivity(intent);
                }
                break;
            case R.id.img_release:
                Intent intent = new Intent(this, MyUpSellActivity.class);
                intent.putExtra("house_no", houseNo);
                startActivity(intent);
                break;
        }
    }
}
