/*
 * Binds a viewing (accompanied visit) record to a list row. report_time and sign_time are Unix
 * seconds multiplied by 1000 and formatted as "yyyy-MM-dd HH:mm". The status code maps to one of
 * four labelled states, and codes "3" and "0" share the review colour and drawable. is_encore then
 * picks the first-visit or return-visit badge in the same way as the other resident adapters.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.MyWatchEntity;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class ResidentWatchAdapter extends BaseQuickAdapter<MyWatchEntity, BaseViewHolder> {
    public ResidentWatchAdapter(int layoutResId, @Nullable List<MyWatchEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWatchEntity item) {

        // report_time in seconds ×1000, e.g. "1600000000" → 1600000000000 ms; empty or non-numeric
        // text throws NumberFormatException.
        helper.setText(R.id.report_time,"报备时间："+ TimeFormatUtil.getDate(new Date(Long.valueOf(item.getReport_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile,item.getName()+"-"+item.getPhone());
        helper.setText(R.id.report_prop,"带看项目："+item.getTitle());
        // sign_time is shown as the actual arrival time and is parsed with no emptiness check, so
        // it must be numeric.
        helper.setText(R.id.presence_time,"到场时间："+ TimeFormatUtil.getDate(new Date(Long.valueOf(item.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_company, item.getBranch());
        // "3" is checked before "0". Both get the same review style and differ only in label:
        // awaiting upload or awaiting review. The order of these equals checks does not matter
        // because each code is distinct. getStatus must not be null.
        if (item.getStatus().equals("3")) {
            //待上传
            helper.setText(R.id.report_status,"待上传");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        } else if (item.getStatus().equals("0")) {
            //待审核
            helper.setText(R.id.report_status,"待审核");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_review);
        } else if (item.getStatus().equals("1")) {
            //通过
            helper.setText(R.id.report_status,"通过");
            // Code "1" is the only one drawn with the pass colour and drawable.
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_pass);
        } else if (item.getStatus().equals("2")) {
            //不通过
            helper.setText(R.id.report_status,"不通过");
            // Code "2" is the only one drawn with the fail colour and drawable.
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_fail_tv));
            helper.setBackgroundRes(R.id.report_status, R.drawable.report_fail);

        } else {
            // Codes outside 0–3 set only the "status unknown" text, leaving colour and background
            // calls out.
            helper.setText(R.id.report_status,"状态未知");
        }
        // Non-"0" values, including empty text, show the return-visit badge.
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
