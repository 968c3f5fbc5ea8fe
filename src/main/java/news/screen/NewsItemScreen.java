/*
 * Displays one feed item, with title, publish text, HTML description in a WebView and an optional
 * link, either as a page or in a dialog. Building the page marks the item read at once, while the
 * dialog marks it only when its OK button is pressed. Both paths share createItemView to build the
 * content.
 */
package news.screen;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.news.channel.NewsItemModel;
import app.rss.sync.FeedItem;
import app.rss.sync.RssDatabase;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

/**
 * NewsItemScreen defines a screen with the content for a RSS FeedItem of a news channel.
 * Use the static method {@link #showDialog(Context, FeedItem, DialogInterface.OnDismissListener)}
 * to pass the item to the dialog.
 */
public class NewsItemScreen extends PageFragment {

    public final NewsItemModel item;
    public View view;

    /**
     * The item is written as read during construction, before any view exists.
     */
    public NewsItemScreen(MainScreenHost mainScreenHost, PageFragment parent, NewsItemModel item) {
        super(mainScreenHost);
        this.item = item;
        markAsRead(getContext(), item.getItem());
        setTitle3(item.getItem().getFeed().getTitle());
        setMenuPending();
        setBackActionToChild(parent);
    }

    /**
     * The published view is checked for null before its text is set; the other text fields go
     * through setTextSafe.
     */
    public static View createItemView(Context context, LayoutInflater inflater, ViewGroup container, NewsItemModel item) {
        View view = inflater.inflate(R.layout.haf_screen_news_item, container, false);
        ViewUtilsKt.setTextSafe(view.findViewById(R.id.news_item_title), item.item.title);
        TextView published = view.findViewById(R.id.news_item_published);
        CharSequence publishedText = item.getPublishedText();
        if (published != null) {
            published.setText(publishedText);
        }
        // WebView.loadData treats the data like a URL, where a raw '#' would cut off the rest, so
        // it is percent-encoded; content not starting with <html> is wrapped in the app's HTML
        // template string.
        String html = (item.item.description.replace("#", "%23"));
        if (!html.startsWith("<html>")) html = context.getString(R.string.haf_rss_html_tag, html);
        WebView content = view.findViewById(R.id.news_item_description);
        content.loadData(html, "text/html; charset=UTF-8", null);
        // An empty link hides the link row, but its text is still formatted and set.
        ViewUtilsKt.setVisibleOrGoneCompat(view.findViewById(R.id.news_item_link_container), item.item.link.length() > 0);
        ViewUtilsKt.setTextSafe(view.findViewById(R.id.news_item_link), context.getResources().getString(R.string.haf_news_link, item.item.link));
        return view;
    }

    /**
     * setCancelable(false) blocks dismissal by back press or outside touch, so the dialog closes
     * through its OK button, and the caller's listener runs on dismiss.
     */
    public static void showDialog(Context context, FeedItem feedItem, DialogInterface.OnDismissListener listener) {
        new AlertDialog.Builder(context)
                .setView(createItemView(context, LayoutInflater.from(context), null, new NewsItemModel(context, feedItem)))
                .setPositiveButton(R.string.haf_ok, (dialog, which) -> onPositiveClick(context, feedItem, dialog, which))
                .setOnDismissListener(listener)
                .setCancelable(false)
                .create()
                .show();
    }

    public static void onPositiveClick(Context context, FeedItem feedItem, DialogInterface dialog, int which) {
        // Setting readDate to the publish time is what counts as read. markAsRead does the same.
        feedItem.readDate = feedItem.pubDateMillis;
        // mark as read
        new RssDatabase(context).updateItemReadState(feedItem);
    }

    public static void markAsRead(Context context, FeedItem feedItem) {
        feedItem.readDate = feedItem.pubDateMillis;
        // mark as read
        new RssDatabase(context).updateItemReadState(feedItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first created view is kept and returned on later calls, so the WebView is not
        // rebuilt and reloaded.
        if (view != null) return view;
        return view = createItemView(requireContext(), inflater, container, item);
    }
}
