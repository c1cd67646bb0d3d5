package com.bravora.commonutils.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaMetadataRetriever;

import com.bravora.commonutils.pojo.Size;

/**
 * Media file and codec queries.
 */
public class MediaUtil {

    /**
     * Duration of the video file in milliseconds, 0 when it can't be read.
     */
    public static long getVideoTrackDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The largest frame size a codec of the phone supports for the type (decoders, or encoders),
     * null when none supports it.
     */
    public static Size getSupportVideoCodecSize(String mimeType, boolean encoder) {
        Size max = null;
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder() != encoder) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (!type.equalsIgnoreCase(mimeType)) {
                    continue;
                }
                MediaCodecInfo.VideoCapabilities caps = info.getCapabilitiesForType(type).getVideoCapabilities();
                if (caps == null) {
                    continue;
                }
                int width = caps.getSupportedWidths().getUpper();
                int height = caps.getSupportedHeights().getUpper();
                if (max == null || width * (long) height > max.getWidth() * (long) max.getHeight()) {
                    max = new Size(width, height);
                }
            }
        }
        return max;
    }
}
