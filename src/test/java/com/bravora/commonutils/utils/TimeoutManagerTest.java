/*
 * Checks that a repeating TimeoutManager task, started with doTask using the tag addTask returned,
 * fires at least three times and passes its own tag. It then checks that the task stops firing
 * after removeTask.
 */
package com.bravora.commonutils.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TimeoutManagerTest {

    @Test
    public void repeatingTaskFiresUntilCancelled() throws Exception {
        final CountDownLatch threeTicks = new CountDownLatch(3);
        final AtomicInteger firedTag = new AtomicInteger(-1);
        TimeoutManager manager = TimeoutManager.getInstance();
        int tag = manager.addTask(20, TimeoutManager.MODE_REPEAT, t -> {
            firedTag.set(t);
            threeTicks.countDown();
        });

        manager.doTask(tag);
        // the tasks run on the background thread by the (test) system clock
        for (int i = 0; i < 10 && threeTicks.getCount() > 0; i++) {
            // Each step moves the clock 25 ms, past the 20 ms period, then waits up to 100 ms of
            // real time for the tick. Ten steps bound the loop.
            ShadowSystemClock.advanceBy(Duration.ofMillis(25));
            threeTicks.await(100, TimeUnit.MILLISECONDS);
        }

        assertEquals(0, threeTicks.getCount());
        assertEquals(tag, firedTag.get());
        manager.removeTask(tag);
        // Resetting to -1 means any later firing would overwrite the value, so the final check
        // shows the removed task stayed silent.
        firedTag.set(-1);
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        Thread.sleep(100);
        assertEquals(-1, firedTag.get());
    }
}
