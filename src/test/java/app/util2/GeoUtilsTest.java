/*
 * Checks GeoUtils by round trips: a point one degree north is measured and its bearing taken both
 * ways, a point projected with destinationPoint is measured back, and a distance comparator picks
 * the nearer of two projected points.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Distances and bearings on the earth's surface, which the map, the home screen's refresh and the
 * nearest-stop lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeoUtilsTest {

    @Test
    public void distanceBearingAndDestinationAgree() {
        GeoPoint start = new GeoPoint(32.7157, -117.1611);
        GeoPoint north = new GeoPoint(33.7157, -117.1611);

        // one degree of latitude is about 111.2 km
        assertEquals(111195, GeoUtils.distanceMeters(start, north), 50);
        // Bearings are degrees clockwise from north, so due north is 0 and the way back 180.
        assertEquals(0f, GeoUtils.bearing(start, north), 0.01f);
        assertEquals(180f, GeoUtils.bearing(north, start), 0.01f);

        // Projects 2500 m at 90 degrees, then distance and bearing must give those values back
        // within 1 m and 0.1 degrees.
        GeoPoint east = GeoUtils.destinationPoint(start, 2500, 90f);
        assertEquals(2500, GeoUtils.distanceMeters(start, east), 1);
        assertEquals(90f, GeoUtils.bearing(start, east), 0.1f);
    }

    @Test
    public void nearestLocationComesFirst() {
        GeoPoint here = new GeoPoint(32.7157, -117.1611);
        // The far point comes first in the list, so only the comparator, not the list order, can
        // put the near one ahead.
        GeoPoint farPoint = GeoUtils.destinationPoint(here, 900, 45f);
        GeoPoint nearPoint = GeoUtils.destinationPoint(here, 120, 200f);
        // The Location constructor takes longitude before latitude, both as millionths of a
        // degree.
        Location far = new Location("Far", farPoint.getLongitudeE6(), farPoint.getLatitudeE6());
        Location near = new Location("Near", nearPoint.getLongitudeE6(), nearPoint.getLatitudeE6());
        List<Location> locations = Arrays.asList(far, near);

        // assertSame checks that the very Location object built as near is returned.
        assertSame(near, Collections.min(locations, new GeoUtils.DistanceComparator(here)));
    }
}
