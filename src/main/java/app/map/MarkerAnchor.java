/*
 * Each anchor holds resource ids for an x fraction and a y fraction, and resolveAnchorY reads the
 * y value through readResourceFraction. DEACTIVATED shares the resources of NORMAL.
 */
package app.map;

import android.content.Context;
import android.util.TypedValue;

import de.talnolor.android.R;

/**
 * Definition of all supported x/y anchor positions for map markers.
 */
public enum MarkerAnchor {

    START(R.dimen.haf_marker_anchor_start_x, R.dimen.haf_marker_anchor_start_y),
    DESTINATION(R.dimen.haf_marker_anchor_destination_x, R.dimen.haf_marker_anchor_destination_y),
    STOPOVER(R.dimen.haf_marker_anchor_stopover_x, R.dimen.haf_marker_anchor_stopover_y),
    CHANGE(R.dimen.haf_marker_anchor_change_x, R.dimen.haf_marker_anchor_change_y),
    NORMAL(R.dimen.haf_marker_anchor_normal_x, R.dimen.haf_marker_anchor_normal_y),
    DEACTIVATED(R.dimen.haf_marker_anchor_normal_x, R.dimen.haf_marker_anchor_normal_y),
    BUBBLE(R.dimen.haf_marker_anchor_bubble_x, R.dimen.haf_marker_anchor_bubble_y),
    TRAFFIC(R.dimen.haf_marker_anchor_traffic_x, R.dimen.haf_marker_anchor_traffic_y),
    FAVORITE(R.dimen.haf_marker_anchor_favorite_x, R.dimen.haf_marker_anchor_favorite_y),
    LABELED(R.dimen.haf_marker_anchor_labeled_x, R.dimen.haf_marker_anchor_labeled_y);

    public int anchorXRes;
    public int anchorYRes;

    MarkerAnchor(int anchorXRes, int anchorYRes) {
        this.anchorXRes = anchorXRes;
        this.anchorYRes = anchorYRes;
    }

    public float resolveAnchorY(Context c) {
        return readResourceFraction(c, anchorYRes);
    }

    public final float readResourceFraction(Context c, int resource) {
        TypedValue tv = new TypedValue();
        // Passing true resolves resource references; getFloat then reads the stored value as a
        // float, so the resource must hold a float.
        c.getResources().getValue(resource, tv, true);
        float value = tv.getFloat();
        // Values outside 0..1 fall back to 0.5. For example 0.8 is returned as is, 1.2 gives 0.5,
        // and NaN fails both comparisons and also gives 0.5.
        if (0 <= value && value <= 1) {
            return value;
        }
        return 0.5f;
    }
}
