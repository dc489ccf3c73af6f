/*
 * Displays the web page named by the intent extra "url" in a WebView with JavaScript enabled.
 * Links clicked inside the page are loaded into the same view, so navigation stays within this
 * activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.lyhy.zsjsll.mi.R;

public class H5Activity extends Activity {
    private WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        mWebView = findViewById(R.id.wv_webview);

        String url = this.getIntent().getStringExtra("url");
        Log.e("url",url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                Log.e("url inside ",url);
                mWebView.loadUrl(url);
                //返回true
                return true;
            }
        });
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient() {});
        mWebView.getSettings().setJavaScriptEnabled(true);
    }
}
