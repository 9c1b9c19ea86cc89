/*
 * Lists the properties chosen for a report by title only. Each row has a delete icon that is
 * reported as a child click.
 */
package com.elrivio.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.ReportSelectPropEntity;

import java.util.List;

public class ReportPropAdapter extends BaseQuickAdapter<ReportSelectPropEntity, BaseViewHolder> {

    public ReportPropAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportSelectPropEntity item) {
        holder.setText(R.id.tv_content, item.getTitle());
        // The owning screen finds which entry to delete from the position passed to the
        // child-click callback.
        holder.addOnClickListener(R.id.img_del);
    }
}
