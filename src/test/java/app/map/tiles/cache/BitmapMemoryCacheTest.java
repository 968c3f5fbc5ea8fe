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
import static org.junit.Assert.assertFalse;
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

    @Test
    public void tileNamesIdentifyAndOrderTiles() {
        VersionedName tile = new VersionedName("osm", 12, 2200, 1343);
        // A tile asked for twice is the same cache key.
        assertEquals(tile, new VersionedName("osm", 12, 2200, 1343));
        assertEquals(tile.hashCode(), new VersionedName("osm", 12, 2200, 1343).hashCode());
        assertFalse(tile.equals(new VersionedName("osm", 12, 1343, 2200)));
        // Source first, then zoom, column and row.
        assertTrue(tile.compareTo(new VersionedName("osm", 13, 0, 0)) < 0);
        assertTrue(tile.compareTo(new VersionedName("osm", 12, 2200, 1342)) > 0);
        assertTrue(new VersionedName("a", 20, 9, 9).compareTo(tile) < 0);
        assertEquals("osm/12/2200/1343", tile.toString());
    }
}
