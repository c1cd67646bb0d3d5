/*
 * Callbacks for device list item events: item, ad item and channel clicks, item attach and text
 * edits. Each carries the position, and all but attach carry an action code.
 */
package com.bravora.modulemain.listenner;

import android.view.View;

import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 设备列表条目事件回调, action 为点击动作码
 */
public interface OnItemChangedListener {

    /**
     * Extras are a varargs array, so implementations must cope with receiving none.
     */
    void onItemClicked(View view, ListItemInfo info, int position, int action, Object... extras);

    void onItemThirdAdClicked(View view, int position, int action);

    void onChannelItemClicked(View view, DeviceWrapper wrapper, int position, int channel, int action);

    void onItemAttach(ListItemInfo info, int position);

    void onTextChange(ListItemInfo info, int position, int action, CharSequence content);
}
