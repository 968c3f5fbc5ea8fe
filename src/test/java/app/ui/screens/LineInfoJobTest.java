package app.ui.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.connection.TripSearchJobTest;
import app.favorite.StoreRegistry;
import app.search.online.StationTableRequest;
import app.search.online.WellaLinRequest;
import app.stationtable.StationBoardJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.location.info.LineStatusLineView;
import de.talnolor.ui.view.LocationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Line info: with the lines' status at stops (LINE_STATUS_FOR_STOPS), a finger on the middle of
 * the head of City Hall's departure board (as StationBoardJobTest opens it), on a phone's screen,
 * opens the stop's info tab and stars nothing, while the head's star marks the stop a favourite;
 * the info tab lists the lines that the HCI stand-in's LocDetails gives the stop; Trolley Blue's
 * row opens LineInfoScreen, which shows the notice that the stand-in's LineDetails answer carries
 * for the line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LineInfoJobTest {

    @Test
    public void theStopsLineShowsItsNotice() throws Exception {
        StationTableRequest.INSTANCE.commit(new WellaLinRequest(null, null, true));
        HaconActivity board = StationBoardJobTest.openDepartures();
        StationBoardJobTest.showCityHallTomorrowAt8(board);
        // a finger on the middle of the board's head, on a phone's screen, opens the stop's info
        // and leaves its favourite as it was: the star takes only its image's room
        Screens.layOut(board, 1920);
        LocationView head = board.findViewById(R.id.root_location_head);
        assertTrue("the head is not in the window", Screens.inWindow(head));
        Screens.touch(board, head);
        assertFalse(StoreRegistry.isFavorite(head.viewModel.location));
        // the products row of the stop's trolleys, once LocDetails has answered: it opens its lines
        assertTrue(String.valueOf(board.currentScreen),
                StationBoardJobTest.settle(() -> clickable(board, R.id.image_location_expand_line) != null));
        // the head's star, tapped by a finger, marks the stop a favourite
        Screens.layOut(board, 1920);
        Screens.touch(board, head.favoriteView.favoriteButton);
        assertTrue(StoreRegistry.isFavorite(head.viewModel.location));
        TripSearchJobTest.tap(clickable(board, R.id.image_location_expand_line));
        Screens.layOut(board);
        LineStatusLineView line = Screens.first(board.getWindow().getDecorView(), LineStatusLineView.class);
        assertTrue("no line row", line != null && line.hasOnClickListeners());
        TripSearchJobTest.tap(line);
        assertTrue(String.valueOf(board.currentScreen), StationBoardJobTest.settle(() -> {
            Screens.layOut(board);
            return board.currentScreen instanceof LineInfoScreen
                    && TripSearchJobTest.texts(board.currentScreen.requireView()).contains("Trolley Blue stops on 5th Street");
        }));
    }

    /** The shown view of the id, or its nearest ancestor that takes clicks; null while none is shown. */
    private static View clickable(HaconActivity board, int id) {
        Screens.layOut(board);
        for (View view : Screens.all(board.getWindow().getDecorView(), View.class)) {
            if (view.getId() == id && view.isShown()) {
                View row = view;
                while (row != null && !row.hasOnClickListeners()) {
                    row = row.getParent() instanceof View ? (View) row.getParent() : null;
                }
                return row;
            }
        }
        return null;
    }
}
