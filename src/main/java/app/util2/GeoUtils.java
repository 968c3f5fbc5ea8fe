package app.util2;

import de.talnolor.data.GeoPoint;

/**
 * Distances, bearings and points on the earth's surface (a sphere of the mean earth radius), as
 * the map, the home screen and the location lists use them.
 */
public final class GeoUtils {

    public static final double EARTH_RADIUS_METERS = 6371008.8;

    private GeoUtils() {
    }

    /** The great-circle distance between the points, in whole meters. */
    public static int distanceMeters(GeoPoint from, GeoPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(a))));
    }

    /** The same distance under the name that the flyouts use. */
    /** Whether the point lies in the rectangle (edges included); with no rectangle every point does. */
    public static boolean isPointInRect(GeoPoint point, de.talnolor.data.GeoRect rect) {
        if (rect == null) {
            return true;
        }
        if (point == null) {
            return false;
        }
        return point.getLatitudeE6() >= rect.getLowerLeftLatitude() && point.getLatitudeE6() <= rect.getUpperRightLatitude()
                && point.getLongitudeE6() >= rect.getLowerLeftLongitude() && point.getLongitudeE6() <= rect.getUpperRightLongitude();
    }

    public static int distance(GeoPoint from, GeoPoint to) {
        return distanceMeters(from, to);
    }

    /** The initial bearing from one point to the other, in degrees clockwise from north (0 to 360). */
    public static float bearing(GeoPoint from, GeoPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /** The point that lies the distance in meters from start in the bearing's direction (degrees). */
    public static GeoPoint destinationPoint(GeoPoint start, double meters, float bearingDegrees) {
        double angular = meters / EARTH_RADIUS_METERS;
        double bearing = Math.toRadians(bearingDegrees);
        double lat1 = Math.toRadians(start.getLatitude());
        double lon1 = Math.toRadians(start.getLongitude());
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angular) + Math.cos(lat1) * Math.sin(angular) * Math.cos(bearing));
        double lon2 = lon1 + Math.atan2(Math.sin(bearing) * Math.sin(angular) * Math.cos(lat1),
                Math.cos(angular) - Math.sin(lat1) * Math.sin(lat2));
        return new GeoPoint(Math.toDegrees(lat2), (Math.toDegrees(lon2) + 540) % 360 - 180);
    }

    /**
     * The rectangle through the four points: its south-west corner, then its north-east corner.
     */
    public static GeoPoint[] boundingBox(GeoPoint north, GeoPoint south, GeoPoint east, GeoPoint west) {
        return new GeoPoint[]{
                new GeoPoint(south.getLatitude(), west.getLongitude()),
                new GeoPoint(north.getLatitude(), east.getLongitude())
        };
    }

    /** Orders locations by their distance to a point, the nearest first. */
    public static class DistanceComparator extends app.util2.DistanceComparator {
        public DistanceComparator(GeoPoint point) {
            super(point);
        }
    }
}
