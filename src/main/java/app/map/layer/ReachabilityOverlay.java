/*
 * Computes a reachability area around a location through a configured calculation URL, then shows
 * it on the map screen as a tile overlay and zooms to the area's bounding box. load fills the
 * URL's placeholders and hands a task to the screen's hint manager. That task fetches JSON and
 * stores the style, layer descriptor and bounding box in fields. It then either posts an error
 * dialog or swaps in a fresh tile provider on the main looper. The inner tile provider reads those
 * same fields to build each tile URL, so clearing style or setting cancelled stops tiles from
 * loading, and the caller learns the result through a weakly held callback.
 */
package app.map.layer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import app.hci.HciUtils;
import app.data.DateTime;
import app.http.HttpRequest;
import app.http.UrlBuilder;
import app.map.TileOverlayConfig;
import app.map.component.MapOptions;
import app.map.overlay2.MapSettings;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.TalnolorDataTypes.HttpMethod;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.maps.view.BasicMapContent;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReachabilityOverlay {

    /**
     * These patterns fill the date and time placeholders of the calculation URL, in the default
     * locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public Context context;
    public MapSettings mapData;
    public GeoPoint[] bbox;
    public String style;
    public String layerDescriptor;
    /**
     * Set by cancel and reset by each load; applyOverlay checks it, and so does every tile URL
     * request.
     */
    public boolean cancelled = false;
    public ReachabilityTileProvider tileProvider;
    /**
     * Held weakly so a pending request does not keep the caller alive; once the callback is
     * collected, results are silently dropped.
     */
    public WeakReference<ResultCallback> callback;
    /**
     * Blocks overlapping loads; every exit path of the background task sets it back to false.
     */
    public boolean running = false;
    public boolean retina;
    public BasicMapScreen mapScreen;

    public ReachabilityOverlay(final Context context, final BasicMapScreen mapScreen) {
        this.context = context;
        this.mapScreen = mapScreen;
        mapData = mapScreen.getCurrentConfiguration();

        // Retina tiles need a density of at least 2 and either a plain URL with a scale
        // placeholder or a separate retina URL; without map data, retina stays false.
        if (hasMapData()) {
            retina = context.getResources().getDisplayMetrics().density >= 2
                    && (mapData.getReachability().getUrl() != null && HciUtils.containsScalePlaceholder(mapData.getReachability().getUrl())
                    || mapData.getReachability().getRetinaUrl() != null);
        }
    }

    /**
     * Reports failure to the callback before the dialog appears; because it builds a dialog, the
     * background task reaches it through showErrorLater on the main looper.
     */
    private void showError() {
        notifyCallback(false);
        new AlertDialog.Builder(context)
                .setMessage(R.string.haf_map_reachability_not_available_error)
                .setPositiveButton(R.string.haf_ok, null)
                .show();
    }

    public final boolean hasMapData() {
        return mapData != null && mapData.getReachability() != null;
    }

    public final void updateOverlay() {
        // The new provider replaces the field at once, while the old one is captured so
        // applyOverlay can take it off the map on the main looper.
        final ReachabilityTileProvider oldProvider = tileProvider;
        tileProvider = new ReachabilityTileProvider();

        new Handler(Looper.getMainLooper()).post(() -> applyOverlay(oldProvider));
    }

    public final void showErrorLater() {
        new Handler(Looper.getMainLooper()).post(this::showError);
    }

    public void load(Location location, ResultCallback callback) {
        // A second call while a load is in flight is ignored, and its callback is never called.
        if (running) {
            return;
        }
        running = true;
        // A missing location, missing reachability data or missing calculation URL fails at once;
        // the callback is called directly on the caller's thread, not through the weak reference.
        if (location == null || !hasMapData() || TextUtils.isEmpty(mapData.getReachability().getCalculationUrl())) {
            running = false;
            callback.onResult(false);
            return;
        }

        this.callback = new WeakReference<>(callback);
        cancelled = false;

        // Example: with no configured maximum duration, "$(maxdur)" in the URL becomes "20".
        Integer maxdur = mapData.getReachability().getMaxDuration() == null ? 20 : mapData.getReachability().getMaxDuration();

        // Placeholders are filled innermost first: maxdur as literal text, then longitude and
        // latitude from the location through the int variant, then the current time and date.
        final String url = HciUtils.replacePlaceholders(
                HciUtils.replacePlaceholders(
                        HciUtils.replacePlaceholderWithInt(
                                HciUtils.replacePlaceholderWithInt(
                                        mapData.getReachability().getCalculationUrl().replace("$(maxdur)", maxdur + ""),
                                        "longitude", location.getX()),
                                "latitude", location.getY()),
                        "time", timeFormat.format(new DateTime().toDate())),
                "date", dateFormat.format(new DateTime().toDate()));

        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    HttpRequest request = new HttpRequest(context);
                    String finalUrl = UrlBuilder.resolveUrl(context, url);
                    byte[] result = request.execute(finalUrl, null, null, HttpMethod.GET);
                    if (result != null) {
                        // The body is decoded as UTF-8 JSON; if the style or ld key is absent,
                        // that field is left null.
                        JSONObject object = new JSONObject(new String(result, "UTF-8"));
                        style = object.optString("style", null);
                        layerDescriptor = object.optString("ld", null);
                        parseBbox(object, "bbox");

                        // A missing, malformed or whole-globe box counts as no result and shows
                        // the error.
                        if (isBboxEmpty()) {
                            showErrorLater();
                        }
                        else {
                            updateOverlay();
                        }
                        running = false;
                    }
                    else {
                        running = false;
                        showErrorLater();
                    }
                }
                catch (Exception e) {
                    // Any failure in the request, decoding or parsing ends the load and reports an
                    // error, so running never stays set.
                    running = false;
                    showErrorLater();
                }
            }
        };

        // The task posts its UI work to the main looper itself, so it does not rely on the thread
        // it runs on.
        mapScreen.hintManager.postBackgroundTask(R.string.haf_map_notification_reachability, r);
    }

    // A bounding box spanning the whole globe counts as empty
    public boolean isBboxEmpty() {
        // The box is also empty unless there are exactly two non-null points. Example: corners at
        // latitude -90 and 90 and longitude -180 and 180 differ by 180,000,000 and 360,000,000 in
        // E6 units, which matches both checks.
        return bbox == null
                || (bbox.length != 2)
                || (bbox[0] == null)
                || (bbox[1] == null)
                || ((Math.abs(bbox[0].getLatitudeE6() - bbox[1].getLatitudeE6()) == (90 * 2 * 1E6))
                && (Math.abs(bbox[0].getLongitudeE6() - bbox[1].getLongitudeE6()) == (180 * 2 * 1E6)));
    }

    /**
     * Does nothing if no load has set a callback or if the callback was garbage collected.
     */
    public final void notifyCallback(boolean ok) {
        if (callback != null) {
            ResultCallback resultCallback = callback.get();
            if (resultCallback != null) {
                resultCallback.onResult(ok);
            }
        }
    }

    /**
     * Clears bbox first, so a missing key, a non-numeric entry or an array whose length is not 4
     * leaves it null. The first point takes elements 2 and 0, and the second takes elements 3 and
     * 1.
     */
    public void parseBbox(JSONObject object, String key) {
        bbox = null;
        try {
            JSONArray array = object.getJSONArray(key);
            if (array != null && array.length() == 4) {
                bbox = new GeoPoint[2];
                bbox[0] = new GeoPoint(array.getDouble(2), array.getDouble(0));
                bbox[1] = new GeoPoint(array.getDouble(3), array.getDouble(1));
            }
        } catch (JSONException e) {
        }
    }

    private void applyOverlay(ReachabilityTileProvider oldProvider) {
        if (oldProvider != null) {
            // The old provider is removed from both the map view and the content layout while
            // holding the screen's lock; this happens even when the load was cancelled.
            synchronized (mapScreen) {
                mapScreen.mapView.removeLayer(oldProvider);
                BasicMapContent content = mapScreen.mapContent;
                if (content != null) {
                    oldProvider.removeFromLayout(content.getMapView());
                }
            }
        }

        // If cancel ran between the fetch and this post, the new provider is never added and the
        // callback receives false.
        if (!cancelled) {
            mapScreen.addTileOverlay(tileProvider);
            if (bbox != null) {
                MapOptions mapOptions = new MapOptions();
                mapOptions.points = bbox;
                mapScreen.zoomTo(mapOptions);
            }
            notifyCallback(true);
        } else {
            notifyCallback(false);
        }
    }

    public boolean cancel() {
        // Clearing style makes any provider still on the map return no tile URLs; without map data
        // only the flag changes. The method always returns true.
        cancelled = true;
        if (hasMapData()) {
            if (tileProvider != null) {
                mapScreen.removeTileOverlay(tileProvider);
            }
            tileProvider = null;
            style = null;
        }
        return true;
    }

    public class ReachabilityTileProvider implements TileOverlayConfig {
        public boolean enabled;

        @Override
        public int getMaxZoom() {
            return Integer.MAX_VALUE;
        }

        @Override
        public int getTileSize() {
            // Tile size and provider id are both 512 for retina and 256 otherwise, so the two
            // variants get different ids.
            return retina ? 512 : 256;
        }

        @Override
        public int getProviderId() {
            return retina ? 512 : 256;
        }

        @Override
        public int getMinZoom() {
            return Integer.MIN_VALUE;
        }

        @Override
        public float getAlpha() {
            return 29;
        }

        @Override
        public void addToLayout(RelativeLayout relativeLayout) {

        }

        @Override
        public void removeFromLayout(RelativeLayout relativeLayout) {

        }

        @Override
        public boolean isAvailable() {
            return false;
        }

        @Override
        public URL getTileUrl(int zoom, int x, int y) {
            // No tile is requested before setEnabled(true), after cancel, or before a response has
            // supplied a style.
            if (style == null || !hasMapData() || cancelled || !enabled) {
                return null;
            }
            // The retina URL is used when retina was chosen or no plain URL is set, and that URL is
            // set.
            String url = mapData.getReachability().getRetinaUrl() != null && (retina || mapData.getReachability().getUrl() == null) ? mapData.getReachability().getRetinaUrl() : mapData.getReachability().getUrl();
            // The steps run in order: resolve the base URL, add x, y and zoom, then put style into
            // the layer placeholder and 2 for retina or 1 otherwise into the scale placeholder; ld
            // is appended as an extra &ld= parameter.
            url = UrlBuilder.resolveUrl(context, url);
            url = HciUtils.addXyzParams(url, x, y, zoom);
            url = HciUtils.replacePlaceholders(url, "layer", style);
            url = HciUtils.replacePlaceholders(url, "scale", retina ? "2" : "1");
            if (layerDescriptor != null) {
                url += "&ld=" + layerDescriptor;
            }

            try {
                return new URL(url);
            } catch (MalformedURLException e) {
                // A URL that cannot be parsed yields no tile instead of an exception.
                return null;
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public String getTileSourceName() {
            return "REACHABILITY";
        }

        @Override
        public String getCopyright() {
            return null;
        }
    }

    @FunctionalInterface
    public interface ResultCallback {
        /**
         * success is true only when the overlay was added without cancellation; every error path
         * reports false.
         */
        void onResult(boolean success);
    }
}
