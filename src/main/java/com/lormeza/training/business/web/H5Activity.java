/*
 * Shows a web page in a WebView with JavaScript enabled, loading the "web_url" extra or the home
 * page, and gives the page a bridge that opens the native settings and login screens.
 */
package com.lormeza.training.business.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lormeza.training.R;
import com.lormeza.training.base.BaseActivity;
import com.lormeza.training.business.login.LoginActivity;
import com.lormeza.training.business.setting.SettingActivity;

public class H5Activity extends BaseActivity {

    public static final String HOME_URL = "http://edu.example:8091/";

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initData(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The bridge is registered before loadUrl, so window.android already exists for the first
        // page's scripts.
        webView.addJavascriptInterface(new JsBridge(), "android");
        String url = getIntent().getStringExtra("web_url");
        // A missing extra and an empty one both fall back to HOME_URL.
        webView.loadUrl(TextUtils.isEmpty(url) ? HOME_URL : url);
    }

    /** Called by the web page as window.android.*. */
    public class JsBridge {
        @JavascriptInterface
        public void openSetting() {
            startActivity(new Intent(H5Activity.this, SettingActivity.class));
        }

        @JavascriptInterface
        public void openLogin() {
            startActivity(new Intent(H5Activity.this, LoginActivity.class));
        }
    }
}
