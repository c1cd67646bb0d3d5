/*
 * Checks that two logs sharing one folder, where one prefix ("log") is the start of the other
 * ("log_p2p"), do not list each other's files.
 */
package com.nordatra.base.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GLogWrapperTest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void commonLogListsOnlyItsOwnFiles() {
        // The same folder and prefixes as GLogManager gives the common and the P2P log.
        GLogWrapper common = new GLogWrapper(mFolder.getRoot(), "log");
        GLogWrapper p2p = new GLogWrapper(mFolder.getRoot(), "log_p2p");
        p2p.i("P2P", "connect");
        common.i("App", "start");

        List<String> paths = common.getLogsFilePath();

        // Each wrapper wrote one line, so exactly one path is expected. A file named "log_p2p_..."
        // also starts with "log", and the second assertion rules it out.
        assertEquals(1, paths.size());
        assertFalse(new File(paths.get(0)).getName().startsWith("log_p2p_"));
    }
}
