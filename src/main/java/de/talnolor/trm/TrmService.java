/*
 * A TRM service is set up once through init with the ticketing connector. It then supplies
 * fragments, banners in a container, popups and the campaign and loyalty screens, each tied to a
 * banner position, a location type and a location. It also receives the messaging token and each
 * incoming push payload.
 */
package de.talnolor.trm;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.ViewGroup;

import de.talnolor.data.Location;
import de.talnolor.ticketing.TicketEosConnector;

import java.util.Map;

/**
 * A TRM (banner and campaign) service: app.trm.TrmBannerController loads one by name and falls
 * back to app.trm.NoOpTrmService.
 */
public interface TrmService {

    void init(Context context, TicketEosConnector ticketEosConnector);

    Fragment getTrmFragment(Context context, String id);

    void addBanner(Activity activity, ViewGroup container, TrmBannerPosition position, TrmLocationType locationType, Location location);

    void addLoyaltyBanner(Context context, ViewGroup container);

    void showPopup(Activity activity, TrmBannerPosition position, TrmLocationType locationType, Location location);

    void callCampaignsActivity(Context context);

    void callLoyaltyActivity(Context context);

    void onNewFirebaseToken(Context context, String firebaseToken);

    void onFirebaseMessageReceived(Context context, Map<String, String> remoteMessage);
}
