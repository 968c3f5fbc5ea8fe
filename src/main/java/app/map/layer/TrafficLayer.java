/*
 * Builds traffic tile URLs from the TRAFFIC quick-selection item. Each tile's x, y and zoom are
 * turned into a Web Mercator bounding box in metres, a time offset by the registry's traffic level
 * and a rotating host number. A listener registered in the constructor adds the layer to or
 * removes it from the map on the main looper whenever traffic switches on or off. Tiles are
 * returned only while the traffic level is not -1, setEnabled(true) has been called and a template
 * was found.
 */
package app.map.layer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import app.hci.HciUtils;
import app.data.DateTime;
import app.http.UrlBuilder;
import app.map.TileOverlayConfig;
import app.map.overlay2.MobilityMapState;

import de.talnolor.maps.pojo.QuickSelectionItem;
import de.talnolor.maps.screen.BasicMapScreen;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TrafficLayer implements TileOverlayConfig {
	public String urlTemplate;
	public boolean retina;
	public MobilityMapState registry;
	public BasicMapScreen screen;
	public int hostIndex = 0;
	public int maxHosts;
	public String hostFormat;
	public Context context;
	/**
	 * Static and shared by every instance, with a numeric zone offset such as +0100.
	 */
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
	public boolean enabled;

	public TrafficLayer(Context context, MobilityMapState registry, BasicMapScreen mapView) {
		this.context = context;
		this.screen = mapView;
		this.registry = registry;
		registry.addListener(new TrafficRegistryListener());

		QuickSelectionItem item = registry.getItemById("TRAFFIC");
		// Without the item or its reference, urlTemplate stays null and getTileUrl always returns
		// null.
		if (item != null && item.getHaitiRef() != null) {

			retina = HciUtils.isHighDensity(context);
			urlTemplate = HciUtils.selectTileUrl(item.getHaitiRef(), retina);
			// Falls back to the non-retina template only when the retina one is empty. Retina
			// stays on only if that fallback has a scale placeholder.
			if (retina && urlTemplate.isEmpty()
					&& !HciUtils.containsScalePlaceholder((urlTemplate = HciUtils.selectTileUrl(item.getHaitiRef(), false)))) {
				retina = false;
			}
			// A missing host count means one host.
			maxHosts = item.getHaitiRef().getMaxHosts() != null ? item.getHaitiRef().getMaxHosts() : 1;
			hostFormat = item.getHaitiRef().getHostFormat();
		}
	}

	@Override
	public float getAlpha() {
		return 2f;
	}

	@Override
	public int getMaxZoom() {
		return Integer.MIN_VALUE;
	}

	@Override
	public int getMinZoom() {
		return retina ? 512 : 256;
	}

	@Override
	public int getTileSize() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public String getCopyright() {
		return null;
	}

	@Override
	public URL getTileUrl(int z, int x, int y) {
		if (registry.trafficLevel == -1 || !enabled || urlTemplate == null) {
			return null;
		}
		double minLat1 = tileToLatitude(y, z);
		double minlong1 = tileToLongitude(x, z);
		double maxLat1 = tileToLatitude(y + 1, z);
		double maxlong1 = tileToLongitude(x + 1, z);
		// 20037508.34 metres is half the Web Mercator world width, so longitude 180 maps to that
		// value and 0 maps to 0.
		double minx = 20037508.34 * Math.min(minlong1, maxlong1) / 180.0;
		double maxx = 20037508.34 * Math.max(minlong1, maxlong1) / 180.0;
		double miny = latitudeToMercator(Math.min(minLat1, maxLat1));
		double maxy = latitudeToMercator(Math.max(minLat1, maxLat1));
		URL url;
		DateTime date = new DateTime();
		// The traffic level is taken as minutes from now: level 30 shifts the time by 1800000 ms.
		date.setMillis(date.getMillis() + registry.trafficLevel * 60000);
		// Pre-increments before the modulo: with 3 hosts the indexes go 1, 2, 0, and they are
		// formatted one-based as 2, 3, 1.
		hostIndex = ++hostIndex % maxHosts;
		String baseUrl = urlTemplate.replace("$(bbox_minx)", "" + minx);
		baseUrl = baseUrl.replace("$(bbox_miny)", "" + miny);
		baseUrl = baseUrl.replace("$(bbox_maxx)", "" + maxx);
		baseUrl = baseUrl.replace("$(bbox_maxy)", "" + maxy);
		baseUrl = baseUrl.replace("$(hostnumber)", String.format(hostFormat, hostIndex + 1));
		// Escapes ':' and '+' from the timestamp so the offset survives inside a query string.
		baseUrl = HciUtils.replacePlaceholders(baseUrl, "time", timeFormat.format(date.toDate()).replace(":", "%3a").replace("+", "%2b"));
		baseUrl = HciUtils.replacePlaceholders(baseUrl, "scale", retina ? "2" : "1");
		try {
			url = new URL(UrlBuilder.resolveUrl(context, baseUrl));
		} catch (Exception e) {
			url = null;
		}
		return url;
	}

	@Override
	public void addToLayout(RelativeLayout relativeLayout) {
	}

	@Override
	public void removeFromLayout(RelativeLayout relativeLayout) {
	}

	public final double tileToLatitude(int y, int zoom) {
		int mv = getProviderId();
		// The provider size cancels out, leaving y / 2^zoom. For zoom 0 and y 0, n is -π and the
		// result is about 85.05 degrees, the Mercator limit.
		double n = -(0.5 - (((double) mv * y) / (mv << zoom))) * 2 * Math.PI;
		return 90 - Math.atan(Math.exp(n)) * 360 / Math.PI;
	}

	public final double tileToLongitude(int x, int zoom) {
		// Equals x / 2^zoom * 360 - 180: zoom 1 and x 1 give 0.
		return (((double) getProviderId() * x) / (getProviderId() << zoom) - 0.5) * 360.0;
	}

	@Override
	public int getProviderId() {
		return retina ? 512 : 256;
	}

	public final double latitudeToMercator(double lat) {
		// Maps latitude to Mercator metres: latitude 0 gives ln(tan(π/4)) = 0.
		return Math.log(Math.tan((90.0 + lat) * Math.PI / 360.0)) / (Math.PI / 180.0) * 20037508.34 / 180.0;
	}

	public class TrafficRegistryListener implements MobilityMapState.ChangeListener {
		public boolean active;

		public TrafficRegistryListener() {
			// Seeds the state so the first onChanged only acts on a real transition.
			active = registry.getTrafficLevel() != -1 && registry.hasTrafficEnabled();
		}

		@Override
		public void onChanged(String itemId) {
			boolean newState = registry.trafficLevel != -1 && registry.hasTrafficEnabled();
			if (active != newState) {
				active = newState;
				// Posts only on a change between active and inactive; repeated notifications with
				// the same state do nothing.
				new Handler(Looper.getMainLooper()).post(() -> updateLayer(newState));
			}
		}

		private void updateLayer(boolean state) {
			if (!state) {
				synchronized (screen) {
					screen.mapComponent.removeLayer(TrafficLayer.this);
					if (screen.mapContent != null) {
						RelativeLayout mapLayout = screen.mapContent.getMapView();
						removeFromLayout(mapLayout);
					}
				}
			} else {
				synchronized (screen) {
					screen.mapComponent.addLayer(TrafficLayer.this);
					if (screen.mapContent != null) {
						RelativeLayout mapLayout = screen.mapContent.getMapView();
						addToLayout(mapLayout);
					}
				}
				// and update to activate
				synchronized (screen) {
					// Runs under its own lock after the add, so the map refreshes the newly added
					// layer.
					screen.mapComponent.updateLayer(TrafficLayer.this);
				}
			}
		}
	}

	@Override
	public void setEnabled(boolean value) {
		this.enabled = value;
	}

	@Override
	public String getTileSourceName() {
		return "TRAFFIC";
	}
}
