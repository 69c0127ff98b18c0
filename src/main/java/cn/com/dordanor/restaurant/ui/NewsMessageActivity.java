/*
 * Shows one news article. init reads the "id" extra that NewsListActivity supplies, then initPort
 * posts it to the detail endpoint. On an OK result, the callback fills the header image and the
 * title, time and muser labels, and renders the HTML body in a WebView. When the result code is
 * not OK, nothing on the screen changes. The back button simply closes the activity.
 */
package cn.com.dordanor.restaurant.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.app.MyApplication;
import cn.com.dordanor.restaurant.base.BaseActivity;
import cn.com.dordanor.restaurant.model.MessageDetailModel;
import cn.com.dordanor.restaurant.model.NetEntity;
import cn.com.dordanor.restaurant.net.DialogCallback;
import cn.com.dordanor.restaurant.utill.FusionCode;

import com.blankj.utilcode.util.EncryptUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewsMessageActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.pic)
    SimpleDraweeView pic;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.dateTime)
    TextView dateTime;
    @BindView(R.id.content)
    WebView content;
    @BindView(R.id.muser)
    TextView muser;
    private String id;

    @Override
    protected void initToolbar() {
        title.setTextSize(18);
        title.setText("新闻详情页");
    }

    @Override
    public void init() {
        super.init();
        id = getIntent().getStringExtra("id");
        initPort();
    }

    private void initPort() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Here requestCheck is the lowercase hex MD5 of the id followed directly by the salt,
        // unlike the list and banner requests, which hash the salt alone.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(id + MyApplication.Companion.getSalt()).toLowerCase());
        OkGo.post("https://www.app-server.example/app.php/home/News/ninfo").tag(this).params(map).execute(new DialogCallback<NetEntity<MessageDetailModel>>(this) {
            @Override
            public void onSuccess(NetEntity<MessageDetailModel> entity, Call call, Response response) {
                if (FusionCode.HttpResultCode.HTTP_RESULT_OK == entity.getCode()) {
                    // A null or empty picture URL hides the image view entirely so it takes no
                    // space; otherwise the image is loaded from that URL.
                    if (entity.getData().getPic() != null && !entity.getData().getPic().equals("")) {
                        pic.setImageURI(entity.getData().getPic());
                    } else {
                        pic.setVisibility(View.GONE);
                    }
                    titleContent.setText(entity.getData().getTitle());
                    dateTime.setText(entity.getData().getTime());
                    muser.setText(entity.getData().getMuser());

                    // JavaScript must be enabled for the script appended to the HTML below to run.
                    content.getSettings().setJavaScriptEnabled(true);
                    //设置WebView加载页面自适应手机屏幕
                    content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    content.getSettings().setLoadWithOverviewMode(true);
                    // Appends a script that sets every img in the article to full width with
                    // automatic height, so images fit the screen and keep their proportions. With
                    // a null base URL, relative URLs in the content have no site to resolve
                    // against.
                    content.loadDataWithBaseURL(null, entity.getData().getContent() + "<script type=\"text/javascript\">" +
                            "var imgs = document.getElementsByTagName('img');" +
                            "for(var i = 0; i<imgs.length; i++){" +
                            "imgs[i].style.width = '100%';" +
                            "imgs[i].style.height = 'auto';" +
                            "}" +
                            "</script>", "text/html", "UTF-8", null);
                }
            }
        });


    }

    @OnClick({R.id.btn_back})
    public void onClick() {
        finish();
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_news_message;
    }
}
