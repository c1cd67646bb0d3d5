package com.dalvafen.eseecloud30;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.app.jagles.sim.CameraSim;
import com.app.jagles.sim.LanSearchSim;
import com.aliyun.sls.android.producer.LogSink;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.stubs.server.EseeServer;
import com.dalvafen.stubs.server.IpApiServer;
import com.dalvafen.stubs.server.YrCollectServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the app from its launcher and lets a person drive it. Actions, one a line,
 * from the file of -Dactions (with -Dfollow=true it keeps reading lines appended to the file until "quit"):
 *   tap TEXT | tapid ID [N] | type ID TEXT | slide ID | back | wait MS | start CLASS [key=value ...] | pick FILE [TYPE] | grant PERMISSION ... | screen | quit
 *   | power ID on|off (switches a stand-in camera's power)
 *   | scroll ID TEXT (scrolls the list ID down until TEXT shows) | pull ID (pulls the list ID down to refresh)
 *   | js BRIDGE.METHOD [ARG ...] (the page's part, which Robolectric's WebView can't run: calls the bridge
 *   the shown WebView was given)
 *   | alarm ID [TYPE] (the stand-in camera reports an alarm, default type md (motion), to the cloud, which pushes it to the
 *   phones of the accounts that see the camera) | notification [TEXT] (taps the last posted notification, or the last
 *   showing TEXT, as the system does: sends its content intent)
 * After each action it prints the visible texts, the toasts shown since the last one and the posted notifications, and
 * writes target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppHost.ShadowRecordingRetriever.class)
public class AppDriver {
    private static EseeServer sServer;
    private static IpApiServer sIpApiServer;
    private static YrCollectServer sYrCollectServer;
    private static LanSearchSim sLan;
    private int mScreen;
    private int mLogs;
    private int mToasts;

    /** The stand-in servers, started before the app so that every base URL points at them. */
    @BeforeClass
    public static void startServers() throws Exception {
        sServer = new EseeServer();
        sServer.startAndConfigure();
        sIpApiServer = new IpApiServer();
        sIpApiServer.startAndConfigure();
        sYrCollectServer = new YrCollectServer();
        sYrCollectServer.startAndConfigure();
        sServer.cameraScansPairQr("1234567891"); // the camera scans the pairing QR code the app shows and joins its Wi-Fi
        // a dual-lens camera reports its second lens in its channel options; a triple-lens camera reports its type to the cloud
        CameraSim.get("1234567894").options.getJSONArray("Channels").getJSONObject(0).put("ChannelBinocularDeviceV2", true);
        sServer.cameraRegisters("1234567895", DeviceWrapper.TYPE_TRIPLE);
        // the triple-lens camera has Wi-Fi on, is on the Wi-Fi HomeNet and sees Office nearby (its Wi-Fi info page)
        CameraSim.get("1234567895").options.put("WirelessEnable", true).put("WirelessSSID", "HomeNet").put("WirelessSignal", 80).put("WirelessAPs", "HomeNet,Office");
        sServer.allowTrial("1234567891"); // the store may give this camera its free cloud trial
        CameraSim.get("1234567891").options.put("OSSCloudSetting", new org.json.JSONObject().put("Enabled", false)); // it reports cloud storage
        // cloud-capable 4G cameras with their SIM cards: 1234567892 a domestic card (1 GB of which 800 MB used, in a
        // 15-day package that ends tomorrow), 1234567893 a card from abroad
        long now = System.currentTimeMillis() / 1000;
        for (String id : new String[]{"1234567892", "1234567893"}) {
            CameraSim.get(id).options.put("LTE", new org.json.JSONObject().put("ICCID", "89860000000" + id).put("PackageType", 1)
                    .put("PackageName", "4G data plan"))
                    .put("OSSCloudSetting", new org.json.JSONObject().put("Enabled", false));
        }
        sServer.insertSimCard("1234567892", "898600000001234567892", "CN", 1024, 800, now - 14 * 86400, now + 86400);
        sServer.insertSimCard("1234567893", "898600000001234567893", "DE", 5120, 100, now - 86400, now + 29 * 86400);
        try { // a camera on the phone's network for the LAN search (the port may be taken by another run)
            sLan = new LanSearchSim().add("A1B2C3D4", "1234567891", "IPC", 1).addNearbyWifi("HomeNet");
            sLan.start();
        } catch (Exception e) {
            System.out.println("LAN camera not started: " + e);
        }
    }

    @AfterClass
    public static void stopServers() {
        sServer.stop();
        sIpApiServer.stop();
        sYrCollectServer.stop();
        sLan.stop();
    }

    @Test
    public void drive() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        show(host, "launch");
        String file = System.getProperty("actions");
        if (file == null || file.isEmpty()) {
            return;
        }
        boolean follow = Boolean.getBoolean("follow");
        BufferedReader in = new BufferedReader(new FileReader(file));
        for (String line; (line = in.readLine()) != null || follow; ) {
            if (line == null) {
                host.settle(200);
                continue;
            }
            line = line.trim();
            if (line.equals("quit")) {
                break;
            }
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                act(host, line);
            } catch (RuntimeException e) {
                System.out.println("! " + line + ": " + e);
            }
            show(host, line);
        }
    }

    private void act(AppHost host, String line) {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                host.tap(host.findText(line.substring(4).trim()));
                break;
            case "tapid": // tapid ID [N]: the N-th shown view with that id (a row of a list)
                host.tap(words.length > 2 ? shownWithId(host, words[1]).get(Integer.parseInt(words[2].trim()) - 1) : host.findId(words[1]));
                break;
            case "slide":
                host.slide(host.findId(words[1]));
                break;
            case "scroll":
                host.scroll(host.findId(words[1]), words[2]);
                break;
            case "pull":
                host.drag(host.findId(words[1]), 0.6f);
                break;
            case "type":
                host.type(host.findId(words[1]), words.length > 2 ? words[2] : "");
                break;
            case "back":
                host.back();
                break;
            case "wait":
                host.settle(Long.parseLong(words[1]));
                break;
            case "start":
                String[] parts = line.split("\\s+");
                Intent intent = new Intent().setComponent(
                        new ComponentName(RuntimeEnvironment.getApplication(), parts[1]));
                for (int i = 2; i < parts.length; i++) {
                    String[] kv = parts[i].split("=", 2);
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
                host.start(intent);
                break;
            case "js":
                callBridge(host, line.split("\\s+"));
                break;
            case "pick": // the system picker's part: answers the shown screen's ACTION_GET_CONTENT with a file
                Shadows.shadowOf(host.top()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType(words.length > 2
                        ? words[2] : "image/*"), android.app.Activity.RESULT_OK, new Intent().setData(
                        android.net.Uri.fromFile(new File(words[1]))));
                break;
            case "grant": // the system permission dialog's part: the user allows these permissions
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(line.substring(6).trim().split("\\s+"));
                break;
            case "power": // the camera's power switch: switched off, its link to the app drops as a real camera's would
                CameraSim.get(words[1]).online = "on".equals(words[2]);
                DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(words[1]);
                if (wrapper != null && !"on".equals(words[2])) wrapper.getDevice().disconnect();
                break;
            case "alarm": // the camera raises an alarm and reports it to the cloud, as a real camera does
                if (!CameraSim.get(words[1]).online) throw new IllegalStateException("camera " + words[1] + " is off");
                int time = (int) (System.currentTimeMillis() / 1000);
                CameraSim.get(words[1]).alarms.add(time); // the camera records the event on its TF card
                try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                        .url(System.getProperty("esee.server") + "/device/alarm/report").post(new okhttp3.FormBody.Builder()
                        .add("eseeid", words[1]).add("time", String.valueOf(time)).add("type", words.length > 2 ? words[2] : "md").build()).build()).execute()) {
                    System.out.println("alarm -> " + r.code());
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                host.settle(500);
                break;
            case "notification": // the system's part: the user taps a posted notification
                tapNotification(host, line.substring(12).trim());
                break;
            case "screen":
                break;
            default:
                throw new IllegalArgumentException("unknown action");
        }
    }

    /** The shown views with that id, in the order of the screen's tree. */
    private static List<View> shownWithId(AppHost host, String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : host.roots()) {
            collectWithId(root, id, found);
        }
        return found;
    }

    private static void collectWithId(View view, int id, List<View> found) {
        if (view.isShown() && view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWithId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static void tapNotification(AppHost host, String text) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        StatusBarNotification tapped = null;
        for (StatusBarNotification each : manager.getActiveNotifications()) {
            if (describe(each.getNotification()).contains(text)
                    && (tapped == null || each.getNotification().when >= tapped.getNotification().when)) tapped = each;
        }
        if (tapped == null) throw new IllegalArgumentException("no notification " + text);
        if ((tapped.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(tapped.getTag(), tapped.getId());
        try {
            tapped.getNotification().contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        host.settle(1000);
    }

    private static String describe(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                + notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT, notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static void callBridge(AppHost host, String[] words) {
        String[] target = words[1].split("\\.", 2);
        for (WebView webView : webViews(host)) {
            Object bridge = Shadows.shadowOf(webView).getJavascriptInterface(target[0]);
            if (bridge == null) {
                continue;
            }
            for (Method method : bridge.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (!method.getName().equals(target[1]) || types.length != words.length - 2) {
                    continue;
                }
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    String w = words[i + 2];
                    args[i] = types[i] == int.class ? Integer.valueOf(w) : types[i] == long.class ? Long.valueOf(w)
                            : types[i] == boolean.class ? Boolean.valueOf(w) : w;
                }
                try {
                    System.out.println("js -> " + method.invoke(bridge, args));
                } catch (Exception e) {
                    throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                }
                host.settle(200);
                return;
            }
        }
        throw new IllegalArgumentException("no bridge method " + words[1]);
    }

    private static List<WebView> webViews(AppHost host) {
        List<WebView> found = new ArrayList<>();
        for (View root : host.roots()) {
            collectWebViews(root, found);
        }
        return found;
    }

    private static void collectWebViews(View view, List<WebView> found) {
        if (view instanceof WebView && view.isShown()) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWebViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private void show(AppHost host, String action) throws Exception {
        mScreen++;
        System.out.println("=== " + mScreen + " after: " + action);
        System.out.println("screen: " + (host.top() == null ? "(none)" : host.top().getClass().getName()));
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        if (Boolean.getBoolean("places")) {
            for (String place : ScreenCheck.places(host.roots())) {
                System.out.println("  place: " + place);
            }
        }
        for (String fault : ScreenCheck.faults(host.roots())) {
            System.out.println("  fault: " + fault);
        }
        for (WebView webView : webViews(host)) {
            System.out.println("  web: " + Shadows.shadowOf(webView).getLastLoadedUrl());
        }
        List<Toast> toasts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; mToasts < toasts.size(); mToasts++) {
            Toast toast = toasts.get(mToasts);
            System.out.println("  toast: " + (toast.getView() != null ? String.join(" ", AppHost.texts(toast.getView()))
                    : ReflectionHelpers.getField(Shadows.shadowOf(toast), "text")));
        }
        for (StatusBarNotification each : RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications()) {
            System.out.println("  notification: " + describe(each.getNotification()));
        }
        List<LogSink.Entry> logs = LogSink.getEntries();
        for (; mLogs < logs.size(); mLogs++) {
            System.out.println("  log: " + logs.get(mLogs).logStore + " " + logs.get(mLogs).content);
        }
        if (host.top() != null) {
            File png = host.screenshot(new File("target/screens/" + String.format("%02d", mScreen) + ".png"));
            System.out.println("png: " + png.getAbsolutePath());
        }
    }
}
