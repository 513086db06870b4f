package com.valreto.zuowen_chuzhong_englist;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Web page window: shows the WebSite label and Search_Key in its title line and loads OpenUrl.
 */
public class WebWin extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webs);
		
		TextView TextView_Title = (TextView) findViewById(R.id.textView1);
		TextView_Title.setText(this.getIntent().getStringExtra("WebSite") + "：" + this.getIntent().getStringExtra("Search_Key"));
		
		WebView webview = (WebView) findViewById(R.id.webview1);
		webview.loadUrl(this.getIntent().getStringExtra("OpenUrl"));
	}
	
}
