/*
 * Turns the house type given at construction into a list of unselected FilterEntity options and
 * passes it to FangListUtil.addType when the dropdown calls onRandom. The switch picks one pair of
 * parallel description and id arrays from FangTypeEntity. Several types share a pair, and a type
 * that matches no case yields an empty list that is still passed on.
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
 * Item 方类型选择
 */
public class FangRandView implements DropdownI.RandomView {
    private Context context;
    /**
     * Fixed at construction, so one instance always builds the same option set; showing a
     * different type needs a new instance.
     */
    private int fangType;

    public FangRandView(Context context, int fangType) {
        this.context = context;
        this.fangType = fangType;
    }

    @Override
    public void onRandom(View view) {
        List<FilterEntity> list = new ArrayList<>();

        switch (fangType) {
            case FangTypeEntity.NEW_HOUSE:
                // Each loop indexes the id array with the description array's index, so every id
                // array must be at least as long as its description array.
                for (int i = 0; i < FangTypeEntity.NEW_FANG_TYPE_DESC.length; i++) {
                    FilterEntity entity = new FilterEntity();
                    entity.setDesc(FangTypeEntity.NEW_FANG_TYPE_DESC[i]);
                    entity.setId(FangTypeEntity.NEW_FANG_TYPE_ID[i]);
                    entity.setClick(false);
                    list.add(entity);
                }
                break;
            // SEC_HOUSE falls through to RENT_HOUSE, so both show the RENT_FANG_TYPE options; the
            // build and shop cases below share their tables the same way.
            case FangTypeEntity.SEC_HOUSE:
            case FangTypeEntity.RENT_HOUSE:
                for (int i = 0; i < FangTypeEntity.RENT_FANG_TYPE_DESC.length; i++) {
                    FilterEntity entity = new FilterEntity();
                    entity.setDesc(FangTypeEntity.RENT_FANG_TYPE_DESC[i]);
                    entity.setId(FangTypeEntity.RENT_FANG_TYPE_ID[i]);
                    entity.setClick(false);
                    list.add(entity);
                }
                break;
            case FangTypeEntity.BUILD_SELL:
            case FangTypeEntity.BUILD_RENT:
                for (int i = 0; i < FangTypeEntity.BUILD_FANG_TYPE_DESC.length; i++) {
                    FilterEntity entity = new FilterEntity();
                    entity.setDesc(FangTypeEntity.BUILD_FANG_TYPE_DESC[i]);
                    entity.setId(FangTypeEntity.BUILD_FANG_TYPE_ID[i]);
                    entity.setClick(false);
                    list.add(entity);
                }
                break;
            case FangTypeEntity.SHOP_SELL:
            case FangTypeEntity.SHOP_RENT:
                for (int i = 0; i < FangTypeEntity.SHOP_FANG_TYPE_DESC.length; i++) {
                    FilterEntity entity = new FilterEntity();
                    entity.setDesc(FangTypeEntity.SHOP_FANG_TYPE_DESC[i]);
                    entity.setId(FangTypeEntity.SHOP_FANG_TYPE_ID[i]);
                    entity.setClick(false);
                    list.add(entity);
                }
                break;
            // COMMNUNITY alone uses the TYPE_DESC and TYPE_ID pair.
            case FangTypeEntity.COMMNUNITY:
                for (int i = 0; i < FangTypeEntity.TYPE_DESC.length; i++) {
                    FilterEntity entity = new FilterEntity();
                    entity.setDesc(FangTypeEntity.TYPE_DESC[i]);
                    entity.setId(FangTypeEntity.TYPE_ID[i]);
                    entity.setClick(false);
                    list.add(entity);
                }
                break;
        }
        // Runs for every fangType, since the switch has no early return; for a value matching no
        // case, list is still empty here.
        FangListUtil.addType(context, view, list);
    }
}
