/*
 * Maps a device model and a source resolution to a replacement output resolution, read from a
 * cached JSON list of model entries, then fits it to the largest size the phone's AVC codec
 * reports. Each entry's value holds two width,height pairs separated by a semicolon: origin first,
 * target second. The target must keep the origin's aspect ratio exactly. Both public methods parse
 * the same list and pass the target through getSupportMaxSize, which steps it down a fixed
 * resolution ladder until it fits the codec limit or gives up. A 0x0 Size is the common "no
 * change" answer.
 */
package com.bravora.modulemain.utils;

import android.media.MediaFormat;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.pojo.cloud.ModelPixelChangeConfigInfo;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.MediaUtil;

@Deprecated
public class ModelPixelChangeConfigUtil {
    private static final String TAG = "ModelPixelChangeConfigUtil";

    private ModelPixelChangeConfigUtil () {
    }

    /**
     * Returns 0x0 when no entry applies. An entry whose origin differs from the caller's size is
     * skipped; every other failed check uses break, which stops the scan of all remaining entries,
     * not just the current one. A passing entry does not stop the loop, so a later valid entry for
     * the same model overwrites the result.
     */
    @Deprecated
    public static Size getOutputSize (String model, Size originSize, boolean video) {
        // A null size becomes 0x0 so that logging and comparisons work, but it can never produce a
        // result: an entry with origin 0,0 fails the aspect check (0/0 is NaN) and stops the scan.
        if (originSize == null) {
            originSize = new Size(0, 0);
        }
        JALog.i(TAG, "[getOutputSize] origin size: " + originSize + " / " + model + " / " + video);
        Size result = new Size(0, 0);
        // 配置缺失或格式错误时返回 0 尺寸
        try {
            // The list is re-parsed from HabitCache on every call. A null list, a null model, a
            // null value or a non-numeric number throws here or below and lands in the catch,
            // keeping whatever result earlier entries had set.
            for (ModelPixelChangeConfigInfo config : JsonUtils.fromJsonToList(HabitCache.getModelPixelChangeConfig(),
                    ModelPixelChangeConfigInfo.class)) {
                if (!model.equals(config.getModel())) {
                    continue;
                }

                // Expected value form is "ow,oh;rw,rh", e.g. "1920,1080;3840,2160".
                String[] configSplit = config.getValue().split(";");
                if (2 != configSplit.length) {
                    break;
                }
                String[] originSplit = configSplit[0].split(",");
                if (2 != originSplit.length) {
                    break;
                }
                int originWidth = Integer.parseInt(originSplit[0]);
                int originHeight = Integer.parseInt(originSplit[1]);
                // Skipping rather than stopping lets one model list several origins.
                if (originSize.getWidth() != originWidth || originSize.getHeight() != originHeight) {
                    continue;
                }

                String[] resultSplit = configSplit[1].split(",");
                if (2 != resultSplit.length) {
                    break;
                }
                int resultWidth = Integer.parseInt(resultSplit[0]);
                int resultHeight = Integer.parseInt(resultSplit[1]);
                // Rejecting zero here also keeps the aspect division below from dividing by zero.
                if (resultWidth <= 0 || resultHeight <= 0) {
                    break;
                }
                // Exact float comparison: 1920,1080;3840,2160 passes (both give 1.7777778), while
                // 1920,1080;3840,2000 stops the scan.
                if ((resultWidth * 1.0f) / resultHeight != (originWidth * 1.0f) / originHeight) {
                    break;
                }
                Size outputSize = new Size(resultWidth, resultHeight);

                // 硬解视频源不能超过当前手机本身支持的最大尺寸
                if (video) {
                    // The capped size is kept only if it is still at least the caller's origin.
                    // Example: origin 1920x1080 with target 3840x2160 and a 1920x1080 codec limit
                    // steps down to 1920x1080 and is kept. A 1280x720 limit steps to 1280x720,
                    // which is smaller than the origin, so the result is left unchanged.
                    Size maxSize = getSupportMaxSize(outputSize);
                    if (maxSize.getWidth() >= originSize.getWidth() && maxSize.getHeight() >= originSize.getHeight()) {
                        result = maxSize;
                    }
                } else {
                    // Images skip the codec limit and take the configured target directly.
                    result = outputSize;
                }
            }
        } catch (Throwable e) {
        }
        JALog.i(TAG, "[getOutputSize] result size: " + result);

        return result;
    }

    /**
     * Unlike getOutputSize, finds entries by model only, and reports the entry's origin by writing
     * it into originCfgSize. A null originCfgSize throws at the first matching entry and ends in
     * the catch with 0x0. The codec limit is always applied. The loop does not stop on success, so
     * the last valid entry for the model decides both originCfgSize and the result.
     */
    @Deprecated
    public static Size getPixelChangeCfgSize(String model, Size originCfgSize) {
        Size result = new Size(0, 0);
        JALog.i(TAG, "[getPixelChangeCfgSize] model: " + model);
        // 配置缺失或格式错误时返回 0 尺寸
        try {
            for (ModelPixelChangeConfigInfo config : JsonUtils.fromJsonToList(HabitCache.getModelPixelChangeConfig(),
                    ModelPixelChangeConfigInfo.class)) {
                if (!model.equals(config.getModel())) {
                    continue;
                }

                String[] configSplit = config.getValue().split(";");
                if (2 != configSplit.length) {
                    break;
                }
                String[] originSplit = configSplit[0].split(",");
                if (2 != originSplit.length) {
                    break;
                }
                int originWidth = Integer.parseInt(originSplit[0]);
                int originHeight = Integer.parseInt(originSplit[1]);

                String[] resultSplit = configSplit[1].split(",");
                if (2 != resultSplit.length) {
                    break;
                }
                int resultWidth = Integer.parseInt(resultSplit[0]);
                int resultHeight = Integer.parseInt(resultSplit[1]);
                if ((resultWidth * 1.0f) / resultHeight != (originWidth * 1.0f) / originHeight) {
                    break;
                }
                // The origin is written before the fit check, so originCfgSize changes even when
                // this entry's capped size is rejected.
                originCfgSize.setWidth(originWidth);
                originCfgSize.setHeight(originHeight);
                Size maxSize = getSupportMaxSize(new Size(resultWidth, resultHeight));
                if (maxSize.getWidth() >= originCfgSize.getWidth() && maxSize.getHeight() >= originCfgSize.getHeight()) {
                    result = maxSize;
                }
            }
        } catch (Throwable e) {
        }
        JALog.i(TAG, "[getPixelChangeCfgSize] origin size: " + originCfgSize + ", result size: " + result);
        return result;
    }

    /**
     * Mutates desireSize in place as it steps down, so callers pass a Size they own. Returns
     * desireSize when it fits, either directly or after stepping. Returns it untouched when the
     * codec reports no size, and a separate 0x0 Size when nothing on the ladder fits.
     */
    private static Size getSupportMaxSize(Size desireSize) {
        if (null == desireSize) {
            return null;
        }
        // 查询本机 AVC 编解码器支持的最大尺寸
        Size maxSize = MediaUtil.getSupportVideoCodecSize(MediaFormat.MIMETYPE_VIDEO_AVC, false);
        if (maxSize == null) {
            return desireSize;
        }
        // This copy keeps the requested size for the final log and is zeroed as the failure
        // result, so a failing call hands back this copy rather than the stepped-down desireSize.
        Size originMaxSize = new Size(desireSize.getWidth(), desireSize.getHeight());
        JALog.i(TAG, "[input] desire size: " + originMaxSize + ", max support size: " + maxSize);

        if (isInSupportSize(desireSize, maxSize)) {
            return desireSize;
        }

        // 超过600w的 16:9、8:9、16:27 尺寸先降到600w
        if (desireSize.getWidth() > 3200 && desireSize.getHeight() > 1800) {
            float ratio = desireSize.getWidth() * 1.0f / desireSize.getHeight();
            if (ratio == 16.0f / 9.0f) {
                // 16:9 600w
                desireSize.setWidth(3200);
                desireSize.setHeight(1800);
                JALog.i(TAG, "[reset to 600w] desire size: " + desireSize + ", max support size: " + maxSize);
                if (isInSupportSize(desireSize, maxSize)) {
                    return desireSize;
                }
            } else if (ratio == 8.0f / 9.0f) {
                // 8:9 600w
                desireSize.setWidth(3200);
                desireSize.setHeight(3600);
                JALog.i(TAG, "[reset to 600w] desire size: " + desireSize + ", max support size: " + maxSize);
                if (isInSupportSize(desireSize, maxSize)) {
                    return desireSize;
                }
            } else if (ratio == 16.0f / 27.0f) {
                // 16:27 600w
                desireSize.setWidth(3200);
                desireSize.setHeight(5400);
                JALog.i(TAG, "[reset to 600w] desire size: " + desireSize + ", max support size: " + maxSize);
                if (isInSupportSize(desireSize, maxSize)) {
                    return desireSize;
                }
            }
        }

        // Each step fires only when the previous one left exactly a ladder size, or the input
        // already was one. Widths run 3200, 2880, 2560, 2304, 1920, 1280, with matching heights
        // for the three ratios. With a 1920x1080 limit, 3840x2160 goes 3200x1800, 2880x1620,
        // 2560x1440, 2304x1296 and fits at 1920x1080.
        if (desireSize.getWidth() == 3200 && (desireSize.getHeight() == 1800
                || desireSize.getHeight() == 3600 || desireSize.getHeight() == 5400)) {
            desireSize.setWidth(2880);
            if (desireSize.getHeight() == 1800) {
                desireSize.setHeight(1620);
            } else if (desireSize.getHeight() == 3600) {
                desireSize.setHeight(3240);
            } else {
                desireSize.setHeight(4860);
            }
            // 500w
            JALog.i(TAG, "[reset to 500w] desire size: " + desireSize + ", max support size: " + maxSize);
            if (isInSupportSize(desireSize, maxSize)) {
                return desireSize;
            }
        }

        if (desireSize.getWidth() == 2880 && (desireSize.getHeight() == 1620
                || desireSize.getHeight() == 3240 || desireSize.getHeight() == 4860)) {
            desireSize.setWidth(2560);
            if (desireSize.getHeight() == 1620) {
                desireSize.setHeight(1440);
            } else if (desireSize.getHeight() == 3240) {
                desireSize.setHeight(2880);
            } else {
                desireSize.setHeight(4320);
            }
            // 400w
            JALog.i(TAG, "[reset to 400w] desire size: " + desireSize + ", max support size: " + maxSize);
            if (isInSupportSize(desireSize, maxSize)) {
                return desireSize;
            }
        }

        if (desireSize.getWidth() == 2560 && (desireSize.getHeight() == 1440
                || desireSize.getHeight() == 2880 || desireSize.getHeight() == 4320)) {
            desireSize.setWidth(2304);
            if (desireSize.getHeight() == 1440) {
                desireSize.setHeight(1296);
            } else if (desireSize.getHeight() == 2880) {
                desireSize.setHeight(2592);
            } else {
                desireSize.setHeight(3888);
            }
            // since 2304
            JALog.i(TAG, "[reset to 300w] desire size: " + desireSize + ", max support size: " + maxSize);
            if (isInSupportSize(desireSize, maxSize)) {
                return desireSize;
            }
        }

        if (desireSize.getWidth() == 2304 && (desireSize.getHeight() == 1296
                || desireSize.getHeight() == 2592 || desireSize.getHeight() == 3888)) {
            desireSize.setWidth(1920);
            if (desireSize.getHeight() == 1296) {
                desireSize.setHeight(1080);
            } else if (desireSize.getHeight() == 2592) {
                desireSize.setHeight(2160);
            } else {
                desireSize.setHeight(3240);
            }
            // since 1920
            JALog.i(TAG, "[reset to 200w] desire size: " + desireSize + ", max support size: " + maxSize);
            if (isInSupportSize(desireSize, maxSize)) {
                return desireSize;
            }
        }

        // Last step. A 1280-wide size that still does not fit falls through to the zero result, as
        // does any size off the ladder, e.g. 1600x900.
        if (desireSize.getWidth() == 1920 && (desireSize.getHeight() == 1080
                || desireSize.getHeight() == 2160 || desireSize.getHeight() == 3240)) {
            desireSize.setWidth(1280);
            if (desireSize.getHeight() == 1080) {
                desireSize.setHeight(720);
            } else if (desireSize.getHeight() == 2160) {
                desireSize.setHeight(1440);
            } else {
                desireSize.setHeight(2160);
            }
            // since 1280
            JALog.i(TAG, "[reset to 100w] desire size: " + desireSize + ", max support size: " + maxSize);
            if (isInSupportSize(desireSize, maxSize)) {
                return desireSize;
            }
        }
        // 其它分辨率都不支持，直接返回0
        JALog.i(TAG, "[end] not support desire size: " + originMaxSize + ", return ZERO.");
        originMaxSize.setWidth(0);
        originMaxSize.setHeight(0);
        return originMaxSize;
    }

    /**
     * Both sides must be within the limit and no rotation is tried, so 1080x1920 does not fit a
     * 1920x1080 limit.
     */
    private static boolean isInSupportSize(Size desireSize, Size size) {
        return desireSize.getWidth() <= size.getWidth() && desireSize.getHeight() <= size.getHeight();
    }
}
