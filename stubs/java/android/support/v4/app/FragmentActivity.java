package android.support.v4.app;

/**
 * Stand-in for the old support library's FragmentActivity (support-fragment, not on the class
 * path): Glide 3.7.0 names it in its Glide.with overloads and checks contexts against it; no
 * context of this app is one.
 */
public class FragmentActivity extends android.app.Activity {
}
