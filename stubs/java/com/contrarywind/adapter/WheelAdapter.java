// Stand-in for com.contrarywind:wheelview (not served by the registry): the wheel's data source.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
