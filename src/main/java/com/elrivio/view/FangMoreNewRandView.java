/*
 * Implements DropdownI.RandomView. Each onRandom call builds two fresh, unselected FilterEntity
 * lists, for type and decora, from paired arrays in FangTypeEntity. It passes them with the view
 * to FangListUtil.addMoreNew.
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

public class FangMoreNewRandView implements DropdownI.RandomView {

    private Context context;

    public FangMoreNewRandView(Context context) {
        this.context = context;
    }

    @Override
    public void onRandom(View view) {
        List<FilterEntity> type = new ArrayList<FilterEntity>();
        // The length of TYPE_DESC sets the count. TYPE_ID must be at least as long, since it is
        // indexed by the same i.
        for (int i = 0; i < FangTypeEntity.TYPE_DESC.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.TYPE_DESC[i]);
            entity.setId(FangTypeEntity.TYPE_ID[i]);
            entity.setClick(false);
            type.add(entity);
        }
        List<FilterEntity> decora = new ArrayList<FilterEntity>();
        for (int i = 0; i < FangTypeEntity.DECORA_DESC.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.DECORA_DESC[i]);
            entity.setId(FangTypeEntity.DECORA_ID[i]);
            entity.setClick(false);
            decora.add(entity);
        }
        FangListUtil.addMoreNew(context, view, type, decora);
    }

}
