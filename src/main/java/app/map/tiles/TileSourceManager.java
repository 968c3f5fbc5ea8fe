package app.map.tiles;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import app.map.common.VersionedName;
import app.map.common.ResultCode;
import app.map.gesture.MapRedrawHandler;
import app.map.tiles.cache.TileCacheManager;
import app.tiles.provider.CacheTileProvider;
import app.tiles.provider.NetworkTileProvider;
import app.tiles.provider.PlaceholderTileProvider;
import app.tiles.provider.TileProvider;
import app.tiles.provider.ZipTileProvider;
import map.tiles.source.TileSource;

import de.talnolor.haconmap.view.MapView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Dedicated loader that takes over the full {@link app.map.tiles.TileLoader Tile Loading}
 * process based on a {@link TileSource} instance.
 */
public class TileSourceManager extends TileLoaderBase {

	/** Mapping of registered source loading modules and their according {@link SourceType}. */
	public final Map<SourceType, TileProvider> moduleByType;

	/** Fallback Module used while no other module is registered. */
	public final TileProvider fallbackModule;

	/**
	 * Creates a new TileSourceManager for the given Context, TileSource and MapView.
	 *
	 * @param context The context for loading the tiles (e.g. Activity/Application)
	 * @param ctx The TileSource instance which serves this loader.
	 * @param mapview The MapView in which tiles should be loaded.
	 */
	public TileSourceManager(Context context, TileSource ctx, MapView mapview) {
		// Each manager built this way gets its own cache, with its own memory cache and bitmap
		// pool.
		this(context, ctx, mapview, new TileCacheManager(context));
	}

	/**
	 * Creates a new TileSourceManager for the given Context, TileSource, MapView and TileCacheManager.
	 *
	 * @param context The context for loading the tiles (e.g. Activity/Application)
	 * @param ctx The TileSource instance which serves this loader.
	 * @param mapview The MapView in which tiles should be loaded.
	 * @param cacheManager The tile cache to populate while loading
	 */
	public TileSourceManager(Context context, TileSource ctx, MapView mapview, TileCacheManager cacheManager) {
		super(context, ctx, mapview, new MapRedrawHandler(mapview), cacheManager);

		// A key mapped to null means a known but inactive type; activate builds a module only for
		// such a key.
		moduleByType = new HashMap<>();
		moduleByType.put(SourceType.FILESYSTEM, null);
		moduleByType.put(SourceType.DOWNLOAD, null);
		moduleByType.put(SourceType.ZIPFILE, null);

		// The placeholder is not in modules yet; it is added only when deactivate leaves the list
		// empty.
		fallbackModule = new PlaceholderTileProvider(appContext, ctx, this);
	}

	/** List of currently registered module instances. */
	public final List<TileProvider> modules = new LinkedList<>();

	/** Queue of all pending tiles. */
	public final ConcurrentLinkedQueue<VersionedName> pendingTiles = new ConcurrentLinkedQueue<>();

	@Override
	public void setActive(boolean active) {
		// Running is cleared whatever the flag is, so modules activated later are not started
		// until running is set again.
		for (TileProvider module : modules)
			module.stop(active);

		running = false;

		// Cache and queue are cleared under the queue's monitor, so code synchronizing on the
		// queue sees both cleared together.
		synchronized (pendingTiles) {
			clearCache();
			pendingTiles.clear();
		}
	}

	/** Marker to associate tiles with their loading {@link TileSource} */
	public Object owner;

	/** Indicates whether newly activated modules are started immediately. */
	public boolean running;

	@Override
	public void onTileLoaded(VersionedName tile, BitmapDrawable drawable) {
		// Tiles no longer pending, for example dropped by setActive, are ignored.
		if (!pendingTiles.contains(tile))
			return;

		synchronized (pendingTiles) {
			pendingTiles.remove(tile);
		}

		// Identity check: only tiles tagged with the current owner object reach the base class,
		// which caches and reports them.
		boolean export = (tile.payload == owner);
		if (export)
			super.onTileLoaded(tile, drawable);
	}

	/**
	 * Forwards the given {@link VersionedName tile} to the next active module at
	 * {@link TileSourceManager#modules}, or reports a failure if there is none.
	 *
	 * @param tile
	 *          {@link VersionedName} representing the tile.
	 * @param origin
	 *          The {@link TileProvider module} to forward from.
	 */
	public void forwardToNextModule(VersionedName tile, TileProvider origin) {
		// Stale tiles are neither forwarded nor reported as failed.
		if (!pendingTiles.contains(tile) || tile.payload != owner)
			return;

		// Forwarding follows list order. With [cache, network], a miss in cache (index 0) goes to
		// network; network (index 1 = size-1) or an unknown origin (-1) reports FAIL.
		int index = modules.indexOf(origin);
		boolean forward = (index != (modules.size() - 1) && index != -1);

		if (forward) {
			TileProvider next = modules.get(index + 1);
			next.enqueueTile(tile);
		} else
			statusListener.sendMessageFor(ResultCode.FAIL);
	}

	/**
	 * Activates the given {@link SourceType}. Returns, if the request was
	 * successful.
	 *
	 * @param type
	 *          {@link SourceType} to activate.
	 * @return Indication as success feedback.
	 */
	@Override
	public boolean activate(SourceType type) {
		boolean success = false;

		// An already active type, or a type missing from the map, returns false and leaves modules
		// unchanged.
		if (moduleByType.containsKey(type) && moduleByType.get(type) == null) {
			Context context = appContext;
			TileSource source = tileContext;
			TileProvider module = null;

			switch (type) {
				case DOWNLOAD:
					module = new NetworkTileProvider(context, source, this);
					break;
				case FILESYSTEM:
					module = new CacheTileProvider(context, source, this);
					break;
				case ZIPFILE:
					// A failing zip constructor is only logged; module stays null and activate
					// returns false.
					try {
						module = new ZipTileProvider(context, source, this, source.getRootDir());
					} catch (Exception failed) {
						Log.w("Talnolor Log", "Activation of module 'zip' failed!");
					}
					break;
			}

			// Returning here also keeps the placeholder in the list.
			if (module == null)
				return false;

			moduleByType.put(type, module);
			success = modules.add(module);

			// While not running, the module is stored but starts only later.
			if (success && running)
				module.start();
		}

		// The placeholder goes once a real module is in the list.
		if (success)
			modules.remove(fallbackModule); // Remove placeholder

		return success;
	}

	/**
	 * Deactivates the given {@link SourceType}. Returns, if the request was
	 * successful.
	 *
	 * @param type
	 *          {@link SourceType} to deactivate.
	 * @return Indication as success feedback.
	 */
	public boolean deactivate(SourceType type) {
		boolean success = false;

		TileProvider module = moduleByType.get(type);
		if (module != null) {
			// The module is stopped before it leaves the list.
			module.stop(true);
			success = modules.remove(module);

			moduleByType.put(type, null);
		}

		// This runs even if nothing was deactivated, so an empty list always gets the placeholder.
		if (modules.size() == 0)
			modules.add(fallbackModule); // Placeholder

		return success;
	}
}
