/*
 * Loads each ODM section once per process. ensureLoaded always calls JAODMManager.initManager; on
 * the first call only, it also reads one asset per section class and passes the result to the
 * manager's setter. The asset name comes from the class's simple name, so renaming a section class
 * changes which file it reads. A missing, unreadable or unparsable file falls back to the class's
 * no-argument constructor, so each setter receives an object with the class's field defaults
 * instead of null.
 */
package com.bravora.commonutils.odm;

import android.content.Context;

import com.bravora.commonutils.odm.round2.JAAddDevice;
import com.bravora.commonutils.odm.round2.JACloudStore;
import com.bravora.commonutils.odm.round2.JAGeneral;
import com.bravora.commonutils.odm.round2.JAIndex;
import com.bravora.commonutils.odm.round2.JALoginRegisterForgot;
import com.bravora.commonutils.odm.round2.JAMe;
import com.bravora.commonutils.odm.round2.JAPreviewPlayback;
import com.nordatra.base.utils.util.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Fills JAODMManager with the build's ODM configuration: each section from the asset
 * "odm/<Section>.json" of a white-label build, or the app's defaults when the build has none.
 */
public class JAODMLoader {

    private static final String ODM_DIR = "odm/";

    private static boolean sLoaded;

    public static synchronized void ensureLoaded(Context context) {
        JAODMManager.initManager();
        if (sLoaded) {
            return;
        }
        // Together with synchronized, this flag makes concurrent callers wait and then return
        // early, so the sections are read only once.
        sLoaded = true;
        JAODMManager m = JAODMManager.mJAODMManager;
        m.setJaAddDevice(load(context, JAAddDevice.class));
        m.setJaAddDeviceKinds(load(context, JAAddDeviceKinds.class));
        m.setJaBuildConfig(load(context, JABuildConfig.class));
        m.setJaCloudStore(load(context, JACloudStore.class));
        m.setJaDayLight(load(context, JADayLight.class));
        m.setJaGeneral(load(context, JAGeneral.class));
        m.setJaHelp(load(context, JAHelp.class));
        m.setJaIndex(load(context, JAIndex.class));
        m.setJaLoginRegisterForgot(load(context, JALoginRegisterForgot.class));
        m.setJaMe(load(context, JAMe.class));
        m.setJaPreviewPlayback(load(context, JAPreviewPlayback.class));
        m.setJaodmConfigInfo(load(context, JAODMConfigInfo.class));
    }

    private static <T> T load(Context context, Class<T> section) {
        T value = null;
        try (InputStream in = context.getAssets().open(ODM_DIR + section.getSimpleName() + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The stream is copied in 4096-byte chunks until read returns -1, so the whole file is
            // read before it is decoded as UTF-8 and parsed.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            value = JsonUtils.fromJson(out.toString("UTF-8"), section);
        } catch (Exception ignored) {
            // not an ODM build: the defaults below
        }
        if (value == null) {
            try {
                // Each section class needs a no-argument constructor; a reflective failure is
                // rethrown as an IllegalStateException and stops ensureLoaded.
                value = section.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }
}
