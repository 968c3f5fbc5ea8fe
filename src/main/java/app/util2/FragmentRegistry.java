/*
 * Lazily created shared registry whose list keeps fragments through weak references, so listed
 * fragments can still be garbage-collected.
 */
package app.util2;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class FragmentRegistry {

    public static FragmentRegistry instance;

    public List<WeakReference<Fragment>> fragments = new LinkedList<WeakReference<Fragment>>();

    /**
     * Creates the single shared instance on the first call and returns it afterwards.
     */
    public static FragmentRegistry getInstance() {
        if (instance == null) {
            instance = new FragmentRegistry();
        }
        return instance;
    }

    public synchronized void register(Fragment c) {
    }

}
