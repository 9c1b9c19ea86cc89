/*
 * Binds each report record into a row for arrival confirmation. The report time comes from
 * add_time and the arrival time from affirm_time. Status is shown as unconfirmed, confirmed or
 * invalid. The per-item booExpand flag decides whether the extra names are shown as chips. convert
 * reapplies that flag on every bind, and the click listener toggles it, so a recycled row always
 * matches its current item.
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

public class LeaderPresenceConfirmAdapter extends BaseQuickAdapter<MyReportEntity, BaseViewHolder> {

    public LeaderPresenceConfirmAdapter(int layoutId, List<MyReportEntity> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReportEntity item) {
        String add_time = item.getAdd_time();
        String status = item.getStatus();
        String is_encore = item.getIs_encore();

        // add_time is epoch seconds in a string. Times 1000 gives milliseconds, so "1700000000"
        // becomes 1700000000000 before it is formatted as yyyy-MM-dd HH:mm. The value must be
        // numeric or Long.valueOf throws.
        helper.setText(R.id.report_time, "报备时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(add_time)*1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile, item.getClient_info());
        helper.setText(R.id.report_prop, "报备项目：" + item.getTitle());
        String affirm_time = item.getAffirm_time();
        // The confirmed arrival time may be missing; null or empty shows the unknown text rather
        // than reaching Long.valueOf.
        if (!TextUtils.isEmpty(affirm_time)) {
            helper.setText(R.id.presence_time, "到场时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(affirm_time)*1000), "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.presence_time, "到场时间：未知");
        }
        helper.setText(R.id.agent_name,"业务员：" + item.getName());

        // The arrow is only visible when there are names to reveal. A null list is not handled.
        if (item.getName_list().size()==0) {
            helper.setVisible(R.id.img_expand,false);
        } else {
            helper.setVisible(R.id.img_expand,true);
        }
        FlexboxLayout flexboxLayout = helper.getView(R.id.layout_name_mobile);
        // The chips are rebuilt from the stored flag, and cleared otherwise, because the
        // FlexboxLayout is reused across items.
        if (item.isBooExpand()) {
            addView(flexboxLayout,item.getName_list());
        } else {
            flexboxLayout.removeAllViews();
        }
        ImageView imgExpand = helper.getView(R.id.img_expand);
        // The listener is replaced on each bind so it refers to this row's item. Setting the flag
        // keeps the choice for the next time the row is bound.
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



        // status must be non-null. "0" shows unconfirmed, "1" shows confirmed, and anything else
        // falls to the invalid style.
        if (status.equals("0")) {
            helper.setText(R.id.report_status, "未确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        } else if (status.equals("1")) {
            helper.setText(R.id.report_status, "已确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_pass);
        } else {
            helper.setText(R.id.report_status, "无效");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_fail_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_fail);
        }

        // Any is_encore other than "0" is treated as a return visit.
        if (is_encore.equals("0")) {
            helper.setText(R.id.report_count, "首次报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_first));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_first);
        } else {
            helper.setText(R.id.report_count, "返场报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_again));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_again);
        }

        // Sets the arrow image last so it matches the flag even when the recycled view last showed
        // a different item.
        if (item.isBooExpand()) {
            helper.setImageResource(R.id.img_expand,R.mipmap.type_expand);
        } else {
            helper.setImageResource(R.id.img_expand,R.mipmap.type_unexpand);
        }
    }
    /**
     * Removing all views before adding keeps exactly one chip per name, even when the method runs
     * on a layout that already holds chips.
     */
    private void addView(FlexboxLayout layout, List<String> name_list) {
        layout.removeAllViews();
        for (String s : name_list) {
            layout.addView(TextViewMark.getNormalTextView(mContext, s));

        }
    }
}
