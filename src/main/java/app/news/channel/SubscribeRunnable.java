/*
 * Each run starts a new SubscribeTask for the channel, since one AsyncTask instance can execute
 * only once.
 */
package app.news.channel;

public class SubscribeRunnable implements Runnable {
  public final NewsActions actions;
  public final ChannelViewModel model;

  public SubscribeRunnable(NewsActions actions, ChannelViewModel model) {
    this.actions = actions;
    this.model = model;
  }

  @Override
  public void run() {
    actions.new SubscribeTask(model).execute();
  }
}
