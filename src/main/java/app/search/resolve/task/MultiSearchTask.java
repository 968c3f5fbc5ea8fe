/*
 * Runs a location search for one or more SearchInput values. execute submits a LocationCollector
 * to a queued executor. Its loadData builds the result list, and its onResult passes that list
 * through ListenerForwarder to every listener and then signals completion.
 */
package app.search.resolve.task;

import android.content.Context;

import app.hci.HciUtils;
import app.plan.offline.OfflinePlanHelper;
import app.request.AsyncRequest;
import app.request.QueuedTaskExecutor;
import app.request.RequestResult;
import app.request.TaskExecutor;
import app.util2.IconKeyProvider;

import de.talnolor.data.Location;

import java.util.List;
import java.util.Vector;

public class MultiSearchTask extends MultiSearchBase {
    public final SearchInput[] inputs;
    public final IconKeyProvider searchContext;

    public MultiSearchTask(Context context, SearchInput... inputs) {
        this.inputs = inputs;
        this.searchContext = new IconKeyProvider(context);
    }

    @Override
    public TaskExecutor getExecutor() {
        // Created on first use and reused, so repeated execute calls go to the same executor.
        if (executor == null) {
            executor = new QueuedTaskExecutor();
        }
        return executor;
    }

    @Override
    public RequestResult createResult() {
        return new RequestResult(RequestResult.ErrorCode.NONE, null, null);
    }

    @Override
    public void execute() {
        LocationCollector task = new LocationCollector();
        getExecutor().execute(task);
    }

    public class LocationCollector extends AsyncRequest {

        public LocationsListener delegate = new ListenerForwarder();

        @Override
        public void onResult(Object result) {
            List<Location> locations = (List<Location>) result;
            delegate.onLocationsFound(locations);
            delegate.onComplete();
        }

        @Override
        public Object loadData() {

            List<Location> locations = new Vector<Location>();
            for (SearchInput params : inputs) {
                Location loc = params.location;
                // Stations requested per input depend on its role: 2 for DESTINATION, 7 for VIA, 1
                // for any other role.
                int maxLocations = 1;
                switch(params.role) {
                    case DESTINATION:
                        maxLocations =  2;
                        break;
                    case VIA:
                        maxLocations =  7;
                        break;
                }
                // Without a location, a bounding box is searched at its centre, the midpoint of
                // the two corners in E6 units. Example: longitudes 8000000 and 9000000 with
                // latitudes 50000000 and 51000000 give 8500000, 50500000.
                if (loc == null && params.hasBoundingBox) {
                    loc = new Location("centerofboundingbox", (params.startPoint.getLongitudeE6() + params.endPoint.getLongitudeE6()) / 2, (params.startPoint.getLatitudeE6() + params.endPoint.getLatitudeE6()) / 2);
                }
                // Inputs with neither a location nor a bounding box add nothing to the list.
                if (loc != null) {
                    // searchMode 0 selects the offline plan lookup; any other value takes the
                    // second branch.
                    if(params.searchMode == 0) {
                        OfflinePlanHelper.findStations(loc, maxLocations, true, params.maxDistance, searchContext);
                        throw null;
                    } else {
                        loc.getX();
                        loc.getY();
                        new Vector<Location>();
                        HciUtils.kernelUnavailable();
                        throw null;
                    }
                }
            }
            return locations;
        }
    }
}
