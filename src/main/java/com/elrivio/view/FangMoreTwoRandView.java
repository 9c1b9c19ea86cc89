/*
 * Builds the two option lists for a two-section "more" filter panel each time the dropdown calls
 * onRandom, then hands them with the panel view to FangListUtil.addMoreTwo.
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

/**
 * 筛选 更多两选
 */
public class FangMoreTwoRandView implements DropdownI.RandomView {
    private Context context;

    public FangMoreTwoRandView(Context context) {
        this.context = context;
    }

    @Override
    public void onRandom(View view) {
        List<FilterEntity> area = new ArrayList<>();
        // AREAS and AREAS_ID are read with the same index, so AREAS_ID must be at least as long as
        // AREAS, or this loop throws ArrayIndexOutOfBoundsException; the same holds for the DECORA
        // pair below.
        for (int i = 0; i < FangTypeEntity.AREAS.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.AREAS[i]);
            entity.setId(FangTypeEntity.AREAS_ID[i]);
            entity.setClick(false);
            area.add(entity);
        }
        List<FilterEntity> decora = new ArrayList<>();
        for (int i = 0; i < FangTypeEntity.DECORA_DESC.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.DECORA_DESC[i]);
            entity.setId(FangTypeEntity.DECORA_ID[i]);
            entity.setClick(false);
            decora.add(entity);
        }
        // Both lists are rebuilt on every call with each entry unselected, so no earlier choice
        // carries into them.
        FangListUtil.addMoreTwo(context, view, area, decora);
    }
}
