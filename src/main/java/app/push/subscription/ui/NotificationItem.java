/*
 * Turns an RSS feed into a row of the push-subscription list. The constructor pairs the feed with
 * a ChannelViewModel that supplies the icon, the image URL and the image-download callback. Text,
 * badge and accessibility values are read straight from the feed's own fields. Of the five button
 * switches, only details and delete return true, and the flag and divider are always hidden.
 */
package app.push.subscription.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.AccessibilityTexts;
import app.rss.sync.RssFeed;
import app.news.channel.ChannelViewModel;

import de.talnolor.android.R;
import de.talnolor.ui.view.OnlineImageView;

import java.util.Objects;

public class NotificationItem extends SubscriptionItem<RssFeed> {
    
    public Context context;
    public ChannelViewModel viewModel;
    
    public NotificationItem(Context context, RssFeed feed) {
        super(feed);
        this.context = context;
        // The view model is built once per item and reused by getImageListener, getIcon and
        // getImageUrl.
        viewModel =  new ChannelViewModel(context, feed);
    }

    @Override
    public boolean hasSameContent(SubscriptionItem other) {
        // Content counts as unchanged when the badge resource and the expanded state match. The
        // badge is either 0 or the unread drawable, so a feed going from 3 to 5 unread items
        // compares equal, while dropping from 3 to 0 unread does not.
        return other.data instanceof RssFeed
                && Objects.equals(getBadgeBackground(), other.getBadgeBackground())
                && expanded == other.expanded;
    }

    @Override
    public boolean isSameItem(SubscriptionItem other) {
        // Identity is the feed id, so a reloaded feed object with the same id is treated as the
        // same row.
        return other != null && other.data instanceof RssFeed && data.id.equals(((RssFeed) other.data).id);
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
        return false;
    }

    @Override
    public boolean showDeleteButton() {
        return true;
    }

    @Override
    public OnlineImageView.DownloadCompleteListener getImageListener() {
        return viewModel.imageCallback();
    }

    @Override
    public Drawable getIcon() {
        return viewModel.getDrawable();
    }

    @Override
    public int getTextStyle() {
        return Typeface.BOLD;
    }

    @Override
    public String getImageUrl() {
        return viewModel.getImageUrl();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getContentDescription() {
        // Passes true together with the unread and total item counts, no departure name, the feed
        // title in the name slot and the channel description as the subtitle.
        return AccessibilityTexts.buildPushText(context, true, data.countUnreadItems(), data.items.size(), null, data.title, getSubtitle());
    }

    @Override
    public CharSequence getDescription() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return data.channelDescription;
    }

    @Override
    public String getSubtitle2() {
        return data.title;
    }

    @Override
    public boolean getBadgeVisibility() {
        // Both conditions must hold: the item list is non-empty and the feed's hasItems flag is
        // set.
        return data.items.size() > 0 && data.hasItems;
    }

    @Override
    public int getBadgeBackground() {
        // Returns 0, meaning no background drawable, when nothing is unread.
        return data.countUnreadItems() > 0 ? R.drawable.haf_ic_push_badge_unread : 0;
    }

    @Override
    public int getFlagVisibility() {
        return View.GONE;
    }

    @Override
    public CharSequence getFlagText() {
        return null;
    }

    @Override
    public int getDividerVisibility() {
        return View.GONE;
    }
}
