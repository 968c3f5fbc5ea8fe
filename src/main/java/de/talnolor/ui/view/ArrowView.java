/*
 * Each draw rebuilds an arrow path and rotates it by getDirection. That angle is computed fresh
 * every time from the stored orientation, plus, when a reference point is set, the bearing from
 * the newest last known fix. The setters only store their value and call invalidate, so the view
 * redraws with the new state. Finding the position needs a location permission, and without one
 * the arrow falls back to compass mode. When the layout gives no exact size, the view measures
 * itself as a 32 dp square.
 */
package de.talnolor.ui.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.location.LocationManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.talnolor.data.GeoPoint;

/**
 * An arrow that points north turned by the map's orientation (the map's compass), or, with a
 * reference point, from the device's last known position towards that point. Grey while
 * inactive.
 */
public class ArrowView extends View {

    /**
     * The paint and path are reused by every draw; the path is reset and rebuilt each time.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public boolean active;
    public float orientation;
    /**
     * While null, the arrow only follows the orientation.
     */
    public GeoPoint referencePoint;

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setActive(boolean active) {
        this.active = active;
        invalidate();
    }

    /** Degrees clockwise from north. */
    public void setOrientation(float orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setReferencePoint(GeoPoint referencePoint) {
        this.referencePoint = referencePoint;
        invalidate();
    }

    /** The angle that the arrow is drawn at: towards the reference point when the own position is known. */
    public float getDirection() {
        // Example with a bearing of 90 degrees (east) to the point and an orientation of 10: the
        // arrow is drawn at 100 degrees.
        Location own = lastKnownLocation();
        if (referencePoint == null || own == null) {
            return orientation;
        }
        // The provider name is left empty because this Location only carries coordinates for
        // bearingTo.
        Location target = new Location("");
        target.setLatitude(referencePoint.getLatitude());
        target.setLongitude(referencePoint.getLongitude());
        return own.bearingTo(target) + orientation;
    }

    public Location lastKnownLocation() {
        Context context = getContext();
        // Without either permission the method returns null rather than calling
        // getLastKnownLocation, which would throw a SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        // Only enabled providers are asked, and the fix with the latest time wins; with no fix at
        // all the result is null.
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                best = fix;
            }
        }
        return best;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 32 dp converted to pixels; resolveSize lets an exact or at-most spec from the parent
        // override it.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        path.reset();
        // The tip sits at the top centre, the tails at the bottom corners and the notch at 70% of
        // the height, so at angle 0 the arrow points up.
        path.moveTo(w / 2, 0);
        path.lineTo(w, h);
        path.lineTo(w / 2, h * 0.7f);
        path.lineTo(0, h);
        path.close();
        paint.setColor(active ? Color.rgb(0x1E, 0x63, 0xB5) : Color.GRAY);
        // Saving and restoring keeps the rotation from affecting anything drawn after the arrow.
        canvas.save();
        // The rotation is about the view's centre and positive angles turn clockwise, matching the
        // degrees-from-north convention of setOrientation.
        canvas.rotate(getDirection(), w / 2, h / 2);
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
