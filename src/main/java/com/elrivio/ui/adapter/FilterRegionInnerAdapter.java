/*
 * Shows region options, drawing the one whose code equals clickCode in the app's main colour and
 * the rest in black.
 */
package com.elrivio.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.AllRegionRealm;

import java.util.List;

public class FilterRegionInnerAdapter extends BaseQuickAdapter<AllRegionRealm, BaseViewHolder> {

    /**
     * Starts as null, so no row is highlighted until setClickCode is called. Setting it doesn't
     * redraw any rows, so the caller has to notify the adapter.
     */
    private String clickCode;

    public void setClickCode(String clickCode) {
        this.clickCode = clickCode;
    }

    public FilterRegionInnerAdapter(int layoutResId, @Nullable List<AllRegionRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllRegionRealm item) {
        helper.setText(R.id.tv_region, item.getRegion_name());
        if (item.getRegion_code().equals(clickCode)) {
            helper.setTextColor(R.id.tv_region, ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            helper.setTextColor(R.id.tv_region, Color.BLACK);
        }
    }
}
