/*
 * Shows a confirmation page after a key operation: the toolbar title and the message text come
 * from the starting Intent's "title" and "message" extras, and either the toolbar's navigation
 * icon or the back button closes the page. KeyWaitActivity starts it for a result, so closing it
 * also runs that activity's onActivityResult.
 */
package com.elrivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;

/**
 * 钥匙操作成功后的提示页面，标题和提示内容由Intent传入
 */
public class KeySuccActivity extends BaseActivity {

    private String title;
    private String message;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.msg)
    TextView msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_succ);
        ButterKnife.bind(this);

        // getStringExtra returns null for a missing extra, so either field may be null if the
        // caller leaves it out.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        message = intent.getStringExtra("message");

        msg.setText(message);

        // Runs after the extras are read because it sets the toolbar title from the title field.
        initStatusBarAndToolbar();
    }

    private void initStatusBarAndToolbar() { //初始化状态栏和顶部Toolbar
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)     //状态栏颜色
                .statusBarDarkFont(true)   //状态栏暗色字体,黑色
                .fitsSystemWindows(true)
                .init();

        toolbar.setTitle(title);
        toolbar.setAlpha(1f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeySuccActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
