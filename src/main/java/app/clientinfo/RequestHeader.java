/*
 * Public holder pairing an app version number and language string with a VersionInfo.
 */
package app.clientinfo;

public class RequestHeader {
    public int appVersion;
    public String language;
    public VersionInfo clientInfo;
}
