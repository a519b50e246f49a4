/*
 * Keeps link navigation inside WebActivity's WebView by loading each requested URL into the same
 * view.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewUrlClient extends WebViewClient {

    final WebActivity activity;

    WebViewUrlClient(WebActivity webActivity) {
        super();
        this.activity = webActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        // Returning false also leaves the WebView to handle the URL itself, in addition to the
        // explicit loadUrl call.
        return false;
    }
}
