/*
 * Bundles a load's state with its data and a message. The factories fix the state, and only error
 * sets a message, so loading and success results carry a null one.
 */
package app.data;

public class LoadResult<T> {
    public final T data;
    public final CharSequence message;
    public final LoadState state;

    public LoadResult(LoadState state, T data, CharSequence message) {
        this.state = state;
        this.data = data;
        this.message = message;
    }

    public static <T> LoadResult<T> error(CharSequence message, T data) {
        return new LoadResult<>(LoadState.ERROR, data, message);
    }

    public static <T> LoadResult<T> loading(T data) {
        return new LoadResult<>(LoadState.LOADING, data, null);
    }

    public static <T> LoadResult<T> success(T data) {
        return new LoadResult<>(LoadState.SUCCESS, data, null);
    }
}
