/*
 * Holds soft references to bitmaps for reuse in a synchronized set, which must still be locked
 * while iterated.
 */
package app.map.tiles.cache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReusableBitmapPool {
    public final Set<SoftReference<Bitmap>> softBitmaps =
            Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
}
