/*
 * Implements TrmService without any behaviour: getTrmFragment returns null, and the other methods
 * return without doing anything. TrmBannerController uses it as its fallback when the named
 * service cannot be loaded, so banner calls still go through.
 */
package app.trm;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.ViewGroup;

import de.talnolor.data.Location;
import de.talnolor.ticketing.TicketEosConnector;
import de.talnolor.trm.TrmBannerPosition;
import de.talnolor.trm.TrmLocationType;
import de.talnolor.trm.TrmService;

import java.util.Map;

public class NoOpTrmService implements TrmService {

    @Override
    public Fragment getTrmFragment(Context context, String id) {
        // Callers get no fragment back and must cope with null.
        return null;
    }

    @Override
    public void addBanner(Activity activity, ViewGroup container, TrmBannerPosition position, TrmLocationType locationType, Location location) {

    }

    @Override
    public void addLoyaltyBanner(Context context, ViewGroup container) {

    }

    @Override
    public void callCampaignsActivity(Context context) {

    }

    @Override
    public void callLoyaltyActivity(Context context) {

    }

    @Override
    public void onNewFirebaseToken(Context context, String firebaseToken) {

    }

    @Override
    public void onFirebaseMessageReceived(Context context, Map<String, String> remoteMessage) {

    }

    @Override
    public void init(Context context, TicketEosConnector ticketEosConnector) {

    }

    @Override
    public void showPopup(Activity activity, TrmBannerPosition trmBannerPosition, TrmLocationType trmLocationType, Location location) {

    }
}
