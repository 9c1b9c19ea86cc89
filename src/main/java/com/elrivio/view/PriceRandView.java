/*
 * Builds the option list for a dropdown's price-style filter when the menu calls onRandom, then
 * hands it to FangListUtil.addPrice with the target view and listing type. The list always starts
 * with an unrestricted "不限" entry whose id is 0. After it come entries read from paired
 * description and id arrays in FangTypeEntity, picked by the type given at construction: sale
 * prices for sale types, rents for rental types, average prices for new homes, and building ages
 * for communities.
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

public class PriceRandView implements DropdownI.RandomView {
    private Context context;
    private int fangType;

    public PriceRandView(Context context, int fangType) {
        this.context = context;
        this.fangType = fangType;
    }

    @Override
    public void onRandom(View view) {
        List<FilterEntity> filterEntities = new ArrayList<>();
        FilterEntity filterEntity = new FilterEntity();
        filterEntity.setDesc("不限");
        filterEntity.setClick(false);
        filterEntity.setId(0);
        filterEntities.add(filterEntity);

        // The three sale types share one branch by falling through, as do the three rental types.
        // A type matching no case leaves only the "不限" entry, and that single-entry list is still
        // passed on.
        switch (fangType) {
            case FangTypeEntity.SEC_HOUSE:
            case FangTypeEntity.BUILD_SELL:
            case FangTypeEntity.SHOP_SELL:
                //售价
                for (int i = 0; i < FangTypeEntity.SELL_FANG_PRICE_DESC.length; i++) {
                    FilterEntity price = new FilterEntity();
                    price.setDesc(FangTypeEntity.SELL_FANG_PRICE_DESC[i]);
                    price.setId(FangTypeEntity.SELL_FANG_PRICE_ID[i]);
                    price.setClick(false);
                    filterEntities.add(price);
                }
                break;

            case FangTypeEntity.RENT_HOUSE:
            case FangTypeEntity.BUILD_RENT:
            case FangTypeEntity.SHOP_RENT:
                //租金
                for (int i = 0; i < FangTypeEntity.RENT_FANG_PRICE_DESC.length; i++) {
                    FilterEntity price = new FilterEntity();
                    price.setDesc(FangTypeEntity.RENT_FANG_PRICE_DESC[i]);
                    price.setId(FangTypeEntity.RENT_FANG_PRICE_ID[i]);
                    price.setClick(false);
                    filterEntities.add(price);
                }
                break;

            case FangTypeEntity.NEW_HOUSE:
                //均价
                for (int i = 0; i < FangTypeEntity.NEW_FANG_PRICE_DESC.length; i++) {
                    FilterEntity price = new FilterEntity();
                    price.setDesc(FangTypeEntity.NEW_FANG_PRICE_DESC[i]);
                    price.setId(FangTypeEntity.NEW_FANG_PRICE_ID[i]);
                    price.setClick(false);
                    filterEntities.add(price);
                }
                break;
            // Unlike the other branches, the community branch fills the list with building-age
            // ranges rather than prices, though the entries reuse the same FilterEntity shape.
            case FangTypeEntity.COMMNUNITY:
                //楼龄
                for (int i = 0; i < FangTypeEntity.AGES_DESC.length; i++) {
                    FilterEntity price = new FilterEntity();
                    price.setDesc(FangTypeEntity.AGES_DESC[i]);
                    price.setId(FangTypeEntity.AGES_ID[i]);
                    price.setClick(false);
                    filterEntities.add(price);
                }
                break;
        }

        LogUtil.e("tag","PriceRandView "+fangType);

        FangListUtil.addPrice(context, view, filterEntities, fangType);
    }
}
