/*
 * Two Robolectric tests of the live DevicePlayer on a temporary one-channel device. The first
 * binds a JAGLSurfaceView and checks that the returned pipe is the view's own render helper. It
 * then starts the player, waits for the first-frame callback on channel 0, and checks the
 * connection, a 640-pixel frame width and that capture writes a non-empty file. The second
 * releases a player that never had a view bound and checks that the device no longer lists it.
 */
package com.app.jagles.player;

import android.app.Application;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.pojo.Size;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The live player connects the device, shows its frame on the view's render pipe, reports the
 * first frame and writes a capture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JADevicePlayerTest {

    @Test
    public void livePlayerShowsFrame() throws Exception {
        ModelTestSupport.initApp();
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfo info = new DeviceInfo();
        info.setEseeid("6000001");
        info.setChannel_count(1);
        DeviceWrapper wrapper = DeviceListManager.getDefault().createTemporaryDevice(info);
        JAGLSurfaceView view = new JAGLSurfaceView(app);
        DevicePlayer player = (DevicePlayer) wrapper.getDevice().createLivePlayer("live");
        RenderPipe pipe = player.bindSurfaceView(view);
        // assertSame requires the very object the view holds, not an equal copy.
        assertSame(view.getRenderHelper(), pipe);

        // Starts at -1 so that a callback for channel 0 can be told apart from no callback at all.
        int[] firstFrame = {-1};
        player.setOnRenderedFirstFrameListener((device, channel) -> firstFrame[0] = channel);
        assertTrue(player.start());
        // The condition turns true only after the listener has reported channel 0.
        ModelTestSupport.await(() -> firstFrame[0] == 0);
        assertTrue(wrapper.getDevice().isConnected(0));
        Size size = player.getFrameSize(0);
        assertEquals(640, size.getWidth());

        File shot = new File(app.getCacheDir(), "shot.jpg");
        player.capture(shot.getPath(), 0, 0);
        // File.length is 0 for a missing file, so this fails if capture wrote nothing.
        assertTrue(shot.length() > 0);
        player.stop();
    }

    @Test
    public void playerReleasedBeforeAViewIsBoundLeavesTheDevice() {
        ModelTestSupport.initApp();
        DeviceInfo info = new DeviceInfo();
        info.setEseeid("6000002");
        info.setChannel_count(1);
        DeviceWrapper wrapper = DeviceListManager.getDefault().createTemporaryDevice(info);
        DevicePlayer player = (DevicePlayer) wrapper.getDevice().createLivePlayer("live");
        // Released right after creation, with no bindSurfaceView or start, which is the case the
        // test name describes.
        player.release(true);
        // After release the player must no longer appear in the device's player list.
        assertFalse(wrapper.getDevice().getPlayers().contains(player));
    }
}
