/*
 * Inflates a layout with four row layouts, finds each by id and registers the activity as their
 * shared click listener, so all four taps arrive in onClick, which switches on the clicked view's
 * id.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.elrivio.R;

public class PropPostActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout layoutSecHouse;
    private RelativeLayout layoutRenHouse;
    private RelativeLayout layoutOffBuilding;
    private RelativeLayout layoutShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prop_post);
        layoutSecHouse = findViewById(R.id.layout_sec_house);
        layoutRenHouse = findViewById(R.id.layout_ren_house);
        layoutOffBuilding = findViewById(R.id.layout_off_building);
        layoutShop = findViewById(R.id.layout_shop);

        layoutSecHouse.setOnClickListener(this);
        layoutRenHouse.setOnClickListener(this);
        layoutOffBuilding.setOnClickListener(this);
        layoutShop.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Starts cls with an explicit intent that carries no extras.
     */
    private void jumpActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }
}
