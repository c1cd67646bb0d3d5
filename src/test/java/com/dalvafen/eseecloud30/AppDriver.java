package com.dalvafen.eseecloud30;

import android.content.ComponentName;
import android.content.Intent;

import com.dalvafen.stubs.server.EseeServer;
import com.dalvafen.stubs.server.IpApiServer;
import com.dalvafen.stubs.server.YrCollectServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * The start command (README): starts the app from its launcher and lets a person drive it. Actions, one a line,
 * from the file of -Dactions (with -Dfollow=true it keeps reading lines appended to the file until "quit"):
 *   tap TEXT | tapid ID | type ID TEXT | slide ID | back | wait MS | start CLASS [key=value ...] | screen | quit
 * After each action it prints the visible texts and writes target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppDriver {
    private static EseeServer sServer;
    private static IpApiServer sIpApiServer;
    private static YrCollectServer sYrCollectServer;
    private int mScreen;

    /** The stand-in servers, started before the app so that every base URL points at them. */
    @BeforeClass
    public static void startServers() throws Exception {
        sServer = new EseeServer();
        sServer.startAndConfigure();
        sIpApiServer = new IpApiServer();
        sIpApiServer.startAndConfigure();
        sYrCollectServer = new YrCollectServer();
        sYrCollectServer.startAndConfigure();
    }

    @AfterClass
    public static void stopServers() {
        sServer.stop();
        sIpApiServer.stop();
        sYrCollectServer.stop();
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
            case "tapid":
                host.tap(host.findId(words[1]));
                break;
            case "slide":
                host.slide(host.findId(words[1]));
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
            case "screen":
                break;
            default:
                throw new IllegalArgumentException("unknown action");
        }
    }

    private void show(AppHost host, String action) throws Exception {
        mScreen++;
        System.out.println("=== " + mScreen + " after: " + action);
        System.out.println("screen: " + (host.top() == null ? "(none)" : host.top().getClass().getName()));
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        if (host.top() != null) {
            File png = host.screenshot(new File("target/screens/" + String.format("%02d", mScreen) + ".png"));
            System.out.println("png: " + png.getAbsolutePath());
        }
    }
}
