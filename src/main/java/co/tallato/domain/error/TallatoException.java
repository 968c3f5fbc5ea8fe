package co.tallato.domain.error;

import co.tallato.domain.model.common.BMError;
import co.tallato.sdk.TallatoSDK;

/**
 * A failed backend call: the status or error code, and the message the user is shown.
 */
public class TallatoException extends RuntimeException {

    private final int statusCode;

    private final String userFacingMessage;

    public TallatoException(int statusCode, String userFacingMessage) {
        super(userFacingMessage);
        this.statusCode = statusCode;
        this.userFacingMessage = userFacingMessage;
    }

    public static TallatoException fromStatusCode(int statusCode) {
        return new TallatoException(statusCode, TallatoSDK.ResponseCode.getResultMessage(statusCode));
    }

    /**
     * The server's own message wins; without one, the code's standard message is used.
     */
    public static TallatoException fromError(BMError error) {
        String message = error.getMessage();
        if (message == null || message.isEmpty()) {
            message = TallatoSDK.ResponseCode.getResultMessage(error.getCode());
        }
        return new TallatoException(error.getCode(), message);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUserFacingMessage() {
        return userFacingMessage;
    }
}
