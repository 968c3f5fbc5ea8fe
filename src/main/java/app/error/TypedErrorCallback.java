package app.error;

/**
 * Adds no methods; T only types the callback where it is declared.
 */
public interface TypedErrorCallback<T> extends ErrorCallback {
}
