/*
 * Serves ViewPager pages from a map of fragment to title. The entry at each position is taken from
 * the map's entry set in iteration order, so page order follows the map passed in, such as
 * insertion order for a LinkedHashMap.
 */
package com.elrivio.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Map;
import java.util.Set;

public class MyPagerAdapter extends FragmentPagerAdapter {
    //定义一个set集合，把map中的每个集合看成单个元素，以实现动态的选择
    private Set<Map.Entry<Fragment, String>> mapSet;

    public MyPagerAdapter(FragmentManager fm, Map<Fragment, String> map) {
        super(fm);
        // entrySet is a live view, so later changes to the map show up in getCount and the
        // entries. notifyDataSetChanged must follow such a change.
        mapSet = map.entrySet();
    }

    @Override
    public int getCount() {
        return mapSet.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        //强转成Map的内部元素，这个元素中包括Key，和Value
        Map.Entry entry = (Map.Entry) (mapSet.toArray()[position]);
        //这其中Key是Fragment属性，value是String属性
        return (CharSequence) entry.getValue();
    }


    @Override
    public Fragment getItem(int position) {

        // toArray copies the set on each call, so each lookup costs time linear in the page count.
        Map.Entry entry = (Map.Entry) (mapSet.toArray()[position]);
        return (Fragment) entry.getKey();

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every current page as removed on
        // notifyDataSetChanged, so pages are rebuilt after the map changes.
        return POSITION_NONE;
    }
}
