package com.dalvafen.eseecloud30;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user sees of a screen: each shown control and text with its size and place, and the faults that keep it from
 * the user (0 px, off the screen, covered by another control, text in its background's colour). Touches go through
 * the window as a finger's do, so a covered or unreachable control is not clicked.
 */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /** The faults of the shown controls and texts of these roots, one line each. */
    public static List<String> faults(List<View> roots) {
        List<String> faults = new ArrayList<>();
        for (View root : roots) {
            collectFaults(root, root, faults);
        }
        return faults;
    }

    /** Each shown view that has an id or a text, with its place in its window: "name x,y wxh". */
    public static List<String> places(List<View> roots) {
        List<String> places = new ArrayList<>();
        for (View root : roots) {
            collectPlaces(root, places);
        }
        return places;
    }

    private static void collectPlaces(View view, List<String> places) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() != View.NO_ID || text(view) != null) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            places.add(name(view) + " " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPlaces(((ViewGroup) view).getChildAt(i), places);
            }
        }
    }

    private static void collectFaults(View root, View view, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        boolean control = view.isClickable() || view instanceof EditText || text(view) != null
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        if (control && view.getId() != View.NO_ID || text(view) != null) {
            Rect shown = new Rect();
            boolean inSight = view.getGlobalVisibleRect(shown);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (!inSight && !inScroller(view)) {
                faults.add(name(view) + " is off the screen");
            } else if (view.isClickable() && inSight) {
                View hit = hit(root, new int[]{shown.centerX(), shown.centerY()});
                if (hit != null && !related(hit, view)) {
                    faults.add(name(view) + " is covered by " + name(hit));
                }
            }
            if (view instanceof TextView && text(view) != null && view.getWidth() > 0) {
                Integer background = background(view);
                if (background != null && background == ((TextView) view).getCurrentTextColor()) {
                    faults.add(name(view) + " is in the colour of its background");
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFaults(root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /**
     * Touches the middle of the control's shown part through its window, as a finger does, and tells whether the
     * control (or the clickable view it lies in) took the click.
     */
    public static boolean touch(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        Rect shown = new Rect();
        if (!target.isShown() || !target.getGlobalVisibleRect(shown)) {
            return false;
        }
        boolean[] clicked = new boolean[1];
        View.AccessibilityDelegate before = target.getAccessibilityDelegate();
        target.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
                if (before != null) before.sendAccessibilityEvent(host, eventType);
                else super.sendAccessibilityEvent(host, eventType);
            }
        });
        View root = target.getRootView();
        int[] point = {shown.centerX(), shown.centerY()};
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        target.setAccessibilityDelegate(before);
        return clicked[0];
    }

    /** The clickable view that a touch at this point of the window reaches first: the top one in drawing order. */
    private static View hit(View view, int[] point) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || !shown.contains(point[0], point[1])) {
            return null;
        }
        if (view instanceof ViewGroup && !(view instanceof AbsListView)) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ())); // stable: drawing order within one Z
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = hit(children.get(i), point);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean related(View a, View b) {
        for (View v = a; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == b) return true;
        }
        for (View v = b; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == a) return true;
        }
        return false;
    }

    private static boolean inScroller(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager
                    || p.getClass().getName().contains("ViewPager") || p.getClass().getName().contains("Scroll")) {
                return true;
            }
        }
        return false;
    }

    /** The colour that the nearest painted background behind the view has, null when it is not a plain colour. */
    private static Integer background(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable drawable = v.getBackground();
            if (drawable instanceof ColorDrawable && ((ColorDrawable) drawable).getAlpha() == 255) {
                return ((ColorDrawable) drawable).getColor();
            } else if (drawable != null) {
                return null;
            }
        }
        return null;
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText() != null && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        return null;
    }

    static String name(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name += " " + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        String text = text(view);
        return text != null ? name + " \"" + (text.length() > 30 ? text.substring(0, 30) : text) + "\"" : name;
    }
}
