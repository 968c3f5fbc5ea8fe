/*
 * Tile source whose name, tile dimension, root directory and URLs all come from a
 * TileOverlayConfig, which receives the tile's major, minor and patch unchanged.
 */
package map.tiles.source;

import android.content.Context;

import app.map.common.VersionedName;
import app.map.TileOverlayConfig;

import java.io.File;

public class UrlTemplateTileSource extends TileSource
{
    public TileOverlayConfig config;

    public UrlTemplateTileSource(Context context, TileOverlayConfig config, int minZoom, int maxZoom)
    {
        super(context, config.getTileSourceName(), minZoom, maxZoom, config.getProviderId(), DEFAULT_TILE_EXTENSION);

        this.config = config;
    }

    @Override
    public String getRootDir()
    {
        return this.config.getRootDir();
    }

    @Override
    public String getTileUrl(VersionedName tile)
    {
        // A null URL from the config yields null, and otherwise the URL's external string form is
        // returned.
        return this.config.getTileUrl(tile.major, tile.minor, tile.patch) != null ? this.config.getTileUrl(tile.major, tile.minor, tile.patch).toExternalForm() : null;
    }

    @Override
    public String getCacheKey()
    {
        // The source name appears twice, once upper-cased in the base key and once as given, so
        // the name "x" gives the key X/x.
        return this.cacheKey + File.separator + this.config.getTileSourceName();
    }
}
