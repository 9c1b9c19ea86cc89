package com.elrivio.ui;

import androidx.fragment.app.Fragment;

import com.elrivio.ui.fragment.ResidentPresenceConfirmedFragment;
import com.elrivio.ui.fragment.ResidentPresenceInvalidFragment;
import com.elrivio.ui.fragment.ResidentPresenceUnconfirmedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 到场管理 of the resident staff: unconfirmed, confirmed and invalid arrivals, with the keyword
 * slots, date filter, badges and result of the deal screen.
 */
public class ResidentPresenceActivity extends ResidentDealActivity {

    @Override
    protected String[] tabTitles() {
        return new String[]{"未确认", "已确认", "无效"};
    }

    @Override
    protected List<Fragment> tabFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ResidentPresenceUnconfirmedFragment());
        fragments.add(new ResidentPresenceConfirmedFragment());
        fragments.add(new ResidentPresenceInvalidFragment());
        return fragments;
    }

    @Override
    protected String title() {
        return "到场管理";
    }
}
