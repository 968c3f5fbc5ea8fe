/*
 * Renders a stored station-board request with its cached-result status, reusing the relation base
 * class for layout, icon and download info. setHistoryItem shows a departure or arrival label, the
 * station name, and a description of the options built from the station-table option definition.
 * Deleting removes the request from the StoreHolder store, and favorite clicks change nothing.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.config.AppConfig;
import app.favorite.HistoryItem;
import app.favorite.StoreHolder;
import app.request.RequestParams;
import app.search.online.WellaLinRequest;
import app.util2.ViewUtilsKt;
import b.a.v0.description.DescriptionFactory;
import b.a.v0.description.OptionUiHelper;

import de.talnolor.android.R;

public class StationTableRelationHistoryItemView extends RelationHistoryItemView {

    public TextView titleView;
    public TextView directionView;
    public TextView optionsView;

    public StationTableRelationHistoryItemView(Context context) {
        this(context, null);
    }

    public StationTableRelationHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StationTableRelationHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.haf_view_stationtable_relation_history_item;
    }

    /**
     * The base passes true when the entry carries result info, which selects the sync icon.
     */
    @Override
    public int getStatusIcon(boolean cacheHit) {
        return cacheHit ? R.drawable.haf_ic_sync_station : R.drawable.haf_ic_offline_station;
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
        StoreHolder.getStore().remove(historyItem.value());
    }

    /**
     * The empty body satisfies the abstract method without changing favorite state.
     */
    @Override
    public void onFavoriteClicked(View favoriteButton) {
    }

    @Override
    public void setHistoryItem(HistoryItem<RequestParams> historyItem) {
        super.setHistoryItem(historyItem);
        // Assumes the stored params are a WellaLinRequest. Any other type throws
        // ClassCastException.
        WellaLinRequest request = (WellaLinRequest) historyItem.value();

        // Each view is filled only if the layout provides it; the departure flag picks between the
        // two labels.
        if (titleView != null) {
            titleView.setText(request.departure ? R.string.haf_history_departure_label :
                    R.string.haf_history_arrival_label);
        }

        // Without a start location, the direction view keeps its previous text.
        if (request.startLocation != null && directionView != null) {
            ViewUtilsKt.setPlainText(directionView, request.startLocation.getName());
        }

        if (optionsView != null) {
            Context context = getContext();
            boolean product = AppConfig.getInstance2().showsProductDescription(request);
            // Uses the station-table definition, not the connection one, and the result is parsed
            // as HTML.
            String optionsString = DescriptionFactory.create(context,
                    OptionUiHelper.loadDefinition(context, R.raw.haf_gui_station_table_options), request, product)
                    .getText();
            ViewUtilsKt.setPlainText(optionsView, Html.fromHtml(optionsString));
        }
    }
}
