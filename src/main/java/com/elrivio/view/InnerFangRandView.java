/*
 * Gives the inner sale and inner rent types the same RENT_FANG_TYPE options, built unselected from
 * FangTypeEntity's parallel arrays, and passes them to FangListUtil.addType.
 */
package com.elrivio.view;

import android.content.Context;
import android.view.View;

import com.elrivio.entity.FangTypeEntity;
import com.elrivio.entity.FilterEntity;
import com.elrivio.util.FangListUtil;

import fj.dropdownmenu.lib.concat.DropdownI;

import java.util.ArrayList;
import java.util.List;

public class InnerFangRandView implements DropdownI.RandomView {

    private Context context;
    /**
     * Fixed at construction and compared against INNER_SALE and INNER_RENT on each onRandom call.
     */
    private int fangType;

    public InnerFangRandView(Context context, int fangType) {
        this.context = context;
        this.fangType = fangType;
    }

    @Override
    public void onRandom(View view) {
        List<FilterEntity> list = new ArrayList<>();
        // Any other fangType skips the loop, so addType still runs but receives an empty list.
        if (fangType == FangTypeEntity.INNER_SALE||fangType==FangTypeEntity.INNER_RENT){
            for (int i = 0; i < FangTypeEntity.RENT_FANG_TYPE_DESC.length; i++) {
                FilterEntity entity = new FilterEntity();
                entity.setDesc(FangTypeEntity.RENT_FANG_TYPE_DESC[i]);
                entity.setId(FangTypeEntity.RENT_FANG_TYPE_ID[i]);
                entity.setClick(false);
                list.add(entity);
            }
        }

        FangListUtil.addType(context, view, list);
    }
}
