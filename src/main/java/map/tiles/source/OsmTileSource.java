/*
 * Builds tile URLs from server templates in MainConfig and uses the tile's major, minor and patch
 * directly as z, x and y, with no offset. The constructor decides once whether high-density tiles
 * are used, and both getTileUrl and getTileSize follow that choice.
 */
package map.tiles.source;

import android.content.Context;

import app.http.UrlBuilder;
import app.map.common.VersionedName;

import de.talnolor.app.MainConfig;

public class OsmTileSource extends TileSource
{
    public String osmUrl;
    public String osmRetinaUrl;
    public boolean scaled;

    public OsmTileSource(Context context, int minZoom, int maxZoom)
    {
        super(context, "OSM", minZoom, maxZoom, 256, DEFAULT_TILE_EXTENSION);

        this.osmUrl = MainConfig.getInstance().getOrDefault("MAP_SERVER_OSM", null);
        this.osmRetinaUrl = MainConfig.getInstance().getOrDefault("MAP_SERVER_OSM_RETINA", null);

        // Scaling needs a density of at least 2 and either a ${scale} placeholder in the normal
        // template or a configured retina template.
        this.scaled = context.getResources().getDisplayMetrics().density >= 2f && (this.osmUrl != null && this.osmUrl.contains("${scale}") || osmRetinaUrl != null);
    }

    @Override
    public String getTileUrl(VersionedName tile)
    {
        String url;

        // The retina template is also used when no normal template is configured, whatever the
        // density.
        if (this.osmRetinaUrl != null && (this.scaled || this.osmUrl == null))
        {
            url = this.osmRetinaUrl.replace("${x}", tile.minor + "").replace("${y}", tile.patch + "").replace("${z}", tile.major + "");
        }
        else
        {
            // ${scale} gets 2 here only when the normal template's own placeholder turned scaling
            // on and no retina template exists.
            url = this.osmUrl.replace("${x}", tile.minor + "")
                             .replace("${y}", tile.patch + "")
                             .replace("${z}", tile.major + "")
                             .replace("${scale}", scaled ? "2" : "1");
        }

        return UrlBuilder.resolveUrl(this.context, url);
    }

    @Override
    public int getTileSize()
    {
        return scaled ? (TILE_SIZE << 1) : TILE_SIZE;
    }
}
