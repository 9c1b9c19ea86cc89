/*
 * Fills the region panel with AreaRealm records whose parent is the logged-in user's city. The
 * mobile saved under the "user_name" preference finds the UserLoginRealm record, and that record's
 * city id selects the areas.
 */
package com.elrivio.view;

import android.content.Context;
import android.view.View;

import com.elrivio.realm.AreaRealm;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;

import fj.dropdownmenu.lib.concat.DropdownI;

import io.realm.Realm;

public class MyRegionRandView implements DropdownI.RandomView{
    private Context context;
    private Realm mRealm;

    public MyRegionRandView(Context context, Realm realm) {
        this.context = context;
        this.mRealm = realm;
    }

    @Override
    public void onRandom(View view) {
        String mobile=PrefUtils.getString(context,"user_name");
        UserLoginRealm userLoginRealm=(UserLoginRealm) RealmHelper.queryByMobile(mRealm,UserLoginRealm.class,mobile);
        // When no stored user matches that mobile, addRegion is never called and the panel is left
        // unfilled.
        if (userLoginRealm!=null){
            FangListUtil.addRegion(context,view,RealmHelper.queryAllByParent(mRealm,AreaRealm.class,userLoginRealm.getCity_id()));
        }
    }
}
