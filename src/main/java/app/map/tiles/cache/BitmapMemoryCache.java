package app.map.tiles.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.collection.LruCache;

import app.map.common.VersionedName;

import java.lang.ref.SoftReference;

/**
 * An LRU cache whose capacity and entry sizes are both counted in KB.
 */
public class BitmapMemoryCache extends LruCache<VersionedName, BitmapDrawable> {

    public ReusableBitmapPool reusePool;

    /**
     * Creates a new LRU cache sized by {@link #computeCacheSize(Context)}.
     *
     * @param pool the pool receiving copies of evicted bitmaps.
     */
    public BitmapMemoryCache(Context context, ReusableBitmapPool pool) {
        super(computeCacheSize(context));
        reusePool = pool;
    }

    /**
     * Returns the size of a given key/value pair.
     *
     * @param key
     *            The tile.
     * @param value
     *            The {@link BitmapDrawable} representation of the image.
     * @return The size of the bitmap in KB.
     */
    @Override
    public int sizeOf(VersionedName key, BitmapDrawable value) {
        // A 256x256 ARGB_8888 bitmap is 262144 bytes, so it counts as 256 KB. Bitmaps under 1024
        // bytes count as 0.
        return value.getBitmap().getAllocationByteCount() / 1024;
    }

    @Override
    public void entryRemoved(boolean evicted, VersionedName key, BitmapDrawable oldValue, BitmapDrawable newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        // This also runs on replacement and explicit removal, including evictAll in clearCache, so
        // every removed bitmap is copied.
        if (reusePool != null && oldValue.getBitmap() != null) {
            // Add a mutable copy of the removed tile bitmap into the reuse pool
            Bitmap copy = oldValue.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            if (copy != null) {
                reusePool.softBitmaps.add(new SoftReference<>(copy));
            }
        }
    }

    /**
     * Computes the cache size in KB as a seventh of the heap memory class,
     * using the large memory class if the app requested a large heap.
     *
     * @return The cache size in KB.
     */
    public static int computeCacheSize(Context context) {
        final ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        boolean hasHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int megaByteClass = activityManager.getMemoryClass();

        // A 192 MB memory class gives 192 * 1024 / 7 = 28086 KB.
        return (hasHeap ? activityManager.getLargeMemoryClass() : megaByteClass) * 1024 / 7;
    }
}
