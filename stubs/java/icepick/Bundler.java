// Stand-in for the icepick library (not served here): a custom way to put one value in a Bundle.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
