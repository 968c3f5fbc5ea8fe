/*
 * Checks that EmptyStateView swaps its content child for the status panel and back. The view is
 * built in code with one TextView child and laid out, then switched to the error state and back to
 * content, with isShown checked at each step.
 */
package co.tallato.widgets.emptystateview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import co.tallato.base.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The status panel takes the content's place while it shows, and gives it back. */
@RunWith(RobolectricTestRunner.class)
public class EmptyStateViewTest {

    @Test
    public void anErrorShowsThePanelInPlaceOfTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmptyStateView state = new EmptyStateView(activity);
        TextView content = new TextView(activity);
        content.setText("Passes");
        state.addView(content);
        // The view is built in code, not inflated, so the inflation hook is run by hand, after the
        // child is added.
        state.onFinishInflate();
        activity.setContentView(state);
        Screens.layOut(activity, 1920);
        assertTrue(content.isShown());

        state.showErrorState(0, "No connection", "Try again later");
        Screens.layOut(activity, 1920);
        assertFalse(content.isShown());
        assertTrue(state.textViewTitle.isShown());
        assertEquals("No connection", state.textViewTitle.getText().toString());

        state.showContent();
        // isShown reads visibility up the parent chain, so no layout pass is needed before these
        // checks.
        assertTrue(content.isShown());
        assertFalse(state.textViewTitle.isShown());
    }
}
