/* Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker.ui): a gallery of the image files
 * (.jpg, .jpeg, .png) under the device's public Pictures folder. In multi mode taps toggle up to the
 * select limit and "完成" returns them (none chosen: cancelled); in single mode the first tap returns it, through
 * ImageCropActivity when crop is on. The result is EXTRA_RESULT_ITEMS (ArrayList<ImageItem>) with result code
 * RESULT_CODE_ITEMS. */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageGridActivity extends Activity {
    private final List<File> images = new ArrayList<>();
    private final List<Integer> chosen = new ArrayList<>();
    private ImagePicker picker;
    private BaseAdapter adapter;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        picker.clearSelectedImages();
        // Only image files found by walking the public Pictures folder are listed, whereas the
        // library lists the device's images from the media store, grouped into folders the user
        // can switch between.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        final int cell = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(cell / 8, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        done.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout item = new LinearLayout(ImageGridActivity.this);
                item.setOrientation(LinearLayout.VERTICAL);
                item.setBackgroundColor(chosen.contains(position) ? 0xFFFF8F00 : 0x00000000);
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                if (picker.getImageLoader() != null) {
                    picker.getImageLoader().displayImage(ImageGridActivity.this, images.get(position).getAbsolutePath(), image, cell, cell);
                }
                TextView name = new TextView(ImageGridActivity.this);
                name.setSingleLine();
                name.setText(images.get(position).getName());
                item.addView(name);
                return item;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateTitle();
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(file);
            }
        }
    }

    private void choose(int position) {
        if (!picker.isMultiMode()) {
            chosen.add(position);
            if (picker.isCrop()) {
                select();
                startActivityForResult(new Intent(this, ImageCropActivity.class), ImagePicker.REQUEST_CODE_CROP);
            } else {
                finishWithResult();
            }
            return;
        }
        // In multi mode a tap on the image itself toggles it here, whereas in the library a tap
        // opens a preview and the tile's check box toggles the selection.
        if (chosen.contains(position)) {
            chosen.remove(Integer.valueOf(position));
        } else if (chosen.size() < picker.getSelectLimit()) {
            chosen.add(position);
        } else {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    private void updateTitle() {
        title.setText(picker.isMultiMode() ? "图片 " + chosen.size() + "/" + picker.getSelectLimit() : "图片");
    }

    /** The chosen images become the picker's selection. */
    private ArrayList<ImageItem> select() {
        ArrayList<ImageItem> items = new ArrayList<>();
        picker.clearSelectedImages();
        for (int i = 0; i < chosen.size(); i++) {
            ImageItem item = new ImageItem();
            item.path = images.get(chosen.get(i)).getAbsolutePath();
            items.add(item);
            picker.addSelectedImageItem(chosen.get(i), item, true);
        }
        return items;
    }

    private void finishWithResult() {
        if (chosen.isEmpty()) {
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, select());
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /** The crop screen's answer is the picker's; leaving it without one goes back to the gallery. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        chosen.clear();
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            setResult(resultCode, data);
            finish();
        }
    }
}
