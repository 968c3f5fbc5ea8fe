package app.news.channel;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.rss.db.RssDatabaseHelper;
import app.rss.sync.FeedImage;
import app.rss.sync.RssFeed;
import app.util2.DrawableUtils;

import de.talnolor.android.R;
import de.talnolor.ui.view.OnlineImageView;

/**
 * Transforms properties of a RssFeed into app-ready data objects.
 */
public class ChannelViewModel {

  /**
   * The context used for resources and database access.
   */
  public final Context context;

  /**
   * The channel described by this view.
   */
  public RssFeed channel;

  /**
   * Text to be announced upon state change: "Alarm enabled" or "Alarm disabled".
   */
  public LiveData<String> alarmText;

  /**
   * Human-readable description.
   */
  public LiveData<String> descriptionText;

  /**
   * True if this model is currently loading.
   */
  public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

  /**
   * Observable alarm state, true if an alarm is set.
   */
  public MutableLiveData<Boolean> alarmOn = new MutableLiveData<>();

  /**
   * True if this channel is currently selected.
   */
  public boolean selected = false;

  /**
   * @param channel the RSS feed to display
   */
  public ChannelViewModel(Context context, RssFeed channel) {
    this.context = context;
    this.channel = channel;
    // alarmOn is null until the value posted by refreshAlarm arrives, so null counts as off.
    alarmText = Transformations.map(alarmOn,
        on -> context.getString(on != null && on
            ? R.string.haf_descr_news_channel_alarm_on
            : R.string.haf_descr_news_channel_alarm_off));
    // Also reads channel fields, but is recomputed only when alarmOn changes.
    descriptionText = Transformations.map(alarmOn, on -> buildDescription(context, on));
    // Posts the initial state; observers see it only once the post is delivered.
    refreshAlarm();
  }

  /**
   * Uses the localized R.string.haf_descr_news_channel_description string with replacements.
   *
   * @param context application context
   * @param on      value of Boolean {@link #alarmOn}
   */
  private String buildDescription(Context context, Boolean on) {
    return context.getString(R.string.haf_descr_news_channel_description,
        channel.title,
        channel.channelDescription,
        channel.hasItems ? context.getString(R.string.haf_descr_push_new_messages_available) : "",
        on != null && on ? context.getString(R.string.haf_descr_news_subscribed) : "");
  }

  public String getImageUrl() {
    // Stored image data means null is returned, so no download is started.
    if (channel.image.data != null) {
      // do not attempt to download again
      return null;
    }

    // prefer the external image url
    return channel.image.url != null ? channel.image.url : channel.image.link;
  }

  /**
   * Update underlying alarm data.
   */
  public void refreshAlarm() {
    // A non-empty id counts as subscribed, the same rule SubscribeTask uses.
    alarmOn.postValue(channel.getId().length() > 0);
  }

  /**
   * Stores the result of an image downloader.
   */
  public OnlineImageView.DownloadCompleteListener imageCallback() {
    return this::saveImage;
  }

  /**
   * A null drawable leaves the stored image untouched.
   */
  private void saveImage(Drawable d) {
    if (d == null) {
      return;
    }

    // reformat to PNG
    this.channel.image.data = DrawableUtils.toPngBytes(d);

    // write to database
    SQLiteOpenHelper dbHelper = RssDatabaseHelper.getInstance(context);
    FeedImage image = this.channel.image;

    String channelId = this.channel.id;

    // Data was just set, so this returns only when PNG conversion gave null and no link or url
    // exists.
    boolean hasImageData = this.channel.image.data != null
        || this.channel.image.link != null
        || this.channel.image.url != null;
    if (!hasImageData) {
      return;
    }

    // The title is the row key; without one, the channel id keys the row.
    if (image.title == null) {
      image.title = channelId; // make sure image can be linked to rss feed
    }

    // Null fields are left out, so an update keeps their stored columns.
    ContentValues values = new ContentValues();
    values.put("_id", image.title);
    if (image.link != null) {
      values.put("url", image.link);
    }
    if (image.url != null) {
      values.put("external_url", image.url);
    }
    if (image.data != null) {
      values.put("data", image.data);
    }
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    try {
      // Fails on an existing _id, or any other constraint, and falls back to updating the row
      // keyed by title.
      db.insertOrThrow("images", null, values);
    } catch (SQLException e) {
      // item already inserted
      values.remove("_id");
      db.update("images", values, "_id=?",
          new String[]{image.title});
    }
  }

  /**
   * @return bitmap for the channel, or a fallback icon
   */
  public Drawable getDrawable() {
    // Without stored image data, the inactive RSS menu icon is shown.
    if (channel.image.data != null) {
      return channel.image.createDrawable();
    }
    return ContextCompat.getDrawable(this.context, R.drawable.haf_menu_rss_inactive);
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
