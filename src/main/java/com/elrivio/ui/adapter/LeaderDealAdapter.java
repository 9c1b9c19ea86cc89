/*
 * Binds each deal record into one list row: report time, client, project, arrival time,
 * salesperson, a colored deal-status badge and a first-or-return badge. Extra names appear as
 * chips in a FlexboxLayout that the arrow image opens and closes. The open state is kept in the
 * entity's booExpand flag rather than in the view, so every bind rebuilds or clears the chips and
 * resets the arrow from that flag. All chip building goes through addView.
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
import com.elrivio.entity.MyDealEntity;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.view.TextViewMark;

import java.util.Date;
import java.util.List;

public class LeaderDealAdapter extends BaseQuickAdapter<MyDealEntity, BaseViewHolder> {

    /**
     * layoutId is inflated for every row and must contain each R.id view that convert looks up.
     */
    public LeaderDealAdapter( int layoutId, List<MyDealEntity> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDealEntity item) {
        // report_time holds epoch seconds as a decimal string, so it is multiplied by 1000 to get
        // the milliseconds Date expects: "1600000000" becomes 1600000000000. A null or non-numeric
        // value makes Long.valueOf throw.
        helper.setText(R.id.report_time, "报备时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(item.getReport_time())*1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile, item.getClient_info());
        helper.setText(R.id.report_prop, "成交项目：" + item.getTitle());

        // Unlike report_time, a null or empty sign_time is allowed here and shows the unknown
        // placeholder instead of a date.
        if (!TextUtils.isEmpty(item.getSign_time())) {
            helper.setText(R.id.presence_time, "到场时间：" + TimeFormatUtil.getDate(new Date(Long.valueOf(item.getSign_time())*1000), "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.presence_time, "到场时间：未知");
        }
        helper.setText(R.id.agent_name,"业务员：" + item.getName());
        // With no extra names there is nothing to expand, so the arrow is hidden. The list itself
        // must not be null.
        if (item.getName_list().size()==0) {
            helper.setVisible(R.id.img_expand,false);
        } else {
            helper.setVisible(R.id.img_expand,true);
        }
        FlexboxLayout flexboxLayout = helper.getView(R.id.layout_name_mobile);
        // The else branch matters because a recycled row's layout may still hold chips left from
        // another item.
        if (item.isBooExpand()) {
            addView(flexboxLayout,item.getName_list());
        } else {
            flexboxLayout.removeAllViews();
        }

        ImageView imgExpand = helper.getView(R.id.img_expand);
        // A new listener is set on every bind so that it captures the item now shown in this row.
        // A click flips the flag and updates the chips and arrow in place, without a rebind.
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

        // Only "0" (not closed) and "1" (closed) have their own styles. Every other value gets the
        // invalid style.
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.report_status, "未成交");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.report_status, "已成交");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_pass);
        } else {
            helper.setText(R.id.report_status, "无效");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext, R.color.report_fail_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_fail);
        }

        // Only "0" counts as a first report. Any other value shows the return-visit badge.
        if (item.getIs_encore().equals("0")) {
            helper.setText(R.id.report_count, "首次报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_first));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_first);
        } else {
            helper.setText(R.id.report_count, "返场报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext, R.color.report_again));
            helper.setBackgroundRes(R.id.report_count, R.drawable.report_again);
        }

        // Sets the arrow from the flag after binding, correcting a recycled row whose arrow was
        // left in another item's state.
        if (item.isBooExpand()) {
            helper.setImageResource(R.id.img_expand,R.mipmap.type_expand);
        } else {
            helper.setImageResource(R.id.img_expand,R.mipmap.type_unexpand);
        }
    }
    /**
     * Clears the layout first so that rebinding never duplicates chips, then adds one TextViewMark
     * per name in list order.
     */
    private void addView(FlexboxLayout layout, List<String> name_list) {
        layout.removeAllViews();
        for (String s : name_list) {
            layout.addView(TextViewMark.getNormalTextView(mContext, s));
        }
    }
}
