/*
 * Binds a report whose arrival has been confirmed to a list row, using the same view ids as the
 * other resident adapters. The report and arrival times come from add_time and affirm_time, both
 * Unix seconds scaled to milliseconds before formatting. The status code picks one of three label,
 * colour and background styles, and is_encore picks the first-visit or return-visit badge.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.MyReportEntity;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class ResidentPresenceConfirmAdapter extends BaseQuickAdapter<MyReportEntity, BaseViewHolder> {
    public ResidentPresenceConfirmAdapter(int layoutResId, @Nullable List<MyReportEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReportEntity item) {

        // add_time is in seconds, so ×1000 turns e.g. "1600000000" into 1600000000000 ms for Date;
        // a non-numeric string throws NumberFormatException.
        helper.setText(R.id.report_time,"报备时间："+ TimeFormatUtil.getDate(new Date(Long.valueOf(item.getAdd_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile,item.getName()+"-"+item.getPhone());
        helper.setText(R.id.report_prop,"报备项目："+item.getTitle());
        // affirm_time is parsed with no emptiness check, so it must hold a number here or
        // Long.valueOf throws.
        helper.setText(R.id.presence_time,"到场时间："+ TimeFormatUtil.getDate(new Date(Long.valueOf(item.getAffirm_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_company, item.getBranch());
        // "0" shows unconfirmed and "1" confirmed. Every other code gets the invalid style, so
        // each branch sets text, colour and background together. getStatus must be non-null.
        if(item.getStatus().equals("0")){
            helper.setText(R.id.report_status,"未确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        }else if(item.getStatus().equals("1")) {
            helper.setText(R.id.report_status,"已确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status,R.drawable.report_pass);
        }else{//无效
            helper.setText(R.id.report_status,"无效");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_fail_tv));
            helper.setBackgroundRes(R.id.report_status,R.drawable.report_fail);
        }
        if(item.getIs_encore().equals("0")){//首次报备
            helper.setText(R.id.report_count,"首次报备");
            helper.setTextColor(R.id.report_count,ContextCompat.getColor(mContext,R.color.report_first));
            helper.setBackgroundRes(R.id.report_count,R.drawable.report_first);
        }else{//返场报备
            helper.setText(R.id.report_count,"返场报备");
            helper.setTextColor(R.id.report_count,ContextCompat.getColor(mContext,R.color.report_again));
            helper.setBackgroundRes(R.id.report_count,R.drawable.report_again);
        }
    }
}
