package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Tile;
import com.sun.net.httpserver.HttpServer;

import app.map.layer.ReachabilityOverlay;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.maps.pojo.Reachability;
import de.talnolor.maps.screen.BasicMapScreen;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reachability on the mobility map (ticketing menu -> System Map -> a stop's flyout): the
 * reachability server that the map configuration names (a made-up one on loopback, started here)
 * computes the area that a walk of the configured 15 minutes reaches, and the app shows it as a
 * tile layer whose tiles the renderer's stand-in asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class ReachabilityJobTest {

    /** The tiles that the tile server was asked for: layer/z/x/y. */
    final List<String> tilesServed = new CopyOnWriteArrayList<>();
    /**
     * Bound to port 8933 by startReachabilityServer; stopServer frees the port after each test, so
     * the next test's server can bind it again.
     */
    HttpServer server;
    MapsModuleStandIn maps;
    HaconActivity planner;
    BasicMapScreen screen;

    @Before
    public void openTheMap() throws Exception {
        // The server runs before the map opens, so it can answer the first reachability request.
        startReachabilityServer();
        maps = MapsModuleStandIn.install();
        planner = MobilityMapJobTest.openMap("System Map");
        screen = (BasicMapScreen) MobilityMapJobTest.screen(planner);
        // Lays out the activity on each round so that pending view work runs before isInitialized
        // is read.
        assertTrue("map not loaded", Screens.runUntil(() -> {
            Screens.layOut(planner);
            return screen.isInitialized();
        }));
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    @Test
    public void reachabilityFromAStopsFlyoutShowsTheWalkableAreaAsTiles() throws Exception {
        maps.pan(new LatLng(32.7198, -117.1586), 15f);
        assertTrue("markers " + maps.markers, Screens.runUntil(() -> {
            Screens.layOut(planner);
            return maps.marker("Park Avenue") != null;
        }));
        // Kept to compare with the camera target once the area is framed.
        LatLng stop = (LatLng) maps.marker("Park Avenue").get("position");
        assertTrue(maps.tap(maps.marker("Park Avenue")));
        View button = screen.requireView().findViewById(R.id.button_map_flyout_mobilitymap_reachability);
        assertTrue("no reachability button", Screens.runUntil(() -> {
            Screens.layOut(planner);
            return button.getVisibility() == View.VISIBLE;
        }));

        // The reachability layer shows as one overlay more than this count.
        int layers = maps.tileOverlays.size();
        button.performClick();
        // the layer is on the map, and the camera frames the area, which the server centred on the stop
        assertTrue("layers " + maps.tileOverlays + " camera " + maps.camera, Screens.runUntil(() -> {
            Screens.layOut(planner);
            // The server's box is symmetric around the place it was sent, so its centre is the
            // stop; 1e-5 degrees leaves room for the micro-degree rounding of the request.
            return maps.tileOverlays.size() > layers && Math.abs(maps.camera.target.latitude - stop.latitude) < 1e-5
                    && Math.abs(maps.camera.target.longitude - stop.longitude) < 1e-5;
        }));
        // Every tile drawn here should be one served request, which the size check below ties
        // together.
        List<Tile> tiles = maps.drawTiles();
        int zoom = (int) maps.camera.zoom;
        // The layer name walk-15 is the style the server returns for maxdur 15, followed by the
        // stop's zoom, column and row.
        String stopTile = "walk-15/" + zoom + "/" + MapsModuleStandIn.tileX(stop.longitude, zoom) + "/"
                + MapsModuleStandIn.tileY(stop.latitude, zoom);
        assertTrue(tilesServed.toString(), tilesServed.contains(stopTile));
        assertEquals(tilesServed.size(), tiles.size());
    }

    @Test
    public void noAreaGivesTheErrorAndCancellingTakesTheLayerOff() throws Exception {
        // Built directly, without a flyout, so that load's callback can be watched.
        ReachabilityOverlay overlay = new ReachabilityOverlay(planner, screen);
        int layers = maps.tileOverlays.size();
        AtomicReference<Boolean> result = new AtomicReference<>();
        ReachabilityOverlay.ResultCallback done = result::set;
        // far from the made-up network: the server knows no area there (the whole globe)
        overlay.load(new Location("Far away", -118240000, 34050000), done);
        assertTrue(Screens.runUntil(() -> result.get() != null));
        assertFalse(result.get());
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertEquals("Reachability is not available here.",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // A failed load adds no layer.
        assertEquals(layers, maps.tileOverlays.size());

        result.set(null);
        // City Hall lies at the server's centre: distance 0, so an area comes back.
        overlay.load(new Location("City Hall", -117161100, 32715700), done);
        assertTrue(Screens.runUntil(() -> result.get() != null));
        assertTrue(result.get());
        assertEquals(layers + 1, maps.tileOverlays.size());
        // Kept before cancel to show that the detached provider builds no more URLs.
        ReachabilityOverlay.ReachabilityTileProvider layer = overlay.tileProvider;
        overlay.cancel();
        assertEquals(layers, maps.tileOverlays.size());
        assertNull(layer.getTileUrl(15, 5700, 13200));
    }

    @Test
    public void aLoadWithoutAPlaceFailsAndTheNextLoadStillRuns() throws Exception {
        ReachabilityOverlay overlay = new ReachabilityOverlay(planner, screen);
        AtomicReference<Boolean> result = new AtomicReference<>();
        ReachabilityOverlay.ResultCallback done = result::set;
        // The failure is reported before load returns, so nothing is awaited; a null result would
        // fail the unboxing in assertFalse.
        overlay.load(null, done);
        assertFalse(result.get());

        result.set(null);
        // A failed load must leave nothing that blocks the next one.
        overlay.load(new Location("City Hall", -117161100, 32715700), done);
        assertTrue("second load ignored", Screens.runUntil(() -> result.get() != null));
        assertTrue(result.get());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aHighDensityScreenAsksForTilesAtItsScale() throws Exception {
        // The configuration object is changed in place, so the finally block puts the URL back
        // whatever the outcome.
        Reachability reachability = screen.getCurrentConfiguration().getReachability();
        String url = reachability.url;
        // The assertion below expects this placeholder filled with 2 on an xxhdpi screen, with the
        // ld parameter appended right after it.
        reachability.url = url + "&scale=$(scale)";
        try {
            ReachabilityOverlay overlay = new ReachabilityOverlay(planner, screen);
            AtomicReference<Boolean> result = new AtomicReference<>();
            overlay.load(new Location("City Hall", -117161100, 32715700), result::set);
            assertTrue(Screens.runUntil(() -> result.get() != null));
            String tileUrl = String.valueOf(overlay.tileProvider.getTileUrl(15, 5700, 13200));
            assertTrue(tileUrl, tileUrl.contains("&scale=2&ld="));
        } finally {
            reachability.url = url;
        }
    }

    /**
     * A made-up reachability server: the area is the box that a walk at 5 km/h reaches in the
     * minutes asked for, around the place asked for; no area (the whole globe) more than 50 km from
     * the made-up network's centre. Its tiles name their layer and place.
     */
    void startReachabilityServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8933), 0);
        server.createContext("/reachability/", exchange -> {
            Map<String, String> q = new HashMap<>();
            // Values stay raw, not decoded; a key that repeats overwrites its earlier value.
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                q.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            String body;
            if (exchange.getRequestURI().getPath().endsWith("/calc")) {
                // The app sends coordinates in micro-degrees.
                double lat = Integer.parseInt(q.get("lat")) / 1e6;
                double lon = Integer.parseInt(q.get("lon")) / 1e6;
                int minutes = Integer.parseInt(q.get("maxdur"));
                // Worked example: 15 minutes at 5 km/h is 1.25 km, divided by 111.2 km per degree
                // gives 0.01124 degrees of latitude; at 32.7 degrees, dividing by cos 0.8415
                // widens longitude to 0.01336.
                double dLat = 5.0 * minutes / 60 / 111.2;
                double dLon = dLat / Math.cos(Math.toRadians(lat));
                // A flat-earth distance to the made-up network's centre, with longitude scaled by
                // cos(lat).
                boolean known = Math.hypot(lat - 32.7157, (lon + 117.1611) * Math.cos(Math.toRadians(lat))) * 111.2 < 50;
                // The bbox is ordered west, east, south, north; ld echoes the raw lat and lon
                // back.
                body = known
                        ? "{\"style\":\"walk-" + minutes + "\",\"ld\":\"" + q.get("lat") + "," + q.get("lon") + "\",\"bbox\":["
                        + (lon - dLon) + "," + (lon + dLon) + "," + (lat - dLat) + "," + (lat + dLat) + "]}"
                        : "{\"style\":\"none\",\"bbox\":[-180,180,-90,90]}";
            } else {
                // A tile's body is its own key, the same string that tilesServed records.
                body = q.get("layer") + "/" + q.get("z") + "/" + q.get("x") + "/" + q.get("y");
                tilesServed.add(body);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The body length is known in advance, so it is sent as the fixed content length.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }
}
