// Stand-in for Firebase Authentication (not served here): an OAuth provider's credential.
package com.google.firebase.auth;

public abstract class OAuthCredential extends AuthCredential {
    public abstract String getIdToken();
}
