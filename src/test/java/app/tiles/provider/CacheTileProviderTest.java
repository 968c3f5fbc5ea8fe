package app.tiles.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.hci.HciUtils;
import app.map.common.VersionedName;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import map.tiles.source.TileSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tile file cache's rules: no file, no tile (the next module loads it); a file younger than the
 * cache's maximum age is the tile; an older one is still shown, but marked outdated (state -1) so
 * that it is also handed on to be loaded again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheTileProviderTest {

    @Test
    public void cachedTilesAreShownAndOutdatedOnesAreMarkedForReloading() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a tile server's tiles (the OSM source reads its server from the planner's config)
        TileSource source = new TileSource(context, "osm", 0, 18, 256, ".png") {
            @Override
            public String getTileUrl(VersionedName tile) {
                return null;
            }
        };
        CacheTileProvider provider = new CacheTileProvider(context, source, null);
        CacheTileProvider.CacheLoader loader = (CacheTileProvider.CacheLoader) provider.createLoader();
        VersionedName tile = new VersionedName("osm", 12, 703, 1635);

        assertNull(loader.loadTile(tile));

        File file = new File(HciUtils.getTilesCacheDir(context), source.getTilePath(tile) + ".tile");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BitmapDrawable fresh = loader.loadTile(tile);
        assertNotNull(fresh);
        assertArrayEquals(new int[0], fresh.getState());

        file.setLastModified(System.currentTimeMillis() - provider.cacheConfig.millis - 60_000);
        BitmapDrawable outdated = loader.loadTile(tile);
        assertNotNull(outdated);
        assertArrayEquals(new int[]{-1}, outdated.getState());
    }
}
