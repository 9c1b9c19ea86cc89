/*
 * Implements DropdownI.RandomView. Each onRandom call builds four fresh FilterEntity lists, for
 * area, age, decora and use, from paired description and id arrays in FangTypeEntity. Every entry
 * starts unselected, and the lists are then passed with the given view to
 * FangListUtil.addMoreFour.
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

public class FangMoreFourRandView implements DropdownI.RandomView {

    private Context context;

    public FangMoreFourRandView(Context context) {
        this.context = context;
    }

    @Override
    public void onRandom(View view) {
        List<FilterEntity> area = new ArrayList<FilterEntity>();
        // The description array sets the count. The matching id array must be at least as long, or
        // indexing it throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < FangTypeEntity.AREAS.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.AREAS[i]);
            entity.setId(FangTypeEntity.AREAS_ID[i]);
            // The lists are rebuilt on every call, so each one starts with no entry clicked.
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
        List<FilterEntity> use = new ArrayList<FilterEntity>();
        for (int i = 0; i < FangTypeEntity.USE_DESC.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.USE_DESC[i]);
            entity.setId(FangTypeEntity.USE_ID[i]);
            entity.setClick(false);
            use.add(entity);
        }
        // The arguments follow the order in which the lists were built: area, age, decora, use.
        FangListUtil.addMoreFour(context, view, area, age, decora, use);
    }

}
