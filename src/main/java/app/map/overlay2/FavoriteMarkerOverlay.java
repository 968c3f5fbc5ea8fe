/*
 * Builds a map layer with one marker for one location, and draws that marker's bitmap once the
 * layer is initialised, according to the marker anchor style. buildMarkers creates the single
 * MapMarker. onPostInit must run after it, because it reads items.get(0) and replaces that item's
 * icon. The pixel sizes read in the constructor are used only by the badge branch of onPostInit.
 */
package app.map.overlay2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.map.MapMarker;
import app.map.MapViewListener;
import app.map.MarkerAnchor;
import app.util2.AppUtils;
import app.util2.DrawableUtils;
import app.util2.LocationIconProvider;

import de.talnolor.android.R;
import de.talnolor.data.Location;

import java.util.Vector;

/**
 * Creates an overlay showing a marker at the given location using the given anchor.
 */
public class FavoriteMarkerOverlay extends AbstractMarkerLayer {

	public MarkerAnchor markerStyle;
	public int diameter;
	public int anchorX;
	public int anchorY;

	public Location location;

	public FavoriteMarkerOverlay(Context context, Location location, MarkerAnchor markerStyle, MapViewListener listener) {
		super(context, listener);

		this.location = location;
		this.markerStyle = markerStyle;
		// The diameter and the two anchor offsets are resource dimensions, resolved to pixels once
		// at construction.
		this.diameter = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_favorite_diameter);
		this.anchorX = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_favorite_anchor_x);
		this.anchorY = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_favorite_anchor_y);
	}

	@Override
	public void onPostInit() {
		MapMarker marker = items.get(0);
		Bitmap result;
		// The switch goes by ordinal, so the cases follow the declaration order of MarkerAnchor.
		// Ordinals 0 and 1 use fixed theme drawables, 8 lays the location icon over a themed
		// background, and every other ordinal uses the location icon alone.
		switch (markerStyle.ordinal()) {
			case 0: {
				int marker_start = AppUtils.resolveThemeAttribute(context, R.attr.mapLocationMarkerStart);
				result = DrawableUtils.decodeScaledBitmap(context, marker_start, markerDiameter);
				break;
			}
			case 1: {
				int marker_start = AppUtils.resolveThemeAttribute(context, R.attr.mapLocationMarkerTarget);
				result = DrawableUtils.decodeScaledBitmap(context, marker_start, markerDiameter);
				break;
			}
			case 8: {
				Drawable location_icon = new LocationIconProvider(context, this.location)
						.getMapIcon();
				@DrawableRes int background_icon = AppUtils.resolveThemeAttribute(context, R.attr.mapFavoriteMarker);
				Drawable bg = ContextCompat.getDrawable(context, background_icon);
				// overlayBadge gets the pixel anchor offsets from this layer's resources and also
				// the anchor fractions that the style reads from its own resources.
				result = DrawableUtils.overlayBadge(
						location_icon,
						bg,
						diameter,
						anchorX,
						anchorY,
						markerStyle.readResourceFraction(context, markerStyle.anchorXRes),
						markerStyle.readResourceFraction(context, markerStyle.anchorYRes),
						false, null);
				break;
			}
			default: {
				Drawable location_icon = new LocationIconProvider(context, this.location)
						.getMapIcon();
				result = DrawableUtils.scaleBitmap(context, DrawableUtils.toBitmap(location_icon), markerDiameter);
				break;
			}
		}
		marker.icon = result;

		// Once the icon is set, the layer unregisters itself from the listener.
		if (listener != null) {
			listener.removeListener(this);
		}
	}

	@Override
	public void buildMarkers() {
		markers = new Vector<>();
		items = new Vector<>();
		items.add(new MapMarker(location, 0, markerStyle, null));
	}
}
