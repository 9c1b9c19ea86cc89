/*
 * Binds report records to rows of the general report list. A row shows the submission time, client
 * info, project, expected arrival, a review-state badge, a first-or-repeat badge and an expandable
 * panel of names. The record's booExpand flag alone holds the panel's open state. convert rebuilds
 * or clears the panel from that flag on every bind, and the expand icon's click handler flips it
 * and updates the panel through addView. Rows are recycled, so each view this method affects is
 * set again on each call.
 */
package com.elrivio.ui.adapter;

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

public class MyReportAdapter extends BaseQuickAdapter<MyReportEntity, BaseViewHolder> {
    public MyReportAdapter(int layoutResId, List<MyReportEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyReportEntity item) {
        // Times arrive as strings of seconds, and multiplying by 1000 converts them to
        // milliseconds for Date, e.g. "1650000000" becomes 1650000000000. The result is printed as
        // year-month-day hour:minute; a null or non-numeric string throws NumberFormatException.
        helper.setText(R.id.report_time, "报备时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(item.getAdd_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile, item.getClient_info());
        helper.setText(R.id.report_prop, "报备项目：" + item.getTitle());
        helper.setText(R.id.presence_time, "预计到场：" + TimeFormatUtil.getDate(new Date(Long.valueOf(item.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        // With no names the icon is made INVISIBLE, which keeps its place in the layout and leaves
        // nothing to tap.
        if (item.getName_list().size() == 0) {
            helper.setVisible(R.id.img_expand, false);
        } else {
            helper.setVisible(R.id.img_expand, true);
        }
        final FlexboxLayout flexboxLayout = (FlexboxLayout) helper.getView(R.id.layout_name_mobile);
        // Restores the panel to match this record and clears chips left by whichever record used
        // this row before.
        if (item.isBooExpand()) {
            addView(flexboxLayout, item.getName_list());
        } else {
            flexboxLayout.removeAllViews();
        }

        ImageView img_expand = helper.getView(R.id.img_expand);
        // The listener is replaced on every bind and holds final references to this helper, panel
        // and item, so a tap acts on the record currently shown.
        img_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isBooExpand()) {
                    helper.setImageResource(R.id.img_expand, R.mipmap.type_unexpand);
                    flexboxLayout.removeAllViews();
                    item.setBooExpand(false);
                } else {
                    helper.setImageResource(R.id.img_expand, R.mipmap.type_expand);
                    addView(flexboxLayout, item.getName_list());
                    item.setBooExpand(true);
                }
            }
        });
        // 审核状态，0：待审，1：有效，2：无效
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.report_status, "待审核");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.report_status, "有效");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_pass);
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.report_status, "无效");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_fail_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_fail);
        } else {
            // Codes other than "0", "1" and "2" get only their label; the text colour and
            // background stay as previously set on this view.
            helper.setText(R.id.report_status, "状态未知");
        }
        // 是否返场报备，0：否，其余：是
        if (item.getIs_encore().equals("0")) {
            helper.setText(R.id.report_count, "首次报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_first));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_first);
        } else {
            helper.setText(R.id.report_count, "返场报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_again));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_again);
        }
        // The icon is applied last, from the flag, so it agrees with the panel state set above.
        if (item.isBooExpand()) {
            helper.setImageResource(R.id.img_expand, R.mipmap.type_expand);
        } else {
            helper.setImageResource(R.id.img_expand, R.mipmap.type_unexpand);
        }
    }

    /**
     * Clearing before adding keeps repeated calls from duplicating chips. It adds one TextViewMark
     * chip per string in list order, and an empty list leaves the panel empty.
     */
    private void addView(FlexboxLayout flexboxLayout, List<String> list) {
        flexboxLayout.removeAllViews();
        for (String content : list) {
            flexboxLayout.addView(TextViewMark.getNormalTextView(mContext, content));
        }
    }
}
