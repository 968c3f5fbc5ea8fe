/*
 * Shows one item as a single marker whose icon is resolved and scaled on a background thread after
 * initialization. buildMarkers creates the marker without an icon, and onPostInit fills it in
 * later through applyIcon. applyIcon reads items.get(0), so it relies on buildMarkers having run
 * first.
 */
package app.map.overlay2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.map.MapMarker;
import app.map.MapViewListener;
import app.map.MarkerAnchor;
import app.util2.BackgroundExecutor;
import app.util2.DrawableUtils;
import app.util2.RalneVikIcons;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;

import java.util.Vector;

public class RalneVikOverlay extends AbstractMarkerLayer {

    public final RalneVikItem ralneVik;
    /**
     * Upper bound in pixels for the icon size, read from a dimension resource.
     */
    public final int maxDiameter;

    public RalneVikOverlay(Context context, RalneVikItem ralneVik, MapViewListener listener) {
        super(context, listener);

        this.ralneVik = ralneVik;
        this.maxDiameter = context.getResources().getDimensionPixelSize(R.dimen.haf_map_takeme_marker_max_diameter);
    }

    /**
     * Uses a placeholder emoji drawable when no icon exists for the item. After setting the icon,
     * it unregisters this overlay from the map listener.
     */
    private void applyIcon() {
        MapMarker marker = items.get(0);

        Drawable drawable = new RalneVikIcons(context).getIcon(ralneVik);

        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, R.drawable.haf_emoji_placeholder);
        }

        marker.icon = DrawableUtils.scaleBitmap(context, DrawableUtils.toBitmap(drawable), maxDiameter);
        if (listener != null) {
            listener.removeListener(this);
        }
    }

    @Override
    public void onPostInit() {
        Runnable runnable = new Runnable() {
            public void run() {
                applyIcon();
            }
        };
        BackgroundExecutor.executor.execute(runnable);
    }

    @Override
    public void buildMarkers() {
        this.markers = new Vector<>();
        this.items = new Vector<>();
        MapMarker mapMarker = new MapMarker(ralneVik.getLocation(), 0, MarkerAnchor.NORMAL, null);
        // Lowers the z-index by 0.001, so this marker sits just beneath markers with the same base
        // value.
        mapMarker.zIndex = mapMarker.zIndex + -0.001f;
        mapMarker.drawOrder = 4000;
        items.add(mapMarker);

    }
}
