/*
 * Renders a stored journey request with its cached-result status, building on the relation base
 * class, which supplies the layout, status icon and download info. Start and target names go to
 * their text views. The options line shows the selected request profile's name when the request
 * matches that profile exactly; otherwise it shows a generated description of the request's
 * options. The time view is cleared, and HciUtils supplies the accessibility description.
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
import app.favorite.StoreHolder;
import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.hci.request.AppSupport;
import app.hci.request.ProfileStorage;
import app.request.profile.ProfileManager;
import app.request.profile.RequestProfile;
import app.util2.ViewUtilsKt;
import b.a.v0.description.DescriptionFactory;
import b.a.v0.description.OptionUiHelper;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.util.Objects;

public class ConnectionRelationHistoryItemView extends RelationHistoryItemView {

    public TextView fromView;
    public TextView toView;
    public TextView optionsView;
    public TextView timeView;

    public ConnectionRelationHistoryItemView(Context context) {
        this(context, null);
    }

    public ConnectionRelationHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectionRelationHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the base constructor through inflateLayout, before this class's constructors
     * finish, so it returns a constant and reads no field.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.haf_view_connection_relation_history_item;
    }

    /**
     * The base passes true when the entry carries result info, which selects the sync icon;
     * otherwise the offline icon is used.
     */
    @Override
    public int getStatusIcon(boolean cacheHit) {
        return cacheHit ? R.drawable.haf_ic_sync_conn : R.drawable.haf_ic_offline_conn;
    }

    @Override
    public void findViews() {
        super.findViews();
        fromView = findViewById(R.id.text_history_item_from);
        toView = findViewById(R.id.text_history_item_to);
        optionsView = findViewById(R.id.text_history_item_options);
        timeView = findViewById(R.id.text_history_item_time);
    }

    /**
     * Removes the request from the StoreHolder store, whereas the request-history views use the
     * params store.
     */
    @Override
    public void deleteItem() {
        StoreHolder.getStore().remove(historyItem.value());
    }

    @Override
    public void setHistoryItem(HistoryItem<RequestParams> historyItem) {
        super.setHistoryItem(historyItem);
        // The cast expects a JourneyRequest; any other RequestParams type throws
        // ClassCastException.
        JourneyRequest request = (JourneyRequest) this.historyItem.value();

        // A null start or target leaves that text view with its previous text.
        if (request.startLocation != null) {
            ViewUtilsKt.setPlainText(fromView, request.startLocation.getName());
        }
        if (request.target != null) {
            ViewUtilsKt.setPlainText(toView, request.target.getName());
        }

        Context context = getContext();

        // Profiles are consulted only when connection option profiles are enabled in MainConfig;
        // otherwise pm stays null and the generic description is shown.
        ProfileManager pm = MainConfig.getInstance()
                .isConnOptionsProfilesEnabled() ? ProfileStorage.getRepository() : null;
        boolean showsProductDescription =
                AppConfig.getInstance2().showsProductDescription(request);

        String optionsString;
        // The profile text is used only when both param strings are equal. Example: the profile
        // stores one set of options and the request another, so the strings differ and the
        // generated description is shown. If the strings match and the profile name is empty, the
        // no-name text is formatted into the label instead.
        if (pm != null && pm.getSelectedProfile() != null) {
            if (pm != null) {
                RequestProfile activeProfile = pm.getSelectedProfile();
                if (activeProfile != null) {
                    RequestParams activeRequest = activeProfile.requestParams;
                    // A selected profile must carry request params; a null throws here rather than
                    // inside toParamString.
                    Objects.requireNonNull(activeRequest);
                    String activeProfileParamString = activeRequest.toParamString(335);
                    String currentParamString = request.toParamString(335);
                    if (!activeProfileParamString.equals(currentParamString)) {
                        optionsString = DescriptionFactory.create(context, OptionUiHelper.loadDefinition(context,
                                R.raw.haf_gui_connection_options), request,
                                showsProductDescription).getText();
                    } else {
                        String profileName = activeProfile.name;
                        optionsString = context.getString(R.string.haf_option_active_profile_format,
                                profileName.isEmpty() ?
                                        context.getString(R.string.haf_option_active_profile_noname) : profileName);
                    }
                } else {
                    optionsString = "";
                }
            } else {
                optionsString = "";
            }
        } else {
            optionsString = DescriptionFactory.create(context, OptionUiHelper.loadDefinition(context,
                    R.raw.haf_gui_connection_options), request, showsProductDescription).getText();
        }
        // Option strings may contain HTML markup, so they are parsed before being set.
        ViewUtilsKt.setPlainText(optionsView, Html.fromHtml(optionsString));

        ViewUtilsKt.setPlainText(timeView, null);

        setContentDescription(HciUtils.describeHistoryItem(getContext(), this.historyItem));
    }

    @Override
    public void onFavoriteClicked(View favoriteButton) {
    }
}
