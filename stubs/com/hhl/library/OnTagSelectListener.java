/* Stand-in for FlowTag (com.hhl.library.OnTagSelectListener): the selected tag positions after a tap. */
package com.hhl.library;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
