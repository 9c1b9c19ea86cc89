/*
 * Binds each report record whose arrival has been confirmed to a list row. A row shows the
 * submission and arrival times, client info, project title, a confirmation badge, a
 * first-or-repeat badge and an expandable panel of name entries. convert runs for every row the
 * list binds, so it resets every view it touches. The open or closed state of the name panel lives
 * on the record's booExpand flag, not on the view, and is re-applied on each bind. The click
 * handler on the expand icon flips that flag and rebuilds or clears the panel through addView.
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

public class MyPresenceConfirmAdapter extends BaseQuickAdapter<MyReportEntity, BaseViewHolder> {
    public MyPresenceConfirmAdapter(int layoutResId, List<MyReportEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyReportEntity item) {
        // add_time is a count of seconds held as a string; multiplying by 1000 gives the
        // milliseconds Date expects, e.g. "1600000000" becomes 1600000000000. A null or
        // non-numeric value makes Long.valueOf throw NumberFormatException.
        helper.setText(R.id.report_time, "报备时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(item.getAdd_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile, item.getClient_info());
        helper.setText(R.id.report_prop, "报备项目：" + item.getTitle());
        helper.setText(R.id.presence_time, "到场时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(item.getAffirm_time()) * 1000), "yyyy-MM-dd HH:mm"));
        // setVisible(false) makes the icon INVISIBLE rather than GONE, so the row keeps its layout
        // space when there are no names to expand.
        if (item.getName_list().size() == 0) {
            helper.setVisible(R.id.img_expand, false);
        } else {
            helper.setVisible(R.id.img_expand, true);
        }
        final FlexboxLayout flexboxLayout = (FlexboxLayout) helper.getView(R.id.layout_name_mobile);
        // Recycled rows may still hold chips from another record, so the panel is rebuilt or
        // emptied here to match this record's flag.
        if (item.isBooExpand()) {
            addView(flexboxLayout, item.getName_list());
        } else {
            flexboxLayout.removeAllViews();
        }

        ImageView img_expand = helper.getView(R.id.img_expand);
        // A new listener is set on every bind so that it captures the record now shown in this
        // row, not one bound earlier.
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
        // 确认状态，0：未确认，1：已确认，其余：无效
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.report_status, "未确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.report_status, "已确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_pass);
        } else {
            helper.setText(R.id.report_status, "无效");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_fail_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_fail);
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
        // The icon is chosen last, from the flag, so its picture matches the panel state even
        // though the listener only changes it on taps.
        if (item.isBooExpand()) {
            helper.setImageResource(R.id.img_expand, R.mipmap.type_expand);
        } else {
            helper.setImageResource(R.id.img_expand, R.mipmap.type_unexpand);
        }
    }

    /**
     * Clears the panel first, so repeated calls (each bind and each expand tap) never stack
     * duplicate chips. It adds one TextViewMark chip per string, in list order, and an empty list
     * leaves the panel empty.
     */
    private void addView(FlexboxLayout flexboxLayout, List<String> list) {
        flexboxLayout.removeAllViews();
        for (String content : list) {
            flexboxLayout.addView(TextViewMark.getNormalTextView(mContext, content));
        }
    }
}
