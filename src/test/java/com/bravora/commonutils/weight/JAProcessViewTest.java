/*
 * Renders JAProcessView into a real bitmap canvas under native graphics and inspects the filled
 * circles it draws, one per step title. The tests cover reattachment, padding, full progress and
 * re-measuring at a new width. The draw helper measures at an exact width with an unconstrained
 * height, lays the view out at that size, and records every FILL-style circle through an
 * overriding Canvas.
 */
package com.bravora.commonutils.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JAProcessViewTest {
    /**
     * With three titles, each test expects three filled circles, indexed 0 to 2.
     */
    private static final String[] STEPS = {"Scan the code", "Connect to Wi-Fi", "Done"};

    /** Fill circles drawn, one per step: centre x and colour. */
    private static List<Circle> draw(View view, int width) {
        // The height is UNSPECIFIED so the view picks its own, which the layout and the bitmap
        // then reuse. Both sizes must be positive, or createBitmap throws.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
        List<Circle> circles = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Only filled circles are recorded and outlined ones are skipped. Every circle is
                // still passed to super, so the bitmap is drawn normally.
                if (paint.getStyle() == Paint.Style.FILL) {
                    circles.add(new Circle(cx, paint.getColor()));
                }
                super.drawCircle(cx, cy, radius, paint);
            }
        };
        view.draw(canvas);
        return circles;
    }

    private static class Circle {
        final float x;
        final int color;

        Circle(float x, int color) {
            this.x = x;
            this.color = color;
        }
    }

    @Test
    public void reattachedViewDrawsItsNewSteps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Adding, removing and adding the view again runs a full detach and reattach before any
        // steps are set. The test then checks that texts set afterwards are still drawn.
        JAProcessView view = new JAProcessView(activity);
        parent.addView(view);
        parent.removeView(view);
        parent.addView(view);

        view.setTexts(STEPS);

        assertEquals(3, draw(view, 600).size());
    }

    @Test
    public void stepsSitInsideThePadding() {
        // This view has no parent, so draw measures and lays it out directly.
        JAProcessView view = new JAProcessView(Robolectric.buildActivity(Activity.class).get());
        view.setTexts(STEPS);
        view.setPadding(100, 0, 100, 0);

        List<Circle> circles = draw(view, 600);

        // circle and border reach 40 px from the centre; both ends are as far inside their padding
        float first = circles.get(0).x;
        float last = circles.get(2).x;
        // With the 40 px reach, the first centre must be at 140 or more and the last at 460 or
        // less for a 600 px width with 100 px padding on each side.
        assertTrue(first - 40 >= 100);
        assertTrue(last + 40 <= 500);
        // The two margins must match within 1 px; for example, centres at 140 and 460 leave 40 on
        // each side.
        assertEquals(first - 100, 500 - last, 1);
    }

    @Test
    public void fullProgressShowsTheLastStepDone() {
        JAProcessView view = new JAProcessView(Robolectric.buildActivity(Activity.class).get());
        view.setTexts(STEPS);
        // A progress of 100 is full, so the third circle is expected in the read colour.
        view.setProcess(100);

        // 210 / 100f * 100 is 209.99998 in float
        List<Circle> circles = draw(view, 210);

        // At width 210 the product falls just short of 210, yet the last step must still show as
        // done.
        assertEquals(view.getReadColor(), circles.get(2).color);
    }

    @Test
    public void titlesFollowANewWidth() {
        JAProcessView view = new JAProcessView(Robolectric.buildActivity(Activity.class).get());
        view.setTexts(STEPS);
        // The narrow height is saved before this view is drawn again at 1200. A fresh view drawn
        // only at 1200 gives the reference height.
        draw(view, 300);
        int narrowHeight = view.getMeasuredHeight();
        JAProcessView fresh = new JAProcessView(view.getContext());
        fresh.setTexts(STEPS);
        draw(fresh, 1200);

        draw(view, 1200);

        // the titles wrap at a third of 300 px and fit on one line at a third of 1200 px
        assertTrue(fresh.getMeasuredHeight() < narrowHeight);
        // Equal heights show that the re-measured view dropped its narrow-width line breaks rather
        // than keeping its first layout.
        assertEquals(fresh.getMeasuredHeight(), view.getMeasuredHeight());
    }
}
