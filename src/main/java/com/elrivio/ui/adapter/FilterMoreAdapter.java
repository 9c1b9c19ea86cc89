/*
 * Shows filter options as marks whose background shows whether each one is selected.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.FilterEntity;

import java.util.List;

public class FilterMoreAdapter extends BaseQuickAdapter<FilterEntity, BaseViewHolder> {


    public FilterMoreAdapter(int layoutResId, @Nullable List<FilterEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterEntity item) {
        helper.setText(R.id.tv_mark,item.getDesc());
        // A clicked option gets text_bg_best and any other gets text_bg_blue. Both branches set a
        // background, so a recycled row doesn't keep a stale one.
        if (item.isClick()){
            helper.setBackgroundRes(R.id.tv_mark,R.drawable.text_bg_best);
        }else {
            helper.setBackgroundRes(R.id.tv_mark,R.drawable.text_bg_blue);
        }
    }
}
