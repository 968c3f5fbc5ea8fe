/*
 * Shows at the end of a row an arrow toward a location, the distance to it from the current
 * position, and a favorite button, all inflated in init. Each setter stores its value and then
 * recomputes. updateDirection decides from showDirection and the two points whether the arrow and
 * the distance appear, and updateFavoriteButton sets the button's visibility and icon.
 * updateArrowSpace runs last because it reads the visibilities the others have just set. The icons
 * for both favorite states can be replaced through XML attributes.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.location2.LocationFix;
import app.util.AppUtils;
import app.util2.GeoUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

public class FavoriteAndDistanceView extends LinearLayout {

    public ArrowView arrow;
    public TextView distanceText;
    public ImageButton favoriteButton;
    public GeoPoint location;
    public GeoPoint currentLocation;
    public boolean showDirection = false;
    public String distance = "";
    public int favIcon = R.drawable.haf_ic_fav;
    public int favIconActive = R.drawable.haf_ic_fav_active;
    public boolean showFavorite = false;
    public boolean favorite = false;
    public View arrowSpace;
    public FavoriteStatusListener favoriteListener;

    public FavoriteAndDistanceView(Context context) {
        super(context);
        init(context, null);
    }

    public FavoriteAndDistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FavoriteAndDistanceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context ctx, AttributeSet attrs) {
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        setOrientation(VERTICAL);

        // Without attributes, the icon fields keep their initial drawables; the layout is inflated
        // in either case.
        if (attrs != null && ctx != null) {
            TypedArray a = ctx.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.FavoriteAndDistanceView, 0, 0);

            favIcon = a.getResourceId(R.styleable.FavoriteAndDistanceView_favIcon, R.drawable.haf_ic_fav);
            favIconActive = a.getResourceId(R.styleable.FavoriteAndDistanceView_favIconActive, R.drawable.haf_ic_fav_active);

            a.recycle();
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.haf_view_favorite_and_distance, this, true);
        arrow = (ArrowView) findViewById(R.id.location_arrow);
        distanceText = (TextView) findViewById(R.id.location_distance);
        favoriteButton = (ImageButton) findViewById(R.id.button_favorite);
        arrowSpace = findViewById(R.id.location_arrow_space);
    }

    public final void updateFavoriteButton() {
        favoriteButton.setVisibility(showFavorite ? VISIBLE : GONE);
        // The listener fires on every refresh, whether the favorite state, the visibility or
        // neither has actually changed.
        favoriteButton.setImageResource(favorite ? this.favIconActive : this.favIcon);
        if (favoriteListener != null) {
            favoriteListener.onFavoriteChanged();
        }
    }

    public final void updateArrowSpace() {
        // The spacer appears only when something is shown on both sides of it: the arrow or the
        // distance text, and the favorite button.
        boolean active = (arrow.getVisibility() == VISIBLE || distanceText.getVisibility() == VISIBLE) && favoriteButton.getVisibility() == VISIBLE;
        ViewUtilsKt.setVisibleOrGoneCompat(arrowSpace, active);
    }

    public void setCurrentLocation(LocationFix loc) {
        if (loc != null) {
            setCurrentLocation(loc.getPoint());
        } else {
            // The cast picks the GeoPoint overload; null clears the current location, which hides
            // the arrow and the distance.
            setCurrentLocation((GeoPoint) null);
        }
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        updateFavoriteButton();
    }

    public void setFavoriteStatusChangedListener(FavoriteStatusListener l) {
        favoriteListener = l;
    }

    public void setLocation(Location loc) {
        if (loc != null) {
            setLocation(loc.getPoint());
        } else {
            setLocation((GeoPoint) null);
        }
    }

    public void setShowDirection(boolean showDirection) {
        this.showDirection = showDirection;
        updateDirection();
        updateArrowSpace();
    }

    public void setShowFavorite(boolean showFavorite) {
        this.showFavorite = showFavorite;
        updateFavoriteButton();
        updateArrowSpace();
    }

    public void setLocation(GeoPoint location) {
        // Work is skipped only when a non-null stored point equals the new one. A null stored
        // point always triggers a refresh, even when null is set again.
        if (this.location != null && this.location.equals(location)) {
            return; // early exit
        }

        this.location = location;
        updateDirection();
        updateArrowSpace();
    }

    public void setCurrentLocation(GeoPoint currentLocation) {
        if (this.currentLocation != null && this.currentLocation.equals(currentLocation)) {
            return; // early exit
        }

        this.currentLocation = currentLocation;
        updateDirection();
        updateArrowSpace();
    }

    public final void updateDirection() {
        boolean hasCurrentLocation = currentLocation != null && currentLocation.isValid();
        boolean hasLocation = location != null && location.isValid();
        // The arrow and the distance appear only when direction is enabled and both points are
        // non-null and valid. Otherwise both are hidden and the arrow is deactivated, while the
        // last distance string stays in the field.
        if (showDirection && hasCurrentLocation && hasLocation) {
            arrow.setVisibility(VISIBLE);
            arrow.setActive(true);
            arrow.setReferencePoint(location);
            // AppUtils.formatDistance turns the distance in meters between the two points into
            // display text, which is also kept in the distance field.
            distance = AppUtils.formatDistance(getContext(), GeoUtils.distanceMeters(location, currentLocation));
            distanceText.setText(distance);
            distanceText.setVisibility(VISIBLE);
        } else {
            arrow.setActive(false);
            arrow.setVisibility(GONE);
            distanceText.setVisibility(GONE);
        }
    }

    public interface FavoriteStatusListener {
        void onFavoriteChanged();
    }

}
