/*
 * Reports a failed feed load back to a LoadableModel: it shows any error text as a toast, clears
 * the model's loading flag and forwards the error to an optional listener.
 */
package app.news.channel;

import android.widget.Toast;

import app.listener2.RequestListener2;
import app.request.RequestResult;
import app.rss.sync.FeedLoader;
import app.util2.ViewUtilsKt;

public class ResultCallback implements FeedLoader.FeedCallback {
  public final LoadableModel model;
  public final RequestListener2 listener;
  /** An error shown for this load, cancelled once a later load succeeds; none by default. */
  public Toast errorView;

  public ResultCallback(LoadableModel model, RequestListener2 listener) {
    this.model = model;
    this.listener = listener;
  }

  @Override
  public void showError(CharSequence errorText, String errorIconId) {
    // NewsActions.createInstance must already have run, or this throws IllegalStateException.
    NewsActions actions = NewsActions.getInstance();
    if (errorText != null) {
      ViewUtilsKt.showToast(actions.context.getContext(), errorText, 0);
    }
    // The flag is reset even without error text, so the model's enabled state is recomputed.
    model.setLoading(false);

    // LoadableModel.load passes a null listener.
    if (listener != null) {
      listener.onRequest(new RequestResult(null, null, errorText));
    }
  }
}
