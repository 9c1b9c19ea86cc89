/*
 * Binds each report record into a row for review: report time, client, project, expected arrival,
 * salesperson, a review-status badge and a first-or-return badge. Extra names are chips in a
 * FlexboxLayout that the arrow toggles. The open state is stored on the entity as booExpand, so
 * convert restores chips and arrow from it on each bind. The click handler updates both the flag
 * and the view directly.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.entity.MyReportEntity;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.view.TextViewMark;

import java.util.Date;
import java.util.List;

public class LeaderReportAdapter extends BaseQuickAdapter<MyReportEntity, BaseViewHolder> {

    /**
     * The given layout is inflated for every item and must contain each view id used in convert.
     */
    public LeaderReportAdapter(int layoutId, List<MyReportEntity> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReportEntity item) {
        String add_time = item.getAdd_time();
        String sign_time = item.getSign_time();
        String status = item.getStatus();
        String is_encore = item.getIs_encore();

        // add_time is seconds since the epoch. Multiplying by 1000 converts to milliseconds, so
        // "1600000000" becomes 1600000000000 before formatting. A null or non-numeric value throws
        // from Long.valueOf.
        helper.setText(R.id.report_time, "报备时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(add_time)*1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile, item.getClient_info());
        helper.setText(R.id.report_prop, "报备项目：" + item.getTitle());

        // An empty or null sign_time skips parsing and shows the unknown expected-arrival text.
        if (!TextUtils.isEmpty(sign_time)) {
            helper.setText(R.id.presence_time, "预计到场：" + TimeFormatUtil.getDate(new Date(Long.valueOf(sign_time)*1000), "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.presence_time, "预计到场：未知");
        }
        helper.setText(R.id.agent_name,"业务员：" + item.getName());
        // The arrow is shown only when the name list has entries, and the list must not be null.
        if (item.getName_list().size()==0) {
            helper.setVisible(R.id.img_expand,false);
        } else {
            helper.setVisible(R.id.img_expand,true);
        }
        FlexboxLayout flexboxLayout = helper.getView(R.id.layout_name_mobile);
        // Restores or clears the chips from the stored flag, since the recycled layout may still
        // hold another item's chips.
        if (item.isBooExpand()) {
            addView(flexboxLayout,item.getName_list());
        } else {
            flexboxLayout.removeAllViews();
        }
        ImageView imgExpand = helper.getView(R.id.img_expand);
        // The listener is reattached on every bind so it captures the current item. Toggling the
        // flag lets the state survive when the row scrolls away and is bound again.
        imgExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isBooExpand()) {
                    helper.setImageResource(R.id.img_expand,R.mipmap.type_unexpand);
                    flexboxLayout.removeAllViews();
                    item.setBooExpand(false);
                } else {
                    helper.setImageResource(R.id.img_expand,R.mipmap.type_expand);
                    addView(flexboxLayout,item.getName_list());
                    item.setBooExpand(true);
                }
            }
        });

        // Four cases: "0" pending review, "1" valid, "2" invalid, each with its own color and
        // background, while any other value only gets the unknown-status text.
        if (status.equals("0")) {
            helper.setText(R.id.report_status, "待审核");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        } else if (status.equals("1")) {
            helper.setText(R.id.report_status, "有效");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_pass);
        } else if (status.equals("2")) {
            helper.setText(R.id.report_status, "无效");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_fail_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_fail);
        } else {
            helper.setText(R.id.report_status, "状态未知");
        }

        // Only "0" counts as a first report. Any other value, including empty, shows the
        // return-visit badge.
        if (is_encore.equals("0")) {
            helper.setText(R.id.report_count, "首次报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_first));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_first);
        } else {
            helper.setText(R.id.report_count, "返场报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_again));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_again);
        }
        // Finishes by matching the arrow image to the flag, correcting any state a recycled row
        // carried over.
        if (item.isBooExpand()) {
            helper.setImageResource(R.id.img_expand,R.mipmap.type_expand);
        } else {
            helper.setImageResource(R.id.img_expand,R.mipmap.type_unexpand);
        }

    }
    /**
     * Clears the layout, then appends one TextViewMark chip per name in list order. An empty list
     * leaves it empty.
     */
    private void addView(FlexboxLayout layout, List<String> name_list) {
        layout.removeAllViews();
        for (String s : name_list) {
            layout.addView(TextViewMark.getNormalTextView(mContext, s));
        }
    }
}
