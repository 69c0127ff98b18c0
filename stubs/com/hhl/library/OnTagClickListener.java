/* Stand-in for FlowTag (com.hhl.library.OnTagClickListener): a tap on a FlowTagLayout tag. */
package com.hhl.library;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
