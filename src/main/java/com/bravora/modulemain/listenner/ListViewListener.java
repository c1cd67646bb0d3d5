/*
 * A single callback through which device list logic sends a ViewCommand to the list screen.
 */
package com.bravora.modulemain.listenner;

import com.bravora.modulemain.pojo.ViewCommand;

/**
 * 设备列表逻辑回调给列表界面
 */
public interface ListViewListener {
    void onListViewCallback(ViewCommand command);
}
