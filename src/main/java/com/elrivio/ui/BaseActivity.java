package com.elrivio.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Superclass of every screen: registers it with ActivityCollector while it exists.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
