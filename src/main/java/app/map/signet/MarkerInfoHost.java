/*
 * Marker interface that MarkerInfoBox draws its vehicle info for, covering marker position, icon,
 * rotation, visibility and selection.
 */
package app.map.signet;

import android.content.Context;
import android.graphics.Bitmap;

import app.map.LiveMapMarker;
import app.map.MapMarker;

import de.talnolor.data.GeoPoint;

/**
 * Host of a MarkerInfoBox
 */
public interface MarkerInfoHost {

    void setMarkerRotation(float rotation);

    void setMarkerZIndex(float zIndex);

    void setMarkerIcon(int res, Context context);

    void setMarkerDraggable(boolean draggable);

    void setMarkerImage(Bitmap image);

    void setMarkerBitmap(Bitmap bitmap);

    void setMarkerVisible(boolean visible);

    void setMarkerPosition(GeoPoint position);

    MarkerInfoBox getInfoBox();

    /**
     * MarkerInfoBox.updateContent reads the source of this data and leaves its text unchanged when
     * the host, the data or the source is null.
     */
    LiveMapMarker getMapData();

    void setMarkerSelected(boolean selected, Context context);

    void setSelected(boolean isSelected);

    MapMarker getLayer();
}
