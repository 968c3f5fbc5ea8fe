/*
 * Draws a whole connection made of several parts: markers for the start, section starts,
 * intermediate stops, traffic locations and the destination, plus the lines for each part.
 * buildMarkers walks the parts in order and collects every marker into a local vector, which
 * replaces items at the end. createLocations names the parts that still need loading.
 * createPolylines draws each part either as location markers or as a route line, and adds extra
 * section lines for train parts. createMarkerBitmap records the start icon's height, which
 * getMarkerOffset reads later.
 */
package app.map.overlay2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DepartureInfo;
import app.data.Journey;
import app.data.Connectable;
import app.data.LineKey;
import app.data.LineStyleInfo;
import app.data.Section;
import app.data.TrainPart;
import app.connection.json.JsonConnection;
import app.plan.offline.EmptyOfflineSource;
import app.map.MapMarker;
import app.map.MapViewListener;
import app.map.MarkerAnchor;
import app.map.RoutePolyline;
import app.util2.AppUtils;
import app.util2.DrawableUtils;
import app.util2.LocationIconProvider;
import app.util2.ProductStyle;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;

import java.util.List;
import java.util.Vector;

public class RouteMarkerOverlay extends RouteOverlay {

    public Connection route;

    /**
     * Height in pixels of the start icon. It is set when createMarkerBitmap builds index 0 and is
     * null before that.
     */
    public Integer cachedHeight;

    public RouteMarkerOverlay(Context context, Connection route, MapViewListener listener) {
        super(context, listener);
        this.route = route;
    }

    /**
     * Returns null for icon id 0. Index 0 gets the start location icon; every other index gets the
     * product icon scaled to the change-marker diameter.
     */
    public final Bitmap createMarkerBitmap(int iconId, int idx) {
        if (iconId == 0) {
            return null;
        } else if (idx == 0) {
            Bitmap icon = createLocationMarker(getDefaultIconId());

            cachedHeight = icon.getHeight();

            return icon;
        } else {
            int size = context.getResources()
                    .getDimensionPixelSize(R.dimen.haf_map_marker_change_diameter);
            return DrawableUtils.decodeScaledBitmap(context, iconId, size);
        }
    }

    /**
     * Returns half of the start icon's height for the first part; for example, a 48 px icon gives
     * 24. It returns null for other parts, before the start icon is built, and when the first part
     * is also the last one.
     */
    public Integer getMarkerOffset(ConnectionPart part) {
        Integer markerYAnchor = null;

        if (part == route.getPart(0)) {
            markerYAnchor = cachedHeight;
        }

        if (part == route.getPart(route.getPartCount() - 1)) {
            markerYAnchor = null;
        }

        return markerYAnchor != null ? markerYAnchor / 2 : null;
    }

    @Override
    public void buildMarkers() {
        super.buildMarkers();

        // Target size for the traffic icons of train parts.
        int trafficDiameter = context.getResources()
                .getDimensionPixelSize(R.dimen.haf_map_marker_change_diameter);

        Vector<MapMarker> markers = new Vector<>();
        for (int i = 0; i < route.getPartCount(); i++) {
            ConnectionPart part = route.getPart(i);

            // Set when the first section of part 0 produced a marker, which then takes the place
            // of the departure marker.
            boolean appendedIntermediate = false;
            // Section markers are built only for the first part.
            if (isLocationMarkerOnTop() &&
                    part.getStopSequence() != null &&
                    i == 0) {

                Vector<Section> sections = part.getStopSequence().getSectionList();

                for (int j = 0; j < sections.size(); j++) {
                    Section section = sections.get(j);
                    Location location = section.getLocation(0);
                    if (location == null || section.style == null
                            || section.style.getStartRef() == null) {
                        continue;
                    }
                    LineKey lineKey = section.style.getStartRef();
                    // Since i is 0 here, idx equals j, so only the first section gets START and
                    // sets the cached height.
                    int idx = i + j;
                    ProductStyle productStyle = new ProductStyle(context, lineKey);
                    int iconId = productStyle.getMapDrawableId();
                    Bitmap marker = createMarkerBitmap(iconId, idx);

                    MarkerAnchor anchor =
                            idx == 0 ? MarkerAnchor.START : MarkerAnchor.NORMAL;

                    MapMarker sectionMarker = new MapMarker(location,0,anchor,marker).setZIndex(section.style.getStartRef().getZIndex());
                    sectionMarker.drawOrder = 4000;
                    markers.add(sectionMarker);
                    if (j == 0) {
                        appendedIntermediate = true;
                    }
                }
            }

            // Falls back to a start marker at the departure location when no marker came from a
            // first section.
            if (isLocationMarkerOnTop() &&
                    !appendedIntermediate &&
                    i == 0) {
                Location location = part.getDeparture().getLocation();

                int iconId = new ProductStyle(context, part).getMapDrawableId();
                Bitmap bitmap = createMarkerBitmap(iconId, i);
                MapMarker mapMarker = new MapMarker(location, 0, MarkerAnchor.START, bitmap);
                mapMarker.drawOrder = 4000;
                markers.add(mapMarker);
            }

            if (part instanceof Journey) {
                Journey journey = (Journey) part;
                // Skips the first and last stops of the journey. For example, 6 stops give
                // stopover markers for indexes 1 to 4.
                for (int j = 1; j < journey.getStopCount() - 1; j++) {
                    DepartureInfo departure = journey.getStop(j);

                    // When the config hides stops without times, only delayed stops keep a marker.
                    if (!MainConfig.currentInstance.isStopsWithoutTimesHidden()
                            || departure.getArrivalDelay() > 0 || departure.getDepartureDelay() > 0) {
                        Location location = departure.getLocation();

                        int iconId = getStopoverIconId(part);
                        Bitmap bitmap = createStopoverMarker(iconId);

                        MapMarker mapMarker = new MapMarker(location, 0, MarkerAnchor.STOPOVER, bitmap);
                        markers.add(mapMarker);

                    }
                }
            } else if (part instanceof TrainPart && ((TrainPart) part).getSectionStore() != null) {
                // Each location in the train part's section store gets an icon based on that
                // location, scaled to the change-marker diameter.
                List<Location> locList = ((TrainPart) part).getSectionStore().locations;
                // traffic markers for the locations of the trip info
                for (Location location : locList) {
                    LocationIconProvider provider = new LocationIconProvider(context, location);
                    Drawable ico = provider.getMapIcon();
                    Bitmap scaled = DrawableUtils.scaleBitmap(context, DrawableUtils.toBitmap(ico), trafficDiameter);
                    MapMarker changeMapMarker = new MapMarker(location, 0, MarkerAnchor.TRAFFIC, scaled);
                    changeMapMarker.drawOrder = 4000;
                    markers.add(changeMapMarker);

                }
            }
        }
        if (showsLocationMarker()) {
            // The config flag chooses between the themed start-style marker at start-marker size
            // and the target marker at target size.
            boolean useFancyMarker = MainConfig.currentInstance.configStore.getBoolean("MAP_ROUTE_SHOW_LOCATION_MARKER_ON_TOP", false);
            int idRes;
            int idSize;
            if (useFancyMarker) {
                idRes = AppUtils.resolveThemeAttribute(context, R.attr.mapProdMarkerB);
                idSize = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_start_marker_diameter);
            } else {
                idRes = AppUtils.resolveThemeAttribute(context, R.attr.mapLocationMarkerTarget);
                idSize = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_target_diameter);
            }

            Bitmap icon;
            // A theme attribute that resolves to 0 leaves the destination marker without an icon.
            if (idRes != 0) {
                icon = DrawableUtils.decodeScaledBitmap(context, idRes, idSize);
            } else {
                icon = null;
            }
            // The destination is the arrival stop of the last part.
            Location location = route.getPart(route.getPartCount() - 1).getArrivalStop().getLocation();
            MapMarker mapMarker = new MapMarker(location, 0, MarkerAnchor.DESTINATION, icon);
            mapMarker.drawOrder = 4000;
            markers.add(mapMarker);
        }
        // Replaces whatever super.buildMarkers put into items.
        this.items = markers;
    }

    @Override
    public Vector<Connectable> createLocations() {
        Vector<Connectable> list = new Vector<>();

        for (int i = 0; i < route.getPartCount(); i++) {
            Connectable item = route.getPart(i);

            if (!item.isComplete()) {
                // Incomplete train parts are always loaded; other incomplete parts are loaded only
                // when real-graph drawing is enabled.
                if (MainConfig.currentInstance.isRealGraphEnabled() || item instanceof TrainPart) {
                    list.add(item);
                }
            }
        }

        return list;
    }

    @Override
    public boolean isLocationMarkerOnTop() {
        return true;
    }

    /**
     * Decides whether buildMarkers adds the destination marker; here it always does.
     */
    public boolean showsLocationMarker() {
        return true;
    }

    @Override
    public Vector<RoutePolyline> createPolylines() {
        Vector<RoutePolyline> list = new Vector<>();

        for (int i = 0; i < route.getPartCount(); i++) {
            ConnectionPart part = route.getPart(i);
            if (isDisplayable(part)) {
                addLocationMarkers(part, list);
            } else {
                addRouteLine(part, list);
            }

            if (part instanceof TrainPart) {
                TrainPart trainPart = (TrainPart) part;
                // Train parts add one polyline per section of their section store, on top of the
                // part's own drawing.
                if (trainPart.getSectionStore() != null && trainPart.getSectionStore().stops != null)
                for (Section section : trainPart.getSectionStore().stops.getSectionList()) {
                    LineStyleInfo lineStyleInfo = section.style;
                    int lineColor = lineStyleInfo != null ? lineStyleInfo.getBackgroundColor() : 0;
                    // -65536 is 0xFFFF0000, opaque red. It is used when the section has no style
                    // or a zero background color.
                    if (!(lineColor != 0)) {
                        // fallback to red
                        lineColor = -65536;
                    }
                    RoutePolyline polyline = new RoutePolyline(section.points, lineColor, 0);
                    if (lineStyleInfo != null) {
                        // The style's z-index is stored as the polyline's dashIndex.
                        polyline.dashIndex = lineStyleInfo.getZIndex();
                    }
                    list.add(polyline);
                }
            }
        }

        return list;
    }

    @Override
    public void showLoadingNotification() {
        // JSON connections and empty offline sources load without the loading notification.
        if (!(route instanceof JsonConnection) && !(route instanceof EmptyOfflineSource)) {
            super.showLoadingNotification();
        }
    }

}
