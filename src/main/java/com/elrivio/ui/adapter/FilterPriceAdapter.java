/*
 * Shows price filter options as a plain list, writing each FilterEntity's description into the
 * tv_price text view, with no selection state drawn.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.FilterEntity;

import java.util.List;

public class FilterPriceAdapter extends BaseQuickAdapter<FilterEntity, BaseViewHolder> {


    public FilterPriceAdapter(int layoutResId, @Nullable List<FilterEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterEntity item) {
        helper.setText(R.id.tv_price,item.getDesc());
    }
}
