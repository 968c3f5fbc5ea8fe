/*
 * Location resolving for a station board request. The request needs a start station. Resolving
 * fails when the start station's name matches any of the possible destinations.
 */
package app.search.online;

import android.app.Activity;

import app.config.NavigationController;
import app.binding.PageFragment;
import app.permission.PermissionRequestHost;
import app.request.LocationResolver;
import app.request.ResolveStatus;

import de.talnolor.data.Location;

public class StationInputHandler extends LocationResolver {

    public StationInputHandler(Activity activity, NavigationController controller, PermissionRequestHost host, WellaLinRequest request, ResolveCallback callback, PageFragment page, String reconstructionErrorText) {
        super(activity, controller, host, request, callback, page, reconstructionErrorText);
    }

    @Override
    public void finish() {
        // This relies on start() having rejected a null start location.
        final String nameStartStation = request.startLocation.getOriginalName();

        boolean alreadyTemplateOfTarget = false;
        // The check stops at the first destination whose original name equals the start's name. A
        // null destination list skips the check.
        if (((WellaLinRequest) request).possibleDestinations != null) {
            for (Location loc : ((WellaLinRequest) request).possibleDestinations) {
                final String nameNextStationTemplate = loc.getOriginalName();
                if (nameStartStation.equals(nameNextStationTemplate)) {
                    alreadyTemplateOfTarget = true;
                    break;
                }
            }
        }

        if (!alreadyTemplateOfTarget) {
            super.finish();
        } else {
            callback.onResolveFailed(request, ResolveStatus.INPUT_EQUIVALENT_STATIONTABLE, null);
        }
    }

    @Override
    public void start() {
        // Returning here keeps a request without a start from reaching resolving or finish().
        if (request.startLocation == null) {
            callback.onResolveFailed(request, ResolveStatus.INPUT_INCOMPLETE_STATION, null);
            return;
        }
        super.start();
    }
}
