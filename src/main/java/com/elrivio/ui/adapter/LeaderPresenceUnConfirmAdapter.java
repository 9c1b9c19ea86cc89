/*
 * Binds each report that is still awaiting arrival confirmation into a list row. The expected
 * arrival comes from sign_time, and the report time from add_time. Status is labelled unconfirmed,
 * confirmed or unknown. Extra names are shown as chips in a FlexboxLayout only while the entity's
 * booExpand flag is set. Both convert and the arrow's click handler read and write that flag,
 * keeping the view and the data in step across recycling.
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

public class LeaderPresenceUnConfirmAdapter extends BaseQuickAdapter<MyReportEntity, BaseViewHolder> {

    public LeaderPresenceUnConfirmAdapter(int layoutId, List<MyReportEntity> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReportEntity item) {
        String add_time = item.getAdd_time();
        String sign_time = item.getSign_time();
        String status = item.getStatus();
        String is_encore = item.getIs_encore();

        // add_time is epoch seconds. For example "1650000000" times 1000 is 1650000000000 ms for
        // Date. It must parse as a long, or Long.valueOf throws.
        helper.setText(R.id.report_time, "报备时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(add_time)*1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile, item.getClient_info());
        helper.setText(R.id.report_prop, "报备项目：" + item.getTitle());

        // sign_time here is shown as the expected arrival. When it is empty or null, no parsing is
        // attempted and the unknown text is used.
        if (!TextUtils.isEmpty(sign_time)) {
            helper.setText(R.id.presence_time, "预计到场：" + TimeFormatUtil.getDate(new Date(Long.valueOf(sign_time)*1000), "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.presence_time, "预计到场：未知");
        }
        helper.setText(R.id.agent_name,"业务员：" + item.getName());

        // Hiding the arrow when the name list is empty avoids a toggle that would show nothing.
        if (item.getName_list().size()==0) {
            helper.setVisible(R.id.img_expand,false);
        } else {
            helper.setVisible(R.id.img_expand,true);
        }
        FlexboxLayout flexboxLayout = helper.getView(R.id.layout_name_mobile);
        // Re-derives the chips from the flag, because a recycled layout may carry children from a
        // previous item.
        if (item.isBooExpand()) {
            addView(flexboxLayout,item.getName_list());
        } else {
            flexboxLayout.removeAllViews();
        }
        ImageView imgExpand = helper.getView(R.id.img_expand);
        // Rebinding replaces the listener, so each click acts on the item currently in the row and
        // flips its flag together with the chips and arrow.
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

        // "0" and "1" set text, color and background. Any other value only changes the text to the
        // unknown-status label.
        if (status.equals("0")) {
            helper.setText(R.id.report_status, "未确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        } else if (status.equals("1")) {
            helper.setText(R.id.report_status, "已确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_pass);
        } else {
            helper.setText(R.id.report_status, "状态未知");
        }

        // is_encore must be non-null. "0" marks a first report, and anything else a return visit.
        if (is_encore.equals("0")) {
            helper.setText(R.id.report_count, "首次报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_first));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_first);
        } else {
            helper.setText(R.id.report_count, "返场报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_again));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_again);
        }
        // Syncs the arrow image with the flag as the last step of binding.
        if (item.isBooExpand()) {
            helper.setImageResource(R.id.img_expand,R.mipmap.type_expand);
        } else {
            helper.setImageResource(R.id.img_expand,R.mipmap.type_unexpand);
        }
    }
    /**
     * Rebuilds the chip row from scratch, one TextViewMark per name, so repeated calls do not
     * stack duplicates.
     */
    private void addView(FlexboxLayout layout, List<String> name_list) {
        layout.removeAllViews();
        for (String s : name_list) {
            layout.addView(TextViewMark.getNormalTextView(mContext, s));
        }
    }

}
