/*
 * Shows area filter options as a plain list, writing each AreaRealm's name into the tv_region text
 * view of the row layout given to the constructor.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.AreaRealm;

import java.util.List;

public class FilterRegionAdapter extends BaseQuickAdapter<AreaRealm, BaseViewHolder> {


    public FilterRegionAdapter(int layoutResId, @Nullable List<AreaRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaRealm item) {
        helper.setText(R.id.tv_region,item.getName());
    }
}
