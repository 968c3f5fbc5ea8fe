package app.tariff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.connection.TripSearchJobTest;
import app.rss.ServedPages;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import com.sun.net.httpserver.HttpServer;

import de.talnolor.android.R;
import de.talnolor.tariff.TariffEntryView;
import de.talnolor.ui.view.ConnectionView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.hci.HciServer;

/**
 * A fare's web page: the HCI stand-in's fares link to their page in a web shop (a web tariff,
 * TARIFF_WITH_WEB), here a page of the test's loopback server. From a connection's tariff list the
 * Day pass's shop link opens the tariff's web screen (TariffWebFragment) with the fare above the
 * shop's page; the reduced fare, which the shop does not sell, offers no link.
 */
@RunWith(RobolectricTestRunner.class)
public class TariffWebJobTest {

    @Rule
    public TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void theDayPassShopLinkOpensItsPageBelowTheFare() throws Exception {
        Map<String, String> pages = new HashMap<>();
        pages.put("/shop", "<html><body>Day pass: buy it here</body></html>");
        HttpServer shop = ServedPages.serve(pages);
        try {
            String address = "http://127.0.0.1:" + shop.getAddress().getPort() + "/shop";
            HciServer.start(RuntimeEnvironment.getApplication()).sellFaresAt(address);
            HaconActivity planner = TripSearchJobTest.openPlanner();
            ConnectionView row = TripSearchJobTest.searchCityHallToUniversity(planner);
            TripSearchJobTest.tap(row.tariffButton);
            assertTrue("no fares shown", Screens.runUntil(() -> {
                Screens.layOut(planner);
                return TripSearchJobTest.screen(planner) instanceof TariffListFragment
                        && Screens.withText(TripSearchJobTest.screen(planner).requireView(), "Day pass") != null;
            }));

            TariffEntryView dayPass = fare(planner, "Day pass");
            assertEquals(View.GONE, fare(planner, "Single ride, reduced").findViewById(R.id.button_tariff_additional_info).getVisibility());
            TextView link = dayPass.findViewById(R.id.button_tariff_additional_info);
            assertEquals("Buy online", link.getText().toString());
            TripSearchJobTest.tap(link);

            Screens.layOut(planner);
            assertTrue(String.valueOf(TripSearchJobTest.screen(planner)), TripSearchJobTest.screen(planner) instanceof TariffWebFragment);
            View web = TripSearchJobTest.screen(planner).requireView();
            TariffEntryView shown = web.findViewById(R.id.tariffentry_ticket_info);
            assertEquals("Day pass", ((TextView) shown.findViewById(R.id.text_tariff_name)).getText().toString());
            // City Hall (8000002) to University (8000005)
            assertEquals(address + "?fare=Day+pass&from=8000002&to=8000005",
                    shadowOf((WebView) web.findViewById(R.id.webview_ticket_info)).getLastLoadedUrl());
        } finally {
            shop.stop(0);
        }
    }

    /** The tariff list's entry of the fare. */
    private static TariffEntryView fare(HaconActivity planner, String name) {
        for (TariffEntryView fare : Screens.all(TripSearchJobTest.screen(planner).requireView(), TariffEntryView.class)) {
            if (name.equals(((TextView) fare.findViewById(R.id.text_tariff_name)).getText().toString())) {
                return fare;
            }
        }
        assertNotNull(name + " not listed", null);
        return null;
    }
}
