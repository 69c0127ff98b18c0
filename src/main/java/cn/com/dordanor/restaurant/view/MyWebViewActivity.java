package cn.com.dordanor.restaurant.view;

import cn.com.szw.lib.myframework.view.MyWebActivity;

/**
 * The agreement page RegisterActivity opens (extras MyWebActivity.Intent_Url / Intent_Title).
 */
public class MyWebViewActivity extends MyWebActivity {
}
