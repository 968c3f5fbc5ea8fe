package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.connection.view.ConnectionDetailScreen;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionView;
import de.talnolor.ui.view.DynamicHeightViewPager;
import de.talnolor.ui.view.OnlineOfflineSearchButton;
import de.talnolor.ui.view.ProductLineView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The details of a connection: a tap on the overview's first row (City Hall -> University, as
 * TripSearchJobTest searches it) opens the connection's details with its section, from the
 * boarding stop to the stop where it ends, at the times the HCI stand-in computed, under a header
 * with the day's date; on a phone's screen the trip's card shows its departure, lines and duration,
 * the quick actions below it wrap onto lines with each word whole, and the section's "Search from
 * here", swiped into view with the card and tapped, offers an earlier and a later trip; Later,
 * picked, shows a later connection from City Hall. The section's row has no blank room. On a trip
 * with a change (Park Avenue -> Old Town), Earlier on its first section shows a whole trip to Old
 * Town, its card with the new departure; the card swiped away and back shows one trip on card, header
 * and sections, and so does each page when Earlier is picked again and the card swiped before the
 * answer comes. A trip over an hour (Beach Road -> University) shows its duration on its overview
 * row, its card and the header. The overview's second row, tapped by a finger, opens
 * details whose card, header and sections show that trip; the card swiped to the next trip shows
 * the next one in all three.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
// words measured as a phone draws them
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectionDetailsJobTest {

    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void aTappedConnectionShowsItsSectionFromCityHallToUniversity() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        int departure = openFirstConnection(planner);

        Fragment shown = TripSearchJobTest.screen(planner);
        String sections = TripSearchJobTest.texts(shown.requireView().findViewById(R.id.list_connection_details));
        // Trolley Blue: City Hall, then Park Avenue 6 minutes and University 18 minutes later
        assertTrue(sections, sections.contains("City Hall"));
        assertTrue(sections, sections.contains(TripSearchJobTest.clock(departure)));
        assertTrue(sections, sections.contains("University"));
        assertTrue(sections, sections.contains(TripSearchJobTest.clock(departure + 18)));
        // the header shows today's date in the device's date format
        View header = ((ConnectionDetailScreen) shown).detailsHeader;
        String date = DateFormat.getDateFormat(planner).format(new java.util.Date());
        assertNotNull(TripSearchJobTest.texts(header), Screens.withText(header, date));

        // on a phone's screen: the trip's card with its departure, lines and duration
        ConnectionDetailScreen details = (ConnectionDetailScreen) shown;
        Screens.layOut(planner, 1920);
        View card = ((DynamicHeightViewPager) details.viewPager).getCurrentView();
        for (int part : new int[]{R.id.stoptime_departure, R.id.text_connection_products, R.id.text_connection_travel_infos_non_illustrated}) {
            assertTrue(TripSearchJobTest.texts(card), Screens.inWindow(card.findViewById(part)));
        }
        assertTrue(TripSearchJobTest.texts(card), TripSearchJobTest.texts(card).contains("| 18 min, 0 changes"));
        // the quick actions wrap onto lines, each word of theirs whole: as wide as the button's text
        for (Button action : Screens.all(shown.requireView().findViewById(R.id.connection_details_quickactions), Button.class)) {
            String words = action.getTransformationMethod().getTransformation(action.getText(), action).toString();
            for (String word : action.isShown() ? words.split(" ") : new String[0]) {
                assertTrue(word + " in " + action.getWidth() + " px", action.getPaint().measureText(word)
                        <= action.getWidth() - action.getTotalPaddingLeft() - action.getTotalPaddingRight());
            }
        }
        // the section's "Search from here", swiped into the window and tapped by a finger: the
        // partial search's dialog offers an earlier and a later trip
        View scroll = (View) shown.requireView().findViewById(R.id.list_connection_details).getParent();
        ProductLineView line = Screens.first(shown.requireView(), ProductLineView.class);
        int[] cardAt = new int[2];
        card.getLocationInWindow(cardAt);
        int cardTop = cardAt[1];
        assertTrue(Screens.swipeUntil(planner, scroll, () -> Screens.inWindow(line.partialSearchButton)));
        // the card scrolls up with the sections
        card.getLocationInWindow(cardAt);
        assertTrue(cardTop + " -> " + cardAt[1], cardAt[1] < cardTop);
        // the section's row holds what it shows: between its expand button and its line's name
        // only the line's icon and course
        int[] buttonAt = new int[2];
        int[] nameAt = new int[2];
        line.rightCommandButton.getLocationInWindow(buttonAt);
        line.productName.getLocationInWindow(nameAt);
        assertTrue(buttonAt[1] + " -> " + nameAt[1], nameAt[1] - buttonAt[1] - line.rightCommandButton.getHeight()
                <= line.productIcon.getHeight() + line.perlView.getHeight());
        Screens.touch(planner, line.partialSearchButton);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked != null && asked.isShowing());
        View later = asked.findViewById(R.id.radio_ps_later);
        assertTrue(asked.findViewById(R.id.radio_ps_earlier).isShown() && later.isShown());
        // a later trip from City Hall, picked and confirmed by a finger: the details show it
        Screens.touch(asked.getWindow(), later);
        Screens.touch(asked.getWindow(), ((AlertDialog) asked).getButton(DialogInterface.BUTTON_POSITIVE));
        View sectionList = shown.requireView().findViewById(R.id.list_connection_details);
        assertTrue(TripSearchJobTest.texts(sectionList), Screens.runUntil(() ->
                TripSearchJobTest.texts(sectionList).contains("City Hall") && TripSearchJobTest.departure(sectionList) > departure));

        // a trip with a change, Park Avenue -> Old Town (Trolley Blue, then Trolley Green at Harbour
        // Square): Earlier on its first section shows a whole trip to Old Town, and its card the
        // new times
        TripSearchJobTest.back(planner);
        TripSearchJobTest.back(planner);
        TripSearchJobTest.pickLocation(planner, R.id.input_start, "park", "Park Avenue");
        TripSearchJobTest.pickLocation(planner, R.id.input_target, "old", "Old Town");
        OnlineOfflineSearchButton search = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_search);
        TripSearchJobTest.tap(search.onlineSearchButton);
        assertTrue(TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(planner) != null));
        open(planner, TripSearchJobTest.firstConnection(planner));
        ConnectionDetailScreen changing = (ConnectionDetailScreen) TripSearchJobTest.screen(planner);
        Screens.layOut(planner, 1920);
        View changeCard = ((DynamicHeightViewPager) changing.viewPager).getCurrentView().findViewById(R.id.stoptime_departure);
        int leaves = TripSearchJobTest.departure(changeCard);
        View changeScroll = (View) changing.requireView().findViewById(R.id.list_connection_details).getParent();
        ProductLineView first = Screens.first(changing.requireView(), ProductLineView.class);
        assertTrue(Screens.swipeUntil(planner, changeScroll, () -> Screens.inWindow(first.partialSearchButton)));
        Screens.touch(planner, first.partialSearchButton);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != asked && again.isShowing());
        Screens.touch(again.getWindow(), again.findViewById(R.id.radio_ps_earlier));
        Screens.touch(again.getWindow(), ((AlertDialog) again).getButton(DialogInterface.BUTTON_POSITIVE));
        View changeSections = changing.requireView().findViewById(R.id.list_connection_details);
        assertTrue(TripSearchJobTest.texts(changeSections) + TripSearchJobTest.texts(changeCard), Screens.runUntil(() ->
                Screens.layOut(planner, 1920) != null && TripSearchJobTest.texts(changeSections).contains("Old Town")
                        && TripSearchJobTest.departure(changeSections) < leaves
                        && TripSearchJobTest.departure(changeCard) == TripSearchJobTest.departure(changeSections)));
        // its card swiped to the next trip and back: card, header and sections show one trip
        swipe(planner, ((DynamicHeightViewPager) changing.viewPager).getCurrentView(), 0.9f, -0.13f);
        swipe(planner, ((DynamicHeightViewPager) changing.viewPager).getCurrentView(), 0.1f, 0.13f);
        int trip = shownTrip(planner, changing);
        // Earlier again, the card swiped to the next trip at once, before the answer comes: each
        // page stays on its own trip
        ProductLineView ride = Screens.first(changing.requireView(), ProductLineView.class);
        assertTrue(Screens.swipeUntil(planner, changeScroll, () -> Screens.inWindow(ride.partialSearchButton)));
        Screens.touch(planner, ride.partialSearchButton);
        Dialog third = ShadowDialog.getLatestDialog();
        Screens.touch(third.getWindow(), third.findViewById(R.id.radio_ps_earlier));
        Screens.touch(third.getWindow(), ((AlertDialog) third).getButton(DialogInterface.BUTTON_POSITIVE));
        swipe(planner, ((DynamicHeightViewPager) changing.viewPager).getCurrentView(), 0.9f, -0.13f);
        assertTrue(shownTrip(planner, changing) > trip);
        swipe(planner, ((DynamicHeightViewPager) changing.viewPager).getCurrentView(), 0.1f, 0.13f);
        assertEquals(trip, shownTrip(planner, changing));
    }

    @Test
    public void aTripOverAnHourShowsItsDurationOnItsRowCardAndHeader() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        TripSearchJobTest.pickLocation(planner, R.id.input_start, "beach", "Beach Road");
        TripSearchJobTest.pickLocation(planner, R.id.input_target, "univ", "University");
        OnlineOfflineSearchButton search = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_search);
        TripSearchJobTest.tap(search.onlineSearchButton);
        assertTrue(TripSearchJobTest.waitFor(() -> TripSearchJobTest.firstConnection(planner) != null));
        // Bus 8 leaves Beach Road at :10 and :40; from the one at :40, Trolley Green and Trolley
        // Blue reach University 1 h 12 min later
        Screens.layOut(planner, 1920);
        ConnectionView row = Screens.all(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.list_connection), ConnectionView.class)
                .stream().filter(shown -> TripSearchJobTest.departure(shown) % 60 == 40).findFirst().get();
        assertTrue(TripSearchJobTest.texts(row), TripSearchJobTest.texts(row).contains("| 1 h 12 min,"));
        Screens.scrollIntoView(row);
        Screens.touch(planner, row);
        ConnectionDetailScreen details = (ConnectionDetailScreen) TripSearchJobTest.screen(planner);
        Screens.layOut(planner, 1920);
        String card = TripSearchJobTest.texts(((DynamicHeightViewPager) details.viewPager).getCurrentView());
        assertTrue(card, card.contains("| 1 h 12 min,"));
        assertNotNull(TripSearchJobTest.texts(details.detailsHeader), Screens.withText(details.detailsHeader, "Duration 1 h 12 min"));
    }

    @Test
    public void theSecondRowsDetailsShowItsTripAndASwipeTheNext() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        TripSearchJobTest.searchCityHallToUniversity(planner);
        List<ConnectionView> rows = Screens.all(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.list_connection), ConnectionView.class);
        int[] trips = {TripSearchJobTest.departure(rows.get(1)), TripSearchJobTest.departure(rows.get(2))};
        Screens.layOut(planner, 1920);
        Screens.scrollIntoView(rows.get(1));
        Screens.touch(planner, rows.get(1));
        ConnectionDetailScreen details = (ConnectionDetailScreen) TripSearchJobTest.screen(planner);
        for (int trip : trips) {
            assertEquals(trip, shownTrip(planner, details));
            swipe(planner, ((DynamicHeightViewPager) details.viewPager).getCurrentView(), 0.9f, -0.13f);
        }
    }

    /** The details' header reads out its start stop, City Hall, with the departure. */
    @Test
    public void theHeaderReadsOutTheStartStop() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        openFirstConnection(planner);
        ConnectionDetailScreen details = (ConnectionDetailScreen) TripSearchJobTest.screen(planner);
        Screens.layOut(planner, 1920);
        View start = details.detailsHeader.startText;
        assertTrue(String.valueOf(start.getContentDescription()),
                Screens.runUntil(() -> String.valueOf(start.getContentDescription()).contains("City Hall")));
    }

    /** The trip of the details' card on a phone's screen, which their header and sections show too: its departure. */
    static int shownTrip(HaconActivity planner, ConnectionDetailScreen details) {
        Screens.layOut(planner, 1920);
        int trip = TripSearchJobTest.departure(((DynamicHeightViewPager) details.viewPager).getCurrentView().findViewById(R.id.stoptime_departure));
        String header = TripSearchJobTest.texts(details.detailsHeader);
        View sections = details.requireView().findViewById(R.id.list_connection_details);
        assertEquals(header + TripSearchJobTest.texts(sections), trip, TripSearchJobTest.departure(sections));
        assertTrue(header, header.contains(TripSearchJobTest.clock(trip)));
        return trip;
    }

    /**
     * A finger's swipe across the card from a share of its width, by a share more each step
     * (negative: right to left, to the next card), held still before it lifts; then the frames of
     * the pager's slide.
     */
    static void swipe(HaconActivity planner, View card, float from, float by) {
        Rect seen = new Rect();
        card.getGlobalVisibleRect(seen);
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 21; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + step * 20L, action, seen.left + seen.width() * (from + Math.min(step, 6) * by), seen.exactCenterY(), 0);
            planner.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        Screens.drawFrames(planner);
    }

    /** Taps the overview's first connection; returns its departure, in minutes of the day. */
    public static int openFirstConnection(HaconActivity planner) throws InterruptedException {
        View row = TripSearchJobTest.searchCityHallToUniversity(planner);
        int departure = TripSearchJobTest.departure(row);
        open(planner, row);
        return departure;
    }

    /** Taps a connection row of the overview: its details open. */
    public static void open(HaconActivity planner, View row) {
        View clickable = row;
        while (clickable != null && !clickable.hasOnClickListeners()) {
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        TripSearchJobTest.tap(clickable);
        Screens.layOut(planner);
        Fragment shown = TripSearchJobTest.screen(planner);
        assertTrue(String.valueOf(shown), shown instanceof ConnectionDetailScreen);
    }
}
