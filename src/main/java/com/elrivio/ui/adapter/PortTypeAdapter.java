/*
 * Binds each PortTypeEntity into a row by showing its name in tv_port_type. Nothing else is set
 * per row.
 */
package com.elrivio.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.PortTypeEntity;

import java.util.List;

public class PortTypeAdapter extends BaseQuickAdapter<PortTypeEntity, BaseViewHolder> {

    public PortTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PortTypeEntity item) {
        helper.setText(R.id.tv_port_type,item.getName());
    }
}
