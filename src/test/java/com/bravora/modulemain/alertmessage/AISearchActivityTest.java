/*
 * Logs a user into a test server, stores the token in UserCache before AISearchActivity is built,
 * then submits six searches in turn. For each search it waits until message_tv shows the expected
 * string and checks that the error layout is visible.
 */
package com.bravora.modulemain.alertmessage;

import static com.dalvafen.modulelist.ModelTestSupport.login;
import static com.dalvafen.modulelist.ModelTestSupport.startServer;
import static com.dalvafen.modulelist.ModelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * AI search answers while the day's quota lasts (5 searches), then says the quota is used up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AISearchActivityTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void searchesWithinDailyQuota() throws Exception {
        mServer = startServer();
        // The token is stored before the activity is built, so its requests carry the logged-in
        // user's token.
        UserCache.getInstance().setAccessToken(login(mServer, "finn@mail.test"));

        AISearchActivity activity = Robolectric.buildActivity(AISearchActivity.class).setup().get();
        for (int i = 0; i < 6; i++) {
            ((android.widget.EditText) activity.findViewById(R.id.content_edt)).setText("red car " + i);
            activity.findViewById(R.id.message_btn).performClick();
            // Rounds i = 0 to 4 fall inside the quota and expect the no-result text. Round i = 5,
            // the sixth search, expects the limit text.
            String expected = i < 5 ? activity.getString(R.string.ai_search_no_result) : activity.getString(R.string.ai_search_count_limit);
            android.widget.TextView messageTv = activity.findViewById(R.id.message_tv);
            waitFor(() -> expected.contentEquals(messageTv.getText()));
            assertEquals(expected, messageTv.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.error_layout).getVisibility());
            // Clearing the text keeps the next wait from matching the previous round's message.
            // Without it, rounds 1 to 4 would pass at once, since they expect the same string.
            messageTv.setText("");
        }
    }
}
