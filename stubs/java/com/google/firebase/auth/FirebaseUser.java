// Stand-in for Firebase Authentication (not served here): a signed-in user.
package com.google.firebase.auth;

import java.util.List;

public abstract class FirebaseUser implements UserInfo {
    public abstract List<? extends UserInfo> getProviderData();
}
