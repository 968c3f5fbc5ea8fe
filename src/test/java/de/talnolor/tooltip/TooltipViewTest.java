/*
 * Lays out a TooltipView holding one 300 by 200 child in a 900 by 2000 frame around an anchor
 * rectangle, then checks the chosen alignment and where the child lands.
 */
package de.talnolor.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Where a tooltip goes beside its anchor: the side with room, and the anchor's third of the width. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TooltipViewTest {

    private static final int WIDTH = 900;
    private static final int HEIGHT = 2000;

    private View layOut(TooltipView tooltip, Rect anchor) {
        Context context = RuntimeEnvironment.getApplication();
        View content = new View(context);
        tooltip.addView(content, new ViewGroup.MarginLayoutParams(300, 200));
        // The view is never attached to a window, so it gets no insets; an empty set is given by
        // hand.
        tooltip.windowInsets = new WindowInsets.Builder().build();
        tooltip.setTarget(anchor);
        tooltip.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        tooltip.layout(0, 0, WIDTH, HEIGHT);
        return content;
    }

    @Test
    public void anchorAtTheTopStartPutsTheTooltipBelowItAtTheStart() {
        TooltipView tooltip = new TooltipView(RuntimeEnvironment.getApplication());
        // Anchor from (0,100) to (200,200): near the top, so the child starts at or below the
        // anchor's bottom edge of 200, and within the first third of the width (0 to 300 of 900),
        // so the child's left edge is 0.
        View content = layOut(tooltip, new Rect(0, 100, 200, 200));

        assertEquals(TooltipView.ALIGN_TOP, tooltip.alignment);
        assertTrue(content.getTop() >= 200);
        assertEquals(0, content.getLeft());
    }

    @Test
    public void anchorAtTheBottomEndPutsTheTooltipAboveItAtTheEnd() {
        TooltipView tooltip = new TooltipView(RuntimeEnvironment.getApplication());
        // Anchor from (700,1800) to (900,1900): near the bottom, so the child ends at or above
        // 1800, and within the last third (600 to 900), so its right edge is 900.
        View content = layOut(tooltip, new Rect(700, 1800, 900, 1900));

        assertEquals(TooltipView.ALIGN_BOTTOM, tooltip.alignment);
        assertTrue(content.getBottom() <= 1800);
        assertEquals(WIDTH, content.getRight());
    }
}
