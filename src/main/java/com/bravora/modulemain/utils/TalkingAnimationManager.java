/*
 * Turns a stream of sound-level readings into scale-and-fade AnimationSets for a pulsing wave
 * view. talking() smooths each reading with a first-order low-pass filter and buffers it. Once
 * collectDataTime ms have passed, it maps the buffer's mean to a scale factor and passes it, with
 * the previous factor, to the subclass's show(). transformAnimation builds a one-shot
 * grow-then-shrink set between two factors and reports its end through animationEnd;
 * startDefaultAnimation builds an endlessly repeating pulse. Both cancel the single shared set
 * before replacing it.
 */
package com.bravora.modulemain.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.dalvafen.bussiness.device.talk.TalkingCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>基于TalkingCallback实现的动画管理工具 </p>
 *
 * <li><pre>
 * 提供默认动画与按分贝变换的动画两种方式，可以通过修改变量animationPercent(默认0.8)把动画时长设为单次采集周期的0.8，提前结束动画执行，便于快速收集下一次结果
 * </pre></li>
 */
public abstract class TalkingAnimationManager implements TalkingCallback {
    private AnimationSet mCallWaveAnimationSet;
    /**
     * {@link #animationPercent}动画执行百分比值
     */
    private float animationPercent = 0.8f;
    /**
     * 默认动画最大长度
     */
    private float animationExpansionRatioDefault = 1.1f;
    /**
     * 动画执行时间 ms
     */
    private int animationTimeDefault = 1000;
    /**
     * 最暗比率(大到小)
     */
    private float shadeParam1 = 0.3f;
    /**
     * 最浅比率(大到小)
     */
    private float shadeParam2 = 0.1f;
    /**
     * 一阶低通滤波系数
     */
    private float filterCoefficientPercent = 0.6f;
    /**
     * Factor shown in the previous window, given to show() as the starting scale; 1 is the rest
     * size.
     */
    private float lastShow = 1f;
    /**
     * <pre>
     * 低通滤波后暂存历史数据
     * 一阶低通滤波后的公式结果为：本次滤波的结果 = (1-滤波系数) * 上一次滤波结果 + 滤波系数 * 采样值
     * </pre>
     */
    private float lastAvgResult = 0f;
    /**
     * 动画最大长度
     */
    private float animationExpansionRatio = 2.8f;
    /**
     * 收集声音数据的时间 ms
     */
    private int collectDataTime = 300;
    /**
     * 上次记录期间采集到的声音时间，超过{@link #collectDataTime} 采集到的分贝取平均值计算动画控制
     */
    private long lastAvgTime = System.currentTimeMillis();

    /**
     * 数据收集器
     */
    private ArrayList<Double> data = new ArrayList<>();
    /**
     * Upper clamp for factors in transformAnimation; the no-arg constructor leaves it at 0, which
     * disables clamping.
     */
    private float mMaxAnimationExpansionRatio;

    public TalkingAnimationManager(float maxAnimationExpansionRatio) {
        mMaxAnimationExpansionRatio = maxAnimationExpansionRatio;
    }

    public TalkingAnimationManager() {
    }

    public AnimationSet startDefaultAnimation() {
        clearAnimationSet();
        mCallWaveAnimationSet = new AnimationSet(true);
        // Grows from 1 to animationExpansionRatioDefault and back, each half taking half of
        // animationTimeDefault (500 ms by default). The pulse repeats forever and has no end
        // listener.
        createAndAddAnimation(1f, animationExpansionRatioDefault, 1f, animationExpansionRatioDefault, animationTimeDefault / 2,
                shadeParam1, shadeParam2, Animation.INFINITE);
        createAndAddAnimation(animationExpansionRatioDefault, 1f, animationExpansionRatioDefault, 1f, animationTimeDefault / 2,
                shadeParam2, shadeParam1, Animation.INFINITE);
        mCallWaveAnimationSet.setDuration(animationTimeDefault);
        return mCallWaveAnimationSet;
    }

    private AnimationSet clearAnimationSet() {
        if (mCallWaveAnimationSet != null) {
            List<Animation> animations = mCallWaveAnimationSet.getAnimations();
            for (Animation animation : animations) {
                animation.cancel();
                animation.reset();
            }
            mCallWaveAnimationSet.cancel();
            mCallWaveAnimationSet.reset();
        }
        return mCallWaveAnimationSet;
    }

    /**
     * Adds a scale and an alpha animation to mCallWaveAnimationSet. Callers create the set
     * first and read the field afterwards.
     */
    private void createAndAddAnimation(float x_p1, float x_p2, float y_p1, float y_p2,
                                       long duration, float alpha_p1, float alpha_p2, int count) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(x_p1, x_p2, y_p1, y_p2,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        AlphaAnimation alphaAnimation = new AlphaAnimation(alpha_p1, alpha_p2);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setRepeatCount(count);
        alphaAnimation.setRepeatCount(count);
        mCallWaveAnimationSet.addAnimation(scaleAnimation);
        mCallWaveAnimationSet.addAnimation(alphaAnimation);
    }

    public AnimationSet transformAnimation(float last, float cur, final long ttl) {
        // Only part of the window is animated, so the view settles before the next result: with
        // ttl 300 and 0.8, the set lasts 240 ms and each half gets 120 ms.
        final long playTime = (long) (ttl * animationPercent);

        clearAnimationSet();
        mCallWaveAnimationSet = new AnimationSet(true);

        final long localAnimationTime = (long) (playTime * 0.5);
        /**
         * 控制动画最大波动幅返回值
         */
        if (mMaxAnimationExpansionRatio > 0) {
            // Only an upper bound is applied; factors below 1 pass through.
            if (last > mMaxAnimationExpansionRatio) {
                last = mMaxAnimationExpansionRatio;
            }
            if (cur > mMaxAnimationExpansionRatio) {
                cur = mMaxAnimationExpansionRatio;
            }
        }
        createAndAddAnimation(last, cur, last, cur, localAnimationTime, shadeParam1, shadeParam2, 0);
        createAndAddAnimation(cur, last, cur, last, localAnimationTime, shadeParam2, shadeParam1, 0);

        mCallWaveAnimationSet.setDuration(playTime);
        mCallWaveAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return mCallWaveAnimationSet;
    }

    protected abstract void animationEnd(Animation animation);

    @Override
    public void talking(double db) {
        // 暂存平均数据，计算低通滤波后的均值
        double lastDbMeans = db;
        if (lastAvgResult != 0) {
            // A stored 0 means no history, so the first reading is used as is. Example: history 50
            // and a reading of 60 give 0.6*60 + 0.4*50 = 56.
            lastDbMeans = firstOrderLowPassFiltering(lastAvgResult, (float) db);
        }
        this.lastAvgResult = (float) lastDbMeans;
        // 收集数据
        data.add(lastDbMeans);
        // 每 collectDataTime 毫秒汇总一次声音数据
        long time = System.currentTimeMillis() - lastAvgTime;
        // The window runs from construction or the last flush and is checked only when a reading
        // arrives, so a window can last longer than collectDataTime.
        if (time >= collectDataTime) {
            float result = transform();
            show(collectDataTime, result, lastShow);
            lastShow = result;
            data.clear();
            lastAvgTime = System.currentTimeMillis();
        }
    }

    protected abstract void show(int collectDataTime, float result, float lastShow);

    private float transform() {
        float result = 0;
        for (Double db : data) {
            result = (float) (result + db);
        }
        result = result / data.size();
        // Linear map of the mean: 20 maps to 1 and 100 maps to animationExpansionRatio. A mean of
        // 60 gives 40*1.8/80 + 1 = 1.9, and means below 20 give factors under 1. data is never
        // empty here, because talking() adds a value just before calling this.
        return (result - 20) * ((animationExpansionRatio - 1) / 80) + 1;
    }

    /**
     * 一阶低通滤波
     */
    private float firstOrderLowPassFiltering(float historicalData, float targetData) {
        return filterCoefficientPercent * targetData + (1 - filterCoefficientPercent) * historicalData;
    }

    /**
     * 更新控制参数
     *
     * @param animationPercent               单次计时器时间中用于动画显示的比例，可以提前结束动画执行时间，便于快速收集下一次计时器结果
     * @param animationExpansionRatioDefault 默认动画放大到最大时的比例
     * @param animationTimeDefault           默认动画执行时间 ms
     * @param shadeParam1                    最暗比率
     * @param shadeParam2                    最浅比率
     */
    public void updateAnimationParam(float animationPercent, float animationExpansionRatioDefault, int animationTimeDefault,
                                     float shadeParam1, float shadeParam2) {
        // New values apply to the next set built; sets already returned keep the old ones.
        this.animationPercent = animationPercent;
        this.animationExpansionRatioDefault = animationExpansionRatioDefault;
        this.animationTimeDefault = animationTimeDefault;
        this.shadeParam1 = shadeParam1;
        this.shadeParam2 = shadeParam2;
    }

}
