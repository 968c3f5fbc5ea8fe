/*
 * Callback interface that reports a failure as a reason text and a numeric code.
 */
package app.error;

public interface ErrorCallback {
    void onError(final String reason, final int code);
}
