/*
 * Shows the full record of one second-hand house listing. initHead fills the header (title,
 * prices, area, marks) at once from Intent extras and reads the listing id, so it must run before
 * onCreate sends the GET request that uses that id. MyStringCallBack parses the reply into item
 * and images, then setMoreData fills the parameter panel and the banner is refreshed. The shared
 * item and images fields gate the "more" button and the banner preview, which do nothing until a
 * load has succeeded. Scrolling drives the toolbar's transparency through onScrollChanged.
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
import com.elrivio.net.response.SecHouseDetailRes;
import com.elrivio.realm.SecHouseDetailRealm;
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

public class MySecHouseDetailActivity extends BaseActivity implements ObservableScrollView.OnScrollChangeListener {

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
     * Listing id from the "id" extra; it defaults to 0 when the extra is absent, so the request
     * path then ends in "/0".
     */
    private int id;
    private String title;
    private String total_price;
    private String area;
    private String intentPrice;
    private String marks;
    private String isDujia;
    /**
     * Starts empty and is replaced by the parsed file list on a successful load; the banner click
     * and the "more" button both read it.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Stays null until a 200 reply with non-null data arrives, so onViewClicked can tell whether
     * details are present.
     */
    private SecHouseDetailRealm item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sec_house_detail);
        ButterKnife.bind(this);
        initBar();
        initHead();
        scrollView.setScrollViewListener(this);
        // Must come after initHead, because id is only read from the Intent there.
        OkGoUtil.get(this, "/v1/secondHouse/" + id).execute(new MyStringCallBack());
    }

    private void initBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        toolbar.setTitle("二手房出售详情");
        // The status bar was made transparent above, so the toolbar is pushed down by the status
        // bar height to keep it from sitting under it.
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

        // Builds the tag views inside layoutMark from the marks string and the isdujia flag passed
        // in by the caller.
        FangDetailUtil.addMark(this, marks, layoutMark, isDujia);

        BannerUtil.initDetail(banner);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Before the load finishes the list is empty, so taps on the banner are ignored
                // rather than opening an empty preview.
                if (images.size() != 0) {
                    ImagePreviewUtil.init(MySecHouseDetailActivity.this, position, images);
                }
            }
        });
    }

    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        // details not loaded yet
        if (item == null) {
            return;
        }
        Intent intent1 = new Intent(this, SecHouseDetailActivity.class);
        intent1.putExtra("id", item.getId());
        intent1.putExtra("title", item.getTitle());
        // Values are formatted here rather than passed raw: room/hall/bath counts go through
        // FangListUtil.calFangType, the area gets a "㎡" suffix, and the prices get unit suffixes,
        // e.g. total_price 120 becomes "120万元".
        intent1.putExtra("fang_type", FangListUtil.calFangType(item.getRoom(), item.getTing(), item.getWei()));
        intent1.putExtra("area", item.getMianji() + "㎡");
        intent1.putExtra("addr", item.getEstate_name());
        intent1.putExtra("total_price", item.getTotal_price() + "万元");
        intent1.putExtra("price", item.getPrice() + "元/平");
        intent1.putExtra("marks", item.getBiaoqian());
        intent1.putExtra("isdujia", isDujia);
        // Only the first banner image is forwarded, and only when one was loaded.
        if (images.size() != 0) {
            intent1.putExtra("img", images.get(0));
        }
        startActivity(intent1);
    }

    /**
     * Fills every detail row from a loaded record; setDesc supplies the shared placeholder text
     * for blank fields, so rows never show empty.
     */
    private void setMoreData(SecHouseDetailRealm item) {
        String look_type = item.getLook_type();
        final String houseId = item.getHousing_resources_id();
        // Only when look_type matches this literal and a resource id exists does the row become an
        // underlined, coloured link that opens KeyListActivity for that id; otherwise the raw
        // look_type is shown as plain text.
        if ("收钥匙".equals(look_type) && !TextUtils.isEmpty(houseId)) {
            tvLookType.setText("有钥匙");
            tvLookType.getPaint().setFlags(tvLookType.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvLookType.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tvLookType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MySecHouseDetailActivity.this, KeyListActivity.class);
                    intent.putExtra("house_id", houseId);
                    startActivity(intent);
                }
            });
        } else {
            tvLookType.setText(look_type);
        }
        tvHouseNum.setText("房源编号：" + item.getHousenum());
        setDesc(tvZx, item.getZhuangxiu());
        // Unlike the "more" button, this uses FangDetailUtil's five-part layout, which also counts
        // kitchens and balconies.
        tvHx.setText(FangDetailUtil.calFangType(item.getRoom(), item.getTing(), item.getWei(), item.getChu(), item.getYang()));
        setDesc(tvXq, item.getEstate_name());
        setDesc(tvInnerArea, item.getInjacke());
        setDesc(tvElevator, item.getElevator());
        setDesc(tvChaoxiang, item.getChaoxiang());
        // Pedestal and unit are joined with no separator and bypass setDesc, so a null part is not
        // replaced by the placeholder.
        tvUnit.setText(item.getPedestal() + item.getUnit());
        setDesc(tvFloor, item.getFloor());
        setDesc(tvFangNum, item.getRoomnum());
        setDesc(tvFangType, item.getFloor_des());
        setDesc(tvYears, item.getNiandai());
        setDesc(tvCardTime, item.getCertificate_time());
        setDesc(tvMortgage, item.getMortgage());
        setDesc(tvPropStatus, item.getWyxz());
        setDesc(tvNature, item.getChanquan());
        setDesc(tvUse, item.getCsxz());
        String start = item.getEntrust_start_time();
        String end = item.getEntrust_end_time();
        // An empty value or "0" in either end counts as no entrust period, so both ends must be
        // set for a range to appear.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || start.equals("0") || end.equals("0")) {
            tvTime.setText("暂无信息");
        } else {
            // The stored values are in seconds and Date needs milliseconds, e.g. "1600000000"
            // becomes 1600000000000 ms.
            String startDate = TimeFormatUtil.getDate(new Date(Long.valueOf(start) * 1000));
            String endDate = TimeFormatUtil.getDate(new Date(Long.valueOf(end) * 1000));
            tvTime.setText(startDate + "-" + endDate);
        }
        setDesc(tvAddr, item.getAddress());
    }

    /**
     * Null and "" both count as empty under TextUtils.isEmpty and show the placeholder string.
     */
    private void setDesc(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setText("暂无信息");
        } else {
            tv.setText(text);
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Only the vertical offset y is used; StatusBar.changeAlpha maps it to the toolbar and
        // back icon appearance.
        StatusBar.changeAlpha(this, toolbar, imgBack, y);
    }

    private class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showError(MySecHouseDetailActivity.this);
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            // The body is parsed before the code is checked; any code other than 200 shows the
            // server message and closes the screen.
            SecHouseDetailRes res = JSON.parseObject(response.body(), SecHouseDetailRes.class);
            if (res.getCode() == 200) {
                item = res.getData();
                // A 200 reply with null data leaves the panel and banner as they were and item
                // null.
                if (item != null) {
                    setMoreData(item);
                    layoutParams.setVisibility(View.VISIBLE);
                    // images is replaced before banner.update, so later banner taps preview the
                    // same list the banner shows.
                    images = FangDetailUtil.getImages(item.getFile());
                    banner.update(images);
                }
            } else {
                ToastUtil.showCenterShortToast(MySecHouseDetailActivity.this, res.getMessage());
                finish();
            }
        }
    }

}
