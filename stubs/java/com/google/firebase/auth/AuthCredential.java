// Stand-in for Firebase Authentication (not served here): a provider's credential.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
