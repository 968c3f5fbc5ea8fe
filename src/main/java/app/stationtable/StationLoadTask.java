package app.stationtable;

import app.config.MainScreenHost;
import app.data.Revitalisation;
import app.hci.HciUtils;
import app.http.HttpRequest;

import de.talnolor.data.Location;

import java.util.Collections;
import java.util.Vector;

/**
 * Loads the details of the info page's location (LocDetails: its products and icon) on a worker
 * thread. The location the server answers with becomes the view model's location, whose
 * observers rebuild the page; mapModel.isPinned is true while the request runs (the products
 * list shows its progress then).
 */
public class StationLoadTask implements Runnable {
    public final StationTableViewModel.ContextHolder contextHolder;
    public final Location location;
    public final MainScreenHost host;

    public StationLoadTask(StationTableViewModel.ContextHolder contextHolder, Location location, MainScreenHost host) {
        this.contextHolder = contextHolder;
        this.location = location;
        this.host = host;
    }

    @Override
    public void run() {
        StationTableViewModel viewModel = contextHolder.getViewModel();
        viewModel.mapModel.isPinned.postValue(true);
        try {
            // A location without a server id is not looked up and stays as it is.
            Vector<Revitalisation> answer = HciUtils.fetchLocations(contextHolder.context,
                    Collections.singletonMap("info", location), new HttpRequest(contextHolder.context), null);
            for (Revitalisation revitalisation : answer) {
                if (revitalisation.location != null) {
                    viewModel.locationLive.postValue(revitalisation.location);
                    break;
                }
            }
        } finally {
            viewModel.mapModel.isPinned.postValue(false);
        }
    }
}
