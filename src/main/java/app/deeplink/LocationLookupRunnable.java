/*
 * Runs on a worker thread to resolve station ids from a trip link before the journey planner
 * opens. It shows a wait dialog through runOnUiThreadAndWait, which sets owner.dialog, then looks
 * up SID, ZID and, if via stops are allowed, VID in turn with findLocation. It then dismisses the
 * dialog and calls openJourneyRequest with whatever was found. An unresolved id becomes null, and
 * a failed via lookup still leaves a one-element array holding null.
 */
package app.deeplink;

import androidx.appcompat.app.AlertDialog;

import app.config.AppConfig;
import app.config.AppSettings;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.data.Location;

import java.util.HashMap;

public class LocationLookupRunnable implements Runnable {
    public final ProductLinkHandler owner;
    public final HashMap extras;

    public LocationLookupRunnable(ProductLinkHandler owner, HashMap extras) {
        this.owner = owner;
        this.extras = extras;
    }

    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setMessage(R.string.haf_universallink_wait);
        AppUtils.runOnUiThreadAndWait(new ShowDialogRunnable(owner, builder));

        // lookup stationIds to get the location objects via searching
        Location startId = null;
        Location destId = null;
        Location[] viaIds = null;
        if (extras.containsKey("SID")) {
            startId = owner.findLocation(owner.activity.getApplicationContext(), (String) extras.get("SID"));
        }
        if (extras.containsKey("ZID")) {
            destId = owner.findLocation(owner.activity.getApplicationContext(), (String) extras.get("ZID"));
        }
        if (extras.containsKey("VID") && AppSettings.getMaxViaCount() > 0) {
            viaIds = new Location[1];
            viaIds[0] = owner.findLocation(owner.activity.getApplicationContext(), (String) extras.get("VID"));
        }

        owner.dialog.dismiss();
        owner.openJourneyRequest(extras, startId, destId, viaIds);
    }
}
