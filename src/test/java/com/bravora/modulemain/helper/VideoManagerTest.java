/*
 * Fills a 20000-byte file with a repeating byte pattern and asks VideoManager.download to write it
 * to a new path. The test then polls for up to 5 seconds, because the target can still be growing
 * after download returns. Finally it requires the target to match the source byte for byte.
 */
package com.bravora.modulemain.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

/**
 * A recorded video is downloaded through the native player into a local file.
 */
public class VideoManagerTest {
    /**
     * TemporaryFolder removes both files after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadsTheVideoIntoTheFile() throws Exception {
        File source = folder.newFile("record.mp4");
        byte[] data = new byte[20000];
        // The cast wraps every 256 bytes (255 becomes -1, 256 becomes 0), so a shifted or
        // truncated copy fails the comparison.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        Files.write(source.toPath(), data);
        File target = new File(folder.getRoot(), "download.mp4");

        VideoManager manager = new VideoManager();
        assertTrue(manager.download(source.getAbsolutePath(), target.getAbsolutePath(), 0, 640, 360, 0, 0f, 0f));
        long end = System.currentTimeMillis() + 5000;
        // The loop stops once the target exists with at least 20000 bytes or the deadline passes.
        // On a timeout, the array comparison below reports what differs.
        while ((!target.exists() || target.length() < data.length) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
        // release comes only after the bytes have been checked.
        manager.release();
    }
}
