/*
 * Resolves a tapped map point in two phases on a ReverseGeocodeTask. On the UI thread,
 * onPreExecute shows a placeholder named by the coordinates, then looks for an already added map
 * location inside a square of snapDistance pixels around the point and keeps the nearest one. On
 * the worker thread, doInBackground falls back to reverse geocoding when no such location was
 * found. onPostExecute hands the result to the listener, flagging whether it was a snapped
 * location.
 */
package app.map;

import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;

import app.location2.geocoding.LocationGeocoder;
import app.util.AppUtils;
import app.util2.GeoUtils;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.maps.screen.ExpandingMapScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Resolves a map point to a location, snapping to nearby locations shown on the map.
 */
public class MapLocationSearch {

    /**
     * Receiver of the resolved locations.
     */
    public interface SnapListener {
    }

    public SnapListener listener;
    public BasicMapScreen mapScreen;
    public int snapDistance;
    public ReverseGeocodeTask pendingTask;

    public MapLocationSearch(BasicMapScreen mapScreen) {
        this.mapScreen = mapScreen;
        // getDimensionPixelSize turns the dimension into whole pixels; the value is the half-width
        // of the snap square.
        snapDistance = mapScreen.getContext().getResources().getDimensionPixelSize(R.dimen.haf_request_map_location_snap_distance);
    }

    public class ReverseGeocodeTask extends AsyncTask<Void, Void, Location> {
        public Location location;
        public GeoPoint point;
        public boolean locationCached = false;

        public ReverseGeocodeTask(GeoPoint point) {
            this.point = point;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            Context context = mapScreen.getContext();
            // Without a context the task is cancelled and the rest of the setup is skipped, so no
            // preview opens.
            if (context == null) {
                cancel(false);
            }

            if (context == null) {
                return;
            }

            Location l = point.asLocation(0);
            l.setName(AppUtils.formatCoordinates(context, point));

            // Publish the dummy location immediately and update the view once the task completes.
            if (listener != null) {
                ((ExpandingMapScreen) listener).openLocationPreview(l, false);
            }

            GeoPoint pt = point;
            Point p = new Point();
            mapScreen.mapComponent.toPixels(pt, p);
            // These are two opposite corners of the snap square around the point's pixel position;
            // with p = (300, 500) and snapDistance 20 they are (280, 480) and (320, 520).
            Point[] points = {
                    new Point(p.x - snapDistance, p.y - snapDistance),
                    new Point(p.x + snapDistance, p.y + snapDistance),
            };

            ArrayList<GeoPoint> range = new ArrayList<>(2);
            for (int i = 0; i < 2; i++) {
                Point pp = points[i];
                range.add(mapScreen.mapComponent.fromPixels(pp.x, pp.y));
            }

            // Drop corners that could not be converted.
            range.remove(null);

            int count = range.size();
            GeoPoint[] rangeArray = new GeoPoint[count];
            range.toArray(rangeArray);

            List<Location> locations = mapScreen.mapComponent.getAddedLocations();
            // If fewer than two corners converted, no box is built and the nearest of all added
            // locations is taken.
            if (rangeArray.length >= 2) {

                // Bounding box of the snap area.
                int minLon = rangeArray[0].getLongitudeE6();
                int maxLon = rangeArray[0].getLongitudeE6();
                int minLat = rangeArray[0].getLatitudeE6();
                int maxLat = rangeArray[0].getLatitudeE6();
                // Taking the min and max over both corners keeps the box correct whichever corner
                // maps to the larger latitude or longitude.
                for (int i = 0, c = rangeArray.length; i < c; i++) {
                    GeoPoint a = rangeArray[i];
                    minLon = Math.min(minLon, a.getLongitudeE6());
                    maxLat = Math.max(maxLat, a.getLatitudeE6());
                    maxLon = Math.max(maxLon, a.getLongitudeE6());
                    minLat = Math.min(minLat, a.getLatitudeE6());
                }

                // Keep only the added locations inside the snap area.
                for (Iterator<Location> iterator = locations.iterator(); iterator.hasNext(); ) {
                    GeoPoint v = iterator.next().getPoint();
                    if (v.getLongitudeE6() < minLon || v.getLongitudeE6() > maxLon || v.getLatitudeE6() < minLat || v.getLatitudeE6() > maxLat) {
                        iterator.remove();
                    }
                }
            }

            // Get the nearest marker in range, if anything remains.
            location = locations.isEmpty() ? null : Collections.min(locations, new GeoUtils.DistanceComparator(pt));
        }

        /**
         * Runs on a worker thread; the blocking reverse geocode happens only when onPreExecute
         * found no location to snap to.
         */
        @Override
        public Location doInBackground(Void... voids) {
            Context context = mapScreen.getContext();
            if (context == null) {
                cancel(false);
            }

            if (context != null) {

                if (location == null) {

                    // Fallback to generic reverse geocoding.
                    LocationGeocoder geocoder = new LocationGeocoder(context);
                    Location l = geocoder.geocode(point, 0);
                    // Checking after the blocking geocode call drops the result of a task that was
                    // cancelled meanwhile.
                    if (isCancelled()) {
                        return null;
                    }

                    // The result is a new location at the tapped point that carries only the
                    // geocoded name.
                    location = point.asLocation(2);
                    location.setName(l.getName());
                } else {
                    // Marks the result as an existing map location; the flag becomes the second
                    // argument of openLocationPreview.
                    locationCached = true;
                }

                return !isCancelled() ? location : null;
            }

            return null;
        }

        @Override
        public void onPostExecute(Location result) {
            super.onPostExecute(result);
            // A null result leaves the placeholder preview from onPreExecute in place. The
            // listener must be an ExpandingMapScreen, since it is cast to one here and in
            // onPreExecute.
            if (!isCancelled() && listener != null && result != null) {
                ((ExpandingMapScreen) listener).openLocationPreview(result, locationCached);
            }
        }
    }

    /**
     * Cancels a pending reverse geocoding task if present and clears its reference.
     */
    public synchronized void cancelPendingTask() {
        // cancel(false) does not interrupt a geocode that is already running, but AsyncTask then
        // skips onPostExecute, so no preview update arrives.
        if (pendingTask != null) {
            pendingTask.cancel(false);
        }
        pendingTask = null;
    }

    public void setListener(SnapListener listener) {
        this.listener = listener;
    }
}
