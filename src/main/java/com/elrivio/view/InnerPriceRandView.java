/*
 * Builds the price options for the inner sale or inner rent panel and passes them, together with
 * the type, to FangListUtil.addPrice. A "不限" (no limit) entry with id 0 always comes first,
 * followed by the price table for the type; any other type gets only that entry.
 */
package com.elrivio.view;

import android.content.Context;
import android.view.View;

import com.elrivio.entity.FangTypeEntity;
import com.elrivio.entity.FilterEntity;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.LogUtil;

import fj.dropdownmenu.lib.concat.DropdownI;

import java.util.ArrayList;
import java.util.List;

public class InnerPriceRandView implements DropdownI.RandomView {
    private Context context;
    /**
     * Chooses between the sale and rent price tables and stays fixed for the life of the instance.
     */
    private int fangType;

    public InnerPriceRandView(Context context, int fangType) {
        this.context = context;
        this.fangType = fangType;
    }


    @Override
    public void onRandom(View view) {
        List<FilterEntity> list = new ArrayList<>();
        // Added before the type check, so for INNER_SALE with, say, 6 price descriptions the list
        // holds 7 entries, with the no-limit entry at index 0.
        FilterEntity entityTag = new FilterEntity();
        entityTag.setDesc("不限");
        entityTag.setClick(false);
        entityTag.setId(0);
        list.add(entityTag);
        if (fangType == FangTypeEntity.INNER_SALE) {
            for (int i = 0; i < FangTypeEntity.INNER_SALE_PRICE_DESC.length; i++) {
                FilterEntity entity = new FilterEntity();
                entity.setDesc(FangTypeEntity.INNER_SALE_PRICE_DESC[i]);
                entity.setId(FangTypeEntity.INNER_SALE_PRICE_ID[i]);
                entity.setClick(false);
                list.add(entity);
            }
        } else if (fangType == FangTypeEntity.INNER_RENT) {
            for (int i = 0; i < FangTypeEntity.INNER_RENT_PRICE_DESC.length; i++) {
                FilterEntity entity = new FilterEntity();
                entity.setDesc(FangTypeEntity.INNER_RENT_PRICE_DESC[i]);
                entity.setId(FangTypeEntity.INNER_RENT_PRICE_ID[i]);
                entity.setClick(false);
                list.add(entity);
            }
        }
        LogUtil.e("tag","PriceRandView "+fangType);

        FangListUtil.addPrice(context, view, list, fangType);
    }
}
