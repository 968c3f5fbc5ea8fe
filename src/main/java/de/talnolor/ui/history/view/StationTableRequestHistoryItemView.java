/*
 * Renders a station-board request from the params store as a history row with a departure or
 * arrival label, the station name and an options description. Depending on a config flag, a
 * favorite click marks either the request's station in the location store or the request itself in
 * the params store. Deletion removes the request from the params store whichever way favorites are
 * kept.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.config.AppConfig;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.request.RequestParams;
import app.search.online.WellaLinRequest;
import app.util2.ViewUtilsKt;
import b.a.v0.description.DescriptionFactory;
import b.a.v0.description.OptionUiHelper;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;

public class StationTableRequestHistoryItemView extends HistoryItemView<WellaLinRequest> {

    public TextView titleView;
    public TextView directionView;
    public TextView optionsView;

    public StationTableRequestHistoryItemView(Context context) {
        this(context, null);
    }

    public StationTableRequestHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(R.layout.haf_view_stationtable_request_history_item);
    }

    public StationTableRequestHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(R.layout.haf_view_stationtable_request_history_item);
    }

    /**
     * Example: the item is not a favorite and STBOARD_SHOW_STBOARD_FAVORITES is false or unset, so
     * the start location is stored as a favorite in the location store. With the flag true, the
     * request itself is marked in the params store.
     */
    @Override
    public void onFavoriteClicked(View favoriteButton) {
        RequestParams request = historyItem.value();
        boolean isFavorite = !historyItem.isFavorite();
        if (!MainConfig.instance.configStore.getBoolean("STBOARD_SHOW_STBOARD_FAVORITES", false)) {
            Location location = request.startLocation;
            StoreRegistry.getLocationStore().setFavorite(location, isFavorite);
        } else {
            StoreRegistry.getParamsStore().setFavorite(request, isFavorite);
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        titleView = findViewById(R.id.text_history_item_title);
        directionView = findViewById(R.id.text_history_item_direction);
        optionsView = findViewById(R.id.text_history_item_options);
    }

    @Override
    public void deleteItem() {
        StoreRegistry.getParamsStore().remove(historyItem.value());
    }

    @Override
    public void setHistoryItem(HistoryItem<WellaLinRequest> historyItem) {
        super.setHistoryItem(historyItem);
        // Shows the favorite button; the layout must contain the favorite view.
        favoriteView.setShowFavorite(true);

        WellaLinRequest request = historyItem.value();

        // The null checks let a layout leave out any of these three views.
        if (titleView != null) {
            titleView.setText(request.departure ? R.string.haf_history_departure_label :
                    R.string.haf_history_arrival_label);
        }

        if (request.startLocation != null && directionView != null) {
            ViewUtilsKt.setPlainText(directionView, request.startLocation.getName());
        }

        // Options come from the station-table definition and may contain HTML, which is parsed
        // before display.
        if (optionsView != null) {
            Context context = getContext();
            boolean product = AppConfig.getInstance2().showsProductDescription(request);
            String optionsString = DescriptionFactory.create(context,
                    OptionUiHelper.loadDefinition(context, R.raw.haf_gui_station_table_options), request, product)
                    .getText();
            ViewUtilsKt.setPlainText(optionsView, Html.fromHtml(optionsString));
        }
    }

}
