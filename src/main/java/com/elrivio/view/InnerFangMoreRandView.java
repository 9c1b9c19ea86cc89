/*
 * Builds four unselected option lists for the inner "more" filter panel on each onRandom call:
 * area, look type, decoration and property right. Each list comes from a parallel description and
 * id array pair of FangTypeEntity, and all four are passed in that order to
 * FangListUtil.addMoreInner. The area list uses the same AREAS tables as the two-section panel.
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

public class InnerFangMoreRandView implements DropdownI.RandomView {

    private Context context;

    public InnerFangMoreRandView(Context context) {
        this.context = context;
    }

    @Override
    public void onRandom(View view) {
        List<FilterEntity> area = new ArrayList<>();
        // Each loop indexes the id array with the description array's index, so an id array
        // shorter than its description array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < FangTypeEntity.AREAS.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.AREAS[i]);
            entity.setId(FangTypeEntity.AREAS_ID[i]);
            entity.setClick(false);
            area.add(entity);
        }
        //是否看房
        List<FilterEntity> lookType = new ArrayList<>();
        for (int i = 0; i < FangTypeEntity.INNERT_LOOK_TYPE_DESC.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.INNERT_LOOK_TYPE_DESC[i]);
            entity.setId(FangTypeEntity.INNERT_LOOK_TYPE_ID[i]);
            entity.setClick(false);
            lookType.add(entity);
        }
        //装修
        List<FilterEntity> decora = new ArrayList<>();
        for (int i = 0; i < FangTypeEntity.INNER_DECORA_DESC.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.INNER_DECORA_DESC[i]);
            entity.setId(FangTypeEntity.INNER_DECORA_ID[i]);
            entity.setClick(false);
            decora.add(entity);
        }
        //产权
        List<FilterEntity> propRight = new ArrayList<>();
        for (int i = 0; i < FangTypeEntity.INNER_PROP_RIGHT_DESC.length; i++) {
            FilterEntity entity = new FilterEntity();
            entity.setDesc(FangTypeEntity.INNER_PROP_RIGHT_DESC[i]);
            entity.setId(FangTypeEntity.INNER_PROP_RIGHT_ID[i]);
            entity.setClick(false);
            propRight.add(entity);
        }
        // The four lists are positional arguments, so reordering them here changes which list each
        // parameter of addMoreInner receives.
        FangListUtil.addMoreInner(context, view, area, lookType,decora,propRight);
    }
}
