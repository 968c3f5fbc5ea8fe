package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.sdk.passcache.PassCacheManager;
import co.tallato.ticket_storage.TicketStorageActivity;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The pass cache: a pass that the rider keeps on the phone is saved by the tickets screen, and when
 * the program starts again without a connection the available tab lists it from the phone's cache.
 */
@RunWith(RobolectricTestRunner.class)
public class PassCacheJobTest {

    @Test
    public void aPassKeptOnThePhoneIsListedWithoutAConnection() throws Exception {
        String product = UseTicketsJobTest.riderWithAPass();
        TicketStorageActivity storage = Robolectric.buildActivity(TicketStorageActivity.class,
                TestRider.openFromSettings("Ticket Storage")).setup().get();
        assertTrue(TestRider.waitFor(() -> rows(storage, R.id.cloudPassesRecyclerView) == 1));
        ((RecyclerView) storage.findViewById(R.id.cloudPassesRecyclerView)).getChildAt(0)
                .findViewById(R.id.ticketIcon).performClick();
        assertTrue(TestRider.waitFor(() -> rows(storage, R.id.devicePassesRecyclerView) == 1));
        ActivityController<UseTicketsActivity> online = Robolectric.buildActivity(UseTicketsActivity.class).setup();
        UseTicketsJobTest.availableList(online.get());
        online.pause().stop().destroy();

        // A new start of the program has only what the phone keeps: its memory cache is empty.
        PassCacheManager.get().evictAll();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UseTicketsActivity offline = Robolectric.buildActivity(UseTicketsActivity.class).setup().get();

        UseTicketsAdapterNew passes = (UseTicketsAdapterNew) UseTicketsJobTest.availableList(offline).getAdapter();
        assertEquals(1, passes.getItemCount());
        assertEquals(product, passes.getPasses().get(0).getLabelName());
    }

    private static int rows(Activity screen, int listId) {
        TestRider.layOut(screen);
        RecyclerView list = screen.findViewById(listId);
        return list == null ? -1 : list.getChildCount();
    }
}
