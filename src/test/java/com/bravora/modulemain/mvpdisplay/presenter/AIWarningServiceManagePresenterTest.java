/*
 * Runs AIWarningServiceManagePresenter against a local server for an account whose camera has no
 * AI plan. The View stub records each callback into fields. Boxed Booleans stay null until their
 * callback runs, so awaits can tell "not yet called" from false. The order is: setArguments, then
 * onAttach, then checkAIServiceStatus, then two cancelAutoRenew calls.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bravora.modulemain.mvpdisplay.contact.AIWarningServiceManageContact;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * AI service management of a device against the server stand-in: an account without a plan shows no
 * plan and no auto-renew; cancelling an auto-renew the server doesn't know fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AIWarningServiceManagePresenterTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    /**
     * Records what the presenter shows; leftDays starts at -1 so that a call with 0 can be told
     * from no call.
     */
    static class View implements AIWarningServiceManageContact.IView {
        String device, plan;
        int leftDays = -1, cancelCode;
        Boolean contract, cancelled, failed;

        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        public void showLoadingDialog() { }
        public void hideLoadingDialog() { }
        public void showDeviceInfo(String nickname, int channel, int channelCount) { device = nickname; }
        public void showAIServiceInterval(long startTime, long endTime) { }
        public void showAIServiceInfo(String packageName, int left, int total, boolean hasContract) { plan = packageName; leftDays = left; contract = hasContract; }
        public void showLoadDataFailed() { failed = true; }
        public void onCancelAutoRenewResult(boolean success, int code) { cancelled = success; cancelCode = code; }
        public void dismissLoading() { }
    }

    @Test
    public void showsThePlanAndCancelsAutoRenew() throws Exception {
        mServer = ModelTestSupport.startAndLogin("ai@mail.test");
        ModelTestSupport.addDevice("1000001", "pw1", 1);
        boolean[] loaded = new boolean[1];
        DeviceListManager.getDefault().refresh(0, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int code, boolean changed) { loaded[0] = true; }
        });
        ModelTestSupport.await(() -> loaded[0]);

        AIWarningServiceManagePresenter presenter = new AIWarningServiceManagePresenter();
        Bundle args = new Bundle();
        args.putString("uid_key", "1000001");
        presenter.setArguments(args);
        View view = new View();
        presenter.onAttach(view);
        // onAttach already resolves the uid from the arguments and shows the device's nickname, so
        // setArguments must come first.
        assertEquals("cam 1000001", view.device);

        presenter.checkAIServiceStatus();
        // Waits for whichever outcome arrives; the asserts then require success with an empty
        // plan, 0 days left and no contract.
        ModelTestSupport.await(() -> view.contract != null || view.failed != null);
        assertNull(view.failed);
        assertEquals("", view.plan);
        assertEquals(0, view.leftDays);
        assertFalse(view.contract);
        assertNull(presenter.devHasAIServiceContract());
        // The store bundle carries 52 as its "from" value.
        assertEquals(52, presenter.getAIStoreBundle().getInt("from"));

        // A null item is answered synchronously with failure and code -1, without a server call,
        // so no await is needed.
        presenter.cancelAutoRenew(null);
        assertFalse(view.cancelled);
        assertEquals(-1, view.cancelCode);

        // Reset so that the next await waits for the new answer rather than the stale false.
        view.cancelled = null;
        GetUserContractInfo.UserContractItem item = new GetUserContractInfo.UserContractItem();
        // An empty item reaches the server, which rejects it; the code then differs from -1, which
        // tells a server failure from the local null check.
        presenter.cancelAutoRenew(item);
        ModelTestSupport.await(() -> view.cancelled != null);
        assertFalse(view.cancelled);
        assertTrue(view.cancelCode != -1);
        presenter.onDetach();
    }
}
