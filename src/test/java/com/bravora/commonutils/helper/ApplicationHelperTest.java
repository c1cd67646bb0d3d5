/*
 * Checks that the ApplicationHelper singleton records each CommonActivity as it is created. It
 * should report the newest one as current, give the stack size, and finish every tracked activity
 * on finishAllActivity.
 */
package com.bravora.commonutils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravora.commonutils.base.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationHelperTest {

    @Test
    public void tracksTheActivityStackAndFinishesAll() {
        ApplicationHelper helper = ApplicationHelper.getInstance();
        // Clears any activities still tracked by the shared instance from earlier tests, so the
        // count starts from zero.
        helper.finishAllActivity();
        CommonActivity first = Robolectric.buildActivity(CommonActivity.class).setup().get();
        CommonActivity second = Robolectric.buildActivity(CommonActivity.class).setup().get();

        assertSame(second, helper.getCurrentActivity());
        assertEquals(2, helper.getCurrentTaskSize());
        assertSame(first, helper.findActivityWithSuper(CommonActivity.class));

        helper.finishAllActivity();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
