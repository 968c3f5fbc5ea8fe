package co.tallato.use_tickets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.sdk.V3_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Activate and show a pass: a pass selected in the available tab is activated and shown. */
@RunWith(RobolectricTestRunner.class)
public class PassActivationJobTest {

    @Test
    public void aSelectedPassIsActivatedAndShown() throws Exception {
        UseTicketsJobTest.riderWithAPass();
        UseTicketsActivity activity = Robolectric.buildActivity(UseTicketsActivity.class).setup().get();
        RecyclerView list = UseTicketsJobTest.availableList(activity);
        TestRider.layOut(activity);

        list.getChildAt(0).findViewById(R.id.card).performClick();
        activity.findViewById(R.id.activate_button).performClick();
        assertTrue(TestRider.waitFor(() -> activity.findViewById(R.id.hold_to_activate_view) != null));
        TestRider.layOut(activity);
        activity.findViewById(R.id.hold_to_activate_view).performClick();

        assertTrue(TestRider.waitFor(() -> {
            Intent shown = shadowOf(activity).peekNextStartedActivity();
            return shown != null && shown.getComponent().getClassName().equals(V3_Activity.class.getName());
        }));
    }
}
