/*
 * Shows either a web page or server-supplied HTML in one WebView, under the title from the extra
 * webTitle. initView prepares the view and initData chooses the source. DetailWebViewActivity
 * reuses it unchanged.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.BaseTextBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.yolanda.nohttp.NoHttp;

/**
 * A page under the title "webTitle": the page at "webUrl", or else the server's text of the
 * type "webType" (text.rm).
 */
public class BaseWebViewActivity extends BaseSwipeBackActivity {
    protected WebView webView;

    @Override
    protected int initLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_title)).setText(getIntent().getStringExtra("webTitle"));
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, followed links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String webUrl = getIntent().getStringExtra("webUrl");
        // A webUrl wins; the text.rm request is sent only when that extra is absent.
        if (webUrl != null) {
            webView.loadUrl(webUrl);
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "text.rm", Const.POST);
        // webType defaults to 0 and goes to the server as a string, for example "3" for 3.
        mRequest.add("type", "" + getIntent().getIntExtra("webType", 0));
        CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<BaseTextBean>(mContext, true, BaseTextBean.class) {
            @Override
            public void doWork(BaseTextBean data, int code) {
                if (code == 100) {
                    // The base URL lets relative links and images in the returned HTML resolve
                    // against the server's base address.
                    webView.loadDataWithBaseURL(HttpIP.IP_BASE, data.getObject().getContent(), "text/html", "utf-8", null);
                }
            }
        }, false);
    }
}
