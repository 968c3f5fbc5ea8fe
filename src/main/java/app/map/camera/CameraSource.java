/*
 * Describes a provider of map camera updates for a view of a given pixel size, delivered through a
 * CameraCallback, plus a usability flag and a style.
 */
package app.map.camera;

import android.content.Context;

import app.map.Refreshable;

import de.talnolor.data.GeoRect;

public interface CameraSource {
    boolean isUsable();

    void applyTo(Context context, GeoRect boundingBox, int w, int h, CameraCallback callback);

    Refreshable getStyle();
}
