/*
 * Describes one tile overlay layer, built from a HaitiLayer, whose tile URLs carry the current
 * layer selection, a scale and a rotating host. The constructor fixes the density mode, the URL
 * template and the host list once. setLayers or applyLayers must give a non-empty selection, and
 * setEnabled(true) must be called, before getTileUrl returns anything. Map changes are posted to
 * the main looper and made while locked on the screen object.
 */
package app.map.layer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.hci.HciUtils;
import app.http.UrlBuilder;
import app.map.TileOverlayConfig;

import de.talnolor.maps.pojo.HaitiLayer;
import de.talnolor.maps.screen.BasicMapScreen;

import java.net.URL;
import java.util.Set;

public class HaitiOverlayLayer implements TileOverlayConfig {

	public boolean retina;
	public HaitiLayer haitiLayer;
	public BasicMapScreen screen;
	public int hostCursor = 0;
	public String baseUrl;
	public String[] hosts;
	public String layerParam;
	public Context context;
	public float zOrder = 1000f;
	public boolean enabled;

	public HaitiOverlayLayer(Context context, HaitiLayer haitiLayer, BasicMapScreen screen) {
		this.haitiLayer = haitiLayer;
		this.screen = screen;
		this.context = context;
		retina = HciUtils.isHighDensity(context);
		baseUrl = HciUtils.selectTileUrl(haitiLayer, retina);
		// Short-circuit order matters: the template is swapped for the non-retina one only when
		// retina is on and the retina template is empty. Retina is then turned off only if that
		// fallback has no scale placeholder.
		if (retina && baseUrl.isEmpty() && !HciUtils.containsScalePlaceholder((baseUrl = HciUtils.selectTileUrl(haitiLayer, false)))) {
			retina = false;
		}
		if (!TextUtils.isEmpty(haitiLayer.getHosts())) {
			// A value such as "a,b,c" gives three hosts, which getTileUrl uses in turn.
			hosts = (haitiLayer.getHosts()).split(",");
		}
	}

	@Override
	public float getAlpha() {
		return zOrder;
	}

	public void setZOrder(float zOrder) {
		this.zOrder = zOrder;
	}

	@Override
	public int getMinZoom() {
		return retina ? 512 : 256;
	}

	@Override
	public int getMaxZoom() {
		return Integer.MIN_VALUE;
	}

	@Override
	public int getTileSize() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isAvailable() {
		// Unboxes null-safely, so a missing flag counts as false.
		return haitiLayer.isOnlyOnline() != null ? haitiLayer.isOnlyOnline() : false;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof HaitiOverlayLayer) {
			// Two layers are equal when their layer ids hash the same, which matches hashCode
			// below.
			return this.hashCode() == o.hashCode();
		}
		return super.equals(o);
	}

	@Override
	public String getCopyright() {
		return null;
	}

	@Override
	public int getProviderId() {
		return retina ? 512 : 256;
	}

	@Override
	public int hashCode() {
		return haitiLayer.getId().hashCode();
	}

	public void setLayers(Set<String> set) {
		applyLayers(set, false);
	}

	public void applyLayers(Set<String> set, boolean always) {
		// Joins the set in iteration order with "+", so {"a","b"} becomes "a+b" and an empty set
		// becomes "".
		StringBuilder newValue = new StringBuilder();
		String separator = "";
		for (String value : set) {
			newValue.append(separator);
			newValue.append(value);
			separator = "+";
		}
		// Does nothing when the joined value is unchanged, unless always forces a refresh.
		if (!newValue.toString().equals(layerParam) || always) {

			layerParam = newValue.toString();
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					// layerParam is read when the runnable runs, not when it is posted, so a later
					// change in between is what gets applied.
					if (TextUtils.isEmpty(layerParam)) {
						screen.mapComponent.removeLayer(HaitiOverlayLayer.this);
					} else {
						synchronized (screen) {
							screen.mapComponent.updateLayer(HaitiOverlayLayer.this);
						}
					}
				}
			});
		}
	}

	@Override
	public URL getTileUrl(int z, int x, int y) {
		// A null min or max zoom level leaves that side unbounded.
		if (haitiLayer.getMaxZoomlevel() != null && z > haitiLayer.getMaxZoomlevel()) {
			return null;
		}
		if (haitiLayer.getMinZoomlevel() != null && z < haitiLayer.getMinZoomlevel()) {
			return null;
		}
		if (TextUtils.isEmpty(layerParam)) {
			return null;
		}
		if (!enabled) {
			return null;
		}

		URL url = null;

		try {
			String buf = UrlBuilder.resolveUrl(context, baseUrl);
			buf = HciUtils.addXyzParams(buf, x, y, z);
			buf = HciUtils.replacePlaceholders(buf, "scale", retina ? "2" : "1");
			buf = HciUtils.replacePlaceholders(buf, "layer", layerParam);
			if (hosts != null) {
				buf = HciUtils.replacePlaceholders(buf, "host", hosts[hostCursor]);
				// The cursor advances once per built URL, so three hosts are used 0, 1, 2, 0 and
				// so on.
				hostCursor = (hostCursor + 1) % hosts.length;
			}
			url = new URL(buf);
		} catch (Exception e) {
			// Any failure while building or parsing the URL gives no tile rather than an
			// exception.
			url = null;
		}

		return url;
	}

	@Override
	public void setEnabled(boolean value) {
		this.enabled = value;
	}

	@Override
	public String getTileSourceName() {
		return haitiLayer.getId();
	}

	@Override
	public void addToLayout(RelativeLayout relativeLayout) {

	}

	@Override
	public void removeFromLayout(RelativeLayout relativeLayout) {

	}
}
