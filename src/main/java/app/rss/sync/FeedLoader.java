package app.rss.sync;

/**
 * Base for loaders that take an input and report failures through FeedCallback.showError, with an
 * error text and an id.
 */
public abstract class FeedLoader<T> {

    public interface FeedCallback<T> {

        void showError(CharSequence errorText, String errorIconId);
    }

    public abstract boolean load(T data, FeedCallback<T> callback);
}
