/*
 * Binds one deal record to a list row. It turns the Unix-second report and arrival times into
 * "yyyy-MM-dd HH:mm" text and joins name and phone. It also maps the status and is_encore codes
 * each to a label, text colour and background drawable. BaseQuickAdapter inflates the layout given
 * to the constructor and calls convert for each item it binds, so every view touched here is set
 * again on each bind.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.MyDealEntity;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class ResidentDealAdapter extends BaseQuickAdapter<MyDealEntity, BaseViewHolder> {
    /**
     * layoutResId must be a layout that holds every view id convert sets, or the holder lookups
     * fail.
     */
    public ResidentDealAdapter(int layoutResId, @Nullable List<MyDealEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDealEntity item) {
        // report_time is a string of seconds since the epoch; multiplying by 1000 gives the
        // milliseconds Date expects, e.g. "1600000000" becomes 1600000000000. An empty or
        // non-numeric value makes Long.valueOf throw NumberFormatException.
        helper.setText(R.id.report_time,"报备时间："+ TimeFormatUtil.getDate(new Date(Long.valueOf(item.getReport_time()) * 1000), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.report_name_mobile,item.getName()+"-"+item.getPhone());
        helper.setText(R.id.report_prop,"成交项目："+item.getTitle());
        // sign_time is the only time checked for emptiness here. When it is empty the row shows
        // the "unknown" arrival text instead of parsing it.
        if(!TextUtils.isEmpty(item.getSign_time())){
            helper.setText(R.id.presence_time,"到场时间："+TimeFormatUtil.getDate(new Date(Long.valueOf(item.getSign_time()) * 1000), "yyyy-MM-dd HH:mm"));
        }else{
            helper.setText(R.id.presence_time, "到场时间：未知");
        }
        helper.setText(R.id.report_company, item.getBranch());
        // Status "0" means not closed and "1" means closed. Any other code falls to the invalid
        // style. getStatus must not return null, or equals throws.
        if(item.getStatus().equals("0")){
            helper.setText(R.id.report_status,"未成交");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_review_tv));
            helper.setBackgroundRes(R.id.report_status,R.drawable.report_review);
        }else if(item.getStatus().equals("1")) {
            helper.setText(R.id.report_status,"已成交");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_pass_tv));
            helper.setBackgroundRes(R.id.report_status,R.drawable.report_pass);
        }else{
            helper.setText(R.id.report_status,"无效");
            helper.setTextColor(R.id.report_status, ContextCompat.getColor(mContext,R.color.report_fail_tv));
            helper.setBackgroundRes(R.id.report_status,R.drawable.report_fail);
        }
        // Any is_encore value other than "0", not only "1", gets the return-visit badge; is_encore
        // must not be null.
        if(item.getIs_encore().equals("0")){//首次报备
            helper.setText(R.id.report_count,"首次报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext,R.color.report_first));
            helper.setBackgroundRes(R.id.report_count,R.drawable.report_first);
        }else{//返场报备
            helper.setText(R.id.report_count,"返场报备");
            helper.setTextColor(R.id.report_count, ContextCompat.getColor(mContext,R.color.report_again));
            helper.setBackgroundRes(R.id.report_count,R.drawable.report_again);
        }
    }
}
