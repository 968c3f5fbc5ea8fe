/*
 * Draws a single trip on the map: markers for section starts and stops, and either styled
 * real-geometry lines or one straight line through the stops. onPreInit caches the trip's stop
 * list in section, and buildMarkers and createLocations then read it, so onPreInit has to run
 * before them. createLocations asks for that stop list to be loaded only while it is incomplete
 * and real-graph drawing is on. createPolylines chooses its drawing mode from the same two
 * conditions, read from the trip itself.
 */
package app.map.overlay2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.data.Connectable;
import app.data.JourneyStops;
import app.data.DepartureInfo;
import app.data.LineStyleInfo;
import app.data.PointList;
import app.data.Section;
import app.data.Trip;
import app.map.MapMarker;
import app.map.MapViewListener;
import app.map.MarkerAnchor;
import app.map.RoutePolyline;
import app.util2.AppUtils;
import app.util2.DrawableUtils;
import app.util2.ProductStyle;
import app.util2.WalkProductInfo;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.Vector;

public class JourneyOverlay extends RouteOverlay {

    public Trip journey;
    /**
     * Stop list of the trip, filled by onPreInit and null until then.
     */
    public JourneyStops section;
    /**
     * When true, buildMarkers adds no stop markers at all, not even the start and destination
     * markers.
     */
    public boolean hideStopovers;

    public JourneyOverlay(Context context, Trip journey, MapViewListener listener, boolean hideStopovers) {
        super(context, listener);

        this.journey = journey;
        this.hideStopovers = hideStopovers;
    }

    @Override
    public void onPreInit() {
        super.onPreInit();

        section = journey.getConnectionList();
    }

    @Override
    public void buildMarkers() {
        super.buildMarkers();
        this.items = new Vector<>();

        // Becomes 1 when the first section already produced the start marker, so that stop 0 is
        // not drawn a second time.
        int startIdx = 0;
        if (section.getStopSequence() != null) {
            Vector<Section> sections = section.getStopSequence().getSectionList();

            for (int j = 0; j < sections.size(); j++) {
                // Inside the loop this local shadows the section field.
                Section section = sections.get(j);
                Location location = section.getLocation(0);
                LineStyleInfo attributes = section.style;
                // A section without a start line reference or a location gets no marker. If the
                // first section is skipped this way, startIdx stays 0 and stop 0 supplies the
                // start marker instead.
                if (attributes == null || attributes.getStartRef() == null || location == null) {
                    continue;
                }
                Bitmap bitmap = createLocationMarker(getDefaultIconId());
                MarkerAnchor anchor = j == 0 ? MarkerAnchor.START : MarkerAnchor.NORMAL;

                MapMarker sectionMarker = new MapMarker(location, 0,anchor,bitmap).setZIndex(attributes.getStartRef().getZIndex());
                items.add(sectionMarker);
                if (j == 0) {
                    startIdx = 1;
                }
            }
        }
        for (int i = startIdx; i < section.getStopCount(); i++) {
            // Every stopover dot uses the trip's product color.
            int color = new ProductStyle(context, journey).getColor();

            Bitmap icon = createStopoverMarker(color);

            MarkerAnchor stationType = MarkerAnchor.STOPOVER;

            // The first and last stops replace the dot with the start icon and a destination icon.
            // For example, with 5 stops, index 0 is START, index 4 is DESTINATION, and indexes 1
            // to 3 are STOPOVER.
            if (i == 0) {
                icon = createLocationMarker(getDefaultIconId());
                stationType = MarkerAnchor.START;
            } else if (i == section.getStopCount() - 1) {
                int mapMarkerDotDiameter = context.getResources()
                        .getDimensionPixelSize(R.dimen.haf_map_marker_target_dot_diameter);
                int mapMarkerTargetDiameter = context.getResources()
                        .getDimensionPixelSize(R.dimen.haf_map_marker_start_marker_diameter);
                Bitmap target = DrawableUtils.decodeScaledBitmap(context, AppUtils.resolveThemeAttribute(context, R.attr.mapProdMarkerB), mapMarkerTargetDiameter);
                // The themed destination drawable is scaled to the start-marker diameter and then
                // drawn onto a new bitmap of the same size and config.
                icon = Bitmap.createBitmap(target.getWidth(), target.getHeight(), target.getConfig());
                Canvas canvas = new Canvas(icon);
                canvas.drawBitmap(target, 0, 0, null);
                stationType = MarkerAnchor.DESTINATION;
            }


            DepartureInfo departure = section.getStop(i);

            // When the config hides stops without times, only stops with a positive arrival or
            // departure delay keep a marker. A true hideStopovers suppresses the marker
            // regardless.
            if (!hideStopovers && (!MainConfig.currentInstance.isStopsWithoutTimesHidden()
                    || departure.getArrivalDelay() > 0 || departure.getDepartureDelay() > 0)) {
                Location location = departure.getLocation();
                items.add(new MapMarker(location, 0, stationType, icon));

            }
        }
    }

    @Override
    public Vector<Connectable> createLocations() {
        Vector<Connectable> list = new Vector<>();

        // An empty list means nothing is fetched before drawing.
        if (!section.isComplete() && MainConfig.currentInstance.isRealGraphEnabled()) {
            list.add(section);
        }

        return list;
    }

    @Override
    public boolean isLocationMarkerOnTop() {
        return true;
    }

    @Override
    public Vector<RoutePolyline> createPolylines() {
        Vector<RoutePolyline> list = new Vector<>();
        // The stop list is read straight from the trip here, not from the section field.
        boolean isEnabled = journey.getConnectionList().isComplete() && MainConfig.currentInstance.isRealGraphEnabled();
        if (isEnabled) {
            Trip j = journey;
            boolean hideStopovers = this.hideStopovers;
            WalkProductInfo pi = new WalkProductInfo(context, j, j.getLineStyle());
            // Line details are filled in with a solid line style before the section polylines are
            // built from the same section list.
            fillSectionDetails(pi, TalnolorDataTypes.LineStyle.SOLID, j.getConnectionList().getStopSequence().getSectionList());
            addStyledPolylines(j.getConnectionList().getStopSequence().getSectionList(), list, hideStopovers);
        } else {
            Trip j = journey;
            ArrayList<GeoPoint> points = new ArrayList<>();
            JourneyStops connList = j.getConnectionList();
            // Fallback: a single polyline through every stop location in order, with no real
            // geometry.
            for (int i = 0; i < connList.getStopCount(); i++) {
                DepartureInfo stop = connList.getStop(i);
                de.talnolor.data.Location loc = stop.getLocation();
                GeoPoint point = new GeoPoint(loc);
                points.add(point);
            }
            ProductStyle ps = new ProductStyle(context, j);
            int lineColor = ps.source.getBackgroundColor();
            boolean lineBackgroundFromResource = MainConfig.currentInstance.configStore.getBoolean("MAP_LINEBACKGROUND_FROM_RESOURCE", false);
            // The product's own background color is used only when it is non-zero and the config
            // flag is off. For example, a color of 0 or a flag set to true both give the overlay's
            // backgroundColor.
            if (!(lineColor != 0 && !lineBackgroundFromResource)) {
                // fall back to the overlay's background color
                lineColor = backgroundColor;
            }
            int foregroundColor = ps.getColor();
            PointList points1 = new PointList(points);
            list.add(new RoutePolyline(points1, lineColor, foregroundColor));
        }

        return list;
    }

}
