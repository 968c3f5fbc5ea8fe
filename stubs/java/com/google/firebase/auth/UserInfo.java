// Stand-in for Firebase Authentication (not served here): a user's data at one provider.
package com.google.firebase.auth;

public interface UserInfo {
    String getDisplayName();

    String getEmail();
}
