/*
 * Two tests on City Hall's departure board, opened through StationBoardJobTest. Before each test a
 * new station table request is committed. openFirstDeparture clicks the board's first departure
 * and waits twice: first for JourneyDetailsScreen, then for its take-as-my-train button to show,
 * which marks the trip as loaded. One test taps that button and checks the my_train stack. The
 * other builds a JourneyRequest on the loaded trip and checks its reference stop name.
 */
package app.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.connection.TripSearchJobTest;
import app.connection.request.JourneyRequest;
import app.data.DepartureInfo;
import app.search.online.StationTableRequest;
import app.search.online.WellaLinRequest;
import app.shared.SharedState;
import app.stationtable.StationBoardJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My train: a departure of City Hall's board (ticketing menu -> Schedule) opens its journey
 * details, whose "Take as my train" button puts the trip on the "my_train" stack as the user's own
 * train.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTrainJobTest {

    @Before
    public void blankRequest() {
        // Replaces whatever StationTableRequest.INSTANCE held before the test, so each test starts
        // the board from this request.
        StationTableRequest.INSTANCE.commit(new WellaLinRequest(null, null, true));
    }

    /** The City Hall board's first departure, opened and loaded. */
    private static JourneyDetailsScreen openFirstDeparture(HaconActivity board) throws Exception {
        StationBoardJobTest.showCityHallTomorrowAt8(board);
        StationBoardJobTest.firstDeparture(board).performClick();
        assertTrue(String.valueOf(board.currentScreen), StationBoardJobTest.settle(() ->
                Screens.layOut(board) != null && board.currentScreen instanceof JourneyDetailsScreen));
        JourneyDetailsScreen details = (JourneyDetailsScreen) board.currentScreen;
        // The button showing is taken as the sign that the journey has loaded.
        assertTrue("the trip is not loaded", StationBoardJobTest.settle(() ->
                Screens.layOut(board) != null && details.takeAsMyTrainButton.isShown()));
        return details;
    }

    @Test
    public void aDepartureTakenAsMyTrainOpensTheMyTrainScreen() throws Exception {
        HaconActivity board = StationBoardJobTest.openDepartures();
        JourneyDetailsScreen details = openFirstDeparture(board);

        TripSearchJobTest.tap(details.takeAsMyTrainButton);
        Screens.layOut(board);
        assertEquals("my_train", board.getCurrentStack());
        assertTrue(String.valueOf(board.currentScreen), board.currentScreen instanceof MyTrainScreen);
        MyTrainScreen mine = (MyTrainScreen) board.currentScreen;
        // Identity checks: the screen and SharedState.instance must hold the very same journey
        // object as the details, not a copy.
        assertSame(details.journey, mine.journey);
        assertSame(details.journey, SharedState.instance);
        assertEquals("My train", mine.title);
    }

    @Test
    public void aRequestOnTheTripNamesItsReferenceStop() throws Exception {
        HaconActivity board = StationBoardJobTest.openDepartures();
        JourneyDetailsScreen details = openFirstDeparture(board);

        // Index 1 is the journey's second stop, so the trip must have at least two stops.
        DepartureInfo stop = details.journey.getConnectionList().getStop(1);
        JourneyRequest request = new JourneyRequest(stop.getLocation(), null, null);
        request.journey = details.journey;
        request.referenceStop = stop;
        // The reference stop's name must be its location's name.
        assertEquals(stop.getLocation().getName(), request.getReferenceStopName());
    }
}
