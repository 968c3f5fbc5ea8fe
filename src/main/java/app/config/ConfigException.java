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

    public ConfigException(int code, String message, String url) {
        super(message);
        this.code = code;
        this.url = url;
    }

    public ConfigException(int code, Throwable cause, String url) {
        super(cause);
        this.code = code;
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
