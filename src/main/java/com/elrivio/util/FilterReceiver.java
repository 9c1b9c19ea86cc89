/*
 * Applies a dropdown filter choice, delivered as a broadcast Intent, to a filter bar. The matching
 * DropdownButton gets its label, text color and arrow icon updated, and the choice is written into
 * the caller's condition map. Most handlers read an int id extra: 0, which is also what an absent
 * extra reads as, resets the button to its default label, the black content color and the plain
 * down icon. Any other id shows the desc extra in the main color with the selected icon. The
 * action suffix picks the button, receiverArea handles area intents alone, and each call
 * overwrites the map keys it writes.
 */
package com.elrivio.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.elrivio.R;
import com.elrivio.entity.FangTypeEntity;

import fj.dropdownmenu.lib.view.DropdownButton;

import java.util.Map;

/**
 * Holds only static handlers that keep no state of their own; callers pass in the buttons and the
 * map they own, and each call changes both in place.
 */
public class FilterReceiver {

    /** 公共广播接收器
     * @param context
     * @param intent
     * @param areaButton
     * @param priceButton
     * @param typeButton
     * @param conditionMap
     */
    public static void receiverComm(Context context, Intent intent, DropdownButton areaButton,
                                 DropdownButton priceButton, DropdownButton typeButton, Map<String, String> conditionMap){
        int id;
        // Switching on a null String throws NullPointerException, so every intent passed in must
        // carry an action; an action not listed here leaves the buttons and the map untouched.
        switch (intent.getAction()) {
            case "com.elrivio.ACTION_CONDITION_FIR":
                // A missing id extra reads as 0, so an intent without one takes the reset branch.
                id = intent.getIntExtra("id", 0);
                if (id == 0) {
                    areaButton.setText("区域");
                    areaButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
                    areaButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
                } else {
                    // The label comes straight from the desc extra, so the sender decides what the
                    // button shows for a real selection.
                    areaButton.setText(intent.getStringExtra("desc"));
                    areaButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
                    areaButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
                }
                // The id is stored as text, e.g. 12 becomes "12" and a reset stores "0", replacing
                // any earlier region choice.
                conditionMap.put("region_id",String.valueOf(id));
                break;

            case  "com.elrivio.ACTION_CONDITION_SEC":
                id = intent.getIntExtra("id", 0);
                if (id == 0) {
                    // Here the second button always resets to one fixed label; receiver and
                    // innerReceiver choose the reset label from the page type instead.
                    priceButton.setText("年代");
                    priceButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
                    priceButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
                } else {
                    priceButton.setText(intent.getStringExtra("desc"));
                    priceButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
                    priceButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
                }
                conditionMap.put("price_id", String.valueOf(id));
                // prices is copied as sent; when that extra is absent getStringExtra yields null,
                // and null is what gets stored.
                conditionMap.put("prices", intent.getStringExtra("prices"));
                break;

            case "com.elrivio.ACTION_CONDITION_THIR":
                id = intent.getIntExtra("id", 0);
                if (id == 0) {
                    typeButton.setText("房型");
                    typeButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
                    typeButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
                } else {
                    typeButton.setText(intent.getStringExtra("desc"));
                    typeButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
                    typeButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
                }
                // type_id and types are written together on every broadcast, including resets, so
                // both keys describe the same selection.
                conditionMap.put("type_id", String.valueOf(id));
                conditionMap.put("types", intent.getStringExtra("types"));
                break;
        }
    }


    /** 区域广播接收器
     * @param context
     * @param intent
     * @param areaButton 区域按钮
     */
    public static void receiverArea(Context context, Intent intent, DropdownButton areaButton, Map<String, String> conditionMap){
        // No action is checked here: any intent routed to this method is treated as an area
        // selection.
        int id = intent.getIntExtra("id", 0);
        if (id == 0) {
            areaButton.setText("区域");
            areaButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
            areaButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
        } else {
            areaButton.setText(intent.getStringExtra("desc"));
            areaButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
            areaButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
        }
        // The area choice goes under area_id rather than region_id, so it is stored independently
        // of the region key the other handlers write.
        conditionMap.put("area_id",String.valueOf(id));
    }


    /** 首页广播接收器
     * @param context
     * @param intent
     * @param type 页面类型
     * @param areaButton
     * @param priceButton
     * @param typeButton
     * @param moreButton
     * @param conditionMap
     */
    public static void receiver(Context context, Intent intent, int type, DropdownButton areaButton,
                                 DropdownButton priceButton, DropdownButton typeButton, DropdownButton moreButton, Map<String, String> conditionMap){
        int id;
        // Same dispatch as receiverComm, plus a fourth action for the more button; an unmatched
        // action does nothing.
        switch (intent.getAction()) {
            case "com.elrivio.ACTION_CONDITION_FIR":
                id = intent.getIntExtra("id", 0);
                if (id == 0) {
                    areaButton.setText("区域");
                    areaButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
                    areaButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
                } else {
                    areaButton.setText(intent.getStringExtra("desc"));
                    areaButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
                    areaButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
                }
                conditionMap.put("region_id",String.valueOf(id));
                break;

            case  "com.elrivio.ACTION_CONDITION_SEC":
                id = intent.getIntExtra("id", 0);
                if (id == 0) {
                    // The reset label depends on the page type: new houses get one label, the
                    // three sale types share a second and the three rental types a third. A type
                    // outside these seven constants keeps the button's current text, while the
                    // color and icon below still reset.
                    switch (type){
                        case FangTypeEntity.NEW_HOUSE:
                            priceButton.setText("价格");
                            break;
                        case FangTypeEntity.SEC_HOUSE:
                        case FangTypeEntity.BUILD_SELL:
                        case FangTypeEntity.SHOP_SELL:
                            priceButton.setText("总价");
                            break;
                        case FangTypeEntity.RENT_HOUSE:
                        case FangTypeEntity.BUILD_RENT:
                        case FangTypeEntity.SHOP_RENT:
                            priceButton.setText("租金");
                            break;
                    }
                    priceButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
                    priceButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
                } else {
                    priceButton.setText(intent.getStringExtra("desc"));
                    priceButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
                    priceButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
                }
                // price_id and prices are overwritten on every broadcast of this action, so a
                // reset also replaces the previous price range with whatever the intent carries.
                conditionMap.put("price_id", String.valueOf(id));
                conditionMap.put("prices", intent.getStringExtra("prices"));
                break;

            case "com.elrivio.ACTION_CONDITION_THIR":
                id = intent.getIntExtra("id", 0);
                if (id == 0) {
                    typeButton.setText("房型");
                    typeButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
                    typeButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
                } else {
                    typeButton.setText(intent.getStringExtra("desc"));
                    typeButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
                    typeButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
                }
                conditionMap.put("type_id", String.valueOf(id));
                conditionMap.put("types", intent.getStringExtra("types"));
                break;

            case "com.elrivio.ACTION_CONDITION_FOU":
                // The more button follows the same reset and selected rule as the other three
                // buttons.
                id = intent.getIntExtra("id", 0);
                if (id == 0) {
                    moreButton.setText("更多");
                    moreButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
                    moreButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
                } else {
                    moreButton.setText(intent.getStringExtra("desc"));
                    moreButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
                    moreButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
                }
                // The more filter stores its id plus five separate criteria strings, each read
                // from the extra of the same name; a criterion missing from the intent is stored
                // as null and replaces the earlier value.
                conditionMap.put("more_id", String.valueOf(id));
                conditionMap.put("areas", intent.getStringExtra("areas"));
                conditionMap.put("ages", intent.getStringExtra("ages"));
                conditionMap.put("decoras", intent.getStringExtra("decoras"));
                conditionMap.put("uses", intent.getStringExtra("uses"));
                conditionMap.put("classes", intent.getStringExtra("classes"));
                break;

        }
    }


    /** 新干线广播接收器
     * @param context
     * @param intent
     * @param type 页面类型
     * @param areaButton
     * @param priceButton
     * @param typeButton
     * @param moreButton
     * @param conditionMap
     */
    public static void innerReceiver(Context context, Intent intent, int type, DropdownButton areaButton,
                                DropdownButton priceButton, DropdownButton typeButton, DropdownButton moreButton, Map<String, String> conditionMap){
        int id;
        // Used for the inner listing pages; it differs from receiver in how the first filter's id
        // arrives and in the keys the first and fourth filters write.
        switch (intent.getAction()) {
            case "com.elrivio.ACTION_CONDITION_FIR":
                // Here the first filter's id arrives as a String extra, not an int, and it must be
                // present because equals is called on it.
                String strId = intent.getStringExtra("id");

                // An empty id string takes the reset branch, playing the role that id 0 plays in
                // the other handlers.
                if (strId.equals("")) {
                    areaButton.setText("区域");
                    areaButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
                    areaButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
                } else {
                    areaButton.setText(intent.getStringExtra("desc"));
                    areaButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
                    areaButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
                }
                // The raw id string goes under all_region_id, so this method never writes
                // region_id.
                conditionMap.put("all_region_id",strId);
                break;

            case "com.elrivio.ACTION_CONDITION_SEC":
                id = intent.getIntExtra("id", 0);
                if (id == 0) {
                    // Only the two inner page types set a reset label; any other type leaves the
                    // text as it was, though the color and icon still reset.
                    switch (type){
                        case FangTypeEntity.INNER_SALE://企业新房出售
                            priceButton.setText("总价");
                            break;
                        case FangTypeEntity.INNER_RENT://企业新房出租
                            priceButton.setText("租金");
                            break;
                    }
                    priceButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
                    priceButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
                } else {
                    priceButton.setText(intent.getStringExtra("desc"));
                    priceButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
                    priceButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
                }
                conditionMap.put("price_id", String.valueOf(id));
                conditionMap.put("prices", intent.getStringExtra("prices"));
                break;

            case "com.elrivio.ACTION_CONDITION_THIR":
                id = intent.getIntExtra("id", 0);
                if (id == 0) {
                    typeButton.setText("房型");
                    typeButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
                    typeButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
                } else {
                    typeButton.setText(intent.getStringExtra("desc"));
                    typeButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
                    typeButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
                }
                conditionMap.put("type_id", String.valueOf(id));
                conditionMap.put("types", intent.getStringExtra("types"));
                break;

            case "com.elrivio.ACTION_CONDITION_FOU":
                id = intent.getIntExtra("id", 0);
                if (id == 0) {
                    moreButton.setText("更多");
                    moreButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.font_black_content));
                    moreButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down));
                } else {
                    moreButton.setText(intent.getStringExtra("desc"));
                    moreButton.setNotSelectedTextColor(ContextCompat.getColor(context, R.color.main_color));
                    moreButton.setNotSelectedIcon(ContextCompat.getDrawable(context, R.mipmap.ic_down_select));
                }
                // The more filter here writes its own inner_ prefixed keys, separate from the five
                // keys receiver writes, so both sets can coexist in one map.
                conditionMap.put("more_id", String.valueOf(id));
                conditionMap.put("inner_areas", intent.getStringExtra("inner_areas"));
                conditionMap.put("inner_look_types", intent.getStringExtra("inner_look_types"));
                conditionMap.put("inner_decoras", intent.getStringExtra("inner_decoras"));
                conditionMap.put("inner_prop_rights", intent.getStringExtra("inner_prop_rights"));
                break;

        }
    }

}
