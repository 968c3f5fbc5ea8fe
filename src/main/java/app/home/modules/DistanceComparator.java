/*
 * Orders JourneyRequest objects by how far each request's start location lies from the held
 * LocationFix, nearest first, using whole-metre distances.
 */
package app.home.modules;

import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.location2.LocationFix;
import app.util2.GeoUtils;

import java.util.Comparator;

public class DistanceComparator implements Comparator {

    public final LocationFix locationSource;

    public DistanceComparator(final HomePagerAdapter pagerAdapter, final LocationFix locationSource) {
        this.locationSource = locationSource;
    }

    @Override
    public int compare(Object o1, Object o2) {
        RequestParams req1 = (JourneyRequest) o1;
        RequestParams req2 = (JourneyRequest) o2;

        int distance1 = GeoUtils.distanceMeters(req1.startLocation.getPoint(), locationSource.getPoint());
        int distance2 = GeoUtils.distanceMeters(req2.startLocation.getPoint(), locationSource.getPoint());

        // A negative result puts o1 first: starts 300 m and 1200 m away give 300 - 1200 = -900.
        return distance1 - distance2;
    }
}
