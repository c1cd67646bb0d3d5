/*
 * Builds server state through the HTTP API (a login, two added devices, a paid order and a cloud
 * binding on device 1111111111) and then opens the rebind screen for device 2222222222. The test
 * selects the one listed service, presses rebind and queries the service list again, expecting the
 * service to be owned by 2222222222. The server is kept in mServer so that stopServer runs after
 * the test whatever its outcome.
 */
package com.bradelor.moduleperson.activity.cloud;

import static com.dalvafen.modulelist.ModelTestSupport.call;
import static com.dalvafen.modulelist.ModelTestSupport.login;
import static com.dalvafen.modulelist.ModelTestSupport.startServer;
import static com.dalvafen.modulelist.ModelTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CloudRebindActivityV2Test {
    private EseeServer mServer;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    // the stand-in takes no payments: the test alone marks the order paid
    @SuppressWarnings("unchecked")
    private static void markPaid(EseeServer server, String orderNum) throws Exception {
        // The private "orders" map is keyed by order number, and each value is a field map. If
        // orderNum is not a key, get returns null and put throws, which fails the test.
        java.lang.reflect.Field field = EseeServer.class.getDeclaredField("orders");
        field.setAccessible(true);
        // The write is made while holding the server's monitor, which is the same lock as any code
        // synchronized on the server object.
        synchronized (server) {
            ((Map<String, Map<String, Object>>) field.get(server)).get(orderNum).put("order_status", 1);
        }
    }

    @Test
    public void serviceOfOtherDeviceMovesToThisDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server is assigned to mServer in the same statement that starts it, so a failure on
        // any later line still leaves it for stopServer.
        EseeServer server = mServer = startServer();
        String token = login(server, "mover@example.com");
        // The token is stored in UserCache so that the activity's own requests run under the same
        // account the test logged in with.
        UserCache.getInstance().setAccessToken(token);
        call(o -> EseeDeviceApi.userAddDevice(token, "1111111111", "admin", "", "Old", 1, false, (IHttpObserver) o));
        call(o -> EseeDeviceApi.userAddDevice(token, "2222222222", "admin", "", "New", 1, false, (IHttpObserver) o));
        // The result of call is read as a map. Its "order_num" entry identifies the order that
        // markPaid changes.
        Map<?, ?> order = (Map<?, ?>) call(o -> EseeCloudApi.createOrder(token, "1111111111", 0, "2", (IHttpObserver) o));
        markPaid(server, String.valueOf(order.get("order_num")));
        // Binding is done only after the order is marked paid. This gives device 1111111111 the
        // service that the rebind screen will list.
        call(o -> EseeCloudApi.bindCloud(token, "1111111111", 0, (IHttpObserver) o));

        // The "uid_key" extra names the device that should receive the service.
        CloudRebindActivityV2 activity = Robolectric.buildActivity(CloudRebindActivityV2.class,
                new Intent(app, CloudRebindActivityV2.class).putExtra("uid_key", "2222222222")).setup().get();
        RecyclerView list = activity.findViewById(R.id.cloud_recyclerview);
        // The list loads asynchronously, so the test polls until it holds exactly one item, the
        // service of device 1111111111.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // EXACTLY specs give the list a fixed size of 1080 by 1920. After layout,
        // findViewHolderForAdapterPosition(0) returns a holder and not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View rebind = activity.findViewById(R.id.rebind_btn);
        // The button is expected to be enabled only after the row click has selected the service.
        assertTrue(rebind.isEnabled());
        rebind.performClick();
        // The test treats the activity calling finish as the sign that the rebind request has
        // completed.
        waitFor(activity::isFinishing);

        String services = String.valueOf(call(o -> EseeCloudApi.getCloudServiceList(token, (IHttpObserver) o)));
        assertTrue(activity.isFinishing());
        // The pattern accepts chal as 0 or 0.0 and needs a cloud_id that starts with a digit from
        // 1 to 9. For example, "esee_id=2222222222, chal=0.0, cloud_id=5" matches. The services
        // string is passed as the failure message.
        assertTrue(services, services.matches(".*esee_id=2222222222, chal=0(\\.0)?, cloud_id=[1-9].*"));
    }
}
