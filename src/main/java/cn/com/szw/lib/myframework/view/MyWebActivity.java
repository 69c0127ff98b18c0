/*
 * Builds its screen in code: a padded title text above a WebView that takes the rest of the
 * height, and then loads the URL from the intent. Setting a WebViewClient makes pages that the
 * WebView navigates to open inside it rather than in another app.
 */
package cn.com.szw.lib.myframework.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A web page screen: the page at the Intent_Url extra under the Intent_Title extra.
 */
public class MyWebActivity extends AppCompatActivity {

    public static final String Intent_Url = "url";
    public static final String Intent_Title = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setPadding(24, 24, 24, 24);
        title.setTextSize(18);
        title.setText(getIntent().getStringExtra(Intent_Title));
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        layout.addView(title);
        // Height 0 with weight 1 makes the WebView fill whatever height the title leaves.
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        webView.loadUrl(getIntent().getStringExtra(Intent_Url));
    }
}
