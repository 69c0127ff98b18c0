/* Stand-in for FlowTag (com.hhl.library.OnInitSelectedPosition): an adapter that says which tags start selected. */
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
