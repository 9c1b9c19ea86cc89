package com.elrivio.util;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.entity.FilterEntity;
import com.elrivio.ui.adapter.FilterMoreAdapter;

import java.util.List;
import java.util.Map;

/**
 * The multi-select filter tags: a tap toggles a tag; filter reads the chosen ones.
 */
public class AdapterItemUtil {

    public static void setItem(FilterMoreAdapter adapter, final List<FilterEntity> items) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterEntity item = items.get(position);
                item.setClick(!item.isClick());
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Puts "ids", the chosen ids joined by ',', and "desc", their texts joined by ',' (both ""
     * when none is chosen).
     */
    public static void filter(Map<String, String> map, List<FilterEntity> items) {
        StringBuilder ids = new StringBuilder();
        StringBuilder desc = new StringBuilder();
        for (FilterEntity item : items) {
            if (item.isClick()) {
                if (ids.length() > 0) {
                    ids.append(',');
                    desc.append(',');
                }
                ids.append(item.getId());
                desc.append(item.getDesc());
            }
        }
        map.put("ids", ids.toString());
        map.put("desc", desc.toString());
    }
}
