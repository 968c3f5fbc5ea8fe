package app.config;

/**
 * A server request that failed: code is negative for the app's own checks, message is shown to the
 * user.
 */
public class RequestException extends Exception {

    public final int code;
    public final String message;

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
