/*
 * Renders a journey request from the params store as a history row with start, target and an
 * options description, and supports toggling it as a favorite or deleting it. The two- and
 * three-argument constructors inflate the layout, which runs findViews. setHistoryItem then fills
 * the views and sets an accessibility description. Unlike the relation variant, the options line
 * shows the generated description in every case, never a profile name.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.connection.request.JourneyRequest;
import app.hci.request.AppSupport;
import app.hci.request.ProfileStorage;
import app.request.profile.ProfileManager;
import app.util2.ViewUtilsKt;
import b.a.v0.description.DescriptionFactory;
import b.a.v0.description.OptionUiHelper;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.tracking.Webbug;

public class ConnectionRequestHistoryItemView extends HistoryItemView<JourneyRequest> {

    public TextView fromView;
    public TextView toView;
    public TextView optionsView;
    public TextView timeView;

    public ConnectionRequestHistoryItemView(Context context) {
        this(context, null);
    }

    public ConnectionRequestHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(R.layout.haf_view_connection_request_history_item);
    }

    public ConnectionRequestHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(R.layout.haf_view_connection_request_history_item);
    }

    @Override
    public void onFavoriteClicked(View favoriteButton) {
        // Flips the current state: a favorite is stored as not a favorite, and the reverse.
        JourneyRequest request = historyItem.value();
        boolean isFavorite = !historyItem.isFavorite();
        StoreRegistry.getParamsStore().setFavorite(request, isFavorite);
    }

    @Override
    public void findViews() {
        super.findViews();
        fromView = findViewById(R.id.text_history_item_from);
        toView = findViewById(R.id.text_history_item_to);
        optionsView = findViewById(R.id.text_history_item_options);
        timeView = findViewById(R.id.text_history_item_time);
    }

    @Override
    public void deleteItem() {
        // Tracks the deletion event before removing the request from the params store.
        Webbug.trackEvent("history-connection-deleted");
        StoreRegistry.getParamsStore().remove(historyItem.value());
    }

    @Override
    public void setHistoryItem(HistoryItem<JourneyRequest> historyItem) {
        super.setHistoryItem(historyItem);
        // Shows the favorite button; the layout must contain the favorite view for this call.
        favoriteView.setShowFavorite(true);
        JourneyRequest request = historyItem.value();
        if (request.startLocation != null) {
            ViewUtilsKt.setPlainText(fromView, request.startLocation.getName());
        }
        if (request.target != null) {
            ViewUtilsKt.setPlainText(toView, request.target.getName());
        }

        Context context = getContext();

        // The profile repository is looked up only when connection option profiles are enabled.
        ProfileManager profileManager =
                MainConfig.getInstance().isConnOptionsProfilesEnabled() ? ProfileStorage.getRepository() : null;
        boolean showsProductDescription =
                AppConfig.getInstance2().showsProductDescription(request);

        if (profileManager != null) {
            profileManager.getSelectedProfile();
        }
        // Built from the connection option definition resource; the result may carry markup, so it
        // is parsed as HTML.
        String optionsString =
                DescriptionFactory.create(context, OptionUiHelper.loadDefinition(context, R.raw.haf_gui_connection_options),
                        request, showsProductDescription).getText();
        ViewUtilsKt.setPlainText(optionsView, Html.fromHtml(optionsString));

        // Clears the time view; this row shows no time.
        ViewUtilsKt.setPlainText(timeView, null);

        setContentDescription(HciUtils.describeHistoryItem(getContext(), historyItem));
    }

}
