/*
 * Binds a customer row in the report detail: name, a gender tag and a contact line. The contact
 * line joins phone and identity when an identity is present. The phone icon is registered as a
 * child click for the hosting screen to handle.
 */
package com.elrivio.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.ReportDetailCustEntity;
import com.elrivio.util.StringUtil;

import java.util.List;

public class ReportDetailCustAdapter extends BaseQuickAdapter<ReportDetailCustEntity, BaseViewHolder> {

    public ReportDetailCustAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportDetailCustEntity item) {
        holder.setText(R.id.name,item.getName());

        // Sex arrives as text here, so it is trimmed and compared with "1" and "2"; padded input
        // such as " 2 " still counts as female.
        if(item.getSex().trim().equals(String.valueOf(1))){
            holder.setText(R.id.sex,"（男）");
        }else if(item.getSex().trim().equals(String.valueOf(2))){
            holder.setText(R.id.sex,"（女）");
        }else{
            holder.setText(R.id.sex,"（性别未知）");
        }

        // With a non-blank identity the line reads phone/identity, e.g. "13800000000/ID";
        // otherwise it shows the phone alone.
        if(!StringUtil.isBlank(item.getIdentity())){
            holder.setText(R.id.tel,item.getPhone()+"/"+item.getIdentity());
        }else{
            holder.setText(R.id.tel,item.getPhone());
        }
        // The tap is reported through the child-click listener, which receives the clicked
        // position.
        holder.addOnClickListener(R.id.img_tel);
    }
}
