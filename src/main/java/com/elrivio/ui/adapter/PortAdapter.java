/*
 * Binds each PortMenuListRealm into a selectable row. The row shows the name, two numeric fields,
 * the price and a checkbox whose checked state comes from the item's isClick flag.
 */
package com.elrivio.ui.adapter;

import android.graphics.drawable.StateListDrawable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.PortMenuListRealm;

import java.util.List;

public class PortAdapter extends BaseQuickAdapter<PortMenuListRealm, BaseViewHolder> {

    public PortAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PortMenuListRealm item) {
        helper.setText(R.id.title,item.getName());
        // The numeric fields are turned into text with String.valueOf before setText.
        helper.setText(R.id.times,String.valueOf(item.getNum()));
        helper.setText(R.id.num,String.valueOf(item.getOpen_time()));
        helper.setText(R.id.price,String.valueOf(item.getPrice()));
        // The checked state comes from isClick on every bind, so a recycled row does not keep its
        // old selection. The checkbox's button drawable is then replaced with an empty
        // StateListDrawable, so no default check mark glyph is drawn.
        helper.setChecked(R.id.cb, item.isClick());
        ((CheckBox)helper.getView(R.id.cb)).setButtonDrawable(new StateListDrawable());
    }
}
