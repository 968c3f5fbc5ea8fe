/*
 * Serves map tiles from files on local storage and marks tiles older than a configured age so they
 * are shown and also passed on. The shared TileProvider queue runs CacheLoader tasks on a pool
 * sized for filesystem work. Each task maps a tile to a file under the tiles cache directory and
 * decodes that file while holding the read side of the tile source's lock.
 */
package app.tiles.provider;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import app.hci.HciUtils;
import app.map.common.TimeSpan;
import app.map.common.VersionedName;
import map.tiles.source.TileSource;

import java.io.File;

public class CacheTileProvider extends TileProvider
{
    /**
     * The maximum age is read once, when the provider is built; later changes to the setting are
     * not picked up by this instance.
     */
    public final TimeSpan cacheConfig = HciUtils.getMaxFileCacheAge();

    public CacheTileProvider(Context context, TileSource tileSource, app.map.tiles.TileLoader listener)
    {
        super(context, HciUtils.getTilesFilesystemThreads(), listener, tileSource);
    }

    @Override
    public Runnable createLoader()
    {
        return new CacheLoader(context);
    }

    public class CacheLoader extends TileProvider.TileLoader
    {
        public CacheLoader(Context context)
        {
            super(context);
        }

        @Override
        public BitmapDrawable loadTile(VersionedName tile)
        {
            // Returning null makes the run loop drop the tile and forward it to the next module.
            if (tileSource == null) {
                return null;
            }
            File tmpFile = new File(
                HciUtils.getTilesCacheDir(context),
                tileSource.getTilePath(tile) + ".tile"
            );

            if (tmpFile.exists()) {
                String path = tmpFile.getPath();
                try {
                    BitmapDrawable result = null;
                    tileSource.lock.readLock().lock();
                    try {
                        result = tileSource.decodeFile(path);
                    } finally {
                        tileSource.lock.readLock().unlock();
                    }
                    long now = System.currentTimeMillis();

                    // an outdated tile is still returned, but marked so that it is also handed on to the next module
                    boolean isOutdated = tmpFile.lastModified() < now - cacheConfig.millis;
                    if (isOutdated) {
                        result.setState(new int[]{-1});
                    }
                    return result;
                }
                catch(Exception ex) {
                    ex.getMessage();
                }
            }
            // A missing file or a failed decode both end here, so the tile is forwarded.
            return null;
        }
    }
}
