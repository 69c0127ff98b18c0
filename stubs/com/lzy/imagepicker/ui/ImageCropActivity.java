/* Stand-in for ImagePicker's ImageCropActivity (com.lzy.imagepicker.ui): with no frame to drag, cuts the
 * picker's selected picture to the focus width:height, centred, scales it to outPutX x outPutY, saves it as
 * a JPEG in the app's cache and returns that file as the selection (EXTRA_RESULT_ITEMS, RESULT_CODE_ITEMS). */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        Bitmap picture = BitmapFactory.decodeFile(picker.getSelectedImages().get(0).path);
        if (picture == null) {
            finish();
            return;
        }
        // the largest focusWidth:focusHeight rectangle in the middle of the picture
        int width = picture.getWidth(), height = picture.getHeight();
        if ((long) width * picker.getFocusHeight() > (long) height * picker.getFocusWidth()) {
            width = Math.max(1, height * picker.getFocusWidth() / picker.getFocusHeight());
        } else {
            height = Math.max(1, width * picker.getFocusHeight() / picker.getFocusWidth());
        }
        Bitmap cut = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
        Bitmap out = Bitmap.createScaledBitmap(cut, picker.getOutPutX(), picker.getOutPutY(), true);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            finish();
            return;
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        picker.clearSelectedImages();
        picker.addSelectedImageItem(0, item, true);
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(picker.getSelectedImages()));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
