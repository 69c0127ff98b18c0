/* Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): a one-column picker.
 * show() opens a dialog listing the items (String.valueOf each, read at show time); tapping a row
 * chooses it, "确定" reports it as onOptionsSelect(index, 0, 0). Built on the support library. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

public class OptionsPickerView<T> {
    private final Context context;
    private ArrayList<T> items = new ArrayList<>();
    private OnOptionsSelectListener listener;
    private int selected;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    /** The list is kept, not copied: items added later are shown. */
    public void setPicker(ArrayList<T> items) {
        this.items = items;
    }

    /** A list does not wrap round; accepted for the callers and unused. */
    public void setCyclic(boolean cyclic) {
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        if (selected >= labels.length) selected = 0;
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null && selected < items.size()) {
                            listener.onOptionsSelect(selected, 0, 0);
                        }
                    }
                })
                .show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
