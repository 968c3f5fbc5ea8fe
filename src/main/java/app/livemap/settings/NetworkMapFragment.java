/*
 * Shows one offline map package in a MapView on its own page. The constructor wires the back
 * action to the parent page and adds a hidden legend action, and onAttach sets the package's
 * localized name as the title. onCreateView builds the map view once: packages with a zip source
 * read local tiles, the others read files and downloads from a server taken from the package
 * metadata, and OSM tiles act as the fallback. createContentView returns that same view, so it is
 * null before onCreateView has run.
 */
package app.livemap.settings;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.binding.PageFragment;
import app.map.overlay2.OfflineMapPackage;
import app.map.gesture.MercatorProjection;
import app.map.tiles.TileLoaderBase;
import app.map.tiles.TileSourceManager;
import map.tiles.source.HaitiTileSource;
import map.tiles.source.LocalHaitiTileSource;
import map.tiles.source.OsmTileSource;
import map.tiles.source.TileSource;

import de.talnolor.android.R;
import de.talnolor.haconmap.view.MapView;
import de.talnolor.tracking.Webbug;

public class NetworkMapFragment extends PageFragment {

    public final PageFragment parent;
    public MapView mapView;
    public OfflineMapPackage mapConfig;

    public NetworkMapFragment(PageFragment parent, OfflineMapPackage mapConfig) {

        this.parent = parent;
        this.mapConfig = mapConfig;
        setBackActionToChild(parent);
        setMenuPending();
        // The legend action is added but hidden, and its handler does nothing.
        addAction(R.string.haf_title_legend_page, R.drawable.haf_action_info, 0, this::showLegend).setVisible(false);
    }

    @Override
    public View createContentView() {
        return mapView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setTitle3(mapConfig.getLocalizedName(context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Built once and kept in the field, so a recreated view reuses the same MapView, tiles and
        // zoom.
        if (this.mapView == null) {
            Context context = getContext();

            this.mapView = new MapView(context);

            Context activity = getContext();
            // Fallback source for zoom levels 0 to 18.
            OsmTileSource fallBackSource = new OsmTileSource(activity, 0, 18);
            TileSourceManager tileManager = new TileSourceManager(activity, fallBackSource, this.mapView);
            TileSource source;
            if (mapConfig.hasZipSource()) {
                Context ctx = getContext();
                String tileName = mapConfig.getTileName();
                // The maximum zoom is read for this tile name, and tiles are 256 pixels; only the
                // zip loader is activated.
                int maxZoom = LocalHaitiTileSource.getMaxZoom(ctx, tileName);
                source = new LocalHaitiTileSource(ctx, 0, maxZoom, 256, tileName);
                tileManager.activate(TileLoaderBase.SourceType.ZIPFILE);
            } else {
                Context ctx = getContext();
                String tileName = mapConfig.getTileName();
                String uriString = mapConfig.metadata.optString("uri");
                String server = null;
                if (!"".equals(uriString)) {
                    try {
                        // the server is the uri without its last path segment
                        Uri url = Uri.parse(uriString);
                        String part = url.getLastPathSegment();
                        // Example: a uri whose path is /a/b/c has last segment c and becomes the
                        // same uri with /a/b. Every occurrence of "/c" in the string is removed.
                        // An empty uri or a parse failure leaves the server null.
                        server = url.toString().replace("/" + part, "");
                    } catch (Exception ignored) {
                    }
                }
                // Zoom 0 to 4 with 256-pixel tiles; both the file system and the download loaders
                // are activated.
                source = new HaitiTileSource(ctx, 0, 4, 256, tileName, server);
                tileManager.activate(TileLoaderBase.SourceType.FILESYSTEM);
                tileManager.activate(TileLoaderBase.SourceType.DOWNLOAD);
            }

            mapView.setTileProvider(tileManager);
            mapView.setTileSource(source);

            mapView.setRotationEnabled(false);

            DisplayMetrics metrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int delta = metrics.heightPixels > metrics.widthPixels ? metrics.heightPixels : metrics.widthPixels;
            // zoom level at which the larger screen side is covered by tiles
            int tiles = (int) (Math.log(delta / ((MercatorProjection) this.mapView.projection).getTileSize()) / Math.log(2));
            this.mapView.setZoom(tiles);
            this.mapView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.haf_background));
        }

        // Runs on every onCreateView, including when the map view is reused.
        Webbug.trackScreen(getActivity(), "networkmap");
        return mapView;
    }

    public final void showLegend() {
        // the legend action is hidden, nothing to show
    }
}
