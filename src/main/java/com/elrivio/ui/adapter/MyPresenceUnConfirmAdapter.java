/*
 * Binds report records that are awaiting arrival confirmation to list rows, showing the expected
 * arrival time from sign_time rather than a confirmed one. Each bind fills the text fields, the
 * confirmation badge and the first-or-repeat badge. It then restores the name panel from the
 * record's booExpand flag. The expand icon's click handler toggles that flag and rebuilds or
 * clears the panel through addView. Because rows are reused, every view state shown must be set
 * again on each call to convert.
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

public class MyPresenceUnConfirmAdapter extends BaseQuickAdapter<MyReportEntity, BaseViewHolder> {

    public MyPresenceUnConfirmAdapter(int layoutResId, List<MyReportEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyReportEntity item) {
        helper.setText(R.id.report_time, "报备时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(item.getAdd_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile, item.getClient_info());
        helper.setText(R.id.report_prop, "报备项目：" + item.getTitle());
        // sign_time is read as seconds and scaled by 1000 to milliseconds, e.g. "1700000000" gives
        // 1700000000000. A null or non-numeric string throws NumberFormatException.
        helper.setText(R.id.presence_time, "预计到场：" + TimeFormatUtil.getDate(new Date(Long.valueOf(item.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        // An empty list makes the icon INVISIBLE, which keeps its space in the row and leaves
        // nothing to tap.
        if (item.getName_list().size() == 0) {
            helper.setVisible(R.id.img_expand, false);
        } else {
            helper.setVisible(R.id.img_expand, true);
        }
        final FlexboxLayout flexboxLayout = (FlexboxLayout) helper.getView(R.id.layout_name_mobile);
        // The panel contents follow this record's flag, not the record that was shown earlier in
        // this reused row.
        if (item.isBooExpand()) {
            addView(flexboxLayout, item.getName_list());
        } else {
            flexboxLayout.removeAllViews();
        }

        ImageView img_expand = helper.getView(R.id.img_expand);
        // In both branches the flag changes after the views are updated. The next bind reads the
        // flag, so a row scrolled away and back keeps its open or closed state.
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
        // 确认状态，0：未确认，1：已确认
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.report_status, "未确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.report_status, "已确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_pass);
        } else {
            // Any status other than "0" or "1" changes only the label; the text colour and
            // background stay as the view already has them.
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
        // The icon is set last from the flag, so its picture matches the panel state arranged
        // above.
        if (item.isBooExpand()) {
            helper.setImageResource(R.id.img_expand, R.mipmap.type_expand);
        } else {
            helper.setImageResource(R.id.img_expand, R.mipmap.type_unexpand);
        }
    }

    /**
     * Empties the panel, then adds one TextViewMark chip per string in order, so calling it twice
     * still shows the list only once.
     */
    private void addView(FlexboxLayout flexboxLayout, List<String> list) {
        flexboxLayout.removeAllViews();
        for (String content : list) {
            flexboxLayout.addView(TextViewMark.getNormalTextView(mContext, content));
        }
    }
}
