/*
 * Binds a customer report to a list row. add_time and sign_time are Unix seconds turned into
 * milliseconds and formatted as the report time and expected arrival. The status code maps to
 * pending review, valid or invalid, each with its own colour and drawable. Any other code only
 * gets a text label, and is_encore selects the first-visit or return-visit badge.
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

public class ResidentReportAdapter extends BaseQuickAdapter<MyReportEntity, BaseViewHolder> {
    public ResidentReportAdapter(int layoutResId, @Nullable List<MyReportEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReportEntity item) {
        // Seconds ×1000 gives the milliseconds Date needs: "1600000000" → 1600000000000. A blank
        // or non-numeric add_time throws NumberFormatException.
        helper.setText(R.id.report_time,"报备时间："+ TimeFormatUtil.getDate(new Date(Long.valueOf(item.getAdd_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile,item.getName()+"-"+item.getPhone());
        helper.setText(R.id.report_prop,"报备项目："+item.getTitle());
        // sign_time is shown as the expected arrival and must be a numeric string.
        helper.setText(R.id.presence_time,"预计到场："+ TimeFormatUtil.getDate(new Date(Long.valueOf(item.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_company, item.getBranch());
        // Four outcomes: "0" pending review, "1" valid, "2" invalid. Any other code sets only the
        // "status unknown" text and no colour or background. getStatus must be non-null.
        if(item.getStatus().equals("0")){
            helper.setText(R.id.report_status,"待审核");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        }else if(item.getStatus().equals("1")){
            helper.setText(R.id.report_status,"有效");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status,R.drawable.report_pass);
        }else if(item.getStatus().equals("2")){
            helper.setText(R.id.report_status,"无效");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_fail_tv));
            helper.setBackgroundRes(R.id.report_status,R.drawable.report_fail);
        }else{
            helper.setText(R.id.report_status,"状态未知");
        }
        // Only "0" gives the first-visit badge; every other value gives the return-visit badge.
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
