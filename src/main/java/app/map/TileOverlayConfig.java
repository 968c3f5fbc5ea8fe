package app.map;

import android.widget.RelativeLayout;

import java.net.URL;

/**
 * Common interface for a map tile overlay.
 */
public interface TileOverlayConfig {
    boolean isAvailable();

    /**
     * Returns the URL of tile x, y at the given zoom level.
     */
    URL getTileUrl(int x, int y, int zoom);

    int getTileSize();

    int getMinZoom();

    int getMaxZoom();

    float getAlpha();

    String getCopyright();

    String getTileSourceName();

    int getProviderId();

    void setEnabled(boolean enabled);

    void addToLayout(RelativeLayout layout);

    void removeFromLayout(RelativeLayout layout);

    /** The folder of the layer's offline tiles; none for a layer that is only online. */
    default String getRootDir() {
        return null;
    }
}
