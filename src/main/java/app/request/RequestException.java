/*
 * Exception carrying a RequestResult, with a message formatted as code (message): details.
 */
package app.request;

public class RequestException extends Exception {

    public final RequestResult result;

    public RequestException(RequestResult result) {
        super(String.format("%s (%s): %s", result.code, result.message, result.details));
        this.result = result;
    }
}
