/*
 * Keeps one process-wide chain of page nodes. Each synchronized buildPageTrackerNode call gives
 * the new node the next ID (1, then 2, and so on), links it to the previous current node and makes
 * it current.
 */
package com.dalvafen.device.log.tracker;

/**
 * 添加设备流程的页面节点链：每个页面生成一个节点，并记住它来自的上一个页面
 */
public class AddDeviceTracker {
    private static final AddDeviceTracker sInstance = new AddDeviceTracker();

    private TrackerNode mCurrentNode;
    private int mNextPageID = 1;

    public static AddDeviceTracker getInstance() {
        return sInstance;
    }

    public synchronized TrackerNode buildPageTrackerNode(String pageName) {
        TrackerNode node = new TrackerNode();
        node.setPageID(mNextPageID++);
        node.setPageName(pageName);
        node.setFromNode(mCurrentNode);
        mCurrentNode = node;
        return node;
    }
}
