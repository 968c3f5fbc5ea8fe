/*
 * Shows one location as a row inflated from a layout resource and fills it from a LocationItem.
 * setViewModel stores the item and hands bindViewModel to AppUtils.runOnMainThread. Binding sets
 * the icon, title, subtitle, products, favorite and direction, the two message lists and the
 * view's flags. It then rebuilds the accessibility description from the child views' current
 * state. updateDistanceDisplay can be called on its own to refresh only the direction, but it
 * reads viewModel, so an item must be set first. The description is also rebuilt at the end of
 * init and whenever the favorite view reports a status change.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite.StoreRegistry;
import app.connection.details.ContentBase;
import app.connection.details.ViewProvider;
import app.trip.details.TripDetailsDialogListener;
import app.connection.summary.LocationItem;
import app.util2.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

/**
 * Die Klasse LocationView ist eine generische Ansicht, die eine Station
 * anzeigt.
 */
public class LocationView extends ConstraintLayout {

    /**
     * Holds the item for the next bind; bindViewModel reads this field when it runs, not when it
     * is scheduled.
     */
    public LocationItem viewModel;

    public TextView nameView;
    public TextView subtitleView;
    public LocationProductsView productsView;
    public ViewProvider listAdapter;
    public CustomListView messageListView;
    public CustomListView productsListView;
    public ImageView iconView;
    public ImageView nextIconView;
    public View dividerView;
    public FavoriteAndDistanceView favoriteView;
    public ImageButton closeButton;

    /**
     * Set from isSelectableOnMap during bind; while true, updateContentDescription uses only the
     * name and skips the favorite, distance, products and subtitle parts.
     */
    public boolean isPlaceholder;

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LocationView(Context context) {
        super(context);
        init(null);
    }

    public LocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setViewModel(LocationItem viewModel) {
        this.viewModel = viewModel;
        scheduleBind();
    }

    public void scheduleBind() {
        // Binding may run after this call returns; if the item is replaced before then, the item
        // present at run time is the one bound.
        AppUtils.runOnMainThread(this::bindViewModel);
    }

    private void bindViewModel() {
        Drawable icon = viewModel.getIcon();
        if (iconView != null && icon != null) {
            iconView.setImageDrawable(icon);
        }
        ViewUtilsKt.setVisibleOrGoneCompat(iconView, icon != null);

        CharSequence name = viewModel.getTitle();
        ViewUtilsKt.setPlainText(nameView, name);

        int maxLines = viewModel.getMaxLines();
        nameView.setMaxLines(maxLines);

        Typeface typeface = viewModel.getTypeface();
        nameView.setTypeface(typeface);

        CharSequence subtitle = viewModel.getSubtitle();
        ViewUtilsKt.setPlainText(subtitleView, subtitle);
        subtitleView.setMaxLines(1);

        // Products appear only when the item asks for them; otherwise productsView gets a null
        // location and is hidden.
        Location currentLocation = viewModel.showsProducts() ? viewModel.location : null;

        productsView.setLocation(currentLocation);
        ViewUtilsKt.setVisibleOrGoneCompat(productsView, productsView != null && currentLocation != null);

        // This already rebuilds the description, but isPlaceholder and listAdapter are only
        // updated further down, so the call at the end of bind is still needed.
        updateDistanceDisplay();

        if (viewModel.showsFavoriteButton()) {
            setFavoriteVisible(true);
            // The favorite state comes from the store for this location, not from the item.
            boolean isFav = StoreRegistry.isFavorite(viewModel.location);
            favoriteView.setFavorite(isFav);
        } else {
            setFavoriteVisible(false);
        }

        isPlaceholder = viewModel.isSelectableOnMap();
        ViewUtilsKt.setVisibleOrGoneCompat(nextIconView, isPlaceholder);

        boolean isDividerVisible = viewModel.isHighlighted();
        ViewUtilsKt.setVisibleOrGoneCompat(dividerView, isDividerVisible);

        int backgroundColor = viewModel.getBackgroundColor();
        if (dividerView != null) {
            dividerView.setBackgroundResource(backgroundColor);
        }

        boolean isCloseVisible = viewModel.hasSecondaryLine();
        ViewUtilsKt.setVisibleOrGoneCompat(closeButton, isCloseVisible);

        View.OnClickListener favoriteClickListener = viewModel.getFavoriteClickListener(favoriteView);
        favoriteView.favoriteButton.setOnClickListener(favoriteClickListener);

        boolean isFocusable = viewModel.showsDistance();
        setFocusable(isFocusable);

        boolean isClickable = viewModel.isClickable();
        setClickable(isClickable);

        ViewProvider messageAdapter = viewModel.getContentProvider();
        // Kept for updateContentDescription, which casts it to ContentBase to read its subtitle,
        // so a non-null provider must be a ContentBase. An empty provider is still kept here even
        // though its list is hidden.
        listAdapter = messageAdapter;
        // The list is shown only when the provider exists and has at least one entry; a null or
        // empty provider hides it.
        if (messageAdapter != null && messageAdapter.getCount() != 0) {
            messageListView.setAdapter(messageAdapter);
            messageListView.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
            ViewUtilsKt.setVisibleOrGoneCompat(messageListView, true);
        } else {
            ViewUtilsKt.setVisibleOrGoneCompat(messageListView, false);
        }

        ViewProvider productsAdapter = viewModel.getSecondaryContentProvider();
        if (productsAdapter != null && productsAdapter.getCount() != 0) {
            productsListView.setAdapter(productsAdapter);
            productsListView.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
            ViewUtilsKt.setVisibleOrGoneCompat(productsListView, true);
        } else {
            ViewUtilsKt.setVisibleOrGoneCompat(productsListView, false);
        }

        favoriteView.setFocusable(viewModel.isAddress());

        // Visibility of several children may have changed, so a new layout pass is requested.
        requestLayout();
        updateContentDescription();
    }

    /**
     * Builds "name, distance, products, subtitle". Example: for name "Main St", favorite shown and
     * set, distance "200 m" and lines S1 and U2, the parts are the formatted favorite-distance
     * string with "200 m" and the yes string, then the means-of-transport label followed by ", S1,
     * U2", then the provider subtitle. If there are no line names the products part is empty,
     * which leaves two adjacent separators.
     */
    public final void updateContentDescription() {
        String name = nameView.getText().toString();

        CharSequence title = name;
        // For a placeholder, or a row whose name equals the current-position string, the
        // description is only the name, and the favorite button's own description is left
        // unchanged.
        if (!isPlaceholder && !name.equals(getContext().getString(R.string.haf_current_position))) {
            favoriteView.favoriteButton.setContentDescription(favoriteView.favorite ? getContext().getString(R.string.haf_descr_conn_remove_favorite) : getContext().getString(R.string.haf_descr_conn_add_favorite));

            String distanceDescr = favoriteView.showFavorite ?
                    getContext().getString(
                            R.string.haf_descr_distance_favorite,
                            favoriteView.distance,
                            favoriteView.favorite ? getContext().getString(R.string.haf_yes) : getContext().getString(R.string.haf_no)) :
                    favoriteView.distance;

            SpannableStringBuilder distanceFeatureProvider = new SpannableStringBuilder();
            if (listAdapter != null) {
                // Without a provider the trailing part stays empty, but the ", " before it is
                // still appended.
                distanceFeatureProvider.append(((ContentBase) listAdapter).getSubtitle());
            }

            SpannableStringBuilder distanceBuilder = new SpannableStringBuilder(title)
                    .append(", ")
                    .append(distanceDescr)
                    .append(", ");

            LocationProductsView.ProductGroups groups = productsView.groups;
            CharSequence products = "";

            if (groups != null && groups.lineNames.size() != 0) {
                StringBuilder builderProductsTitle = new StringBuilder(productsView.getContext().getString(R.string.haf_descr_stationlist_meansoftransport));
                for (String lineName : groups.lineNames) {
                    builderProductsTitle.append(", ");
                    builderProductsTitle.append(lineName);
                }
                products = builderProductsTitle.toString();
            }

            title = distanceBuilder
                    .append(products)
                    .append(", ")
                    .append(distanceFeatureProvider);
        }

        setContentDescription(title);
    }

    /**
     * Updatet die Richtungsanzeige basierend auf der aktuellen Position.
     * Kann auch ausgeführt werden, wenn sich das Modell der Ansichte nicht geändert hat und lediglich die
     * Richtungsanzeige erneuert wird.
     */
    public void updateDistanceDisplay() {
        // When the direction is hidden, the whole favorite view is hidden only if its favorite
        // button is already gone; otherwise it stays visible and just drops the direction.
        if (viewModel.isDirectionHidden()) {
            if (favoriteView.favoriteButton.getVisibility() == GONE) {
                ViewUtilsKt.setVisibleOrGoneCompat(favoriteView, false);
            } else {
                favoriteView.setShowDirection(false);
            }
        } else {
            GeoPoint currentGeoPoint = viewModel.geoPoint;
            // This branch requires viewModel.location to be non-null.
            GeoPoint locationGeoPoint = viewModel.location.getPoint();

            ViewUtilsKt.setVisibleOrGoneCompat(favoriteView, true);
            favoriteView.setCurrentLocation(currentGeoPoint);
            favoriteView.setLocation(locationGeoPoint);

            favoriteView.setShowDirection(true);
            favoriteView.requestLayout();
        }

        // Distance text and favorite state feed the description, so it is rebuilt after every
        // direction update.
        updateContentDescription();
    }

    /**
     * Initialisiert die Ansicht.
     */
    public final void init(AttributeSet attrs) {
        // With attachToRoot set to true, inflate returns this view itself, so the lookups below
        // search this view's new children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.haf_location_cell, this, true);

        iconView = rootView.findViewById(R.id.image_location_icon);

        nameView = rootView.findViewById(R.id.text_location_name);
        subtitleView = rootView.findViewById(R.id.text_location_subtitle);

        productsView = rootView.findViewById(R.id.text_location_products);

        productsListView = rootView.findViewById(R.id.rt_location_header_message_icon_list);

        nextIconView = rootView.findViewById(R.id.image_next_icon);

        favoriteView = rootView.findViewById(R.id.location_compass_favorite);

        messageListView = rootView.findViewById(R.id.rt_location_header_message_list);

        dividerView = rootView.findViewById(R.id.divider_bottom);

        closeButton = rootView.findViewById(R.id.image_map_flyout_close);

        // Toggling the favorite changes the spoken add/remove and yes/no text, so the description
        // is rebuilt.
        favoriteView.setFavoriteStatusChangedListener(this::updateContentDescription);

        int extension = getResources().getDimensionPixelSize(R.dimen.haf_favorite_button_click_radius_extension);
        // Enlarges the favorite button's touch target by the dimension value in pixels.
        ViewUtilsKt.expandTouchArea(favoriteView.favoriteButton, favoriteView, extension);

        // XML defaults are not bold, two title lines, favorite visible and icon visible.
        // bindViewModel sets all four again from the item, so these values hold only until the
        // first bind.
        if (attrs != null) {
            TypedArray a = getContext().getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.LocationView, 0,
                            0);
            try {
                //titleTextStyleBold:
                nameView.setTypeface(a.getBoolean(R.styleable.LocationView_titleTextStyleBold, false) ?
                        Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

                // titleTextMaxLines:
                nameView.setMaxLines(a.getInt(R.styleable.LocationView_titleTextMaxLines, 2));

                // favoriteButtonVisible
                setFavoriteVisible(a.getBoolean(R.styleable.LocationView_favoriteButtonVisible, true));
                boolean iconVisible = a.getBoolean(R.styleable.LocationView_locationIconVisible, true);
                ViewUtilsKt.setVisibleOrGoneCompat(iconView, iconVisible);
            } finally {
                // Recycled in finally so the TypedArray is returned even if a lookup throws.
                a.recycle();
            }
        }
        updateContentDescription();
    }

    /**
     * Hiding the favorite hides the whole favorite view only when its arrow and distance text are
     * also gone; in every other case the view stays visible.
     */
    public final void setFavoriteVisible(boolean visible) {
        favoriteView.setShowFavorite(visible);
        if (!visible && favoriteView.arrow.getVisibility() == GONE && favoriteView.distanceText.getVisibility() == GONE) {
            ViewUtilsKt.setVisibleOrGoneCompat(favoriteView, false);
        } else {
            ViewUtilsKt.setVisibleOrGoneCompat(favoriteView, true);
        }
    }
}
