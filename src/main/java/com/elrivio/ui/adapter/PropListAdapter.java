/*
 * Binds each PropListEntity into a row by writing its property name into the tv_city text view.
 * Nothing else is set per row.
 */
package com.elrivio.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.PropListEntity;

import java.util.List;

public class PropListAdapter extends BaseQuickAdapter<PropListEntity, BaseViewHolder> {

    public PropListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropListEntity item) {
        helper.setText(R.id.tv_city,item.getPropertyName());
    }
}
