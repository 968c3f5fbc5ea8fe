package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import app.livemap.controller.NetworkMapManager;
import app.livemap.settings.NetworkMapFragment;
import app.map.overlay2.OfflineMapPackage;
import app.map.tiles.TileSourceManager;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.hci.HciServer;
import stubs.ticketing.TicketingServer;

/**
 * A zip-backed network map from the program's start (ticketing menu -> System Map PDFs): a tap on
 * the bus line's plan, which the index offers as a zip, has the download service fetch the zip and
 * store it in the app's tiles folder; the row then shows the plan on the device, and a second tap
 * opens the plan, whose tiles come from the zip: the server is asked for no tile of it. Back in
 * the list, a long press on the row and the dialog's OK delete the stored zip.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkMapZipJobTest {

    @Test
    public void aDownloadedPlanShowsTheTilesOfItsZip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TicketingServer.start(app);
        HciServer hci = HciServer.start(app);
        NetworkMapService downloads = Robolectric.setupService(NetworkMapService.class);
        HaconActivity planner = NetworkMapJobTest.openNetworkMaps(downloads);
        assertTrue("plans not listed", Screens.runUntil(
                () -> Screens.clickableWithText(Screens.layOut(planner), "Bus 8 network map") != null));
        Screens.clickableWithText(Screens.layOut(planner), "Bus 8 network map").performClick();
        OfflineMapPackage plan = NetworkMapManager.getPlans(app, "lines", null).stream()
                .filter(p -> "line-8".equals(p.getId())).findFirst().get();
        assertTrue("zip not stored", Screens.runUntil(() -> plan.isDownloaded() && downloads.getNetworkMapQueue().isEmpty()));
        assertEquals(new File(app.getExternalFilesDir("tiles"), "line-8.zip").getPath(), plan.getZipPath());
        assertTrue(Screens.runUntil(() -> Screens.all(Screens.layOut(planner), TextView.class).stream()
                .anyMatch(t -> t.getText().toString().startsWith("On device"))));

        Screens.clickableWithText(Screens.layOut(planner), "Bus 8 network map").performClick();
        Screens.layOut(planner);
        NetworkMapFragment map = (NetworkMapFragment) MobilityMapJobTest.screen(planner);
        TileSourceManager tiles = (TileSourceManager) map.mapView.tileProvider;
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        assertTrue("no tiles from the zip", Screens.runUntil(() -> {
            map.mapView.draw(canvas);
            return tiles.cache.memoryCache.size() > 0;
        }));
        assertEquals(Collections.singletonList("/networkmaps/line-8.zip"), hci.networkMaps.zips);
        assertTrue(hci.networkMaps.tiles.toString(), hci.networkMaps.tiles.isEmpty());

        // the device's task: the ticketing menu under the planner, which handles back only then
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 2;
        task.topActivity = planner.getComponentName();
        shadowOf(planner.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        planner.onBackPressed();
        Screens.clickableWithText(Screens.layOut(planner), "Bus 8 network map").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("zip not deleted", new File(plan.getZipPath()).exists());
        assertTrue(Screens.all(Screens.layOut(planner), TextView.class).stream()
                .noneMatch(t -> t.getText().toString().startsWith("On device")));
    }

    @Test
    public void aDownloadEndingAfterTheServiceIsDestroyedIsTakenQuietly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ServiceController<NetworkMapService> service = Robolectric.buildService(NetworkMapService.class).create();
        NetworkMapService downloads = service.get();
        downloads.getNetworkMapQueue().add(new OfflineMapPackage(app,
                "{\"id\":\"line-9\",\"zipUri\":\"http://127.0.0.1:9/networkmaps/line-9\",\"zipSize\":1}"));
        downloads.startNextDownload();
        service.destroy();
        downloads.getDownloadTask().join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(downloads.getNetworkMapQueue().isEmpty());
    }

    @Test
    public void aZipNameWithoutExtensionNamesTheStoredZip() {
        Application app = RuntimeEnvironment.getApplication();
        OfflineMapPackage plan = new OfflineMapPackage(app,
                "{\"id\":\"line-9\",\"zipUri\":\"http://127.0.0.1/networkmaps/line-9\",\"zipSize\":1}");
        assertEquals(new File(app.getExternalFilesDir("tiles"), "line-9.zip").getPath(), plan.getZipPath());
    }
}
