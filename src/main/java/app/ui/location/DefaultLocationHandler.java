/*
 * Applies a picked location to the WellaLinRequest in locationStore, and the mode argument chooses
 * the step. Mode 10000 either starts a search at once or turns into 200. Mode 200 opens a nearby
 * location list that calls back with mode 100. Mode 100 sets the start and may start a current
 * position lookup, and 300 sets the possible destinations. Modes 100, 300 and any other value then
 * commit the request, navigate back to the request provider and may switch selectionStore to the
 * last location mode.
 */
package app.ui.location;

import app.WellaLinLauncher;
import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.location2.LocationRequester;
import app.request.ObservableState;
import app.request.StartLocationSetter;
import app.search.online.WellaLinRequest;
import app.ui.screens.NearbyLocationFragment;
import app.util.AppUtils;
import app.util2.UiHelper;

import de.talnolor.data.Location;

/**
 * Applies selected locations to a WellaLinRequest store.
 */
public class DefaultLocationHandler implements LocationSelector {

    public MainScreenHost host;
    public PageFragment requestProvider;

    public ObservableState<WellaLinRequest> locationStore;

    public LocationRequester resolver;

    /**
     * if set, it receives the resolved current position instead of this handler;
     * it is reset on every call of <b>setLocation</b>
     */
    public INeedStationCallback listener = null;

    public final StartLocationSetter selectionStore;

    public DefaultLocationHandler(MainScreenHost host, PageFragment requestProvider,
                                  ObservableState<WellaLinRequest> locationStore,
                                  StartLocationSetter selectionStore) {
        this.host = host;
        this.requestProvider = requestProvider;
        this.locationStore = locationStore;
        this.selectionStore = selectionStore;
    }

    @Override
    public void setLocation(Location loc, int mode) {
        WellaLinRequest request = locationStore.getValue();

        // A null location, a location of type 1 or an enabled multi-station table take the else
        // branch, which searches directly without committing the request to the store.
        if (mode == 10000) {
            // without a direct search, select from the nearby locations first
            if (loc != null && loc.getType() != 1 &&
                    !AppConfig.instance2.isMultiStationTableEnabled()) {
                mode = 200;
            } else {
                request.startLocation = loc;
                request.setRequestTime(AppUtils.resolveSearchTime(request.requestTime), false);
                WellaLinLauncher.startSearch(host.getActivity(), host.getNavigation(), host.getSearchHost(), request, false);
                return;
            }
        }

        if (mode == 200) {
            NearbyLocationFragment nearby = new NearbyLocationFragment(requestProvider,
                    host.getNavigation().getLastTag());
            // Passing this and 100 makes a selection in the nearby list come back here as a start
            // location.
            nearby.setup(loc, this, 100, 2, "");

            // The fragment goes to remove when UiHelper.initialized is set and to navigate with
            // code 7 otherwise; in both cases the request is not committed.
            if (UiHelper.initialized) {
                host.getNavigation().remove(nearby);
            } else {
                host.getNavigation().navigate(nearby, requestProvider, 7);
            }
            return;
        }

        if (mode == 100) {
            request.startLocation = loc;
            request.setRequestTime(AppUtils.resolveSearchTime(request.requestTime), false);
            // instantly resolve the current position if configured
            if ((loc != null) && (loc.getType() == 98) &&
                    AppConfig.instance2.source.merged.getBoolean("REQUEST_RESOLVE_CURRENT_POS_INSTANTLY", true)) {
                if (resolver != null) {
                    // A previous requester is stopped and flagged cancelled under its own lock
                    // before it is replaced by the new one.
                    synchronized (resolver) {
                        resolver.provider.stopRequest(resolver.request);
                        resolver.cancelled = true;
                    }
                }

                // The resolved position goes to the listener if one is set and to this handler
                // otherwise; the field is cleared below in every call that reaches the commit.
                INeedStationCallback listener = this.listener == null ? this : this.listener;
                resolver = new LocationRequester(host.getContext(), host.getNavigation(), requestProvider, host.getNavigation().getLastTag(), listener, mode);
                resolver.requestLocation();
            }
        }

        if (mode == 300) {
            if (loc != null) {
                request.possibleDestinations = new Location[]{loc};
            } else {
                request.possibleDestinations = null;
            }
        }

        listener = null;

        locationStore.commit(request);

        host.getNavigation().navigate(requestProvider, null, 9);

        // Type 98 locations leave the selection mode unchanged, as do calls without a
        // selectionStore.
        if (selectionStore != null) {
            if (loc != null && loc.getType() != 98) {
                selectionStore.setMode(StartLocationSetter.Mode.LAST_LOCATION);
            }
        }
    }
}
