/*
 * Writes a string source's UTF-8 bytes to the file the source names, as one Cache implementation.
 * put accepts only StringSource and returns OK, ERROR_SOURCE or ERROR_WRITE. The source's onDone
 * and onFail are not called from put.
 */
package com.bravora.commonutils.cache.impl;

import com.bravora.commonutils.cache.Cache;
import com.bravora.commonutils.cache.Source;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Caches text (a JSON answer of the server) in a file.
 */
public class StringCache implements Cache {

    public static final int ERROR_SOURCE = 1;
    public static final int ERROR_WRITE = 2;

    @Override
    public int put(Source source) {
        // Any other Source type is rejected before the file is touched.
        if (!(source instanceof StringSource)) {
            return ERROR_SOURCE;
        }
        File file = source.open();
        File parent = file.getParentFile();
        if (parent != null) {
            // The mkdirs result is not checked. If the directory still does not exist, the
            // FileOutputStream below throws and put returns ERROR_WRITE.
            parent.mkdirs();
        }
        // Opening the stream truncates an existing file, so the new content replaces the old
        // rather than appending.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(((StringSource) source).mBytes);
            return OK;
        } catch (IOException e) {
            return ERROR_WRITE;
        }
    }

    public static class StringSource implements Source {
        private final File mFile;
        private final byte[] mBytes;

        public StringSource(File file, String content) {
            mFile = file;
            // Null content becomes zero bytes, which writes an empty file. Encoding happens once
            // here, so "héllo" is stored as 6 bytes.
            mBytes = content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public File open() {
            return mFile;
        }

        @Override
        public long length() {
            // Byte count after UTF-8 encoding, not the string's character count.
            return mBytes.length;
        }

        @Override
        public void onDone() {
        }

        @Override
        public void onFail(int error) {
            // Removes the target file, including any partial content.
            mFile.delete();
        }
    }
}
