/*
 * Tests PersonalInformationActivity against a server started with one user. The first test binds
 * an alarm mail through the dialog and switches the alarm on, then polls EmailAlarmMode.isEnable
 * until the server reports it enabled. The second test checks that the switch stays on after the
 * mail is unbound and bound again. The third checks that the mobile row starts the phone binding
 * screen and that a region result of "AT" is stored in UserCache and shown. Each test starts its
 * own server, and tearDown stops it.
 */
package com.bradelor.moduleperson.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradelor.moduleperson.PersonServer;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.pojo.EmailAlarmMode;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.weight.SwitchButton;
import com.dalvafen.modulelogin.business.bind.BindPhoneSecurityAuthActivity;
import com.dalvafen.modulelogin.business.register.EditRegionActivity;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalInformationActivityTest {
    /**
     * Every test sets this field, so tearDown can stop the server after any outcome.
     */
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void bindsTheAlarmMailAndSwitchesTheAlarmOn() throws Exception {
        mServer = PersonServer.startWithUser("owner@example.com");
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals("owner@example.com", ((TextView) activity.findViewById(R.id.account_tv)).getText().toString());
        TextView mail = activity.findViewById(R.id.mail_tv);
        String unbound = activity.getString(R.string.person_email_unbound);
        // Waiting for the unbound text makes sure the first load from the server has finished
        // before the test clicks the mail row.
        PersonServer.waitFor(() -> unbound.contentEquals(mail.getText()));

        activity.findViewById(R.id.mail_ll).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The input field is found by walking the dialog's view tree and not by an id.
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText("alarm@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PersonServer.waitFor(() -> "alarm@example.com".contentEquals(mail.getText()));
        // The mail view becomes visible only once a mail is bound.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mail_view).getVisibility());

        SwitchButton alarm = activity.findViewById(R.id.setting_item_cb);
        alarm.performClick();
        // The switch changes locally at once. Whether the server stored it is checked by the
        // polling below.
        assertTrue(alarm.isChecked());
        // the switch is stored on the server
        AtomicReference<Boolean> enabled = new AtomicReference<>(false);
        // The test polls for at most 10 seconds. Each round sends a new isEnable request and waits
        // for its reply, and the loop ends as soon as one reply reports true. Boolean.TRUE.equals
        // counts a null enable as false.
        long end = System.currentTimeMillis() + 10000;
        while (!enabled.get() && System.currentTimeMillis() < end) {
            // done is created fresh each round so that waitFor waits for this round's reply and
            // not an earlier one.
            AtomicReference<Boolean> done = new AtomicReference<>(false);
            new EmailAlarmMode(activity).isEnable((code, enable, msg) -> {
                enabled.set(Boolean.TRUE.equals(enable));
                done.set(true);
            });
            PersonServer.waitFor(done::get);
        }
        assertTrue(enabled.get());
    }

    @Test
    public void alarmSwitchStaysOnWhenTheMailIsBoundAgain() throws Exception {
        mServer = PersonServer.startWithUser("owner@example.com");
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        TextView mail = activity.findViewById(R.id.mail_tv);
        String unbound = activity.getString(R.string.person_email_unbound);
        PersonServer.waitFor(() -> unbound.contentEquals(mail.getText()));
        // bindEmail is called directly, skipping the dialog that the first test exercised.
        activity.bindEmail("alarm@example.com");
        PersonServer.waitFor(() -> "alarm@example.com".contentEquals(mail.getText()));
        // This waits one fixed second so that asynchronous work started by the bind has time to
        // finish before the switch is toggled.
        pause(1000);
        SwitchButton alarm = activity.findViewById(R.id.setting_item_cb);
        alarm.performClick();
        assertTrue(alarm.isChecked());
        // This waits another second so that the toggle can reach the server before the mail is
        // unbound.
        pause(1000);

        // unbind the mail, then bind it again: the switch still shows the state stored on the server
        activity.findViewById(R.id.mail_ll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // When a mail is bound, the dialog's positive button unbinds it, and the row then returns
        // to the unbound text.
        PersonServer.waitFor(() -> unbound.contentEquals(mail.getText()));
        activity.bindEmail("alarm@example.com");
        PersonServer.waitFor(() -> "alarm@example.com".contentEquals(mail.getText()));
        // The switch is read after the second bind has finished loading.
        assertTrue(alarm.isChecked());
    }

    @Test
    public void mobileRowBindsAPhoneAndRegionRowKeepsTheNewRegion() throws Exception {
        mServer = PersonServer.startWithUser("rita@example.com");
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();

        // A click on the mobile row only starts the binding screen. The test checks the class of
        // that screen.
        activity.findViewById(R.id.mobile_ll).performClick();
        assertEquals(BindPhoneSecurityAuthActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.region_ll).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditRegionActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen's result is delivered with region code "AT". The assertions expect it to
        // be stored in UserCache and shown in the region row.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra(EditRegionActivity.EXTRA_REGION_CODE, "AT"));
        assertEquals("AT", UserCache.getInstance().getRegionCode());
        assertEquals("AT", ((TextView) activity.findViewById(R.id.region_tv)).getText().toString());
    }

    /**
     * Polls PersonServer.waitFor with a condition that depends only on time, so the call returns
     * once ms milliseconds have passed on the wall clock.
     */
    private static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        PersonServer.waitFor(() -> System.currentTimeMillis() >= end);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
