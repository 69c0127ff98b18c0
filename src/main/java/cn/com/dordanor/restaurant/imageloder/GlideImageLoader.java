/*
 * Loads local image files into ImageViews for the image picker through Glide. Both display methods
 * treat path as a file path, show the same default drawable while loading and on error, cache
 * everything on disk, and ignore width and height.
 */
package cn.com.dordanor.restaurant.imageloder;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import cn.com.dordanor.restaurant.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

//选择图片具体实现
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.defalt)
                .placeholder(R.mipmap.defalt)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.defalt)
                .placeholder(R.mipmap.defalt)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
    /**
     * Does nothing, so the picker never clears Glide's memory cache.
     */
    @Override
    public void clearMemoryCache() {
        //do nothing
    }
}
