package co.tallato.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Test helper: lays a screen out at a phone's size and finds its views by what they show. */
public final class Screens {

    private Screens() {
    }

    public static View layOut(Activity activity) {
        return layOut(activity, 4000);
    }

    /** Lays the screen out in a window 1080 px wide and this tall (1920: a phone's window). */
    public static View layOut(Activity activity, int height) {
        View root = activity.getWindow().getDecorView();
        for (int pass = 0; pass < 3; pass++) {
            ShadowLooper.idleMainLooper();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, height);
        }
        return root;
    }

    /** A finger's tap on the middle of the view, dispatched from the window as a device's touch is. */
    public static void touch(Activity activity, View view) {
        touch(activity.getWindow(), view);
    }

    /** A finger's tap on the middle of the view, dispatched from the given window (an activity's or a dialog's). */
    public static void touch(Window window, View view) {
        press(window.getDecorView(), view, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * A finger held still on the middle of the view for the given time, then lifted, dispatched
     * from the root of the view's window (an activity's, a dialog's or a popup's); the main
     * looper's clock moves on while it is held and a moment after.
     */
    public static void hold(View view, long millis) {
        press(view.getRootView(), view, millis);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * A finger down on the middle of the view and up again, dispatched from the given root; with a
     * time held, the main looper's clock moves on by it between the two.
     */
    private static void press(View root, View view, long heldMillis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            if (action == MotionEvent.ACTION_DOWN && heldMillis > 0) {
                ShadowLooper.idleMainLooper(heldMillis, TimeUnit.MILLISECONDS);
            }
        }
    }

    /** Whether the view shows whole, with a height, within its window (its scrolling parents scrolled as they are). */
    public static boolean inWindow(View view) {
        Rect seen = new Rect();
        return view != null && view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(seen)
                && seen.height() == view.getHeight() && seen.width() == view.getWidth();
    }

    /** Whether the middle of the view, where a finger taps it, shows in the window (a view taller than its scrolling parent too). */
    public static boolean middleInWindow(View view) {
        Rect seen = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int middle = at[1] + view.getHeight() / 2;
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.top <= middle && middle < seen.bottom;
    }

    /** Scrolls the view's scrolling parents, as a finger would, until the view, or the middle of a taller one, is in view. */
    public static void scrollIntoView(View view) {
        int middle = view.getHeight() / 2;
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        view.requestRectangleOnScreen(new Rect(0, Math.max(0, middle - 24), view.getWidth(), middle + 24), true);
        ShadowLooper.idleMainLooper();
    }

    /**
     * A finger's swipes up across the middle of the scrolling view's part in the window, each by a
     * third of that part and held still a while before it lifts (no fling), until the condition
     * holds (20 swipes at most).
     */
    public static boolean swipeUntil(Activity activity, View scroller, BooleanSupplier condition) {
        for (int swipe = 0; swipe < 20 && !condition.getAsBoolean(); swipe++) {
            Rect seen = new Rect();
            scroller.getGlobalVisibleRect(seen);
            long down = SystemClock.uptimeMillis();
            for (int step = 0; step <= 21; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                float x = seen.exactCenterX();
                float y = seen.top + seen.height() * (2 / 3f - Math.min(step, 6) / 18f);
                MotionEvent event = MotionEvent.obtain(down, down + step * 20L, action, x, y, 0);
                activity.getWindow().getDecorView().dispatchTouchEvent(event);
                event.recycle();
            }
            ShadowLooper.idleMainLooper();
        }
        return condition.getAsBoolean();
    }

    /**
     * Opens the screen's drawer as a finger does, with a tap on the toolbar's drawer button, and
     * draws the frames of its slide (a drawer moves only as it is drawn).
     */
    public static void openDrawer(Activity activity) {
        layOut(activity, 1920);
        for (ImageButton button : all(activity.getWindow().getDecorView(), ImageButton.class)) {
            if ("Open navigation drawer".contentEquals(String.valueOf(button.getContentDescription()))) {
                touch(activity, button);
            }
        }
        drawFrames(activity);
        layOut(activity, 1920);
    }

    /** Draws the window's frames for a second, the main looper's clock moving on (a drawer or a pager slides only as it is drawn). */
    public static void drawFrames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Runs the main looper, its clock moving on, until the condition holds or 10 s pass. */
    public static boolean runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        return condition.getAsBoolean();
    }

    /** The view that shows the text, or null. */
    public static TextView withText(View view, String text) {
        for (TextView shown : all(view, TextView.class)) {
            if (text.contentEquals(shown.getText())) {
                return shown;
            }
        }
        return null;
    }

    /** The view that handles a click on the text, or null when nothing shows the text. */
    public static View clickableWithText(View view, String text) {
        View clickable = withText(view, text);
        while (clickable != null && !clickable.hasOnClickListeners()) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        return clickable;
    }

    /** The views of the type in the tree, depth first. */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(all(group.getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first view of the type in the tree, depth first, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        List<T> found = all(view, type);
        return found.isEmpty() ? null : found.get(0);
    }
}
