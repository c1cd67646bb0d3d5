/*
 * Runs AlertMessageDisplayConfigPresenter against a local server. The view is a dynamic proxy that
 * records every method name except getContext. The test selects the account's camera by uid, then
 * runs six AI searches over the last day. It expects five "no result" answers and then the daily
 * limit toast.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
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

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The playback page's config presenter: a camera of the account is selected by its uid, and AI
 * search answers until the day's quota is used up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertMessageDisplayConfigPresenterTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void selectsDeviceAndSearchesWithinQuota() throws Exception {
        mServer = ModelTestSupport.startAndLogin("gina@mail.test");
        ModelTestSupport.addDevice("2000001", "pw", 1);
        boolean[] loaded = new boolean[1];
        DeviceListManager.getDefault().refresh(0, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int code, boolean changed) {
                loaded[0] = true;
            }
        });
        ModelTestSupport.await(() -> loaded[0]);

        List<String> calls = new CopyOnWriteArrayList<>();
        // getContext returns the application; every other call is logged by name and returns a
        // zero value for primitive types, since returning null for those would fail on unboxing.
        AlertMessageDisplayConfigContact.IView view = (AlertMessageDisplayConfigContact.IView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{AlertMessageDisplayConfigContact.IView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getContext")) return RuntimeEnvironment.getApplication();
                    calls.add(method.getName());
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    if (type == float.class) return 0f;
                    return null;
                });
        AlertMessageDisplayConfigPresenter presenter = new AlertMessageDisplayConfigPresenter();
        // The view is attached before setArguments, and getSelectDevice is read right after
        // setArguments.
        presenter.onAttach(view);
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", "2000001");
        bundle.putInt("channel", 0);
        presenter.setArguments(bundle);
        assertEquals("2000001", presenter.getSelectDevice().getUID());

        int now = (int) (System.currentTimeMillis() / 1000);
        for (int i = 0; i < 6; i++) {
            int before = calls.size();
            presenter.getAISearchResult("person at door", now - 86400, now);
            // Each search waits until the call log has grown. After the first answer, the contains
            // part is already true, so the size check is what holds each later round.
            ModelTestSupport.await(() -> calls.size() > before && (calls.contains("showAISearchNoResult") || calls.contains("showSearchCountLimitToast")));
        }
        // Exactly five searches succeed with no result, and the sixth hits the quota toast.
        assertEquals(5, calls.stream().filter("showAISearchNoResult"::equals).count());
        assertTrue(calls.contains("showSearchCountLimitToast"));
        presenter.onDetach();
    }
}
