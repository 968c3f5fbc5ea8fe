package app.map.tiles.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.map.common.VersionedName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The tile memory cache counts tiles in KB and hands a mutable copy of each tile it drops to the
 * bitmap reuse pool, from which TileCacheManager.reuseBitmap decodes the next tile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BitmapMemoryCacheTest {

    private BitmapDrawable tile(Context context) {
        return new BitmapDrawable(context.getResources(), Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void evictedTilesGoToTheReusePool() {
        Context context = RuntimeEnvironment.getApplication();
        ReusableBitmapPool pool = new ReusableBitmapPool();
        BitmapMemoryCache cache = new BitmapMemoryCache(context, pool);
        // A 256 x 256 ARGB tile counts 256 KB, so a cache of maxSize KB holds maxSize / 256 tiles.
        int capacity = cache.maxSize() / 256;
        for (int i = 0; i <= capacity; i++) {
            cache.put(new VersionedName("osm", 12, i, 0), tile(context));
        }

        assertEquals(capacity * 256, cache.size());
        // The first tile was the least recently used one.
        assertNull(cache.get(new VersionedName("osm", 12, 0, 0)));
        assertNotNull(cache.get(new VersionedName("osm", 12, capacity, 0)));
        assertEquals(1, pool.softBitmaps.size());
        Bitmap reusable = pool.softBitmaps.iterator().next().get();
        assertTrue(reusable.isMutable());
        assertEquals(256, reusable.getWidth());
    }
}
