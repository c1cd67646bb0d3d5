/*
 * Static helpers for Android views: click debouncing with a per-listener timestamp, running work
 * on the main thread, checking whether a context is still live, enable/disable styling, mirrored
 * backgrounds and rotated back buttons for right-to-left locales, visibility tracking through
 * global-layout listeners removed on detach, and tree walks that find a view, sum left offsets or
 * detach a view. Most methods stand alone. Both visibility trackers report through
 * OnViewVisibilityChanged, and attachViewVisibilityChangedV2 relies on isViewRealVisible.
 * isViewContextAvailable delegates to isContextAvailable, and the RTL helpers share isRtlLayout.
 */
package com.bravora.commonutils.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.DrawableRes;
import androidx.annotation.MainThread;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import com.nordatra.base.log.JALog;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * View相关的工具类
 *
 */
public class ViewUtil {

    private static final String TAG = "ViewUtil";
    /**
     * Default minimum gap in milliseconds between accepted clicks for the two-argument
     * onClickTrigger.
     */
    private static final int DEF_TIME = 500;

    public static void onClickTrigger(final View view, final View.OnClickListener listener) {
        // Each call gets its own timestamp starting at 0, so the first click passes once time
        // since boot reaches the gap; with 500 ms, clicks at 10000, 10300 and 10600 run, are
        // dropped and run.
        AtomicLong aLong = new AtomicLong();
        view.setOnClickListener(view1 -> {
            if (SystemClock.elapsedRealtime() - aLong.get() >= DEF_TIME) {
                // The timestamp is stored before the listener runs, so the gap counts from the
                // start of the accepted click.
                aLong.set(SystemClock.elapsedRealtime());
                listener.onClick(view1);
            }
        });
    }

    /**
     * Same as above with a caller-chosen gap; a gap of 0 or less lets every click through.
     */
    public static void onClickTrigger(final View view, final long time, final View.OnClickListener listener) {
        AtomicLong aLong = new AtomicLong();
        view.setOnClickListener(view1 -> {
            if (SystemClock.elapsedRealtime() - aLong.get() >= time) {
                aLong.set(SystemClock.elapsedRealtime());
                listener.onClick(view1);
            }
        });
    }

    /**
     * Work handed to switchMainThread, invoked once either inline or through the main Looper.
     */
    public interface EnsureMain {
        void ensureMain();
    }

    public static void switchMainThread(EnsureMain ensureMain) {
        try {
            // On the main thread the callback runs synchronously and its exceptions reach the
            // outer catch; otherwise it is queued and its exceptions are only printed.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ensureMain.ensureMain();
            } else {
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        ensureMain.ensureMain();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        } catch (Throwable error) {
            // Errors are logged here and not rethrown to the caller.
            JALog.e(TAG, error.getMessage());
        }
    }

    public static boolean isContextAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // Only an Activity can be finishing or destroyed here; any other non-null context, such as
        // the application, counts as available.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        } else {
            return true;
        }
    }

    public static boolean isViewContextAvailable(View view) {
        if (view == null) {
            return false;
        }

        Context context = view.getContext();
        // A null view gives false; otherwise the answer is that of its context.
        return isContextAvailable(context);
    }

    /**
     * 统一设置View是否可用
     */
    public static void setViewEnable(View view, boolean enable) {
        view.setEnabled(enable);
        view.setClickable(enable);
        // Disabled views drop to 30% opacity; enabling restores full opacity, overwriting any
        // custom alpha.
        if (enable) {
            view.setAlpha(1f);
        } else {
            view.setAlpha(0.3f);
        }
    }

    /**
     * 统一设置View是否可用，可自定义禁用时透明度
     */
    public static void setViewEnable(View view, boolean enable, float disableAlpha) {
        view.setEnabled(enable);
        view.setClickable(enable);
        if (enable) {
            view.setAlpha(1f);
        } else {
            // A disableAlpha of exactly 1 leaves the current alpha untouched instead of setting
            // it, so the view keeps whatever alpha it had.
            if (disableAlpha != 1f) {
                view.setAlpha(disableAlpha);
            }
        }
    }

    /**
     * 水平翻转背景，用于适配RTL
     *
     * @param backGroundSrcId 背景图片ID
     */
    @MainThread
    public static void horizontalRotateBackGround(View view, @DrawableRes int backGroundSrcId) {
        if (view == null) {
            return;
        }
        // Posting defers the work until after the pending layout so width and height are measured;
        // if either is still 0, nothing changes.
        view.post(() -> {
            final int width = view.getWidth();
            final int height = view.getHeight();
            if (width > 0 && height > 0) {
                BitmapDrawable background = getRotateDrawableHorizontal(view.getContext(), backGroundSrcId);
                if (background != null) {
                    view.setBackground(background);
                    // The measured size is written into the layout params so later layout passes
                    // keep it rather than sizing from the new bitmap background.
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.width = width;
                    lp.height = height;
                }
            }
        });
    }

    /**
     * 水平翻转图片
     *
     * @param srcId 背景图片ID
     * @return 翻转后的BitmapDrawable
     */
    public static BitmapDrawable getRotateDrawableHorizontal(Context context, @DrawableRes int srcId) {
        Drawable drawable = ContextCompat.getDrawable(context, srcId);
        if (drawable != null) {
            // Rasterizes at intrinsic size, which must be positive, since createBitmap rejects
            // zero or negative dimensions such as the -1 reported by drawables that have no
            // intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Matrix matrix = new android.graphics.Matrix();
            // Scaling x by -1 maps [0,w] to [-w,0] and translating by w shifts it back to [0,w],
            // e.g. a pixel at x=10 in a 100-wide image lands at 90.
            matrix.postScale(-1, 1);  //镜像水平翻转
            matrix.postTranslate(drawable.getIntrinsicWidth(), 0);   //若要保持图片在view左侧
            Bitmap old = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            drawable.draw(new Canvas(old));
            // A second, filtered bitmap holds the mirrored copy; only that one is wrapped and
            // returned.
            Bitmap bitmap = Bitmap.createBitmap(old, 0, 0, old.getWidth(), old.getHeight(), matrix, true);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        return null;
    }

    /**
     * 设置背景，用于适配各国语言RTL
     *
     * @param backgroundId    普通背景图片ID
     * @param backgroundRTLId RTL背景图片ID
     */
    @MainThread
    public static void setDrawableWithRtl(View view, @DrawableRes int backgroundId, @DrawableRes int backgroundRTLId) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // Direction comes from the default locale, not from the view's own layout direction.
        if (isRtlLayout()) {
            view.setBackground(context.getResources().getDrawable(backgroundRTLId));
        } else {
            view.setBackground(context.getResources().getDrawable(backgroundId));
        }
    }

    /**
     * 修复返回按钮翻转后的RTL样式
     *
     * @param view ImageView or ImageButton
     */
    @MainThread
    public static void fixBackRtlLayout(View view) {
        if (isRtlLayout()) {
            // The 180-degree turn points a back arrow the other way in RTL; setting 0 otherwise
            // makes repeated calls after a locale change correct.
            view.setRotation(180);
        } else {
            view.setRotation(0);
        }
    }

    /**
     * @return 是否为RTL样式
     */
    public static boolean isRtlLayout() {
        Locale locale = Locale.getDefault();
        // getLayoutDirectionFromLocale reports RTL for right-to-left scripts such as Arabic and
        // Hebrew.
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        return layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 监听控件是否可见的变化
     *
     * @param view                    要监听的控件
     * @param onViewVisibilityChanged 是否可见的改变
     */
    public static void attachViewVisibilityChanged(View view, OnViewVisibilityChanged onViewVisibilityChanged) {
        if (view == null || onViewVisibilityChanged == null) {
            return;
        }
        // Runs on every global layout pass, so the callback may receive the same value repeatedly,
        // not only on changes.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
            // Only this view's own visibility flag is checked, not its ancestors'.
            if (view.getVisibility() != View.VISIBLE) {
                onViewVisibilityChanged.OnVisibilityChanged(false);
                return;
            }
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            int[] local = new int[2];
            view.getLocationOnScreen(local);
            int viewTop = local[1];
            // Visible means the view's vertical screen span overlaps the window's visible frame,
            // ignoring horizontal position; e.g. frame 0-2000, top 1950, height 100: 2050 > 0 and
            // 1950 < 2000, so true.
            onViewVisibilityChanged.OnVisibilityChanged(((viewTop + view.getHeight()) > rect.top) && (viewTop < rect.bottom));
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener is removed on detach, and attach adds nothing back, so reporting
                // ends at the first detach.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        });
    }

    /**
     * 监听控件是否可见的变化
     *
     * @param view                    要监听的控件
     * @param onViewVisibilityChanged 是否可见的改变
     */
    public static void attachViewVisibilityChangedV2(View view, OnViewVisibilityChanged onViewVisibilityChanged) {
        if (view == null || onViewVisibilityChanged == null) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
            boolean isRealVisible = isViewRealVisible(view);
            onViewVisibilityChanged.OnVisibilityChanged(isRealVisible);
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding keeps a single registration, since removing an absent
                // listener is a no-op; it also resumes reporting after a detach and reattach.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                v.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        });
    }

    /**
     * 判断view 是否可见（加入了可见区域的判断）
     */
    public static boolean isViewRealVisible(View view) {
        // 1. 判断view是否为null
        if (view == null) {
            return false;
        }

        // 2. 判断View的visibility属性
        if (!view.isShown()) {
            return false;
        }

        // 3. 判断View是否在屏幕内
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        // getGlobalVisibleRect is false when parents clip the view entirely; the other tests
        // reject an empty rectangle or one wholly off the display size, e.g. left 1080 on a
        // 1080-pixel-wide screen.
        if (!view.getGlobalVisibleRect(rect) || rect.width() <= 0 || rect.height() <= 0 || rect.left >= screenWidth || rect.top >= screenHeight || rect.right <= 0 || rect.bottom <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Receives the computed visibility from the global-layout callbacks above.
     */
    public interface OnViewVisibilityChanged {
        void OnVisibilityChanged(boolean isVisible);
    }

    /**
     * 递归寻找对应viewId的子view
     *
     * @param id   寻找view的id
     */
    public static View recursiveSearchView(View view, int id) {
        // Depth-first, pre-order: the view is tested before its children, and the first match in
        // child order wins; view must be non-null.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = recursiveSearchView(viewGroup.getChildAt(i), id);
                if (childView != null) {
                    return childView;
                }
            }
        }
        return null;
    }

    public static int getRelativeX(View view) {
        if (view == null) return 0;
        int x = view.getLeft();
        ViewParent parent = view.getParent();
        // Adds each ancestor's left edge until the parent is not a View, such as the window root;
        // scroll and translation are ignored. Left 10 in a parent at 20 under a root at 0 gives
        // 30, and a detached view returns its own left.
        while (parent instanceof View) {
            View parentView = (View) parent;
            x += parentView.getLeft();
            parent = parentView.getParent();
        }
        return x;
    }

    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        // Does nothing when the parent is absent or is not a ViewGroup.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
