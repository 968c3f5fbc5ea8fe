/*
 * Keeps four authentication values fixed after construction and returns them unchanged through
 * plain getters; nothing is checked, so any of them may be null.
 */
package app.util2;

/**
 * How HCI requests authenticate: the HCIAuthType value and the credential that it needs.
 */
public class AuthConfig {

    private final String authType;
    private final String authId;
    private final String user;
    private final String password;

    /**
     * The arguments are taken in field order, and since all four are strings, swapped arguments
     * such as user and password still compile.
     */
    public AuthConfig(String authType, String authId, String user, String password) {
        this.authType = authType;
        this.authId = authId;
        this.user = user;
        this.password = password;
    }

    public String getAuthType() {
        return authType;
    }

    public String getAuthId() {
        return authId;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }
}
