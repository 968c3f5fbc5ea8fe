/*
 * Read-only contract for one map's configuration: feature switches, bounding boxes, map modes, and
 * the nested live, mobility, reachability and network layer configurations. Its only logic is the
 * default isValidConfiguration, which scans the quick selection groups of the mobility map.
 */
package app.map.overlay2;

import androidx.annotation.Nullable;

import de.talnolor.maps.pojo.BoundingBox;
import de.talnolor.maps.pojo.LiveMap;
import de.talnolor.maps.pojo.MapMode;
import de.talnolor.maps.pojo.MobilityMap;
import de.talnolor.maps.pojo.NetworkHaitiLayer;
import de.talnolor.maps.pojo.Reachability;
import de.talnolor.maps.pojo.WalkCircleConf;

import java.util.List;

public interface MapSettings {

	@Nullable
	String getName();

	@Nullable
	String getMapUrl();

	String getMapId();

	@Nullable
	BoundingBox getMaxBoundingBox();

	@Nullable
	BoundingBox getBoundingBox();

	/**
	 * LiveMapSettings.saveSettings persists live map choices only when this returns true.
	 */
	boolean isMeasureEnabled();

	boolean isCompassEnabled();

	boolean isInfoEnabled();

	boolean isSearchEnabled();

	boolean isLocationEnabled();

	boolean isTrackingEnabled();

	boolean isZoomEnabled();

	boolean isRotationEnabled();

	boolean isTiltEnabled();

	boolean isLabelsEnabled();

	boolean isTrafficVisible();

	boolean isRouteVisible();

	boolean isFullscreen();

	boolean isOfflineEnabled();

	boolean isNightMode();

	boolean isLiveEnabled();

	boolean isIndoorEnabled();

	boolean isPoiVisible();

	@Nullable
	List<MapMode> getMapModes();

	@Nullable
	MapMode findMapMode(String mapmode);

	boolean hasMapMode(String mapmode);

	@Deprecated
	boolean isLegacyMode();

	@Nullable
	LiveMap getLiveMap();

	/** The configuration of this map as the map configurations hold it. */
	de.talnolor.maps.pojo.Map getMapSettings();

	@Nullable
	Reachability getReachability();

	boolean isLiveMapEnabled();

	@Nullable
	MobilityMap getMobilityMap();

	/**
	 * Whether a product filter can drive the mobility map: some quick selection item names a layer
	 * with a product mask.
	 */
	default boolean isValidConfiguration() {
		MobilityMap mobilityMap = getMobilityMap();
		// Without a mobility map or a group list there is no layer a product filter could drive,
		// so the answer is false.
		if (mobilityMap == null || mobilityMap.getQuickSelectionGroup() == null) {
			return false;
		}
		// Returns true at the first item whose layer reference carries a product mask, and false
		// only after every item of every group has been checked.
		for (de.talnolor.maps.pojo.QuickSelectionGroup group : mobilityMap.getQuickSelectionGroup()) {
			for (de.talnolor.maps.pojo.QuickSelectionItem item : group.getQuickSelectionItem()) {
				if (item.getLayerRef() != null && item.getLayerRef().getProductMask() != null) {
					return true;
				}
			}
		}
		return false;
	}

	@Nullable
	NetworkHaitiLayer getNetworkLayer();

	WalkCircleConf getWalkCircleConf();

	boolean isWalkCircleEnabled();

	boolean isLegendVisible();
}
