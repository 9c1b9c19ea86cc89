/*
 * Shows the signed-in user's profile from a local Realm record, looked up by the value stored
 * under the "user_name" preference. onCreate opens the default Realm, reads that record, and fills
 * in the avatar, name and phone. For positions other than Constant.ROLES_USER and
 * ROLES_CERTIFIED_MEMBER it also fills in the work details and lists the non-main shops. The Realm
 * opened in onCreate stays in mRealm until onDestroy closes it. When no record matches, every view
 * keeps its layout default.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.ShopListEntity;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.util.LogUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import io.realm.Realm;

import java.util.List;

public class InfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.prop)
    TextView prop;
    @BindView(R.id.dept)
    TextView dept;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.layout_company)
    LinearLayout layoutCompany;
    @BindView(R.id.dept_others)
    TextView deptOthers;
    @BindView(R.id.layout_dept_others)
    RelativeLayout layoutDeptOthers;

    /**
     * Open from onCreate to onDestroy; the queried record is read through this instance while the
     * views are filled.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .init();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opened before the query because RealmHelper.queryByMobile runs against it; the matching
        // close is in onDestroy.
        mRealm = Realm.getDefaultInstance();
        UserLoginRealm userLoginRealm = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, PrefUtils.getString(this, "user_name"));
        LogUtil.j(JSON.toJSONString(userLoginRealm));
        if (userLoginRealm!=null){
            Glide.with(this)
                    .load(userLoginRealm.getAvatar_url())
                    .centerCrop()
                    .placeholder(R.mipmap.avatar)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(avatar);
            name.setText(userLoginRealm.getNickname());
            phone.setText(userLoginRealm.getMobile());
            // Both of these roles hide the whole company block, so the work and shop fields below
            // are filled only for other positions.
            if (userLoginRealm.getPosition()==Constant.ROLES_USER||userLoginRealm.getPosition()==Constant.ROLES_CERTIFIED_MEMBER){
                layoutCompany.setVisibility(View.GONE);
            }else {
                // worknum is a number; String.valueOf stops setText from treating it as a string
                // resource id.
                num.setText(String.valueOf(userLoginRealm.getWorknum()));
                prop.setText(userLoginRealm.getAgent_zhiwei());
                dept.setText(userLoginRealm.getDepartment());
                company.setText(userLoginRealm.getCompany());
                city.setText(userLoginRealm.getCity());

                List<ShopListEntity> list = userLoginRealm.getShop_list();
                // Runs only with more than one shop. Each shop whose is_main is "0" is joined with
                // "、"; for example, A (main "1"), B ("0") and C ("0") build "B、C、", which is
                // trimmed to "B、C".
                if (list.size()>1){
                    StringBuilder builder=new StringBuilder();
                    for (ShopListEntity entity:list){
                        if (entity.getIs_main().equals("0")){
                            builder.append(entity.getShop_name());
                            builder.append("、");
                        }
                    }
                    String otherShops=builder.toString();
                    // If every shop is marked main, the builder stays empty and the extra-shops
                    // row stays hidden.
                    if (!StringUtil.isBlank(otherShops)){
                        // Drops the one-character separator left after the last shop.
                        String otherShopsText=otherShops.substring(0,otherShops.length()-1);
                        deptOthers.setText(otherShopsText);
                        layoutDeptOthers.setVisibility(View.VISIBLE);
                    }
                }
            }

            }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with Realm.getDefaultInstance in onCreate.
        mRealm.close();
    }
}
