/*
 * Binds customer list records to rows and puts Chinese labels before most fields. It also picks a
 * level background and an intent icon by comparing fixed string values.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.CustListRealm;

import java.util.List;

public class CustListAdapter extends BaseQuickAdapter<CustListRealm, BaseViewHolder> {

    public CustListAdapter(int layoutResId, @Nullable List<CustListRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustListRealm item) {
        helper.setText(R.id.tv_update_time,"更新时间：" + item.getUpdate_time());
        helper.setText(R.id.tv_name,item.getName());
        // Every ".00" is removed from the area, so "89.00" shows as "89" while "89.50" stays
        // unchanged. The next line applies the same rule to the price.
        helper.setText(R.id.tv_area,"面积：" + item.getArea().replaceAll("\\.00",""));
        helper.setText(R.id.tv_price,"价格：" + item.getPrice().replaceAll("\\.00",""));
        helper.setText(R.id.tv_intent_area,"意向区域：" + item.getIntent_region());
        helper.setText(R.id.tv_step,item.getStage());
        helper.setText(R.id.tv_level,"等级" + item.getLevel());
        // Levels "A" and "B" have their own backgrounds. Any other value, including "C", falls
        // through to level_c.
        if (item.getLevel().equals("A")){
            helper.setBackgroundRes(R.id.tv_level,R.drawable.level_a);
        }else if (item.getLevel().equals("B")){
            helper.setBackgroundRes(R.id.tv_level,R.drawable.level_b);
        }else {
            helper.setBackgroundRes(R.id.tv_level,R.drawable.level_c);
        }

        // Each of the three known intent strings maps to its own icon. Any other value gets the
        // intent_buss_rental icon.
        if (item.getIntent().equals("求购")){
            helper.setImageResource(R.id.img_intent,R.mipmap.intent_buy);
        }else if (item.getIntent().equals("求租")){
            helper.setImageResource(R.id.img_intent,R.mipmap.intent_rental);
        }else if (item.getIntent().equals("商业购")){
            helper.setImageResource(R.id.img_intent,R.mipmap.intent_buss_buy);
        }else {
            helper.setImageResource(R.id.img_intent,R.mipmap.intent_buss_rental);
        }
    }
}
