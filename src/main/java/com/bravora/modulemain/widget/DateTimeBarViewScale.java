/*
 * Groups two timeline listener interfaces: one for scale, drag start, drag move and drag stop, and
 * one for AI or humanoid events in a block. The private constructor prevents instances.
 */
package com.bravora.modulemain.widget;

/**
 * 录像时间轴的监听: 拖动/缩放时间轴, 以及时间块里是否含有 AI/人形事件
 */
public final class DateTimeBarViewScale {

    private DateTimeBarViewScale() {
    }

    public interface OnTimeBarMoveListener {
        void onTimeBarScale(int percent, boolean increase);

        void onTimeBarStart(int timeInSecond);

        void onTimeBarMove(int timeInSecond);

        /**
         * @param isChangeDateTime 拖动后是否跨到了另一天
         */
        void onTimeBarMoveStop(boolean isChangeDateTime);
    }

    public interface OnBlockInfoTypeListener {
        void aiType(boolean hasAiType);

        void humanoidType(boolean hasHumanoidType);
    }
}
