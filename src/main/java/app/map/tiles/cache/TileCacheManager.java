package app.map.tiles.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

import app.map.common.VersionedName;
import map.tiles.source.TileSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This class manages tile cache access and storage. It combines a memory cache with a
 * tile store and a pool of reusable bitmaps.
 */
public class TileCacheManager {

    // memory cache bounded by the LRU size; evicted bitmaps go to the reuse pool
    public final LruCache<VersionedName, BitmapDrawable> memoryCache;

    /**
     * clearCache casts this to FileWriterCache.
     */
    public final TileStore store;

    /**
     * Guards memoryCache here and in clearCache.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * While false, get checks only the memory cache; put still writes every tile to the store.
     */
    public boolean storeEnabled = false;

    /** Set while the heap can't hold the memory cache that the visible tiles need. */
    public boolean insufficientMemory = false;

    public final ReusableBitmapPool reusableBitmaps;

    public TileCacheManager(Context context) {
        this.reusableBitmaps = new ReusableBitmapPool();
        this.memoryCache = new BitmapMemoryCache(context, reusableBitmaps);
        this.store = new FileWriterCache(context);
    }

    /**
     * Checks the cache for a {@link Drawable} associated with the given {@link VersionedName tile}
     * name.
     *
     * @param ctx
     *            The {@link TileSource} in use.
     * @param name
     *            {@link VersionedName} of the tile to fetch.
     * @return A Drawable or null, if the requested image could not be found.
     */
    public Drawable get(TileSource ctx, VersionedName name) {
        Drawable drawable = null;
        lock.readLock().lock();
        try {
            drawable = memoryCache.get(name);

            if (storeEnabled && drawable == null) {
                // The source's read lock is taken inside this manager's read lock; keep that order
                // wherever both are held.
                ctx.lock.readLock().lock();
                try {
                    drawable = store.load(ctx, name);
                } finally {
                    ctx.lock.readLock().unlock();
                }

                // Store hits are copied into memory so the next get skips the store.
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    memoryCache.put(name, (BitmapDrawable) drawable);
                }
            }
        } finally {
            lock.readLock().unlock();
        }
        return drawable;
    }

    /**
     * Lets the decoder reuse a pooled bitmap of the same size, if one is available.
     *
     * @param options
     *            The decoding options to prepare.
     */
    public void reuseBitmap(BitmapFactory.Options options) {
        // The decoder can reuse a bitmap as inBitmap only when decoding mutable.
        options.inMutable = true;
        ReusableBitmapPool pool = reusableBitmaps;
        Bitmap reusable = null;
        // Iterating a synchronized set needs a manual lock on the set; the isEmpty check before it
        // is only a shortcut.
        if (!pool.softBitmaps.isEmpty()) {
            try {
                synchronized (pool.softBitmaps) {
                    Iterator<SoftReference<Bitmap>> iterator = pool.softBitmaps.iterator();
                    while (iterator.hasNext()) {
                        Bitmap candidate = iterator.next().get();
                        if (candidate == null || !candidate.isMutable()) {
                            // Remove from the set if the reference has been cleared.
                            iterator.remove();
                        } else if (candidate.getWidth() == options.outWidth
                                && candidate.getHeight() == options.outHeight && options.inSampleSize == 1) {
                            reusable = candidate;
                            // Remove from reusable set so it can't be used again
                            iterator.remove();
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
                // the bitmap is then decoded without reuse
            }
        }
        if (reusable != null) {
            options.inBitmap = reusable;
        }
    }

    /**
     * Writes the given drawable to the cache associated to the given
     * {@link VersionedName name}.
     *
     * @param ctx
     *            The {@link TileSource} in use.
     * @param name
     *            {@link VersionedName} for the tile to map.
     * @param drawable
     *            Image to store.
     * @param inMem
     *            Whether the image is also put into the memory cache.
     */
    public void put(TileSource ctx, VersionedName name, BitmapDrawable drawable, boolean inMem) {
        if (drawable != null) {
            if (inMem) {
                lock.writeLock().lock();
                memoryCache.put(name, drawable);
                lock.writeLock().unlock();
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality value.
            drawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] dataPNG = baos.toByteArray();

            // The source's write lock keeps load, which holds the read lock, from reading a
            // half-written tile.
            ctx.lock.writeLock().lock();
            try {
                InputStream data = new ByteArrayInputStream(dataPNG);
                store.save(ctx, name, data);
            } finally {
                ctx.lock.writeLock().unlock();
            }
        }
    }
}
