/*
 * Binds one property row of the report form: its title, a checked or unchecked icon, the advance
 * report time, and three labelled lines (rule, report protection, viewing protection). Each
 * labelled line falls back to a shared placeholder text when its value is absent.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.ReportAddPropEntity;

import java.util.List;

/**
 * Rows come from the list given to the constructor; the library calls convert once for each
 * visible position.
 */
public class ReportAddPropAdapter extends BaseQuickAdapter<ReportAddPropEntity, BaseViewHolder> {

    public ReportAddPropAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportAddPropEntity item) {
        holder.setText(R.id.tv_title,item.getTitle());

        // Only the icon follows the item's check flag, so toggling selection means changing the
        // entity and rebinding the row.
        if(item.isCheck()){
            holder.setImageResource(R.id.img_check,R.mipmap.report_check);
        }else{
            holder.setImageResource(R.id.img_check,R.mipmap.report_uncheck);
        }

        holder.setText(R.id.tv_report_advance,item.getReport_time());
        // Null and empty descriptions both end up as the placeholder text after the rule label.
        if(!TextUtils.isEmpty(item.getDescribe())){
            holder.setText(R.id.tv_rule,"报备规则："+item.getDescribe());
        }else{
            holder.setText(R.id.tv_rule,"报备规则："+"暂无信息");
        }
        // A value that already equals the placeholder takes the else branch, so it shows the same
        // text as an empty one; checking both keeps the label from being doubled.
        if(!TextUtils.isEmpty(item.getReport_protect())&&!item.getReport_protect().equals("暂无信息")){
            holder.setText(R.id.tv_report_protect,"报备保护期："+item.getReport_protect());
        }else{
            holder.setText(R.id.tv_report_protect,"报备保护期："+"暂无信息");
        }

        // Same fallback as the protection period above, applied to the viewing protection days.
        if(!TextUtils.isEmpty(item.getProtect_day())&&!item.getProtect_day().equals("暂无信息")){
            holder.setText(R.id.tv_look_protect,"带看保护期："+item.getProtect_day());
        }else{
            holder.setText(R.id.tv_look_protect,"带看保护期："+"暂无信息");
        }
    }
}
