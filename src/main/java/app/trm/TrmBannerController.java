/*
 * Keeps an activity's TRM banner containers in step with the screen being shown, using static
 * state shared by all callers. A static initializer loads a TrmService by reflection and falls
 * back to NoOpTrmService. showBanners asks the service for new top and bottom banners and a popup
 * only when the screen changes, or on the connection overview when the location point changes.
 * resetBanners clears the remembered screen so that the next showBanners reloads, and
 * hideContainersForScreen acts only for the remembered screen.
 */
package app.trm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.trm.TrmBannerPosition;
import de.talnolor.trm.TrmLocationType;
import de.talnolor.trm.TrmService;

public final class TrmBannerController {

    /**
     * Screen of the last banner load; null forces the next showBanners to reload.
     */
    public static TrmScreen currentScreen = null;
    public static GeoPoint currentPoint = null;
    public static TrmService service;

    static {
        String trmServiceClass = "de.talnolor.trm.SiemensTrmService";

        try {
            // Any exception, including the class being absent or having no accessible no-argument
            // constructor, selects NoOpTrmService.
            service = (TrmService) Class.forName(trmServiceClass).newInstance();
        } catch (Exception e) {
            service = new NoOpTrmService();
        }
    }

    public static void hideContainersForScreen(Activity act, TrmState trmState) {
        // A screen other than the remembered one cannot hide the current banners.
        if (trmState.screen != currentScreen) {
            return;
        }
        act.findViewById(R.id.trm_main_container_top).setVisibility(View.GONE);
        act.findViewById(R.id.trm_main_container_bottom).setVisibility(View.GONE);
    }

    public static void showBanners(Activity activity, TrmState trmState) {
        boolean newScreen = false;

        if (trmState.screen == currentScreen) {
            // Staying on the connection overview counts as a new screen only if a non-null
            // location has a point different from the last one; a null location never triggers a
            // reload.
            if (trmState.screen == TrmScreen.CONNECTION_OVERVIEW && trmState.location != null && !trmState.location.getPoint().equals(currentPoint)) {
                newScreen = true;
            }
        } else {
            newScreen = true;
        }

        if (newScreen) {
            currentScreen = trmState.screen;
            if (trmState.screen == TrmScreen.CONNECTION_OVERVIEW && trmState.location != null) {
                currentPoint = trmState.location.getPoint();
            }

            String screen = trmState.screen.toString();
            TrmLocationType locationType = trmState.locationType;
            Location location = trmState.location;

            //Add banners
            ViewGroup trmMainBannerContainerTop = activity.findViewById(R.id.trm_main_banner_placeholder_top);
            // The position is looked up by name as the screen name plus a suffix; HOME gives
            // HOME_TOP, HOME_BOTTOM and HOME_POP, and each of these must exist in
            // TrmBannerPosition.
            service.addBanner(activity, trmMainBannerContainerTop, TrmBannerPosition.valueOf(screen + "_TOP"), locationType, location);
            ViewGroup trmMainBannerContainerBottom = activity.findViewById(R.id.trm_main_banner_placeholder_bottom);
            service.addBanner(activity, trmMainBannerContainerBottom, TrmBannerPosition.valueOf(screen + "_BOTTOM"), locationType, location);
            service.showPopup(activity, TrmBannerPosition.valueOf(trmState.screen.toString() + "_POP"), locationType, location);
        }

        //Display containers
        activity.findViewById(R.id.trm_main_container_top).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.trm_main_container_bottom).setVisibility(View.VISIBLE);
    }

    public static void resetBanners(Activity activity) {
        currentScreen = null;

        View topContainer = activity.findViewById(R.id.trm_main_container_top);
        if (topContainer != null) {
            topContainer.setVisibility(View.GONE);
        }

        View bottomContainer = activity.findViewById(R.id.trm_main_container_bottom);
        if (bottomContainer != null) {
            bottomContainer.setVisibility(View.GONE);
        }
    }
}
