/*
 * Turns a MapMode's URL templates into tile layers, one per usable template, and shows the mode's
 * notice text on the map. buildLayers runs from the constructor and prefers retina templates on
 * high-density screens, falling back to the plain list. Each inner layer expands its template into
 * one URL per configured host and rotates through them per tile. The first time a tile is
 * requested, a layer posts itself to the main looper to be added to the map. The notice view is
 * shared by every layer of the set and is attached at most once.
 */
package app.map.layer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.hci.HciUtils;
import app.http.UrlTemplates;
import app.http.UrlBuilder;
import app.map.TileOverlayConfig;
import app.livemap.controller.MapModeController;
import app.map.layers.MapMarker;
import app.map.overlay2.OfflineTileRegistry;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.maps.pojo.MapMode;
import de.talnolor.maps.screen.BasicMapScreen;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MapLayerSet {

	public BasicMapScreen screen;
	public MapMode mapMode;
	public List<MultiHostTileLayer> layers = new ArrayList<MultiHostTileLayer>();
	public boolean retinaEnabled;
	public MapMarker layerSource;
	public Context context;
	public TextView noticeView;

	public MapLayerSet(Context context, MapMode mapMode, BasicMapScreen mapView, MapMarker layerSource) {
		super();
		this.context = context;
		this.mapMode = mapMode;
		this.screen = mapView;
		this.retinaEnabled = HciUtils.isHighDensity(context);
		this.layerSource = layerSource;

		buildLayers();
	}

	public final void buildLayers() {
		// Retina templates are used only on a high-density screen and only when the list is
		// non-empty.
		if (retinaEnabled && mapMode.getRetinaUrls() != null && mapMode.getRetinaUrls().size() > 0) {
			for (int i = 0; i < mapMode.getRetinaUrls().size(); i++) {
				String urlTemplate = mapMode.getRetinaUrls().get(i);
				// Null entries are skipped but still use up an index, so the entries at 0 and 2
				// get z-indexes 0 and 200.
				if (urlTemplate == null) {
					continue;
				}
				urlTemplate = UrlTemplates.resolveTemplates(urlTemplate);
				layers.add(new MultiHostTileLayer(i * 100, 512, urlTemplate));
			}
		}
		// The plain list is used when retina is off, or when no retina layer was added, for
		// example because every retina entry was null.
		if ((!retinaEnabled || layers.isEmpty()) && mapMode.getUrls() != null && mapMode.getUrls().size() > 0) {
			for (int i = 0; i < mapMode.getUrls().size(); i++) {
				String urlTemplate = mapMode.getUrls().get(i);
				if (urlTemplate == null) {
					continue;
				}
				urlTemplate = UrlTemplates.resolveTemplates(urlTemplate);
				// A plain template is served at 512 only on a high-density screen and only when it
				// has a scale placeholder to be filled with "2".
				int size = retinaEnabled && HciUtils.containsScalePlaceholder(urlTemplate) ? 512 : 256;
				layers.add(new MultiHostTileLayer(i * 100, size, urlTemplate));
			}
		}
	}

	/**
	 * One layer whose URLs are the template with each host filled in, so hosts "a,b" give two
	 * URLs. Without hosts, the template is kept as it is.
	 */
	public class MultiHostTileLayer implements TileOverlayConfig {
		public List<String> urls = new ArrayList<>();
		/**
		 * Starts at -1 so the first tile request uses URL 0.
		 */
		public int hostIndex = -1;
		public boolean enabled;
		public float zIndex;
		public int tileSize;

		public MultiHostTileLayer(float zIndex, int size, String urlTemplate) {
			this.zIndex = zIndex;
			this.tileSize = size;
			String[] hosts = null;
			if (!TextUtils.isEmpty(mapMode.getHosts())) {
				hosts = (mapMode.getHosts()).split(",");
			}
			if (hosts != null) {
				for (String ns : hosts) {
					String buf = HciUtils.replacePlaceholders(urlTemplate, "host", ns);
					urls.add(buf);
				}
			} else {
				urls.add(urlTemplate);
			}
		}

		@Override
		public void addToLayout(RelativeLayout layout) {
			String notice = mapMode.getNotice();
			if (notice == null) {
				// The literal notice wins; otherwise a string resource named by the notice key is
				// looked up, with null as the default.
				notice = AppUtils.getStringResourceOr(context, mapMode.getNoticeKey(), null);
			}
			// Only the layer at z-index 0 shows the notice. Because noticeView belongs to the
			// outer set, a second call adds nothing until removeFromLayout clears it.
			if (!TextUtils.isEmpty(notice) && layout != null && noticeView == null && this.zIndex == 0) {
				noticeView = (TextView) LayoutInflater.from(context).inflate(R.layout.haf_view_layer_notice, layout, false);
				noticeView.setMovementMethod(LinkMovementMethod.getInstance());
				noticeView.setText(notice);
				RelativeLayout.LayoutParams lytPrm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lytPrm.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				lytPrm.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				// Inserted at child index 0 and pinned to the bottom-right corner.
				layout.addView(noticeView, 0, lytPrm);
			}
		}

		@Override
		public void removeFromLayout(RelativeLayout layout) {
			if (noticeView != null && layout != null) {
				layout.removeView(noticeView);
				// Clearing the field lets a later addToLayout attach the notice again.
				noticeView = null;
			}
		}

		@Override
		public void setEnabled(boolean value) {
			this.enabled = value;
		}

		public final void scheduleNotice() {
			String notice = mapMode.getNotice();
			if (notice == null) {
				notice = AppUtils.getStringResourceOr(context, mapMode.getNoticeKey(), null);
			}
			// Posts only while a notice exists and none is attached. The check is repeated on each
			// tile request, so it may post more than once before the view appears.
			if (notice != null && noticeView == null) {
				new Handler(Looper.getMainLooper()).post(() -> attachToScreen());
			}
		}

		private void attachToScreen() {
			// The screen object is the lock shared by every layer that changes mapComponent.
			synchronized (screen) {
				screen.mapComponent.addLayer(MultiHostTileLayer.this);
				if(screen.mapContent != null) {
					RelativeLayout mapLayout = screen.mapContent.getMapView();
					addToLayout(mapLayout);
				}
			}
		}

		@Override
		public URL getTileUrl(int z, int x, int y) {
			if (!enabled) {
				return null;
			}
			// Runs before the URL is built, so the first enabled tile request is what puts the
			// layer on the map.
			scheduleNotice();
			URL url = null;
			// Rotates per call: with two host URLs the requests go 0, 1, 0, 1.
			hostIndex = (hostIndex + 1) % urls.size();
			String buf = urls.get(hostIndex);
			buf = HciUtils.addXyzParams(buf, x, y, z);
			buf = HciUtils.replacePlaceholders(buf, "scale", retinaEnabled ? "2" : "1");

			try {
				url = new URL(UrlBuilder.resolveUrl(context, buf));
			} catch (MalformedURLException e) {
				url = null;
			}
			return url;
		}

		@Override
		public int getTileSize() {
			// Takes the smaller of the offline and mode maximum zoom levels, for example 16 and 18
			// give 16. If neither is set, it stays Integer.MAX_VALUE.
			int maxLevel = Integer.MAX_VALUE;
			if (mapMode.getOfflineSupport() != null && mapMode.getOfflineSupport().getMaxZoomlevel() != null) {
				maxLevel = mapMode.getOfflineSupport().getMaxZoomlevel();
			}
			if (mapMode.getMaxZoomlevel() != null) {
				return Math.min(maxLevel, mapMode.getMaxZoomlevel());
			}
			return maxLevel;
		}

		@Override
		public String getCopyright() {
			if (layerSource != null) {
				// layerSource must be a MapModeController.OfflineMapLoader, or this cast throws.
				MapModeController.OfflineMapLoader source = (MapModeController.OfflineMapLoader) layerSource;
				// Returns the offline tile path registered for the loader's map mode id, not text.
				return OfflineTileRegistry.getInstance().getTilePath(source.mapMode.getId(), context);
			}
			return null;
		}

		@Override
		public int getMaxZoom() {
			// Takes the larger of the offline and mode minimum zoom levels. If neither is set, it
			// stays Integer.MIN_VALUE.
			int minLevel = Integer.MIN_VALUE;
			if (mapMode.getOfflineSupport() != null && mapMode.getOfflineSupport().getMinZoomlevel() != null) {
				minLevel = mapMode.getOfflineSupport().getMinZoomlevel();
			}
			if (mapMode.getMinZoomlevel() != null) {
				return Math.max(minLevel, mapMode.getMinZoomlevel());
			}
			return minLevel;
		}

		@Override
		public int getMinZoom() {
			return tileSize;
		}

		@Override
		public boolean isAvailable() {
			return false;
		}

		@Override
		public int getProviderId() {
			return tileSize;
		}

		@Override
		public float getAlpha() {
			return zIndex;
		}

		@Override
		public String getTileSourceName() {
			return mapMode.getId();
		}
	}
}
