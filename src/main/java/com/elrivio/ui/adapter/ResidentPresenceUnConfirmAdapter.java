/*
 * Binds a report still waiting for arrival confirmation to a list row. The report time comes from
 * add_time and the expected arrival from sign_time, each Unix seconds multiplied by 1000 before
 * formatting as "yyyy-MM-dd HH:mm". Only status codes "0" and "1" get a coloured badge, and
 * is_encore picks the first-visit or return-visit badge.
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

public class ResidentPresenceUnConfirmAdapter extends BaseQuickAdapter<MyReportEntity, BaseViewHolder> {
    public ResidentPresenceUnConfirmAdapter(int layoutResId, @Nullable List<MyReportEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReportEntity item) {

        // add_time seconds ×1000 → milliseconds, e.g. "1600000000" → 1600000000000; empty or
        // non-numeric text throws NumberFormatException.
        helper.setText(R.id.report_time,"报备时间："+ TimeFormatUtil.getDate(new Date(Long.valueOf(item.getAdd_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile,item.getName()+"-"+item.getPhone());
        helper.setText(R.id.report_prop,"报备项目："+item.getTitle());
        // Here sign_time is labelled as the expected arrival rather than the actual one, and it
        // must be numeric.
        helper.setText(R.id.presence_time,"预计到场："+ TimeFormatUtil.getDate(new Date(Long.valueOf(item.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_company, item.getBranch());
        // "0" is unconfirmed and "1" is confirmed, both with colour and background. Any other code
        // only gets the "status unknown" text; the colour and background calls are skipped.
        if(item.getStatus().equals("0")){
            helper.setText(R.id.report_status,"未确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        }else if(item.getStatus().equals("1")){
            helper.setText(R.id.report_status,"已确认");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status,R.drawable.report_pass);
        }else{
            helper.setText(R.id.report_status,"状态未知");
        }
        // Any non-"0" is_encore counts as a return visit; a null value throws.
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
