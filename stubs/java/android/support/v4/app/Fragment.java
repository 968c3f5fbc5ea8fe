package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment (support-fragment, not on the class path): Glide
 * 3.7.0 names it in its Glide.with overloads, and javac needs the class to rule those overloads out.
 * Nothing here creates one.
 */
public class Fragment {
}
