package app.map.component;

import app.map.Refreshable;

import de.talnolor.data.GeoPoint;

/**
 * class which holds options for zooming the map.
 */
public class MapOptions {
	/**
	 * stores the map's zoom level
	 */
	public Float zoomLevel = 14.5f;
	public Float bearing;
	public Float tilt;
	public GeoPoint[] points;
	public Integer styleId;
	public Refreshable style;
	/** Whether the camera keeps following the device's position; null leaves it as it is. */
	public Boolean gpsFollow;
	/**
	 * Field initializers run in order, so this sets both enabled and defaultEnabled to false.
	 */
	public Boolean enabled = defaultEnabled = false;
	public Boolean defaultEnabled;

	public boolean isEnabled() {
		// A null value counts as disabled.
		return enabled != null && enabled;
	}

	public boolean isDefaultEnabled() {
		return defaultEnabled != null && defaultEnabled;
	}

	public void setDefaultEnabled(boolean defaultEnabled) {
		this.defaultEnabled = defaultEnabled;
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public MapOptions setZoomLevel(float zoom) {
		zoomLevel = zoom;
		return this;
	}
}
