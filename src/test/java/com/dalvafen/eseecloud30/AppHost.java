package com.dalvafen.eseecloud30;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Does the host's part for the tests and the start command: starts the launcher of the manifest, creates each
 * activity that the app starts, finishes and resumes them as Android would, and finds, taps and types into views.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    private final Application mApp = RuntimeEnvironment.getApplication();

    public AppHost() {
        enableClicks();
        // the phone's media player knows the length of each MP4 file that the app records
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            int length = mp4Length(ReflectionHelpers.getField(source, "dataSource"));
            return length < 0 ? null : new ShadowMediaPlayer.MediaInfo(length, 0);
        });
    }

    /** The length in milliseconds that an MP4 file's movie header (moov/mvhd) holds, -1 when it holds none. */
    private static int mp4Length(String path) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            while (true) {
                int size = in.readInt();
                byte[] type = new byte[4];
                in.readFully(type);
                String box = new String(type, StandardCharsets.US_ASCII);
                if (box.equals("mvhd")) {
                    boolean wide = in.readInt() >>> 24 == 1;
                    in.skipBytes(wide ? 16 : 8);
                    long scale = in.readInt();
                    return (int) ((wide ? in.readLong() : in.readInt() & 0xffffffffL) * 1000 / scale);
                } else if (!box.equals("moov")) {
                    in.skipBytes(size - 8);
                }
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /** The phone's media metadata reader as far as the app asks it: the length of an MP4 file that the app recorded. */
    @Implements(MediaMetadataRetriever.class)
    public static class ShadowRecordingRetriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            int length = mp4Length(path);
            if (length >= 0) {
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
            }
            super.setDataSource(path);
        }
    }

    /**
     * ButterKnife's DebouncingOnClickListener turns clicks off in a static flag and posts a task to turn them on
     * again; Robolectric drops that task when a test ends before the looper runs it, so the next test in the same
     * sandbox would find every bound view dead. Tests that click bound views call this first.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the manifest names as launcher. */
    public Activity launch() {
        Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        return start(intent);
    }

    /** Starts a declared activity with an explicit intent. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            for (int i = mStack.size() - 1; i >= 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; i--) {
                if (mStack.get(i).get().getClass() == cls && !mStack.get(i).get().isFinishing()) {
                    // CLEAR_TOP: the system finishes what stands above the running one and hands it the intent
                    for (int j = mStack.size() - 1; j > i; j--) {
                        mStack.remove(j).pause().stop().destroy();
                    }
                    mStack.get(i).newIntent(intent).resume();
                    settle(200);
                    return top();
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (!mStack.isEmpty()) {
                mStack.get(mStack.size() - 1).pause();
            }
            mStack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
        settle(200);
        return top();
    }

    public Activity top() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).get();
    }

    /** Runs the app for a while (its clock goes on with real time), following starts and finishes of activities. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
        follow();
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(mApp).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            if (component == null) {
                continue;
            }
            start(next);
        }
        for (int i = mStack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = mStack.get(i);
            if (controller.get().isFinishing()) {
                mStack.remove(i);
                controller.pause().stop().destroy();
                if (i == mStack.size() && i > 0) {
                    deliverResult(mStack.get(i - 1).get(), controller.get());
                    mStack.get(i - 1).resume();
                }
            }
        }
    }

    /** Hands a finished activity's result to the activity below when it started it for a result, as the system does. */
    private static void deliverResult(Activity caller, Activity finished) {
        try {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started with startActivity: no result
        }
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle(200);
    }

    /** The roots of what is on screen: the top activity and the dialogs it shows. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collectTexts(root, texts);
        }
        return texts;
    }

    /** The texts shown in a view, e.g. a toast's. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The view showing exactly this text, else the one whose text contains it; one in sight (not on a page of a
     * pager that is scrolled away) before one out of sight.
     */
    public View findText(String text) {
        View found = null;
        for (int pass = 0; pass < 4 && found == null; pass++) {
            for (View root : roots()) {
                View v = findText(root, text, pass % 2 == 0, pass < 2);
                if (v != null) {
                    found = v;
                }
            }
        }
        return found;
    }

    private static View findText(View view, String text, boolean exact, boolean inSight) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null
                && (exact ? ((TextView) view).getText().toString().equals(text) : ((TextView) view).getText().toString().contains(text))
                && (!inSight || view.getGlobalVisibleRect(new Rect()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findText(group.getChildAt(i), text, exact, inSight);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public View findId(String idName) {
        int id = mApp.getResources().getIdentifier(idName, "id", mApp.getPackageName());
        View found = null;
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null) {
                found = v;
            }
        }
        return found;
    }

    /** Clicks the view or its nearest clickable parent. */
    public void tap(View view) {
        if (view == null) {
            throw new IllegalArgumentException("nothing to tap");
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable() || target instanceof AdapterView) {
            // a row of a list (e.g. an AlertDialog's items): the list handles the click
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) row.getParent();
                    int position = list.getPositionForView(row);
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    settle(300);
                    return;
                }
            }
        }
        (target.isClickable() ? target : view).performClick();
        settle(300);
    }

    /** Drags a finger across the view from its left end to its right end. */
    public void slide(View view) {
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    view.getWidth() * i / 10f - 1, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, view.getWidth() - 1, y, 0));
        settle(300);
    }

    /** Drags a finger up (share < 0) or down over the view by that share of its height, through its window, and holds still before lifting. */
    public void drag(View view, float share) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() * (share < 0 ? 0.8f : 0.2f), dy = view.getHeight() * share;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle(500);
    }

    /** Scrolls the list down, half its height at a time, until a view showing the text comes into sight. */
    public void scroll(View list, String text) {
        for (int i = 0; i < 50; i++) {
            View found = findText(text);
            if (found != null && found.getGlobalVisibleRect(new Rect())) {
                return;
            }
            if (!list.canScrollVertically(1)) {
                break;
            }
            drag(list, -0.5f);
        }
        throw new IllegalArgumentException("no " + text + " in the list");
    }

    /** Types into the view, or into the first field inside it. */
    public void type(View view, String text) {
        EditText field = firstField(view);
        ((TextView) (field != null ? field : view)).setText(text);
        settle(100);
    }

    private static EditText firstField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText field = firstField(group.getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /** Draws the screen, dimming it under each shown dialog, into a PNG. */
    public File screenshot(File file) throws Exception {
        View decor = top().getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) {
                continue;
            }
            canvas.drawColor(0x80000000);
            View view = dialog.getWindow().getDecorView();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int save = canvas.save();
            canvas.translate(location[0] != 0 ? location[0] : (width - view.getWidth()) / 2f,
                    location[1] != 0 ? location[1] : (height - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restoreToCount(save);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
