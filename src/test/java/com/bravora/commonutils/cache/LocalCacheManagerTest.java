/*
 * Writes a string through LocalCacheManager with a 50 ms maximum age and waits for the
 * asynchronous write to report done. It then lets the record age past that limit and runs clear,
 * expecting the record to be handed to the callback and its file removed.
 */
package com.bravora.commonutils.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravora.commonutils.cache.impl.StringCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LocalCacheManagerTest {

    @Test
    public void cachedTextExpiresAndIsCleaned() throws Exception {
        LocalCacheManager.init(RuntimeEnvironment.getApplication());
        // The test needs only the returned File, whose absolute path is then used as the record
        // key for put, isTimeout and the cleared record.
        File file = LocalCacheManager.getCacheFile("", LocalCacheManager.TYPE_STRING, "dev1", "0", "2026-12-17");
        final CountDownLatch done = new CountDownLatch(1);
        LocalCacheManager manager = new LocalCacheManager.Builder()
                .setMaxDuration(50)
                .setCache(new StringCache()).build();
        manager.put(new StringCache.StringSource(file, "[1,2,3]") {
            @Override
            public void onDone() {
                done.countDown();
            }
        }, file.getAbsolutePath(), LocalCacheManager.TYPE_STRING);

        // Each asynchronous step is bounded to five seconds by a latch, so a lost callback fails
        // the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(file.isFile());
        // Right after the write, isTimeout with a time 60 s back reports false. After clearing,
        // even a time of 0 reports true.
        assertFalse(LocalCacheManager.isTimeout(file.getAbsolutePath(), System.currentTimeMillis() - 60000));

        // Sleeping 100 ms takes the record past its 50 ms maximum, so clear sees it as expired.
        Thread.sleep(100);
        final List<CacheRecord> cleaned = new ArrayList<>();
        final CountDownLatch clearDone = new CountDownLatch(1);
        LocalCacheManager.clear(cache -> {
            cleaned.add(cache);
            clearDone.countDown();
        });

        assertTrue(clearDone.await(5, TimeUnit.SECONDS));
        assertEquals(file.getAbsolutePath(), cleaned.get(0).getRecordKey());
        // A second pause lets the deletion complete before the file's existence is checked.
        Thread.sleep(100);
        assertFalse(file.exists());
        assertTrue(LocalCacheManager.isTimeout(file.getAbsolutePath(), 0));
    }
}
