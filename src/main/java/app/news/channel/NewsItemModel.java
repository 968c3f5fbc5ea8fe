package app.news.channel;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.rss.db.RssDatabaseHelper;
import app.rss.sync.FeedImage;
import app.rss.sync.FeedItem;
import app.util.AppUtils;
import app.util2.DrawableUtils;
import app.util2.LabelStyle;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.OnlineImageView;

/**
 * Provides information a {@link #item RSS feed item's} content.
 */
public class NewsItemModel {

  /**
   * Used for access to system services
   */
  public final Context context;

  /**
   * RSS item that is displayed in this view.
   */
  public final FeedItem item;

  /**
   * Whether a fallback image is shown when the item has no image of its own.
   */
  public boolean visible = true;

  /**
   * Create a model for the given context and item instance.
   *
   * @param context the context used to access system services.
   * @param item    the item
   */
  public NewsItemModel(Context context, FeedItem item) {
    if (context == null) {
      throw new IllegalArgumentException("Cannot create model without context");
    }
    if (item == null) {
      throw new IllegalArgumentException("Cannot create model for null RssItem.");
    }
    this.context = context;
    this.item = item;
  }

  /**
   * @return Formats the published date and time of the item.
   */
  public CharSequence getPublishedText() {
    long pubDateMillis = item.pubDateMillis;
    // Zero or negative means no publication date, and null is returned.
    if (pubDateMillis <= 0) {
      return null;
    }

    return context.getString(R.string.haf_news_datetime_format,
        pubDateMillis <= 0
            ? null
            : AppUtils.formatDateLabel(context, item.getPubDate(), true, LabelStyle.NORMAL),
        item.pubDateMillis <= 0 ? null : AppUtils.formatTime(context, item.getPubDate()));
  }

  /**
   * Stores the result of an image downloader.
   */
  public OnlineImageView.DownloadCompleteListener imageCallback() {
    return this::saveImage;
  }

  /**
   * @return bitmap for the item, or a fallback icon or null
   */
  public Drawable getDrawable() {
    if (item.image.data != null) {
      return item.image.createDrawable();
    }
    // When false, only the item's own image is shown; otherwise feed image, then generic icon.
    if (!visible) {
      return null;
    }
    // fallback drawable
    Drawable fallback = item.feed.image.createDrawable();
    if (fallback == null) {
      return ContextCompat.getDrawable(this.context, R.drawable.haf_ic_rss);
    }
    return fallback;
  }

  /**
   * @return reference to the item from which this view was created
   */
  public FeedItem getItem() {
    return item;
  }

  private void saveImage(Drawable d) {
    if (d == null) {
      return;
    }
    // write to database
    this.item.image.data = DrawableUtils.toPngBytes(d);

    SQLiteOpenHelper dbHelper = RssDatabaseHelper.getInstance(context);
    FeedImage image = this.item.image;

    String itemId = this.item.getId();

    boolean hasImageData = image.data != null
        || image.link != null
        || image.url != null;
    if (!hasImageData) {
      return;
    }
    if (image.title == null) {
      // Items are keyed by getId, unlike channels, which use the id field.
      image.title = itemId; // make sure image can be linked to rss item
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

  public static void bind(View view, NewsItemModel item) {
    View v = view.findViewById(R.id.news_item_container);
    if (v != null) {
      // Requires NewsActions.createInstance to have run before the click.
      v.setOnClickListener(__ -> NewsActions.getInstance().openItem(item));
    }

    OnlineImageView teaserView = view.findViewById(R.id.news_item_image);
    if (teaserView != null) {
      // The background marks whether any image, own or fallback, is available.
      if (item.getDrawable() != null) {
        teaserView.setBackgroundResource(R.color.online_image_background);
      } else {
        teaserView.setBackgroundResource(R.color.online_image_background_missing);
      }
      teaserView.setImageDrawable(item.getDrawable());
      // Stores the downloaded image and updates this view's background.
      teaserView.setDownloadCompleteListener(drawable -> onImageDownloaded(item, teaserView, drawable));
      // The link is given only while no data is stored, so a saved image is not downloaded again;
      // channels prefer url instead.
      teaserView.setImageUrl(item.item.image.data == null ? item.item.image.link : null);
    }

    TextView badge = view.findViewById(R.id.new_messages_badge);
    if (badge != null) {
      // An item that is not valid counts as unread and shows the badge with text and unread
      // background.
      badge.setBackgroundResource(item.item.isRead() ? 0 : R.drawable.haf_ic_push_badge_unread);
      if (item.item.isRead()) {
        badge.setText(null);
      } else {
        badge.setText(R.string.haf_push_badge_text);
      }
      ViewUtilsKt.setVisibleOrGoneCompat(badge, !item.item.isRead());
    }
    CharSequence titleText = item.item.title;
    ViewUtilsKt.setTextSafe((TextView) view.findViewById(R.id.text_title_lines), titleText);

    CharSequence text = item.getPublishedText();
    TextView pub = view.findViewById(R.id.news_item_published);
    if (pub != null) {
      pub.setText(text);
    }

    // Parsed even when the layout has no description view.
    Spanned description = Html.fromHtml(item.item.description);
    TextView desc = view.findViewById(R.id.news_item_description);
    if (desc != null) {
      desc.setText(description);
    }
  }

  public static void onImageDownloaded(NewsItemModel item, OnlineImageView view, Drawable drawable) {
    // Stores first, so getDrawable sees the new data when the background is chosen.
    item.imageCallback().onDrawableLoaded(drawable);
    if (item.getDrawable() != null) {
      view.setBackgroundResource(R.color.online_image_background);
    } else {
      view.setBackgroundResource(R.color.online_image_background_missing);
    }
  }
}
