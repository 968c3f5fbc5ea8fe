package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.View;

import app.connection.view.ConnectionDetailScreen;
import app.data.TrainPart;
import app.map.MapsModuleStandIn;
import app.navigation.NavigationService;
import app.navigation.journey.NavigateWalkCard;
import app.navigation.screen.NavigationCardView;
import app.navigation.screen.NavigationMapScreen;
import app.stationtable.StationBoardJobTest;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.ui.view.IVNavigationLineView;
import de.talnolor.ui.view.OnlineOfflineSearchButton;
import de.talnolor.ui.view.ProductLineView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The walk of a trip that starts at the device's position (the location search's "Current
 * position", 0.003 degrees north of City Hall) to University: the HCI stand-in adds a walk to the
 * nearest stop; in the connection's details the walk's show button opens its way (the navigation
 * rows that the walk's route, reloaded by its GisRoute, gives) and its map preview; a tap on a row
 * shows its way on a new map screen, framed on the row's line. Back in the details, the navigate
 * action opens the navigation of the trip, which gets ready with the walk to City Hall as its
 * first card.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkNavigationJobTest {

    @Rule
    public final TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTripFromTheDevicesPositionShowsTheWalkToCityHall() throws Exception {
        MapsModuleStandIn maps = MapsModuleStandIn.install();
        TripSearchJobTest.deviceAt(32.7228, -117.1586);

        HaconActivity planner = TripSearchJobTest.openPlanner();
        TripSearchJobTest.tap(TripSearchJobTest.screen(planner).requireView().findViewById(R.id.input_start));
        Screens.layOut(planner);
        assertTrue(Screens.runUntil(() -> Screens.clickableWithText(Screens.layOut(planner), "Current position") != null));
        TripSearchJobTest.tap(Screens.clickableWithText(Screens.layOut(planner), "Current position"));
        Screens.layOut(planner);
        // the planner takes the position at once, named by its coordinates (no address here)
        android.widget.TextView start = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.input_start);
        assertEquals("32.72280, -117.15860", String.valueOf(start.getText()));
        TripSearchJobTest.pickLocation(planner, R.id.input_target, "univ", "University");
        OnlineOfflineSearchButton search = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.button_search);
        TripSearchJobTest.tap(search.onlineSearchButton);
        assertTrue("no connection, toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                TripSearchJobTest.waitFor(() -> {
                    TripSearchJobTest.deviceAt(32.7228, -117.1586);
                    return TripSearchJobTest.firstConnection(planner) != null;
                }));
        ConnectionDetailsJobTest.open(planner, TripSearchJobTest.firstConnection(planner));

        View details = TripSearchJobTest.screen(planner).requireView().findViewById(R.id.list_connection_details);
        View showWalk = null;
        for (View v : Screens.all(details, View.class)) {
            if ("Show walk".contentEquals(String.valueOf(v.getContentDescription())) && v.isShown()) {
                showWalk = v;
            }
        }
        assertTrue(TripSearchJobTest.texts(details), showWalk != null);
        TripSearchJobTest.tap(showWalk);
        assertTrue(TripSearchJobTest.texts(details), TripSearchJobTest.waitFor(() -> {
            Screens.layOut(planner);
            return Screens.first(details, IVNavigationLineView.class) != null;
        }));
        // 0.003 degrees of latitude south to City Hall: 334 m
        IVNavigationLineView step = Screens.first(details, IVNavigationLineView.class);
        assertEquals("Walk south to City Hall", String.valueOf(step.instructionText.getText()));
        assertEquals("334 m", String.valueOf(step.distanceText.getText()));

        // the expanded walk shows its map preview: the map screen in the row's preview container,
        // with the walk's section from 32.7228 to City Hall (32.7198) on its map
        ProductLineView row = Screens.first(details, ProductLineView.class);
        assertTrue("lines " + maps.lines, StationBoardJobTest.settle(() -> row.mapScreen != null
                && row.mapScreen.getView() != null && row.mapScreen.getView().getParent() == row.mapWalkPreview
                && row.mapScreen.map.hasMapData(row.previewOverlay)
                && String.valueOf(maps.lines).contains("32.7228,") && String.valueOf(maps.lines).contains("32.7198,")));

        // the step's line runs from 32.7228 to City Hall (32.7198): the map is centred between them
        TrainPart walk = (TrainPart) ((ConnectionDetailScreen) TripSearchJobTest.screen(planner)).connection.getSection(0);
        assertTrue("no line from GisRoute", TripSearchJobTest.waitFor(walk::isComplete));
        TripSearchJobTest.tap(step);
        assertTrue(maps.camera + " " + TripSearchJobTest.screen(planner), StationBoardJobTest.settle(() -> {
            Screens.layOut(planner);
            return TripSearchJobTest.screen(planner) instanceof BasicMapScreen
                    && Math.abs(maps.camera.target.latitude - 32.7213) < 1E-5
                    && Math.abs(maps.camera.target.longitude + 117.1586) < 1E-5;
        }));

        // back in the details, navigate: the navigation of the trip gets ready (its loader skips
        // the walks), its first card the walk to City Hall
        TripSearchJobTest.back(planner);
        Screens.layOut(planner, 1920);
        ConnectionDetailScreen detailScreen = (ConnectionDetailScreen) TripSearchJobTest.screen(planner);
        // the system creates NavigationService for the screen's bind, after the details have stored
        // the connection that it reads
        ServiceController<NavigationService> service = Robolectric.buildService(NavigationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), NavigationService.class),
                service.get().new LocalBinder() {
                    @Override
                    public NavigationService getService() {
                        if (service.get().navigator == null) {
                            service.create();
                        }
                        return super.getService();
                    }
                });
        Screens.touch(planner, detailScreen.quickactionView.navigateButton);
        Screens.layOut(planner, 1920);
        assertTrue(String.valueOf(TripSearchJobTest.screen(planner)), TripSearchJobTest.screen(planner) instanceof NavigationMapScreen);
        NavigationCardView card = (NavigationCardView) ((NavigationMapScreen) TripSearchJobTest.screen(planner)).mapContent;
        assertTrue("navigation not ready", TripSearchJobTest.waitFor(() -> card.navigationManager != null && card.navigationManager.ready));
        Screens.layOut(planner, 1920);
        assertEquals(0, card.pager.getCurrentItem());
        Object first = card.sectionAdapter.instantiateItem(card.pager, 0);
        assertTrue(String.valueOf(first), first instanceof NavigateWalkCard);
        View walkCard = ((NavigateWalkCard) first).requireView();
        assertTrue(TripSearchJobTest.texts(walkCard), walkCard.isShown() && walkCard.getHeight() > 0
                && Screens.withText(walkCard, "City Hall") != null && Screens.withText(walkCard, "City Hall").isShown());
    }
}
