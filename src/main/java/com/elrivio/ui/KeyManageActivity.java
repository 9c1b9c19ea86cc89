package com.elrivio.ui;

import androidx.fragment.app.Fragment;

import com.elrivio.ui.fragment.KeyManCompFragment;
import com.elrivio.ui.fragment.KeyManProcFragment;
import com.elrivio.ui.fragment.KeyManShopFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 钥匙管理: the shop's keys, its ongoing lendings and its completed ones, with the same search box
 * and keyword slots (firKeyWord, secKeyWord, thrKeyWord) as the key list.
 */
public class KeyManageActivity extends KeyListActivity {

    @Override
    protected String[] tabTitles() {
        return new String[]{"钥匙库存", "借出中", "已归还"};
    }

    @Override
    protected List<Fragment> tabFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new KeyManShopFragment());
        fragments.add(new KeyManProcFragment());
        fragments.add(new KeyManCompFragment());
        return fragments;
    }
}
