/*
 * Adapts one SubscriptionDetails to the entry row's accessors, choosing texts, icons, badges and
 * buttons by the subscription's service type and app-wide feature flags. Service type 4 swaps in
 * the plain title and drops the target name, type 3 gets its own icon and the option descriptions,
 * types 2 and 3 show the details button, and only type 2 can show alternatives.
 */
package app.push.subscription.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.AccessibilityTexts;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.data.SubscriptionDetails;
import app.hci.HciUtils;
import app.util.AppUtils;
import app.util2.ProfileOptionsSummary;

import de.talnolor.android.R;
import de.talnolor.ui.view.OnlineImageView;
import de.talnolor.ui.view.OptionDescriptionView;

import java.util.Objects;

/**
 * List row for one SubscriptionDetails. Every accessor reads the wrapped data at call time, so rebinding
 * after the connection changes shows the new values.
 */
public class PushSubscriptionItem extends SubscriptionItem<SubscriptionDetails> {

    public Context context;


    public PushSubscriptionItem(Context context, SubscriptionDetails data) {
        super(data);
        this.context = context;
    }

    @Override
    public boolean hasSameContent(SubscriptionItem other) {
        // Only rows that wrap a SubscriptionDetails can match. Any other payload counts as changed
        // content.
        if (!(other.data instanceof SubscriptionDetails)) {
            return false;
        }
        // Compares what the row shows that can change between refreshes: description, badge
        // background, subtitle and expansion; title and target name are not compared.
        return Objects.equals(getDescription(), other.getDescription()) &&
                Objects.equals(getBadgeBackground(), other.getBadgeBackground()) &&
                Objects.equals(getSubtitle(), other.getSubtitle()) &&
                expanded == other.expanded;
    }

    @Override
    public boolean isSameItem(SubscriptionItem other) {
        // A null other returns false, which SubscriptionGroup.updateItems relies on when no entry
        // was expanded. Identity is the ID read from each wrapped details' JSON.
        if (other == null || !(other.data instanceof SubscriptionDetails)) {
            return false;
        }
        SubscriptionDetails conData = data;
        SubscriptionDetails otherData = (SubscriptionDetails) other.data;
        return conData.readIdFromJson().equals(otherData.readIdFromJson());
    }

    @Override
    public String getTitle() {
        if (data.getServiceType() == 4) {
            return data.getTitle();
        }
        return data.getConnectionName();
    }

    @Override
    public CharSequence getDescription() {
        return AppUtils.joinSelectedNames(context, data);
    }

    /**
     * Visible only for type 3 with a non-empty joined name list; the names are joined again rather
     * than reusing getDescription.
     */
    @Override
    public int getDividerVisibility() {
        return (data.getServiceType() == 3 && !AppUtils.joinSelectedNames(context, data).isEmpty()) ? View.VISIBLE : View.GONE;
    }

    @Override
    public Drawable getIcon() {
        if (data.getServiceType() == 3) {
            return ContextCompat.getDrawable(context, R.drawable.haf_ic_push_interval);
        }
        return ContextCompat.getDrawable(context, R.drawable.haf_ic_connection);
    }

    /**
     * Null: this class supplies its picture through getIcon.
     */
    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public OnlineImageView.DownloadCompleteListener getImageListener() {
        return null;
    }

    @Override
    public String getContentDescription() {
        // The accessible text combines active and total day counts with the title and both
        // subtitles, so it follows getTitle's type-4 rule.
        return AccessibilityTexts.buildPushText(context, false, data.countActiveDays(), data.getDayCount(), getTitle(), getSubtitle2(), getSubtitle());
    }

    @Override
    public boolean getBadgeVisibility() {
        // Shown when there is at least one day, independent of which badge background is chosen.
        return data.getDayCount() > 0;
    }

    /**
     * Unread badge when any day is active; otherwise the read badge when there are days and the
     * flag, default true, allows it; else 0. Example: 0 active days of 2 with the flag unset gives
     * the read badge.
     */
    @Override
    public int getBadgeBackground() {
        if (data.countActiveDays() > 0) {
            return R.drawable.haf_ic_push_badge_unread;
        } else if (data.getDayCount() > 0 && ConfigStore.instance.featureFlags.getBoolean("PUSH_SHOW_BADGE_FOR_READ_MESSAGE", true)) {
            return R.drawable.haf_ic_push_badge_read;
        } else {
            return 0;
        }
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public CharSequence getFlagText() {
        // Built from the connection's profile options; shown only for type 3 by getFlagVisibility.
        return OptionDescriptionView.getDescriptionText(new ProfileOptionsSummary(context, data.getConnection()), context.getResources());
    }

    @Override
    public int getFlagVisibility() {
        return data.getServiceType() == 3 ? OptionDescriptionView.getDescriptionVisibility(new ProfileOptionsSummary(context, data.getConnection())) : View.GONE;
    }

    @Override
    public String getSubtitle2() {
        if (data.getServiceType() == 4) {
            return "";
        }
        return data.getTargetName();
    }

    @Override
    public String getSubtitle() {
        return AppUtils.describePushSubscription(context, data);
    }

    @Override
    public boolean showMessagesButton() {
        return true;
    }

    @Override
    public boolean showAlternativesButton() {
        return data.getServiceType() == 2 &&
                AppConfig.instance2.featureFlags.getBoolean("PUSH_SUBSCRIPTIONS_SHOW_ALTERNATIVES_BUTTON", true);
    }

    @Override
    public boolean showDetailsButton() {
        return data.getServiceType() == 2 ||
                data.getServiceType() == 3;
    }

    /**
     * Edit is hidden only for type 2 when the config hides connection editing; every other type
     * shows it.
     */
    @Override
    public boolean showEditButton() {
        return !(data.getServiceType() == 2 && AppConfig.instance2.isConnectionEditHidden());
    }

    @Override
    public boolean showDeleteButton() {
        // Delete stays hidden unless the flag is set, since its default is false.
        return AppConfig.instance2.featureFlags.getBoolean("PUSH_SUBSCRIPTIONS_SHOW_DELETE_BUTTON", false);
    }
}
