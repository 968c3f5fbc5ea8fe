/*
 * Defines the shared tile-loading machinery: a pending set of requested tiles, a queue of tiles
 * already claimed by a worker, and a thread pool that runs loader tasks. enqueueTile adds a tile
 * and submits one task created by the subclass. Each task keeps claiming unclaimed tiles and
 * calling the subclass's loadTile until none are left. It then reports each result to the
 * listener, or forwards the tile to the next module when there is no image. stop and start shut
 * down and recreate the pool, and enqueueTile also recreates it lazily after a stop.
 */
package app.tiles.provider;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import app.map.common.StatefulBitmapDrawable;
import app.map.common.VersionedName;
import app.map.gesture.PriorityThreadFactory;
import app.map.tiles.TileSourceManager;
import map.tiles.source.TileSource;

import de.talnolor.app.MainConfig;

import java.net.UnknownHostException;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TileProvider
{
    public ExecutorService executor;

    /**
     * Guarded by synchronizing on itself; insertion order decides which tile a worker picks next.
     */
    public final LinkedHashSet<VersionedName> pendingTiles;
    public Context context;
    /**
     * Tiles a worker has claimed. Workers skip these, so two workers never load the same tile at
     * once.
     */
    public final ConcurrentLinkedQueue<VersionedName> loadingTiles;
    public final app.map.tiles.TileLoader listener;
    public final int threadCount;
    public TileSource tileSource;

    public TileProvider(Context context, int threadCount, app.map.tiles.TileLoader listener, TileSource tileSource)
    {
        executor = Executors.newFixedThreadPool(threadCount, new PriorityThreadFactory(5));
        loadingTiles = new ConcurrentLinkedQueue<>();
        this.context = context;
        this.threadCount = threadCount;
        this.listener = listener;
        this.tileSource = tileSource;
        pendingTiles = new LinkedHashSet<>();
    }

    public void setTileSource(TileSource tileSource)
    {
        if (tileSource == null)
            throw new IllegalArgumentException("the tilesource can not be null");

        this.tileSource = tileSource;
    }

    /**
     * Without a source, the range comes from the TILES_MAXIMUM_ZOOMLEVEL and
     * TILES_MINIMUM_ZOOMLEVEL settings, defaulting to 22 and 0.
     */
    public int getMaxZoom()
    {
        return (tileSource != null) ?
                tileSource.maxZoom :
                MainConfig.instance.properties.getInt("TILES_MAXIMUM_ZOOMLEVEL", 22);
    }

    public int getMinZoom()
    {
        return (tileSource != null) ?
                tileSource.minZoom :
                MainConfig.instance.properties.getInt("TILES_MINIMUM_ZOOMLEVEL", 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TileProvider))
            return false;

        // Two providers match only when their simple class names are equal and their tile sources
        // are equal, so a cache provider and a network provider for the same source stay distinct.
        if (!getClass().getSimpleName().equals(obj.getClass().getSimpleName()))
            return false;

        return tileSource.equals(((TileProvider)obj).tileSource);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() + tileSource.hashCode() * 17;
    }

    /**
     * Every call submits one more loader, even for a duplicate tile the set ignores; extra loaders
     * find nothing unclaimed and return at once.
     */
    public void enqueueTile(VersionedName tile)
    {
        synchronized (pendingTiles)
        {
            pendingTiles.add(tile);
        }

        try
        {
            if (executor == null)
            {
                executor = Executors.newFixedThreadPool(threadCount, new PriorityThreadFactory(5));
            }
            // A pool that is shut down but not yet terminated rejects the task; the exception
            // lands in the catch below and the tile stays pending for a later loader.
            if (!executor.isTerminated())
            {
                executor.execute(createLoader());
            }
        }
        catch (Exception ex)
        {
            String message = ex.getClass() + "@" + "loadMapTileAsync" + ": " + ex.getMessage();
        }
    }

    /**
     * shutdown lets already submitted loaders finish; dropping the reference makes the next
     * enqueueTile or start build a new pool. Only a complete stop also discards the pending and
     * claimed tiles.
     */
    public void stop(boolean completely)
    {
        if (executor != null)
        {
            executor.shutdown();
        }

        executor = null;
        if (completely)
        {
            synchronized (pendingTiles)
            {
                pendingTiles.clear();
            }

            loadingTiles.clear();
        }
    }

    public void start()
    {
        // A pool that is shut down but still running its last tasks is kept as is here.
        if ((executor == null) || (executor.isTerminated()))
        {
            executor = Executors.newFixedThreadPool(threadCount, new PriorityThreadFactory(5));
        }
    }

    public abstract Runnable createLoader();

    public abstract class TileLoader
            implements Runnable
    {
        public Context context;

        public TileLoader(Context context)
        {
            this.context = context;
        }

        public abstract BitmapDrawable loadTile(VersionedName paramVersionedName)
                throws UnknownHostException;

        /**
         * Loops until no unclaimed tile remains, so one task can drain many tiles. Example: with
         * pending A, B, C and B claimed, the scan ends with C, claims it, loads it and loops
         * again.
         */
        @Override
        public final void run()
        {
            while (true)
            {
                BitmapDrawable result = null;
                VersionedName smallestTileName = null;
                synchronized (pendingTiles)
                {
                    Iterator<VersionedName> tileIterator = pendingTiles.iterator();

                    // walks the whole queue and keeps the last tile that is not being loaded yet;
                    // on a concurrent change the walk starts over unless a tile was already found
                    while (tileIterator.hasNext())
                    {
                        try
                        {
                            VersionedName currentTile = (tileIterator.next());

                            if (!loadingTiles.contains(currentTile))
                            {
                                smallestTileName = currentTile;
                            }
                            continue;
                        }
                        catch (ConcurrentModificationException ex)
                        {
                            if (smallestTileName == null) {
                                tileIterator = pendingTiles.iterator();
                                continue;
                            }
                        }
                        break;
                    }

                    // Claiming happens inside the same lock as the scan, so another worker cannot
                    // pick the same tile between the scan and the claim.
                    if (smallestTileName != null) {
                        loadingTiles.add(smallestTileName);
                    }
                }

                if (smallestTileName == null) {
                    return;
                }

                try {
                    result = loadTile(smallestTileName);
                } catch (UnknownHostException ex) {
                    Log.e("TileProviderModule", "Tile loader can't continue: " + ex.getMessage());
                    // After an unknown host both collections are emptied; the null result still
                    // forwards this tile, and the next pass finds nothing and ends the task.
                    synchronized (pendingTiles) {
                        pendingTiles.clear();
                    }

                    loadingTiles.clear();
                } catch (Throwable error) {
                    String message = "Error downloading tile: " + smallestTileName;
                }

                // No image: release the tile and hand it to the next module. The listener must be
                // a TileSourceManager or this cast throws ClassCastException.
                if (result == null) {
                    synchronized (pendingTiles) {
                        // The tile must leave both collections before forwarding; otherwise it
                        // would stay claimed and pending, and no worker would pick it again.
                        pendingTiles.remove(smallestTileName);
                    }

                    loadingTiles.remove(smallestTileName);
                    ((TileSourceManager) listener).forwardToNextModule(smallestTileName, TileProvider.this);
                } else {
                    // The image is shown now and the tile is also forwarded after it is released
                    // from pendingTiles and loadingTiles.
                    if (StatefulBitmapDrawable.hasNegativeState(result)) {
                        synchronized (pendingTiles) {
                            pendingTiles.remove(smallestTileName);
                        }

                        loadingTiles.remove(smallestTileName);
                        ((TileSourceManager) listener).onTileLoaded(smallestTileName, result);
                        ((TileSourceManager) listener).forwardToNextModule(smallestTileName, TileProvider.this);
                    } else {
                        synchronized (pendingTiles) {
                            pendingTiles.remove(smallestTileName);
                        }

                        loadingTiles.remove(smallestTileName);
                        ((TileSourceManager) listener).onTileLoaded(smallestTileName, result);
                    }
                }
            }
        }
    }
}
