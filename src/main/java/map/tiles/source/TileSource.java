/*
 * Base for map tile sources. It holds the zoom range, tile size, file extension and cache key, and
 * it turns tile files or streams into drawables scaled down toward the map's current tile size.
 * Subclasses supply getTileUrl and may override the path, root directory, cache key and size. Both
 * decoders take the target size from the attached loader's projection once setLoader has been
 * called, and use 256 otherwise. They first decode only the image bounds to pick a sample size,
 * then let the loader's cache adjust the options before the full decode.
 */
package map.tiles.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import app.map.common.StatefulBitmapDrawable;
import app.map.common.VersionedName;
import app.map.gesture.MercatorProjection;
import app.map.tiles.TileLoaderBase;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class TileSource
{
    protected static final String DEFAULT_TILE_EXTENSION = ".png";
    protected static final int TILE_SIZE = 256;

    /**
     * Stays null until setLoader is called; until then both decoders use a target size of 256 and
     * skip bitmap reuse.
     */
    public TileLoaderBase loader;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final String cacheKey;
    public final Context context;
    public final int minZoom;
    public final int maxZoom;
    public final int tileSize;
    public final String fileExtension;

    public TileSource(Context context, String cacheKey, int minZoom, int maxZoom, int dimension, String extension)
    {
        // Upper-casing with a fixed locale keeps the key the same whatever the device language.
        this.cacheKey = cacheKey.toUpperCase(Locale.GERMAN);
        this.context = context;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.tileSize = dimension;
        this.fileExtension = extension;
    }

    public void setLoader(TileLoaderBase loader)
    {
        this.loader = loader;
    }

    public String getCacheKey()
    {
        return this.cacheKey;
    }

    public int getTileSize()
    {
        return this.tileSize;
    }

    public BitmapDrawable decodeFile(String file)
    {
        Bitmap bitmap;

        try
        {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            int tileSize = TILE_SIZE;

            if (this.loader != null)
            {
                // This cast expects a MercatorProjection; any other projection type throws
                // ClassCastException, which the catch below turns into a null result.
                tileSize = ((MercatorProjection) this.loader.mapView.projection).getTileSize();
            }

            if (tileSize > 0)
            {
                //  Limit the decoded dimension to the tile size
                final BitmapFactory.Options optsSize = new BitmapFactory.Options();
                optsSize.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(file, optsSize);

                // Write size values out
                int bpWidthSrc = optsSize.outWidth;
                int bpHeightSrc = optsSize.outHeight;

                // A 1024 x 768 image with tile size 256 gives min(4, 3) = 3, while a 200 x 200
                // image gives 0, which is raised to 1 so the image decodes at full size.
                opts.inSampleSize = Math.max(1, Math.min(bpWidthSrc / tileSize, bpHeightSrc / tileSize));
            }

            if (this.loader != null)
            {
                // This runs after inSampleSize is set, so the cache sees the final options before
                // the decode.
                this.loader.cache.reuseBitmap(opts);
            }

            bitmap = BitmapFactory.decodeFile(file, opts);

            //  Undecodable files are deleted
            return bitmap != null ? new StatefulBitmapDrawable(context.getResources(), bitmap) : new File(file).delete() ? null : null;
        }
        catch (OutOfMemoryError e)
        {
            // An out-of-memory decode requests a garbage collection and returns null, and any
            // other throwable also returns null.
            e.getMessage();
            System.gc();
        }
        catch (Throwable t)
        {
        }

        return null;
    }

    public BitmapDrawable decodeStream(InputStream inputStream)
    {
        try
        {
            InputStream biStream = new BufferedInputStream(inputStream, 8192);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            int tileSize = TILE_SIZE;

            if (this.loader != null)
            {
                tileSize = ((MercatorProjection) this.loader.mapView.projection).getTileSize();
            }

            if (tileSize > 0)
            {
                //  Limit the decoded dimension to the tile size
                final BitmapFactory.Options optsSize = new BitmapFactory.Options();
                optsSize.inJustDecodeBounds = true;

                //  Mark the stream and reset it after decoding the bounds
                biStream.mark(8 << 10);
                BitmapFactory.decodeStream(biStream, null, optsSize);
                biStream.reset();

                // Write size values out
                int bpWidthSrc = optsSize.outWidth;
                int bpHeightSrc = optsSize.outHeight;

                opts.inSampleSize = Math.max(1, Math.min(bpWidthSrc / tileSize, bpHeightSrc / tileSize));
            }

            if (this.loader != null)
            {
                this.loader.cache.reuseBitmap(opts);
            }

            Bitmap bitmap = BitmapFactory.decodeStream(biStream, null, opts);

            // Unlike decodeFile, nothing is deleted when decoding yields null.
            return bitmap != null ? new StatefulBitmapDrawable(context.getResources(), bitmap) : null;
        }
        catch (Exception e)
        {
            // Only Exception is caught, so errors such as OutOfMemoryError reach the caller.
            e.getMessage();
            System.gc();
        }

        return null;
    }

    public String getTilePath(VersionedName tile)
    {
        // The default layout is key/zoom/x/y plus the extension; for the OSM key, major 5, minor
        // 17 and patch 12 give OSM/5/17/12.png.
        String path = getCacheKey() + File.separator + tile.major + File.separator + tile.minor + File.separator + tile.patch + this.fileExtension;

        return path;
    }

    public String getRootDir()
    {
        // Null means there is no local root directory; file-backed subclasses override this.
        return null;
    }

    public abstract String getTileUrl(VersionedName tile);

}
