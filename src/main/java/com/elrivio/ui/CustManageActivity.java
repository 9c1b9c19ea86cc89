package com.elrivio.ui;

import androidx.fragment.app.Fragment;

import com.elrivio.ui.fragment.CustPriFragment;
import com.elrivio.ui.fragment.CustPubFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 客源管理: public customers and my customers, searched by customer number (firKeyWord for the
 * public tab, secKeyWord for mine), with the search box of the key list.
 */
public class CustManageActivity extends KeyListActivity {

    @Override
    protected String[] tabTitles() {
        return new String[]{"公客", "我的客户"};
    }

    @Override
    protected List<Fragment> tabFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CustPubFragment());
        fragments.add(new CustPriFragment());
        return fragments;
    }

    @Override
    protected String searchHint() {
        return "请输入客户编号";
    }
}
