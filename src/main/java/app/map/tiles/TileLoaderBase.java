package app.map.tiles;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import app.hci.HciUtils;
import app.map.common.VersionedName;
import app.map.common.ResultCode;
import app.map.gesture.MapRedrawHandler;
import app.map.gesture.MapTransform;
import app.map.tiles.cache.FileWriterCache;
import app.map.tiles.cache.TileCacheManager;
import map.tiles.source.TileSource;

import de.talnolor.haconmap.view.MapView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base class for loaders of the tile map.
 */
public abstract class TileLoaderBase implements TileLoader {

	/**
	 * These are the keys of moduleByType in TileSourceManager.
	 */
	public static enum SourceType { FILESYSTEM, DOWNLOAD, ZIPFILE };

	/** The context used to create the loading modules. */
	public Context appContext;

	/** The source map asking this loader.*/
	public TileSource tileContext;

	/** The view whose visible tiles decide if a loaded tile is still needed. */
	public MapView mapView;

	public MapRedrawHandler statusListener;

	public final TileCacheManager cache;

	public TileLoaderBase(Context context, TileSource ctx, MapView mapview, MapRedrawHandler redrawHandler, TileCacheManager cacheManager) {
		// A null cache manager is replaced by a new one for this context.
		this.cache = cacheManager != null ? cacheManager : new TileCacheManager(context);
		this.mapView = mapview;
		this.statusListener = redrawHandler;
		this.tileContext = ctx;
		tileContext.setLoader(this);
		appContext = context;
	}

	/** Clears the memory cache and deletes all files of the file cache. */
	public void clearCache() {
		TileCacheManager cacheManager = cache;
		// The write lock keeps get and put out while the memory cache and files are cleared.
		cacheManager.lock.writeLock().lock();
		cacheManager.memoryCache.evictAll();
		FileWriterCache store = (FileWriterCache) cacheManager.store;
		// The raw casts turn the listFiles result into a typed list without a check.
		for (File file : (ArrayList<File>) (ArrayList) store.listFiles(HciUtils.toDirectory(store.rootPath))) {
			long length = file.length();
			try {
				if (file.delete()) {
					// The shared size counter drops by the length read before deletion, and only
					// when the delete succeeded.
					FileWriterCache.cacheSize -= length;
				}
			} catch (SecurityException e) {
				Log.e("FileWriterCache", "Error clearing cache: " + e.getMessage());
			}
		}
		cacheManager.lock.writeLock().unlock();
	}

	/** Called by a loading module once a tile has been loaded. */
	public void onTileLoaded(VersionedName tile, BitmapDrawable drawable) {

		// Check, if the tile is still needed.
		boolean peerTile = false;

		// A tile can only be visible at the current zoom level; the visible tiles are then matched
		// by minor and patch.
		if (tile.major == mapView.getZoomLevel(true)) {
			MapTransform tileTransform = mapView.camera;
			List<VersionedName> tiles = tileTransform.tiles;
			// The visible tile list is computed on demand when it has not been built yet.
			if (tiles == null) {
				tileTransform.getTiles("");
				tiles = mapView.camera.tiles;
			}

			for (int i = 0; i < tiles.size(); i++) {
				VersionedName vName = tiles.get(i);

				if ((vName.minor == tile.minor) && (vName.patch == tile.patch)) {
					peerTile = true;
					break;
				}
			}
		}

		// Tiles that are not visible are written to the store only. Visible tiles also go into the
		// memory cache.
		if (!peerTile) {
			statusListener.sendMessageFor(ResultCode.NOT_NEEDED);
			cache.put(tileContext, tile, drawable, false);
		} else { // Valid image at foreground
			statusListener.sendMessageFor(ResultCode.SUCCESS);
			cache.put(tileContext, tile, drawable, true);
		}
	}

	public abstract void setActive(boolean active);

	public abstract boolean activate(SourceType type);
}
