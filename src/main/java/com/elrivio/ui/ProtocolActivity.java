/*
 * Displays one of two bundled HTML documents in a WebView, picked by the boolean intent extra
 * "isProtocol". True shows the user agreement from protocol.html, while false or absent shows the
 * privacy policy from secret.html. The toolbar's back arrow closes the screen, and tapped links
 * open inside the same WebView.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // Binding must follow setContentView so the webView and toolbar fields are filled before
        // they are used below.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbar_bg)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)        //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .init();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 获得webseeings对象
        WebSettings webSettings = webView.getSettings();
        // 加载的页面中 如果存在js代码，则必须设置支持
        webSettings.setJavaScriptEnabled(true);

        // A missing extra defaults to false, so callers that omit it get the privacy policy.
        if (getIntent().getBooleanExtra("isProtocol", false)) {
            toolbar.setTitle("示范平台用户协议");
            // 加载的本地assets文件夹中的html页面
            webView.loadUrl("file:///android_asset/protocol.html");
        } else {
            toolbar.setTitle("示范平台隐私政策");
            webView.loadUrl("file:///android_asset/secret.html");
        }

        // 设置 webView 加载的页面的监听器
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 拦截页面上的点击事件
             * @param view 被点击的view
             * @param url 点击之后跳转页面的地址
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each tapped link is loaded back into this same WebView, so navigation stays
                // inside the screen.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
