package app.config;

/**
 * A request failed in a way that the user is told about: code names the failure (a
 * TalnolorDataTypes.NetworkStatuscodes value or an HCI error number), url the address asked.
 */
public class ConfigException extends RuntimeException {

    public final int code;
    public final String url;
    /** Body of the error answer of the server, when there was one. */
    public byte[] body;
    /** The text that getMessage gives; callers may prefix it, e.g. with the feed that failed. */
    public String message;

    public ConfigException(int code, String message, String url) {
        super(message);
        this.message = message;
        this.code = code;
        this.url = url;
    }

    public ConfigException(int code, Throwable cause, String url) {
        super(cause);
        this.message = super.getMessage();
        this.code = code;
        this.url = url;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
