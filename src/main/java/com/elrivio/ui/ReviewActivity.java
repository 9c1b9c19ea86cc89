/*
 * Collects a star score, any of six fixed tags and a text for one booking, posts them as JSON and
 * hands the same values back once the server answers code 200. onCreate reads the extras and
 * builds one ReviewEntity per tag for a three-column grid. onItemClick flips a tag's check flag,
 * and onClick validates the input and sends it. ReviewStringCallBack carries the submitted
 * strings, so the result is built from exactly what was posted rather than from the views again.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.ReviewEntity;
import com.elrivio.net.response.BaseRes;
import com.elrivio.ui.adapter.ReviewMarkAdapter;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Rates a finished booking (extras "id" of the booking and "position" of its row): a score of 1 to
 * 5, tags and a text, posted to /v1/evaluate. On success it returns result 1 with position, dpf,
 * biaoqian (tags joined by "|", as the booking rows show them), dianping and time (seconds), so
 * the caller updates the row in place.
 */
public class ReviewActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Tag labels; an entity's id is its index here and its name is posted as is, so changing a
     * label changes what is sent in biaoqian.
     */
    private static final String[] MARKS = {"专业靠谱", "服务热情", "准时守约", "熟悉房源", "耐心细致", "沟通顺畅"};

    private RatingBar ratingBar;
    private EditText etReview;
    /**
     * Grid data shared with markAdapter; the check flags on these entities are what onClick reads
     * when building biaoqian.
     */
    private List<ReviewEntity> items = new ArrayList<>();
    private ReviewMarkAdapter markAdapter;
    /**
     * Booking id and row position both default to 0 when the extra is absent.
     */
    private int id;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        id = getIntent().getIntExtra("id", 0);
        position = getIntent().getIntExtra("position", 0);
        ratingBar = findViewById(R.id.rating_bar);
        etReview = findViewById(R.id.et_review);
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        // Every tag starts unchecked.
        for (int i = 0; i < MARKS.length; i++) {
            ReviewEntity entity = new ReviewEntity();
            entity.setCheck(false);
            entity.setId(i);
            entity.setName(MARKS[i]);
            items.add(entity);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        markAdapter = new ReviewMarkAdapter(R.layout.item_review_mark, items);
        recyclerView.setAdapter(markAdapter);
        markAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter was given this same list, so the clicked position is also the index into
        // items.
        ReviewEntity entity = items.get(position);
        entity.setCheck(!entity.isCheck());
        // Handing the same list back makes the adapter redraw, so the changed check state shows.
        markAdapter.setNewData(items);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_back) {
            finish();
            return;
        }
        // The cast drops any fraction, e.g. a rating of 3.5 posts 3; a bar left at 0 stops below
        // with a prompt.
        int dpf = (int) ratingBar.getRating();
        String dianping = etReview.getText().toString().trim();
        if (dpf == 0) {
            ToastUtil.showCenterShortToast(this, "请为本次服务评分");
            return;
        }
        if (TextUtils.isEmpty(dianping)) {
            ToastUtil.showCenterShortToast(this, "请输入评价内容");
            return;
        }
        // Checked names in grid order joined by "|", e.g. the first and third checked give
        // "专业靠谱|准时守约"; with none checked an empty string is sent.
        StringBuilder biaoqian = new StringBuilder();
        for (ReviewEntity entity : items) {
            if (entity.isCheck()) {
                biaoqian.append(biaoqian.length() == 0 ? "" : "|").append(entity.getName());
            }
        }
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("dpf", dpf);
        json.put("biaoqian", biaoqian.toString());
        json.put("dianping", dianping);
        // The posted values go to the callback so the result extras match what the server
        // received.
        OkGoUtil.post(this, "/v1/evaluate", json.toJSONString())
                .execute(new ReviewStringCallBack(String.valueOf(dpf), biaoqian.toString(), dianping));
    }

    private class ReviewStringCallBack extends StringCallback {
        /**
         * dpf is kept as a string, so the caller must read it with getStringExtra, not as an int.
         */
        private final String dpf, biaoqian, dianping;

        ReviewStringCallBack(String dpf, String biaoqian, String dianping) {
            this.dpf = dpf;
            this.biaoqian = biaoqian;
            this.dianping = dianping;
        }

        @Override
        public void onError(Response<String> response) {
            // On a network or HTTP failure the screen stays open with the entered values, so the
            // user can submit again.
            super.onError(response);
            ToastUtil.showCenterShortToast(ReviewActivity.this, "提交失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Only 200 counts as success; result code 1 plus the extras lets the caller update its
            // row without reloading.
            if (res.getCode() == 200) {
                Intent data = new Intent();
                data.putExtra("position", position);
                data.putExtra("dpf", dpf);
                data.putExtra("biaoqian", biaoqian);
                data.putExtra("dianping", dianping);
                // Time is taken on the device when the reply arrives and given in seconds, e.g.
                // 1700000000123 ms becomes 1700000000.
                data.putExtra("time", System.currentTimeMillis() / 1000);
                setResult(1, data);
                finish();
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                ToastUtil.showCenterShortToast(ReviewActivity.this, res.getMessage());
            }
        }
    }
}
