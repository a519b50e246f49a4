package com.galtavan.chainbeesmarthome.fragment;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class FristWebViewClient extends WebViewClient {
	final FristFragment fragment;
	FristWebViewClient(FristFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!isLoadable(url)) {
			// Returning true marks the URL as handled, so a refused link does nothing.
			return true;
		}
		view.loadUrl(url);
		return false;
	}

	private static boolean isLoadable(String url) {
		if (url == null) {
			return false;
		}
		Uri uri = Uri.parse(url);
		if (!"file".equalsIgnoreCase(uri.getScheme())) {
			return true;
		}
		String path = uri.getPath();
		return path != null && path.startsWith("/android_asset/") && !path.contains("..");
	}
}
