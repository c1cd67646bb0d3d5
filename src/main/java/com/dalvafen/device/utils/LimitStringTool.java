/*
 * Measures strings in UTF-8 bytes and trims typed text to fit a byte limit. limitByteCount first
 * drops whole code points from the end of the span just inserted. If the text still exceeds the
 * limit, it then drops them from the end of the whole text. It returns the text with a cursor
 * placed after the part that was kept.
 */
package com.dalvafen.device.utils;

import java.nio.charset.StandardCharsets;

/**
 * 按 UTF-8 字节数限制输入长度
 */
public class LimitStringTool {

    public static int getByteCount(String s) {
        // Null counts as 0 bytes.
        return s == null ? 0 : s.getBytes(StandardCharsets.UTF_8).length;
    }

    public static boolean isMoreThanLimitCount(String s, int maxBytes) {
        return getByteCount(s) > maxBytes;
    }

    /**
     * 在 TextWatcher.onTextChanged 中调用：超出 maxBytes 时从本次输入的末尾截掉字符，
     * 返回截断后的文本与光标位置；未超出时返回 null
     */
    public static LimitString limitByteCount(String s, int start, int before, int count, int maxBytes) {
        if (s == null || getByteCount(s) <= maxBytes) {
            return null;
        }
        // An out-of-range start falls back to 0, so the first count characters are taken as the
        // inserted span.
        if (start < 0 || start > s.length()) {
            start = 0;
        }
        int end = Math.min(s.length(), start + Math.max(count, 0));
        String head = s.substring(0, start);
        String tail = s.substring(end);
        String inserted = s.substring(start, end);
        // Example with a limit of 6: "abcd" plus inserted "中文" is 10 bytes; dropping "文" leaves 7
        // and dropping "中" leaves 4, so the result is "abcd" with the cursor at 4.
        while (!inserted.isEmpty() && getByteCount(head + inserted + tail) > maxBytes) {
            // Stepping back one code point keeps surrogate pairs whole.
            int cut = inserted.offsetByCodePoints(inserted.length(), -1);
            inserted = inserted.substring(0, cut);
        }
        String result = head + inserted + tail;
        // 删除本次输入后仍超出时从末尾截断
        while (!result.isEmpty() && getByteCount(result) > maxBytes) {
            result = result.substring(0, result.offsetByCodePoints(result.length(), -1));
        }
        // The cursor is clamped to the text's length, since the trim from the end may have removed
        // characters before it.
        return new LimitString(result, Math.min(result.length(), start + inserted.length()));
    }

    public static class LimitString {
        private final String mText;
        private final int mSelectPosition;

        LimitString(String text, int selectPosition) {
            mText = text;
            mSelectPosition = selectPosition;
        }

        public int getSelectPosition() {
            return mSelectPosition;
        }

        @Override
        public String toString() {
            return mText;
        }
    }
}
