package cn.com.dordanor.restaurant.ui;

import cn.com.szw.lib.myframework.view.MyWebActivity;

/**
 * A web page by URL (extras "url", "title"), for the home and news banners.
 */
public class WebViewActivity extends MyWebActivity {
}
