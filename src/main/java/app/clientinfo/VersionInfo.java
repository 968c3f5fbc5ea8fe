/*
 * Mutable value pairing a state of OK, ANNOTATED or DENIED with a message and a URL; the
 * constructor stores all three unchecked.
 */
package app.clientinfo;

public class VersionInfo {
    public enum VersionState {
        OK,
        ANNOTATED,
        DENIED;
    }
    public VersionState versionState;
    public String message;
    public String url;
    public VersionInfo(VersionState versionState, String message, String url) {
        this.versionState = versionState;
        this.message = message;
        this.url = url;
    }
}
