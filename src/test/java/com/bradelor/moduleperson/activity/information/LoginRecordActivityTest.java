/*
 * Starts a server with a user account, opens LoginRecordActivity and waits until its list has
 * loaded. It then checks that the nested list of the first row shows the IP 127.0.0.1.
 */
package com.bradelor.moduleperson.activity.information;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.PersonServer;
import com.bradelor.moduleperson.R;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRecordActivityTest {
    /**
     * This field is kept so that tearDown can stop the server after any outcome.
     */
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void showsTheLoginsOfTheAccount() throws Exception {
        mServer = PersonServer.startWithUser("records@example.com");
        LoginRecordActivity activity = Robolectric.buildActivity(LoginRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.login_record_rv);
        // one login record and the footer
        PersonServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list creates the child views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Each row holds its own RecyclerView of record details. The IP is read from the first
        // child of that inner list.
        RecyclerView detail = list.getChildAt(0).findViewById(R.id.record_view);
        assertEquals("127.0.0.1", ((TextView) detail.getChildAt(0).findViewById(R.id.ip_account)).getText().toString());
    }
}
