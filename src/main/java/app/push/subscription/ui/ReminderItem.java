/*
 * Turns a journey reminder's AlertSettings into a row of the subscription list. The title and
 * second subtitle are the journey's departure and arrival location names. The subtitle is built
 * from the date, the departure time and the reminder options that are switched on, and that same
 * subtitle feeds both the change check and the accessibility text. The edit and delete buttons
 * depend on app configuration switches, while image, badge, flag and divider are always off.
 */
package app.push.subscription.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.AccessibilityTexts;
import app.notification.alert.AlertSettings;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util2.LabelStyle;

import de.talnolor.android.R;
import de.talnolor.ui.view.OnlineImageView;

import java.util.Objects;

public class ReminderItem extends SubscriptionItem<AlertSettings> {

    public Context context;

    public ReminderItem(Context context, AlertSettings settings) {
        super(settings);
        this.context = context;
    }

    @Override
    public boolean isSameItem(SubscriptionItem other) {
        // Two reminders match when they hold the same journey object or journeys with equal ids.
        // Objects.equals treats two null ids as equal, but both journeys must be non-null for
        // getId to be reached.
        return other != null && other.data instanceof AlertSettings &&
                (data.journey == ((AlertSettings) other.data).journey ||
                        Objects.equals(data.journey.getId(), ((AlertSettings) other.data).journey.getId()));
    }

    @Override
    public boolean hasSameContent(SubscriptionItem other) {
        // Compares the rendered subtitle, so a change in date, time or any of the four reminder
        // options makes the row count as changed, as does a change in expansion.
        return other.data instanceof AlertSettings
                && Objects.equals(getSubtitle(), other.getSubtitle())
                && expanded == other.expanded;
    }

    @Override
    public boolean showDetailsButton() {
        return true;
    }

    @Override
    public boolean showAlternativesButton() {
        return false;
    }

    @Override
    public boolean showMessagesButton() {
        return false;
    }

    @Override
    public boolean showEditButton() {
        // Shown unless the config switch turns it off; the second argument is the default used
        // when the key is unset.
        return AppConfig.settings.isEnabled("REMINDERS_EDIT_ALLOWED", true);
    }

    @Override
    public boolean showDeleteButton() {
        // Hidden unless the config switch explicitly enables it.
        return AppConfig.settings.isEnabled("PUSH_SUBSCRIPTIONS_SHOW_DELETE_BUTTON", false);
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public OnlineImageView.DownloadCompleteListener getImageListener() {
        return null;
    }

    @Override
    public Drawable getIcon() {
        // Fetches the drawable from resources again on every call instead of caching it.
        return ContextCompat.getDrawable(context, R.drawable.haf_ic_reminder);
    }

    @Override
    public int getTextStyle() {
        return Typeface.NORMAL;
    }

    @Override
    public String getTitle() {
        return data.journey.getDeparture().getLocation().getName();
    }

    @Override
    public String getContentDescription() {
        // Passes false with zero counts, then the departure and arrival names and the subtitle, so
        // the spoken text follows what the row shows.
        return AccessibilityTexts.buildPushText(context, false, 0, 0, data.journey.getDeparture().getLocation().getName(), data.journey.getArrival().getLocation().getName(), getSubtitle());
    }

    @Override
    public String getSubtitle2() {
        return data.journey.getArrival().getLocation().getName();
    }

    @Override
    public CharSequence getDescription() {
        return null;
    }

    @Override
    public String getSubtitle() {
        // The date label comes from the journey's departure time and the clock time from the
        // departure stop's own time; the two are joined with ", ".
        String subtitle = AppUtils.formatDateLabel(
                context, data.journey.getDepartureTime(), true, LabelStyle.NORMAL)
                + ", " + AppUtils.formatTimeOfDay(context, data.journey.getDeparture().getDepartureTime(), false);

        Resources res = context.getResources();

        // Options are appended in a fixed order: board, change, leave, check-out. For example,
        // boardMinutes 5 with checkoutEnabled gives "<date>, <time>, <board>, <check out>". A
        // minutes value of zero or less leaves that option out.
        if (data.boardMinutes > 0) {
            subtitle += ", " + res.getString(R.string.haf_push_reminder_board);
        }

        if (data.changeMinutes > 0) {
            subtitle += ", " + res.getString(R.string.haf_push_reminder_change);
        }

        if (data.leaveMinutes > 0) {
            subtitle += ", " + res.getString(R.string.haf_push_reminder_leave);
        }

        if (data.checkoutEnabled) {
            subtitle += ", " + res.getString(R.string.haf_push_reminder_check_out);
        }

        return subtitle;
    }

    @Override
    public boolean getBadgeVisibility() {
        return false;
    }

    @Override
    public CharSequence getFlagText() {
        return null;
    }

    @Override
    public int getFlagVisibility() {
        return View.GONE;
    }

    @Override
    public int getBadgeBackground() {
        return 0;
    }

    @Override
    public int getDividerVisibility() {
        return View.GONE;
    }
}
