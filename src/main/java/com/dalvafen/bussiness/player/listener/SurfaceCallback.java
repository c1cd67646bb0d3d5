/*
 * Receives a surface's width and height once it is created.
 */
package com.dalvafen.bussiness.player.listener;

public interface SurfaceCallback {
    void onSurfaceCreated(int width, int height);
}
