/*
 * Robolectric tests for X35SystemMessageActivity and X35SystemMessageAdapter. Two tests run the
 * activity against a server from ModelTestSupport.startServer, making real accounts and a device
 * share so the guest account has a message. The other two build the adapter in a bare Activity and
 * drive it directly. The helpers call and waitFor turn IHttpObserver callbacks into blocking steps
 * by idling the main looper in 10 ms sleeps for up to 15 seconds. The unread count is read from
 * the SysMessageDataRepo singleton, which the activity also updates.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.X35SystemMessageAdapter;
import com.bravora.modulemain.mvpdisplay.repo.SysMessageDataRepo;
import com.bravora.modulemain.mvpdisplay.view.ExpandableTextView;
import com.bravora.modulemain.pojo.UnReadSystemMessageInfo;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.message.SystemMessageInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * System messages from the stand-in server are listed under a date title, expand, and are read
 * once the page is left; with none, the page says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class X35SystemMessageActivityTest {
    /**
     * Set in setUp and stopped in tearDown; only the activity tests use it.
     */
    private EseeServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = ModelTestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void listsExpandsAndReadsSystemMessages() throws Exception {
        String owner = newAccount("owner@mail.test");
        String guest = newAccount("guest@mail.test");
        // The owner adds E5001, reads its id from the raw list answer and shares it with the
        // guest, which gives the guest one system message.
        call(o -> EseeDeviceApi.userAddDevice(owner, "E5001", "admin", "", "Garden", 1, false, o));
        String list = call(o -> EseeDeviceApi.getDeviceList(owner, o));
        // The regex keeps the digits after "device_id":, so a list holding "device_id":57 yields
        // 57; with one device there is only one match.
        long id = Long.parseLong(list.replaceAll(".*\"device_id\":(\\d+).*", "$1"));
        call(o -> EseeShareApi.shareDevice(owner, id, "guest@mail.test", 1, o));
        // The page loads as the guest, who received the share message.
        UserCache.getInstance().setAccessToken(guest);

        ActivityController<X35SystemMessageActivity> controller =
                Robolectric.buildActivity(X35SystemMessageActivity.class).setup();
        // The message list is the first child of the page, which is the first child of the
        // fragment_system_msg container.
        ViewGroup page = (ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.fragment_system_msg)).getChildAt(0);
        RecyclerView rv = (RecyclerView) page.getChildAt(0);
        // Two items: the date title row and the share message.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // An explicit measure and layout makes the RecyclerView bind and attach its rows;
        // getChildCount counts only attached rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals(2, rv.getChildCount());
        // Row 0 is the date title, so row 1 is the message.
        ExpandableTextView content = rv.getChildAt(1).findViewById(R.id.system_message_item_content_tv);
        assertTrue(content.getText().toString().contains("owner@mail.test shares Garden"));
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.system_message_unread_icon).getVisibility());
        UnReadSystemMessageInfo unread = SysMessageDataRepo.getInstance().getUnReadSystemMessageInfo().getValue();
        assertNotNull(unread);
        assertEquals(1, unread.getUnReadCount());

        // Marking as read happens when the page is left, so the count drops from 1 to 0 only after
        // destroy.
        controller.pause().stop().destroy();
        assertEquals(0, SysMessageDataRepo.getInstance().getUnReadSystemMessageInfo().getValue().getUnReadCount());

        // a later page starts after the messages already listed
        AtomicReference<SystemMessageInfo> next = new AtomicReference<>();
        SysMessageDataRepo.getInstance().requestSystemMessages(false, 1, (success, info) -> next.set(info));
        // If the callback never fires, waitFor returns after its timeout and the next line throws
        // on the null value.
        waitFor(() -> next.get() != null);
        assertEquals(0, next.get().getList().size());
    }

    @Test
    public void noMessageSaysSoAcrossThePage() throws Exception {
        UserCache.getInstance().setAccessToken(newAccount("alone@mail.test"));

        X35SystemMessageActivity activity = Robolectric.buildActivity(X35SystemMessageActivity.class).setup().get();
        View empty = activity.findViewById(R.id.empty_tv);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The message fragment spans the full width even when empty.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.findViewById(R.id.fragment_system_msg).getLayoutParams().width);
    }

    @Test
    public void aMessageAddedToItsDayReshapesTheRowAbove() {
        RecyclerView rv = shownDayOfTwoMessages();
        X35SystemMessageAdapter adapter = (X35SystemMessageAdapter) rv.getAdapter();
        // Position 0 is the title and position 2 is the second message, the day's last row.
        View last = rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.system_message_item_ll);
        assertTrue(((ViewGroup.MarginLayoutParams) last.getLayoutParams()).bottomMargin > 0);

        // The new message, with the current time, goes after the last one, so position 2 is no
        // longer the last of its day.
        adapter.addSystemMessageItem(message("Cloud expired", (int) (System.currentTimeMillis() / 1000)), adapter.getItemCount(), 2);
        layout(rv);
        View middle = rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.system_message_item_ll);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) middle.getLayoutParams()).bottomMargin);
        // The former last row now has equal top and bottom padding.
        assertEquals(middle.getPaddingTop(), middle.getPaddingBottom());
    }

    @Test
    public void aMessageRemovedByTitleLeavesTheShownList() {
        RecyclerView rv = shownDayOfTwoMessages();
        X35SystemMessageAdapter adapter = (X35SystemMessageAdapter) rv.getAdapter();
        // Three rows: the date title and two messages.
        assertEquals(3, rv.getChildCount());

        adapter.removeMessageItem("Cloud trial");
        layout(rv);
        assertEquals(2, rv.getChildCount());
        TextView title = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.system_message_item_title_tv);
        // The remaining message moves up to position 1 under the title.
        assertEquals("Cloud expires", title.getText().toString());
    }

    /** A shown list holding today's title row and two messages of today. */
    private static RecyclerView shownDayOfTwoMessages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        X35SystemMessageAdapter adapter = new X35SystemMessageAdapter(activity);
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // Both messages use the same time in seconds, so they fall under one date title.
        int now = (int) (System.currentTimeMillis() / 1000);
        adapter.addSystemMessageItem(message("Cloud trial", now), 0, 0);
        adapter.addSystemMessageItem(message("Cloud expires", now), adapter.getItemCount(), 1);
        layout(rv);
        return rv;
    }

    /**
     * Idles the main looper so the adapter's pending updates run, then measures and lays out at
     * 1080 by 1920 so rows bind.
     */
    private static void layout(RecyclerView rv) {
        ShadowLooper.idleMainLooper();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /**
     * Builds a message with push type "2", an empty GoInterfaceBean, the given time, and content
     * made of the title plus " for Garden".
     */
    private static SystemMessageInfo.ListBean message(String title, int time) {
        SystemMessageInfo.ListBean bean = new SystemMessageInfo.ListBean();
        bean.setGoInterface(new SystemMessageInfo.ListBean.GoInterfaceBean());
        bean.setPushType("2");
        bean.setCreateTime(time);
        bean.setMessageTitle(title);
        bean.setMessageContent(title + " for Garden");
        return bean;
    }

    /**
     * Sends a verify code, registers with the code the server last issued for the account, then
     * logs in and returns the access token.
     */
    private String newAccount(String account) throws Exception {
        call(o -> EseeUserApi.sendVerifyCode(account, 1, o));
        call(o -> EseeUserApi.register(account, "pw", mServer.lastCode(account, 1), "DE", o));
        AtomicReference<LoginUserInfo> info = new AtomicReference<>();
        EseeUserApi.login(account, "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo result) { info.set(result); }
            // A login error is ignored, so waitFor runs to its timeout and the return line throws
            // on the null info.
            public void onHttpError(String taskId, int code, HttpError e) { }
        });
        waitFor(() -> info.get() != null);
        return info.get().getAccess_token();
    }

    /**
     * Runs the request with an observer that records the answer or the error, then waits for
     * either.
     */
    private static String call(Function<IHttpObserver<String>, String> request) throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        AtomicReference<HttpError> error = new AtomicReference<>();
        request.apply(new IHttpObserver<String>() {
            public void onHttpSuccess(String taskId, String result) { body.set(result); }
            public void onHttpError(String taskId, int code, HttpError e) { error.set(e); }
        });
        waitFor(() -> body.get() != null || error.get() != null);
        // A failed or timed-out call throws; after a timeout the error is null, so the message
        // reads "call failed: null".
        if (body.get() == null) throw new AssertionError("call failed: " + error.get());
        return body.get();
    }

    /**
     * Returns after 15 seconds even if not done; callers check the state themselves afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
