/*
 * Builds download URLs for tiles of a remote tile set whose zoom and coordinates are offset from
 * the map's own tile numbering. The constructor fixes the cache name, the URL template and whether
 * double-resolution tiles are used. getTileUrl maps the tile's major, minor and patch to shifted
 * z, x and y and puts them into the template. getTileSize doubles the base size when scaled, and
 * getCacheKey nests the cache name under the base key so that tiles of different caches are kept
 * apart.
 */
package map.tiles.source;

import android.content.Context;
import android.text.TextUtils;

import app.map.common.VersionedName;

import java.io.File;

public class HaitiTileSource extends TileSource
{
    public String cacheName;
    public String urlTemplate;
    /**
     * True only on displays with a density of at least 2 whose template contains a ${scale}
     * placeholder; it sets both the ${scale} value and the doubled tile size.
     */
    public boolean scaled;

    public HaitiTileSource(Context context, int minZoom, int maxZoom, int dimension, String cache, String urlTemplate)
    {
        super(context, "HAITI", minZoom, maxZoom, dimension, DEFAULT_TILE_EXTENSION);

        // An empty cache name is rejected because it becomes a path segment in both the URL and
        // the cache key.
        if (TextUtils.isEmpty(cache))
        {
            throw new IllegalArgumentException("Cache can not be empty!");
        }

        this.cacheName = cache;
        this.urlTemplate = urlTemplate;
        this.scaled = context.getResources().getDisplayMetrics().density >= 2f && this.urlTemplate != null && this.urlTemplate.contains("${scale}");
    }

    @Override
    public String getTileUrl(VersionedName tile)
    {
        // Without a template no URL can be built, so callers get null.
        if (this.urlTemplate == null)
        {
            return null;
        }

        //  Zoom is shifted by 3, x and y by 4 * 2^zoom and 3 * 2^zoom
        int z = tile.major + 3;
        // For major 2, minor 1 and patch 0 this gives z = 5, x = 4 * 4 + 1 = 17 and y = 3 * 4 + 0
        // = 12.
        long x = 4L * ((long) Math.pow(2, tile.major)) + tile.minor;
        long y = 3L * ((long) Math.pow(2, tile.major)) + tile.patch;

        if (!this.urlTemplate.contains("${"))
        {
            //  No placeholders: append cache, zoom and coordinates as path
            StringBuffer buf = new StringBuffer();
            int index = this.urlTemplate.indexOf("${");
            String baseUrl = index >= 0 ? this.urlTemplate.substring(0, index) : this.urlTemplate;

            return buf.append(baseUrl)
                      .append(File.separator)
                      .append(this.cacheName)
                      .append(File.separator)
                      .append(z)
                      .append(File.separator)
                      .append(x)
                      .append(File.separator)
                      .append(y)
                      .append(this.fileExtension)
                      .toString();
        }

        // Each placeholder is replaced wherever it occurs, and any placeholder not listed here
        // stays in the URL as written.
        return this.urlTemplate.replace("${x}", x + "")
                               .replace("${y}", y + "")
                               .replace("${z}", z + "")
                               .replace("${cache}", this.cacheName)
                               .replace("${scale}", scaled ? "2" : "1");
    }

    @Override
    public int getTileSize()
    {
        // Doubling 256 gives 512, which matches the 2 sent in ${scale}.
        return scaled ? (TILE_SIZE << 1) : TILE_SIZE;
    }

    @Override
    public String getCacheKey()
    {
        // The result is the upper-cased base key, a separator and the cache name, so each cache
        // gets its own subdirectory.
        return this.cacheKey + File.separator + this.cacheName;
    }
}
