package cn.com.dordanor.restaurant.ui;

import android.net.Uri;
import android.view.View;

import cn.com.dordanor.restaurant.R;
import cn.com.dordanor.restaurant.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * One picture full screen: `img_url` is a file path when `type` is "2", else a URL. A tap closes it.
 */
public class ImageViewActivity extends BaseActivity {

    @Override
    protected void initToolbar() {
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_image_view;
    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra("img_url");
        SimpleDraweeView pic = (SimpleDraweeView) findViewById(R.id.pic);
        // Type "2" reads img_url as a local file path. Any other or missing type parses it as a
        // URL.
        pic.setImageURI("2".equals(getIntent().getStringExtra("type")) ? Uri.fromFile(new File(url)) : Uri.parse(url));
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
