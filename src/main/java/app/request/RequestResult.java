/*
 * Carries the outcome of a request as an ErrorCode plus a message and optional details. NONE is
 * the only success code, and isError and isSuccess are exact complements, so a null code counts as
 * an error.
 */
package app.request;

public class RequestResult {

    /**
     * The constants carry no values of their own; this class distinguishes only NONE from the
     * rest.
     */
    public enum ErrorCode {
        NONE,
        CANCELLED,
        UNKNOWN,
        UPDATE_REQUIRED,
        AUTHENTIFICTAION,
        REQUEST_INVALID,
        REQUEST_INCOMPLETE,
        REQUEST_UNSUPPORTED,
        REQUEST_SEARCHMODE_IMPOSSIBLE,
        DEVICE_OFFLINE,
        SERVER_CONNECTION_ERROR,
        INTERNAL_STORAGE_ERROR,
        ONLINE_MATCH_FAILED,
        NO_RESPONSE,
        RESPONSE_EMPTY,
        RESULT_INVALID,
        RESULT_REQUEST_OUTDATED,
        P2W_FAILED,
        SOT_ERROR,
        SOT_BEFORE_START,
        SOT_AFTER_ARRIVAL,
        SOT_ALTERNATIVES_AT_DESTINATION,
        SOT_TRAIN_CANCELLED,
        SOT_RECONSTRUCTION_FAILED,
        SOT_EARLY,
        SOT_LATE,
        SCROLL_NOT_POSSIBLE,
        TRIPSEARCH_EMPTY_RESULT,
        TRAINSEARCH_EMPTY_RESULT,
        H_200,
        H_390,
        H_410,
        H_455,
        H_460,
        H_480,
        H_481,
        H_482,
        H_500,
        H_887,
        H_888,
        H_889,
        H_890,
        H_891,
        H_892,
        H_895,
        H_899,
        H_900,
        H_901,
        H_9220,
        H_9230,
        H_9240,
        H_9250,
        H_9260,
        H_9280,
        H_9300,
        H_9320,
        H_9360,
        H_9380,
        H_9400,
        CGI_FAIL,
        CGI_MEMORY,
        CGI_COMMUNICATION,
        CGI_VERSION,
        CLOUD_WRITE_ERROR,
        CLOUD_READ_ERROR,
        CLOUD_PARSE_ERROR,
        HAMM,
        HAMM_LOAD,
        LOCATIONS_TOO_CLOSE,
        INVALID_CAPTCHA_TOKEN,
        GRAPH,
        SUB_GRAPH,
        VIEW,
        PLANRT_TOO_OLD
    }

    public ErrorCode code;
    public String message;
    /**
     * Kept as a CharSequence so formatted text can be passed; RequestException formats it with %s.
     */
    public CharSequence details;

    /**
     * Leaves details null, so RequestException's message ends in "null"; for example, UNKNOWN with
     * message x reads "UNKNOWN (x): null".
     */
    public RequestResult(ErrorCode code, String message) {
        this(code, message, null);
    }

    public RequestResult(ErrorCode code, String message, CharSequence details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    public boolean isError() {
        return code != ErrorCode.NONE;
    }

    public boolean isSuccess() {
        return code == ErrorCode.NONE;
    }
}
