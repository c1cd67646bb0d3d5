/*
 * A process-wide singleton that records the simple class names of the objects passed in, in call
 * order and keeping duplicates. Every method locks the instance, so pages may be added from any
 * thread. The getter returns a snapshot copy.
 */
package com.bravora.commonutils.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录流程中经过的页面（按对象类名），退出流程时随日志上报
 */
public class ANSPageTitleTool {
    private static final ANSPageTitleTool sInstance = new ANSPageTitleTool();
    private final List<String> mPageTitles = new ArrayList<>();

    public static ANSPageTitleTool getInstance() {
        return sInstance;
    }

    public synchronized void addPageByObjName(Object page) {
        // A null page throws NullPointerException here.
        mPageTitles.add(page.getClass().getSimpleName());
    }

    public synchronized List<String> getPageTitleList() {
        return new ArrayList<>(mPageTitles);
    }

    public synchronized void clear() {
        mPageTitles.clear();
    }
}
