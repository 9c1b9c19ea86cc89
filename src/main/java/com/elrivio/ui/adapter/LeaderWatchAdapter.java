/*
 * Binds one report record per list row. It formats the report and arrival times from second-based
 * timestamps, fills in client, project and salesperson, and maps the status and repeat codes to
 * label text, color and background. Each item's booExpand flag holds the expanded state of its
 * name tags: convert reads it to rebuild the tag row and arrow icon, and the arrow's click
 * listener flips it, so a recycled row redraws the state the user left. addView rebuilds the tag
 * container from the name list.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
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

public class LeaderWatchAdapter extends BaseQuickAdapter<MyWatchEntity, BaseViewHolder> {
    public LeaderWatchAdapter(int layoutResId, @Nullable List<MyWatchEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyWatchEntity item) {

        // report_time must be a decimal count of seconds. Long.valueOf throws
        // NumberFormatException on anything else, including an empty string. Multiplying by 1000
        // gives the milliseconds Date expects, so "90" becomes 90000.
        helper.setText(R.id.report_time, "报备时间：" + TimeFormatUtil.getDate(new Date(1000 * Long.valueOf(item.getReport_time())), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile, item.getClient_info());
        helper.setText(R.id.report_prop, "带看项目：" + item.getTitle());

        // A null or empty sign_time shows the unknown-arrival text instead of being parsed.
        if (!TextUtils.isEmpty(item.getSign_time())) {
            helper.setText(R.id.presence_time, "到场时间：" + TimeFormatUtil.getDate(new Date(1000 * Long.valueOf(item.getSign_time())), "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.presence_time, "到场时间：未知");
        }

        helper.setText(R.id.agent_name, "业务员：" + item.getName());

        //控制展开小三角的显示与隐藏
        if (item.getName_list().size() == 0) {
            // getName_list must be non-null. An empty list hides the arrow with INVISIBLE, which
            // keeps its space. The else branch restores it because holders are reused across rows.
            helper.setVisible(R.id.img_expand, false);
        } else {
            helper.setVisible(R.id.img_expand, true);
        }
        // The container is captured by the click listener below, so a tap edits this row's tags
        // without a rebind.
        final FlexboxLayout flexboxLayout = helper.getView(R.id.layout_name_mobile);
        //展开
        if (item.isBooExpand()) {
            // The tags are rebuilt from booExpand on every bind because a recycled holder may
            // still hold another row's tags. The collapsed branch clears them for the same reason.
            addView(flexboxLayout, item.getName_list());
        } else {
            flexboxLayout.removeAllViews();
        }

        ImageView img_expand = helper.getView(R.id.img_expand);
        // Each bind replaces the previous listener with one that captures this item and holder. On
        // a tap it swaps the icon, rebuilds or clears the tags, then flips booExpand so the next
        // bind matches.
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

        //3待上传 0待审核 1通过 2不通过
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

        // Any is_encore other than "0", including an unexpected code, shows as a repeat report.
        // The value must be non-null, since equals is called on it.
        if (item.getIs_encore().equals("0")) {
            helper.setText(R.id.report_count, "首次报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_first));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_first);
        } else {
            helper.setText(R.id.report_count, "返场报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_again));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_again);
        }

        //初始化小倒三角
        if (item.isBooExpand()) {
            // The icon is set last from booExpand so a recycled row shows the icon for its own
            // state, not the state of whatever row was tapped before.
            helper.setImageResource(R.id.img_expand, R.mipmap.type_expand);
        } else {
            helper.setImageResource(R.id.img_expand, R.mipmap.type_unexpand);
        }
    }

    /**
     * 向布局容器中动态添加View
     */
    private void addView(FlexboxLayout vg, List<String> list) {
        // Clearing first keeps expanding or rebinding from duplicating tags. Each name then
        // becomes one TextViewMark view, in list order.
        vg.removeAllViews();
        for (String name : list) {
            vg.addView(TextViewMark.getNormalTextView(mContext, name));
        }
    }
}
