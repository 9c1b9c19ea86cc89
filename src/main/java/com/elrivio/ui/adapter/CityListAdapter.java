/*
 * Lists areas by name, writing each AreaRealm's name into the tv_city view of a row layout chosen
 * by the caller.
 */
package com.elrivio.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.AreaRealm;

import java.util.List;

public class CityListAdapter extends BaseQuickAdapter<AreaRealm, BaseViewHolder> {

    public CityListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaRealm item) {
        helper.setText(R.id.tv_city, item.getName());
    }

}
