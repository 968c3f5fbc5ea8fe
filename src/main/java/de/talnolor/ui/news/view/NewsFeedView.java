/*
 * Binds one news channel's view model to an inflated row layout with title, optional description,
 * new-items badge, channel image and a subscription alarm toggle. setViewModel wires click
 * handlers and LiveData observers tied to the given lifecycle owner. Item clicks open the channel
 * through NewsActions, and alarm clicks start a subscription, going first through a user agreement
 * when the channel id is empty. Finished image downloads are passed to the view model before the
 * image background is chosen again.
 */
package de.talnolor.ui.news.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.hci.HciUtils;
import app.news.channel.ChannelViewModel;
import app.news.channel.NewsActions;
import app.news.channel.SubscribeRunnable;
import app.core.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.OnlineImageView;

public class NewsFeedView extends LinearLayout {

    public NewsFeedView(Context context) {
        super(context);
        initView();
    }

    public NewsFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsFeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with attachToRoot false and then calling addView nests the layout root inside
        // this LinearLayout; every constructor does this once.
        addView(inflater.inflate(R.layout.haf_view_news_feed, this, false));
    }

    public void setViewModel(LifecycleOwner owner, ChannelViewModel viewModel) {
        View container = findViewById(R.id.news_feed_view_container);
        if (container != null) {
            if (viewModel.selected) {
                // selected item: plain background and no click handling
                container.setBackgroundResource(R.drawable.haf_background_content);
                container.setOnClickListener(null);
                container.setClickable(false);
            } else {
                // selectable background and click handling
                container.setBackgroundResource(R.drawable.haf_selectable_item_background);
                // Setting a listener makes the container clickable again, undoing
                // setClickable(false) from an earlier binding of a selected channel.
                container.setOnClickListener(v -> onItemClick(viewModel, v));
            }

        }
        // image
        OnlineImageView feedViewImage = findViewById(R.id.news_feed_view_image);
        if (feedViewImage != null) {
            // The background colour shows whether the view model already holds a drawable; a null
            // drawable gets the missing-image colour until a download completes.
            if (viewModel.getDrawable() != null) {
                feedViewImage.setBackgroundResource(R.color.online_image_background);
            } else {
                feedViewImage.setBackgroundResource(R.color.online_image_background_missing);
            }
            feedViewImage.setImageDrawable(viewModel.getDrawable());
            // The completion listener is set before the URL is assigned, so it is already in place
            // when the URL is handed to the image view.
            feedViewImage.setDownloadCompleteListener(d -> onImageDownloaded(viewModel, feedViewImage, d));
            feedViewImage.setImageUrl(viewModel.getImageUrl());
        }

        View content = findViewById(R.id.news_feed_view_content);
        if (content != null) {
            viewModel.descriptionText.observe(owner, content::setContentDescription);
        }
        TextView title = findViewById(R.id.news_feed_view_title);
        ViewUtilsKt.setTextSafe(title, viewModel.channel.title);
        TextView description = findViewById(R.id.news_feed_view_description);
        String descriptionText = viewModel.channel.description;
        if (description != null) {
            description.setText(descriptionText);
        }
        // The description row is gone when the channel description is null or empty, so "" hides
        // it while any non-empty text shows it.
        ViewUtilsKt.setVisibleOrGoneCompat(description, descriptionText != null && !descriptionText.isEmpty());

        View badge = findViewById(R.id.new_channel_messages_badge);
        ViewUtilsKt.setVisibleOrGoneCompat(badge, viewModel.channel.hasItems);

        View culView = findViewById(R.id.news_feed_view_alarm);
        if (culView != null) {
            viewModel.alarmText.observe(owner, culView::setContentDescription);
            culView.setOnClickListener(v -> onAlarmClick(viewModel, v));
            // The alarm toggle is shown only when the channel is subscribable and the current
            // configuration reports the push flag tested with 16 as set.
            ViewUtilsKt.setVisibleOrGoneCompat(culView, viewModel.channel.subscribable && MainConfig.currentInstance.isPushFlagSet(16));
            // While loading is true the toggle is disabled, so it cannot be tapped during loading;
            // a null value leaves the enabled state unchanged.
            viewModel.isLoading.observe(owner, loading -> {
                if (loading != null) {
                    culView.setEnabled(!loading);
                }
            });
            app.common.binding.ViewBindingsKt.bindSelected(culView, owner, viewModel.alarmOn);
        }
    }

    public static void onItemClick(ChannelViewModel viewModel, View view) {
        NewsActions.getInstance().openChannel(viewModel.channel);
    }

    public static void onAlarmClick(ChannelViewModel viewModel, View view) {
        NewsActions newsActions = NewsActions.getInstance();
        // An empty channel id sends the user through the agreement dialog carrying a
        // SubscribeRunnable; any other id runs a SubscribeTask at once.
        if (viewModel.channel.getId().length() == 0) {
            HciUtils.showUserAgreement(newsActions.context.getContext(), new SubscribeRunnable(newsActions, viewModel));
        } else {
            newsActions.new SubscribeTask(viewModel).execute();
        }
    }

    private void onImageDownloaded(ChannelViewModel viewModel, OnlineImageView feedViewImage, Drawable d) {
        // The view model's callback receives the drawable first, and the background is then chosen
        // from what the view model holds afterwards, not from d itself.
        viewModel.imageCallback().onDrawableLoaded(d);
        if (viewModel.getDrawable() != null) {
            feedViewImage.setBackgroundResource(R.color.online_image_background);
        } else {
            feedViewImage.setBackgroundResource(R.color.online_image_background_missing);
        }
    }
}
