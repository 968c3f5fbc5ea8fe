package app.map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.connection.TripSearchJobTest;

import com.google.android.gms.maps.model.LatLng;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.ui.stationtable.view.StationTableEntryGroupedView;
import de.talnolor.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A stop's flyout on the mobility map (ticketing menu -> System Map): a tap on a stop's marker
 * opens the flyout with that stop; a second stop's marker tapped while that flyout still slides in
 * shows the second stop instead, and the first stop keeps its marker; the map goes on loading stops
 * as it is panned. A finger's tap on the flyout's header expands it with the stop's departures, by
 * product group (a line, its direction and its time in each group's row), its footer's buttons
 * readable within a phone's window; a second tap collapses it. The Airport's departures, more
 * than its expanded flyout shows, scroll to the last at a finger's swipe.
 */
@RunWith(RobolectricTestRunner.class)
public class StopFlyoutJobTest {

    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void aTapOnAStopsMarkerShowsTheStopInTheFlyout() throws Exception {
        MapsModuleStandIn maps = MapsModuleStandIn.install();
        HaconActivity planner = mapShowing(maps, "Park Avenue");
        BasicMapScreen screen = (BasicMapScreen) MobilityMapJobTest.screen(planner);

        assertTrue(maps.tap(maps.marker("Park Avenue")));
        View panel = screen.requireView().findViewById(R.id.map_flyout_panel);
        assertTrue("flyout " + texts(panel), Screens.runUntil(() -> {
            Screens.layOut(planner);
            return panel.isShown() && texts(panel).contains("Park Avenue");
        }));

        assertTrue(maps.tap(maps.marker("City Hall")));
        assertTrue("flyout " + texts(panel), Screens.runUntil(() -> {
            Screens.layOut(planner);
            return panel.isShown() && texts(panel).contains("City Hall")
                    && !texts(panel).contains("Park Avenue");
        }));
        // the first stop keeps its marker
        assertNotNull("markers " + maps.markers, maps.marker("Park Avenue"));

        // Park Avenue's flyout, closed as City Hall's took its place, leaves the map loading stops as it is panned
        maps.pan(new LatLng(32.7759, -117.0717), 15f);
        assertTrue("markers " + maps.markers, Screens.runUntil(() -> {
            Screens.layOut(planner);
            return maps.marker("University") != null;
        }));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTapOnTheFlyoutsHeaderExpandsItWithTheStopsDepartures() throws Exception {
        MapsModuleStandIn maps = MapsModuleStandIn.install();
        HaconActivity planner = mapShowing(maps, "City Hall");
        BasicMapScreen screen = (BasicMapScreen) MobilityMapJobTest.screen(planner);
        // from here on the window lays itself out at its own size, as on a device, and each frame
        // is drawn, which moves the panel's slide on
        View root = planner.getWindow().getDecorView();
        root.requestLayout();
        ShadowLooper.idleMainLooper();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        SlidingUpPanelLayout panel = screen.requireView().findViewById(R.id.map_flyout_panel);

        assertTrue(maps.tap(maps.marker("City Hall")));
        assertTrue("flyout " + texts(panel), drawUntil(root, frame,
                () -> panel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED));
        // a finger's tap on the header expands the flyout with the stop's departures, by their
        // product group: each group's row shows a line, its direction and its time
        Screens.touch(planner, Screens.withText(panel, "City Hall"));
        assertTrue("flyout " + texts(panel), drawUntil(root, frame, () -> texts(panel).contains("Trams")
                && departureShown(panel) && panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED));
        // Trolley Blue runs from City Hall to University and to Harbour Square
        assertTrue("flyout " + texts(panel), directionShown(panel));
        // the footer's buttons within the window, each word of theirs whole on a line
        View reachability = panel.findViewById(R.id.button_map_flyout_mobilitymap_reachability);
        assertTrue("no Reachability", reachability.isShown());
        for (Button button : Screens.all((View) reachability.getParent(), Button.class)) {
            if (button.isShown()) {
                assertTrue(button.getText() + " not in the window", Screens.inWindow(button));
                wordsWhole(button);
            }
        }
        // a second tap collapses it
        Screens.touch(planner, Screens.withText(panel, "City Hall"));
        assertTrue("flyout " + panel.getPanelState(), drawUntil(root, frame,
                () -> panel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED));

        // the Airport's expanded flyout: a finger's swipe on its departures scrolls them to the last row
        maps.pan(new LatLng(32.7338, -117.1933), 15f);
        assertTrue("markers " + maps.markers, drawUntil(root, frame, () -> maps.marker("Airport") != null));
        assertTrue(maps.tap(maps.marker("Airport")));
        assertTrue("flyout " + texts(panel), drawUntil(root, frame, () -> Screens.withText(panel, "Airport") != null
                && panel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED));
        Screens.touch(planner, Screens.withText(panel, "Airport"));
        assertTrue("flyout " + texts(panel), drawUntil(root, frame, () -> departureShown(panel)
                && panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED));
        RecyclerView departures = panel.findViewById(R.id.list_station);
        int last = departures.getAdapter().getItemCount() - 1;
        assertTrue("the last row not swiped into the window", Screens.swipeUntil(planner, departures, () ->
                departures.findViewHolderForAdapterPosition(last) != null
                        && Screens.inWindow(departures.findViewHolderForAdapterPosition(last).itemView)));
    }

    /** Each line of the button holds whole words of its text. */
    static void wordsWhole(TextView button) {
        String text = String.valueOf(button.getText());
        Layout lines = button.getLayout();
        for (int line = 0; line < lines.getLineCount(); line++) {
            String shown = text.substring(lines.getLineStart(line), lines.getLineEnd(line)).trim();
            for (String word : shown.split("\\s+")) {
                assertTrue("'" + word + "' of " + text, Arrays.asList(text.split("\\s+")).contains(word));
            }
        }
    }

    /** Whether a departure row is shown with its line and a time, at a height that a rider sees. */
    static boolean departureShown(View panel) {
        for (StationTableEntryGroupedView row : Screens.all(panel, StationTableEntryGroupedView.class)) {
            if (row.isShown() && row.getHeight() > 0 && row.productSignet.isShown()
                    && row.productSignet.getText().length() > 0 && row.timeView.isShown()
                    && String.valueOf(row.timeView.getText()).matches("(?s).*\\d.*")) {
                return true;
            }
        }
        return false;
    }

    /** Whether a departure row shows where its trip runs to, its arrow once, read out too. */
    static boolean directionShown(View panel) {
        for (StationTableEntryGroupedView row : Screens.all(panel, StationTableEntryGroupedView.class)) {
            String to = String.valueOf(row.directionView.getText());
            if (row.isShown() && row.directionView.isShown() && row.directionView.getHeight() > 0
                    && (to.equals("\u2192 University") || to.equals("\u2192 Harbour Square"))
                    && Screens.all(row, TextView.class).stream().filter(v -> v.isShown() && v.getText().toString().contains("\u2192")).count() == 1
                    && String.valueOf(row.getContentDescription()).contains("To " + to.substring(2))) {
                return true;
            }
        }
        return false;
    }

    /** Opens the System Map and pans it to the city centre until the stop's marker is on it. */
    private static HaconActivity mapShowing(MapsModuleStandIn maps, String stop) throws Exception {
        HaconActivity planner = MobilityMapJobTest.openMap("System Map");
        BasicMapScreen screen = (BasicMapScreen) MobilityMapJobTest.screen(planner);
        assertTrue("map not loaded", Screens.runUntil(() -> {
            Screens.layOut(planner);
            return screen.isInitialized();
        }));
        maps.pan(new LatLng(32.7198, -117.1586), 15f);
        assertTrue("markers " + maps.markers, Screens.runUntil(() -> {
            Screens.layOut(planner);
            return maps.marker(stop) != null;
        }));
        return planner;
    }

    /** Draws frame after frame, the clock moving on by 10 ms each, until the condition holds or 60 s pass. */
    static boolean drawUntil(View root, Canvas frame, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            root.draw(frame);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        return condition.getAsBoolean();
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        for (TextView text : Screens.all(view, TextView.class)) {
            all.append(" | ").append(text.getText());
        }
        return all.toString();
    }
}
