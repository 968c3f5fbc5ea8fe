/*
 * Holds process-wide static settings that other code sets and reads through plain getters and
 * setters. It also checks whether a user token is present.
 */
package co.tallato.data.sdk;

import co.tallato.data.entity.model.config.Conf;

/**
 * What {@link Tallato} reads from the features config, and the signed-in user's OAuth token.
 */
public final class SDK {

    /**
     * All fields start null and stay so until their setter runs, so each getter can return null
     * before setup.
     */
    private static Conf conf;
    private static String organizationName;
    private static String clientId;
    private static String overtureUrl;
    private static String accountUrl;
    private static String redirectUrl;
    private static String oAuthToken;

    /**
     * Private so the class is used only through its static members.
     */
    private SDK() {
    }

    public static Conf getConf() {
        return conf;
    }

    public static void setConf(Conf value) {
        conf = value;
    }

    public static String getOrganizationName() {
        return organizationName;
    }

    public static void setOrganizationName(String value) {
        organizationName = value;
    }

    public static String getClientId() {
        return clientId;
    }

    public static void setClientId(String value) {
        clientId = value;
    }

    public static String getOvertureUrl() {
        return overtureUrl;
    }

    public static void setOvertureUrl(String value) {
        overtureUrl = value;
    }

    public static String getAccountUrl() {
        return accountUrl;
    }

    public static void setAccountUrl(String value) {
        accountUrl = value;
    }

    public static String getRedirectUrl() {
        return redirectUrl;
    }

    public static void setRedirectUrl(String value) {
        redirectUrl = value;
    }

    public static String getOAuthToken() {
        return oAuthToken;
    }

    public static void setOAuthToken(String value) {
        oAuthToken = value;
    }

    /**
     * True only for a non-null, non-empty token. The token's validity or expiry is not checked, so
     * any non-empty string counts as signed in.
     */
    public static boolean isUserSignedIn() {
        return oAuthToken != null && !oAuthToken.isEmpty();
    }
}
