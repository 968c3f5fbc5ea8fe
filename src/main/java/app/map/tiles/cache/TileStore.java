package app.map.tiles.cache;

import android.graphics.drawable.Drawable;

import app.map.common.VersionedName;
import map.tiles.source.TileSource;

import java.io.InputStream;

/**
 * Wrapper for accessing stored tile images.
 */
public abstract class TileStore {

    /**
     * Stores the given image data for the requested tile.
     *
     * @param tileSource
     *            {@link TileSource Source} for the tile to cache.
     * @param tile
     *            {@link VersionedName tile} to cache.
     * @param data
     *            {@link InputStream Image data} to store.
     * @return Indication, if the data was successfully stored.
     */
    public abstract boolean save(TileSource tileSource, VersionedName tile, InputStream data);

    /**
     * Loads the stored image of the requested tile.
     *
     * @return The stored image or null.
     */
    public abstract Drawable load(TileSource tileSource, VersionedName tile);
}
