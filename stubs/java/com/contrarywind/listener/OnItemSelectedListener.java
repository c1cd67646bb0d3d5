// Stand-in for com.contrarywind:wheelview (not served by the registry): selection callback of WheelView.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
