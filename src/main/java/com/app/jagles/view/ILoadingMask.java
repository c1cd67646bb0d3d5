/*
 * Overlay that GLRenderHelper drives with split layout, page count, and per-screen show and hide
 * loading calls.
 */
package com.app.jagles.view;

/**
 * 画面加载遮罩, 由界面实现
 */
public interface ILoadingMask {
    void setSplit(int channelCount, int splitMode);

    void setPage(int pageCount);

    void showLoading(int screenIndex);

    void hideLoading(int screenIndex);

    boolean isLoadingShow(int screenIndex);
}
