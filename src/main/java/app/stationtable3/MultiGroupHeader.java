/*
 * Header row for one stop location when the table is grouped by location. It shows the location in
 * bold with no icon. Its location and collapsed LiveData are filled later, once a location fix
 * arrives.
 */
package app.stationtable3;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import app.connection.summary.LocationItem;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

public class MultiGroupHeader implements StationTableItem {

    public final GroupHeaderStyle header;
    /**
     * Receives the point of a later location fix; the header's own geoPoint is set at the same
     * moment.
     */
    public final MutableLiveData<GeoPoint> location = new MutableLiveData<>();
    /**
     * Becomes true once a fix supplies a non-null point; it stays unset until a fix arrives.
     */
    public final MutableLiveData<Boolean> collapsed = new MutableLiveData<>();

    public MultiGroupHeader(Context context, Location location, GeoPoint geoPoint) {
        // The style is always created with a null point, so isPointMissing reports true until a
        // fix sets one.
        header = new GroupHeaderStyle(context, location, null);
    }

    @Override
    public int layoutId() {
        return R.layout.haf_view_stationtable_multi_group_header;
    }

    /**
     * Location display style for the header: bold text and no icon, with a point that can be
     * checked for absence.
     */
    public static class GroupHeaderStyle extends LocationItem {

        public GroupHeaderStyle(Context context, Location location, GeoPoint geoPoint) {
            this.context = context;
            this.location = location;
            this.geoPoint = geoPoint;
        }

        @Override
        public Typeface getTypeface() {
            return Typeface.DEFAULT_BOLD;
        }

        @Override
        public Drawable getIcon() {
            return null;
        }

        public boolean isPointMissing() {
            // True while no point has been assigned, either at construction or because a fix
            // carried none.
            return geoPoint == null;
        }
    }
}
