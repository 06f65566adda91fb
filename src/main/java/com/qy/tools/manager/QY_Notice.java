/*
 * Activity that shows one web page full-screen, taken from the "url" extra of its starting intent.
 */
package com.qy.tools.manager;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 登录公告：显示extra "url"所指的页面
 */
public class QY_Notice extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The WebView is the only content view, so it sits directly under android.R.id.content.
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
