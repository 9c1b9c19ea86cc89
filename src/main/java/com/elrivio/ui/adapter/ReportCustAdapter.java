/*
 * Shows each chosen customer as one line of name, gender tag and masked phone. It exposes the
 * delete icon as a child click, so the owning screen can remove the row.
 */
package com.elrivio.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.ReportAddCustEntity;

import java.util.List;

public class ReportCustAdapter extends BaseQuickAdapter<ReportAddCustEntity, BaseViewHolder> {

    public ReportCustAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportAddCustEntity item) {
        // Builds the whole line in one StringBuilder; for example name A, sex 2 and masked phone
        // 138****0000 give "A（女）138****0000".
        StringBuilder name = new StringBuilder();
        name.append(item.getName());
        // Sex is an int code: 1 is male, 2 is female, and any other value, including 0, shows the
        // unknown tag.
        if(item.getSex()==1){
            name.append("（男）");
        }else if(item.getSex()==2){
            name.append("（女）");
        }else{
            name.append("（未知）");
        }
        name.append(item.getHideMobile());

        holder.setText(R.id.tv_content,name.toString());
        // Registers the delete icon so the click goes to the adapter's child-click listener, not
        // the row click.
        holder.addOnClickListener(R.id.img_del);
    }
}
