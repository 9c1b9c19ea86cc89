/*
 * Implements DropdownI.RandomView. Each onRandom call builds three fresh FilterEntity lists, for
 * area, age and decora, from paired description and id arrays in FangTypeEntity. Every entry
 * starts with click set to false, and the lists are handed with the view to
 * FangListUtil.addMoreThr.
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

public class FangMoreThreeRandView implements DropdownI.RandomView {

    private Context context;

    public FangMoreThreeRandView(Context context) {
        this.context = context;
    }

    @Override
    public void onRandom(View view) {
        List<FilterEntity> area = new ArrayList<FilterEntity>();
        // The description array sets the count. Its id array is indexed by the same i and must be
        // at least as long.
        for (int i = 0; i < FangTypeEntity.AREAS.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.AREAS[i]);
            entity.setId(FangTypeEntity.AREAS_ID[i]);
            entity.setClick(false);
            area.add(entity);
        }
        List<FilterEntity> age = new ArrayList<FilterEntity>();
        for (int i = 0; i < FangTypeEntity.AGES_DESC.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.AGES_DESC[i]);
            entity.setId(FangTypeEntity.AGES_ID[i]);
            entity.setClick(false);
            age.add(entity);
        }
        List<FilterEntity> decora = new ArrayList<FilterEntity>();
        for (int i = 0; i < FangTypeEntity.DECORA_DESC.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.DECORA_DESC[i]);
            entity.setId(FangTypeEntity.DECORA_ID[i]);
            entity.setClick(false);
            decora.add(entity);
        }
        // Unlike the four-group view, no use list is built here.
        FangListUtil.addMoreThr(context, view, area, age, decora);
    }

}
