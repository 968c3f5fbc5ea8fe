package app.news.channel;

import android.os.AsyncTask;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.hci.HciUtils;
import news.screen.NewsFeedScreen;
import news.screen.NewsItemScreen;
import app.rss.sync.RssFeed;
import app.util2.ViewUtilsKt;

import de.talnolor.tracking.Webbug;

/**
 * Provides actions for the news screens like opening channels and items.
 */
public class NewsActions {
  public static NewsActions instance;
  public final MainScreenHost context;

  public NewsActions(MainScreenHost context) {
    this.context = context;
  }

  /**
   * Replaces any earlier instance; later getInstance calls return the new one.
   */
  public synchronized static void createInstance(MainScreenHost context) {
    NewsActions.instance = new NewsActions(context);
  }

  /**
   * Throws IllegalStateException until createInstance has run once.
   */
  public synchronized static NewsActions getInstance() {
    if (instance == null) {
      throw new IllegalStateException("Actions.createInstance() must be called before.");
    }

    return instance;
  }

  /**
   * Open the specified channel in new view, naviagate to it
   */
  public void openChannel(RssFeed channel) {
    // The current page is passed both into the new screen and as the navigation origin.
    PageFragment current = context.getNavigation().getCurrentPage();
    context.getNavigation().navigate(
        new NewsFeedScreen(context, current, channel),
        current,
        7);
  }

  /**
   * Open the specified item in new view, navigate to it
   */
  public void openItem(NewsItemModel item) {
    // no need to skip update anymore
    NewsFeedScreen.skipNextUpdate = false;

    PageFragment current = context.getNavigation().getCurrentPage();
    context.getNavigation().navigate(
        new NewsItemScreen(context, current, item),
        current,
        7);
  }

  /**
   * common interface for callbacks taking a RSS item
   */
  public interface ItemCallback {
  }


  /**
   * Background task to subscribe or unsubscribe from channel.
   */
  public class SubscribeTask extends AsyncTask<Void, Void, CharSequence> {

    public final ChannelViewModel model;

    public SubscribeTask(ChannelViewModel model) {
      this.model = model;
    }

    @Override
    protected void onPreExecute() {
      this.model.isLoading.postValue(true);
    }

    @Override
    protected CharSequence doInBackground(Void... voids) {
      // An empty id means not subscribed, so this request subscribes; otherwise it unsubscribes.
      // refreshAlarm uses the same rule.
      boolean enable = model.channel.getId().length() == 0;
      Webbug.trackEvent(enable ? "subscription-added" : "subscription-deleted",
          new Webbug.KeyValue("type", "newsalarm"));
      // A non-null result is error text, shown as a toast once the task completes.
      return HciUtils.sendRssItem(model.channel, context.getContext(), true);
    }

    @Override
    protected void onPostExecute(CharSequence errorText) {
      // refreshAlarm rereads the channel id, so the alarm state reflects any change made by
      // sendRssItem.
      model.isLoading.postValue(false);
      model.refreshAlarm();
      if (errorText != null) {
        ViewUtilsKt.showToast(context.getContext(), errorText, 0);
      }
    }
  }
}
