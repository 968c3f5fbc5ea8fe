package app.data;

/**
 * Load state with optional data. Only error carries a message; loading and success set it to null.
 */
public class Result2<T> {
    public final T data;
    public final CharSequence message;
    public final LoadState state;

    public Result2(LoadState state, T data, CharSequence message) {
        this.state = state;
        this.data = data;
        this.message = message;
    }

    public static <T> Result2<T> error(CharSequence cs, T t) {
        return new Result2<>(LoadState.ERROR, t, cs);
    }

    public static <T> Result2<T> loading(T t) {
        return new Result2<>(LoadState.LOADING, t, null);
    }

    public static <T> Result2<T> success(T t) {
        return new Result2<>(LoadState.SUCCESS, t, null);
    }
}
