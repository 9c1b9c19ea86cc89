/*
 * Binds each MyWatchEntity viewing report into a row. The row shows the report and arrival times,
 * the client and the project, and colored status and first-or-return labels. A collapsible flexbox
 * lists names from the entity's name list. Whether it is expanded is stored on the entity itself,
 * through isBooExpand and setBooExpand. Because of this, a row that is bound again keeps its
 * expanded or collapsed state, and the arrow icon is reset from that flag at the end of each bind.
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
import com.elrivio.entity.MyWatchEntity;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.view.TextViewMark;

import java.util.Date;
import java.util.List;

public class MyWatchAdapter extends BaseQuickAdapter<MyWatchEntity, BaseViewHolder> {
    public MyWatchAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyWatchEntity item) {
        // report_time is a numeric string in seconds. It is parsed with Long.valueOf and
        // multiplied by 1000L to get milliseconds for Date, so 60 becomes 60000 ms. Unlike
        // sign_time below, there is no empty check here, so a non-numeric value throws
        // NumberFormatException.
        helper.setText(R.id.report_time, "报备时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(item.getReport_time()) * 1000L), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile, item.getClient_info());
        helper.setText(R.id.report_prop, "带看项目：" + item.getTitle());
        // An empty or null sign_time means the client has not arrived yet, so the fixed "未知" text
        // is shown instead of parsing.
        if (!TextUtils.isEmpty(item.getSign_time())) {
            helper.setText(R.id.presence_time, "到场时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(item.getSign_time()) * 1000L), "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.presence_time, "到场时间：未知");
        }
        // With no names there is nothing to expand, so the arrow is made INVISIBLE. It keeps its
        // space, which keeps the row layout stable.
        if (item.getName_list().size() == 0) {
            helper.setVisible(R.id.img_expand, false);
        } else {
            helper.setVisible(R.id.img_expand, true);
        }
        final FlexboxLayout flexboxLayout = (FlexboxLayout) helper.getView(R.id.layout_name_mobile);
        // The flexbox is rebuilt from the item's stored flag on every bind. A recycled view
        // therefore never shows the previous row's names.
        if (item.isBooExpand()) {
            addView(flexboxLayout, item.getName_list());
        } else {
            flexboxLayout.removeAllViews();
        }

        ImageView imgExpand = (ImageView) helper.getView(R.id.img_expand);
        // A new listener is set on each bind and replaces the previous one. It captures this row's
        // item, helper and flexbox, and flips both the view and the item's flag. No adapter
        // refresh happens, so the change is drawn directly.
        imgExpand.setOnClickListener(new View.OnClickListener() {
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
        // Status codes map to labels: "3" to 待上传, "0" to 待审核, "1" to 通过 and "2" to 不通过. "3" and
        // "0" share the review colors. Any other code changes only the text, so the color and
        // background stay whatever the view already had.
        if (item.getStatus().equals("3")) {
            helper.setText(R.id.report_status, "待上传");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        } else if (item.getStatus().equals("0")) {
            helper.setText(R.id.report_status, "待审核");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.report_status, "通过");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_pass);
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.report_status, "不通过");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_fail_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_fail);
        } else {
            helper.setText(R.id.report_status, "状态未知");
        }
        // Only "0" counts as a first report; every other value, including an empty one, shows the
        // return-visit label and colors.
        if (item.getIs_encore().equals("0")) {
            helper.setText(R.id.report_count, "首次报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_first));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_first);
        } else {
            helper.setText(R.id.report_count, "返场报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_again));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_again);
        }
        // This runs last so the arrow matches the item's stored flag, whatever image the recycled
        // view had before.
        if (item.isBooExpand()) {
            helper.setImageResource(R.id.img_expand, R.mipmap.type_expand);
        } else {
            helper.setImageResource(R.id.img_expand, R.mipmap.type_unexpand);
        }
    }

    /**
     * The flexbox is cleared before it is filled, so calling this twice does not duplicate chips.
     * One normal text chip is added per string, in list order.
     */
    private void addView(FlexboxLayout flexboxLayout, List<String> stringList) {
        flexboxLayout.removeAllViews();
        for (String s : stringList) {
            flexboxLayout.addView(TextViewMark.getNormalTextView(mContext, s));
        }
    }
}
