// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here), with
// only the members that co/tallato/authentication/signin/socialsignin calls. Sign-in services are
// not rebuilt: no provider's web sign-in can run in this build, so a provider sign-in fails with a
// FirebaseAuthWebException.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(new FirebaseAuthWebException("ERROR_WEB_INTERNAL_ERROR",
                "Sign-in with " + provider.getProviderId() + " is not available in this build."));
    }

    public void signOut() {
    }
}
