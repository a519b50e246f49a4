/*
 * Shows a web page in a WebView, using the URL and title resource passed in the launch intent. The
 * "title" extra defaults to app_name. An empty "url" hides the WebView and shows the error view.
 * Otherwise JavaScript is enabled, a WebViewUrlClient is attached and the page loads. The back
 * image finishes the activity.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.player.StringUtils;

public class WebActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_web);
		int title = getIntent().getIntExtra("title",
				R.string.app_name);
		setTopBar(title, -1);
		ImageView backImageView = (ImageView) findViewById(R.id.title_back);
		backImageView.setVisibility(View.VISIBLE);
		backImageView.setOnClickListener(this);
		String url = getIntent().getStringExtra("url");
		if (StringUtils.isEmpty(url)) {// 无网络链接
			// The web view and the error view are always toggled opposite ways, so exactly one of
			// them is visible.
			findViewById(R.id.wev_view).setVisibility(View.GONE);
			findViewById(R.id.erro).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.erro).setVisibility(View.GONE);
			WebView webView = (WebView) findViewById(R.id.wev_view);
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);
			webView.setWebViewClient(new WebViewUrlClient(this));
			webView.loadUrl(url);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;

		default:
			break;
		}
	}
}
