/*
 * Wraps a header around one TextView and records what its listener hears from two taps on that
 * child. The header starts expanded, so the first tap must report collapsed and the second
 * expanded.
 */
package de.talnolor.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tap on the header collapses an expanded header and expands a collapsed one; its listeners hear which. */
@RunWith(RobolectricTestRunner.class)
public class ExpandableHeaderViewTest {

    @Test
    public void theListenersHearTheStateThatATapLeaves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableHeaderView header = new ExpandableHeaderView(activity);
        header.addView(new TextView(activity));
        // Called by hand because no inflater runs for a header built in code; the taps below
        // depend on what it sets up.
        header.onFinishInflate();
        List<String> heard = new ArrayList<>();
        header.listeners.add(new ExpandableHeaderView.ExpandStateListener() {
            @Override
            public void onExpanded() {
                heard.add("expanded");
            }

            @Override
            public void onCollapsed() {
                heard.add("collapsed");
            }
        });

        // The taps go to the child view, not to the header itself.
        header.getChildAt(0).performClick();
        header.getChildAt(0).performClick();

        assertEquals(List.of("collapsed", "expanded"), heard);
    }
}
