/*
 * Draws the raster tiles of one tile source onto the map canvas. onAttach starts the providers and
 * switches the download source on or off from the offline registry, and the zoom getters combine
 * config limits with provider limits. In draw, the MapTransform supplies the visible tiles and the
 * canvas transform, while the layer, cast to TileSourceManager, supplies cached drawables and
 * takes load requests for missing ones. A missing tile is replaced by a cropped region of a cached
 * ancestor up to three levels up, then by the level-0 tile. draw sets tileRect and halfTileSize
 * before the two fallback helpers read and shift them.
 */
package app.map.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.map.common.StatefulBitmapDrawable;
import app.map.common.VersionedName;
import app.map.gesture.MapTransform;
import app.map.gesture.MercatorProjection;
import app.map.overlay2.OfflineTileRegistry;
import app.map.tiles.TileLoaderBase;
import app.map.tiles.TileLoaderBase.SourceType;
import app.map.tiles.TileSourceManager;
import app.map.tiles.cache.TileCacheManager;
import app.tiles.provider.TileProvider;
import map.tiles.source.TileSource;
import map.tiles.source.UrlTemplateTileSource;

import de.talnolor.app.MainConfig;
import de.talnolor.haconmap.view.MapView;
import de.talnolor.maps.pojo.OfflineSupport;

import java.io.File;
import java.util.List;

public class TileOverlay extends MapOverlay {
    /**
     * Several methods cast this to TileSourceManager, so any other TileLoaderBase fails with a
     * ClassCastException.
     */
    public final TileLoaderBase layer;
    public final MapTransform tileIndex;
    /**
     * Scratch rectangle shared with the fallback helpers, which shift it in place; draw resets it
     * for every tile, so each tile gets exactly one shift.
     */
    public final Rect tileRect = new Rect();
    public int halfTileSize;

    public TileOverlay(TileLoaderBase layer, MapTransform tileIndex) {
        this.layer = layer;
        this.tileIndex = tileIndex;
    }

    @Override
    public void onAttach(MapView mapView) {
        TileSourceManager sourceManager = (TileSourceManager) layer;
        for (TileProvider provider : sourceManager.modules) {
            provider.start();
        }

        sourceManager.running = true;
        // A fresh owner is made on each attach; draw stamps it on every tile it queues as the
        // payload.
        sourceManager.owner = new Object();
        OfflineTileRegistry registry = OfflineTileRegistry.getInstance();
        // Offline support is looked up by the last path component of the source's cache key.
        String tileSourceDirName = new File(sourceManager.tileContext.getCacheKey()).getName();
        OfflineSupport offlineSupport = registry.offlineSupports.get(tileSourceDirName);
        boolean isOnlyOffline = offlineSupport != null && offlineSupport.isOnlyOffline();
        // The download source is switched off only for offline-only sources that also have a
        // non-empty root directory; in every other case it is switched on.
        if (isOnlyOffline && !TextUtils.isEmpty(sourceManager.tileContext.getRootDir())) {
            sourceManager.deactivate(SourceType.DOWNLOAD);
        } else {
            sourceManager.activate(SourceType.DOWNLOAD);
        }

        visible = true;
    }

    @Override
    public float getZIndex() {
        // URL template sources report their configured maximum zoom as z-index; other sources keep
        // the stored zIndex.
        TileSource tileSource = layer.tileContext;
        if (tileSource instanceof UrlTemplateTileSource) {
            UrlTemplateTileSource urlTemplateTileSource = (UrlTemplateTileSource) tileSource;
            return urlTemplateTileSource.config.getMaxZoom();
        }
        return zIndex;
    }

    /**
     * Returns the lowest of the configured limit (default 22) and every provider's maximum, e.g.
     * config 22 with providers at 18 and 20 gives 18.
     */
    public int getMaximumZoom() {
        TileSourceManager sourceManager = (TileSourceManager) layer;
        int maximumZoom = MainConfig.instance.config.getInt("TILES_MAXIMUM_ZOOMLEVEL", 22);
        for (TileProvider provider : sourceManager.modules) {
            if (provider.getMaxZoom() < maximumZoom) {
                maximumZoom = provider.getMaxZoom();
            }
        }
        return maximumZoom;
    }

    /**
     * Returns the highest of the configured limit (default 0) and every provider's minimum.
     */
    public int getMinimumZoom() {
        TileSourceManager sourceManager = (TileSourceManager) layer;
        int minimumZoom = MainConfig.instance.config.getInt("TILES_MINIMUM_ZOOMLEVEL", 0);
        for (TileProvider provider : sourceManager.modules) {
            if (provider.getMinZoom() > minimumZoom) {
                minimumZoom = provider.getMinZoom();
            }
        }
        return minimumZoom;
    }

    @Override
    public void onDetach(MapView mapView) {
        layer.setActive(true);
        visible = false;
    }

    @Override
    public void onAdd() {
        layer.setActive(true);
        visible = false;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }

        List<VersionedName> tiles = tileIndex.getTiles(layer.tileContext.getCacheKey());
        MercatorProjection projection = (MercatorProjection) tileIndex.mapView.projection;
        int zoomLevel = projection.getZoomLevel();
        int tileSize = projection.getTileSize();
        // Half the world width in pixels at this zoom, e.g. tile size 256 at zoom 2 gives (256 <<
        // 2) >> 1 = 512; tiles are shifted by it before drawing.
        halfTileSize = (tileSize << zoomLevel) >> 1;
        int saveId = canvas.save();
        tileIndex.applyTransform(canvas);

        int canvasZoom = mapView.getZoomLevel(true);
        int canvasTileSize = ((MercatorProjection) mapView.projection).getTileSize();
        // Number of tiles per axis at the canvas zoom; tile indices outside 0 to limitNum - 1 are
        // skipped below.
        int limitNum = 1 << canvasZoom;

        // Grow the memory cache when the visible tiles do not fit and enough heap is free
        TileLoaderBase loader = layer;
        int tileCount = tiles.size();
        TileCacheManager cacheManager = loader.cache;
        // Required cache size in KB is tile count × 1.05 × bytes per tile / 1024, with 4 bytes per
        // pixel, e.g. 20 tiles of 256 px give 20 × 1.05 × 256 = 5376 KB.
        int requiredSize = (int) (tileCount * 1.05f
                * (loader.tileContext.getTileSize() * loader.tileContext.getTileSize() * 4 / 1024));
        if (cacheManager.memoryCache.maxSize() < requiredSize) {
            // Free heap is computed as max minus total plus free memory; the cache only grows when
            // the extra size fits, otherwise the insufficient-memory flag is set.
            int availableKb = (int) ((Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory()
                    + Runtime.getRuntime().freeMemory()) / 1024L);
            if (requiredSize - cacheManager.memoryCache.maxSize() < availableKb) {
                cacheManager.memoryCache.resize(requiredSize);
                cacheManager.insufficientMemory = false;
            } else {
                cacheManager.insufficientMemory = true;
            }
        }

        for (VersionedName tile : tiles) {
            if (tile.minor < 0 || tile.minor >= limitNum || tile.patch < 0 || tile.patch >= limitNum) {
                continue;
            }

            TileSourceManager sourceManager = (TileSourceManager) layer;
            Drawable drawable = sourceManager.cache.get(sourceManager.tileContext, tile);
            // A drawable with a negative state counts as missing, so it is requested again and the
            // fallbacks draw in its place.
            if (drawable == null || StatefulBitmapDrawable.hasNegativeState(drawable)) {
                // Queue the tile for loading unless it is already pending
                if (sourceManager.running) {
                    tile.payload = sourceManager.owner;
                    boolean pending;
                    synchronized (sourceManager.pendingTiles) {
                        pending = sourceManager.pendingTiles.contains(tile);
                    }
                    if (!pending) {
                        boolean queued = false;
                        // The contains check is repeated under the lock, so a tile added by
                        // another thread in the meantime is not added twice; only the thread that
                        // adds it enqueues it, and always with the first provider.
                        synchronized (sourceManager.pendingTiles) {
                            if (!sourceManager.pendingTiles.contains(tile)) {
                                sourceManager.pendingTiles.add(tile);
                                queued = true;
                            }
                        }
                        if (queued && !sourceManager.modules.isEmpty()) {
                            sourceManager.modules.get(0).enqueueTile(tile);
                        }
                    }
                }
                drawable = null;
            }

            // The rectangle is in canvas tile-size units, e.g. tile (3, 1) at 256 px spans
            // 768..1024 by 256..512.
            tileRect.set(tile.minor * canvasTileSize, tile.patch * canvasTileSize, (tile.minor + 1) * canvasTileSize, (tile.patch + 1) * canvasTileSize);

            if (drawable != null) {
                // Only BitmapDrawables are drawn; a cached drawable of another type draws nothing
                // and skips the fallbacks.
                if (drawable instanceof BitmapDrawable) {
                    tileRect.offset(-halfTileSize, -halfTileSize);
                    drawable.setBounds(tileRect);
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    canvas.drawBitmap(bitmapDrawable.getBitmap(), null, tileRect, null);
                }
            } else {
                // An ancestor tile is tried first; the level-0 tile is used only if no ancestor is
                // cached.
                boolean drawable2 = drawSubTile(canvas, canvasZoom, tile);

                if (!drawable2) {
                    drawBaseTile(canvas, canvasZoom, limitNum, tile);
                }
            }
        }

        // Restores the canvas state saved before applyTransform.
        canvas.restoreToCount(saveId);
    }

    /**
     * Crops the level-0 tile, which covers the whole world, down to this tile's share: with a 256
     * px base at zoom 3, each share is 256 >> 3 = 32 px, so tile (5, 2) reads from x 160, y 64.
     */
    private boolean drawBaseTile(Canvas canvas, int canvasZoom, int limitNum, VersionedName tile) {
        Rect tmpRect = this.tileRect;
        int xn = tile.minor;
        int yn = tile.patch;
        Rect srcRect = new Rect();
        VersionedName baseTile = new VersionedName(this.layer.tileContext.getCacheKey(), 0, 0, 0);
        TileLoaderBase el = this.layer;
        Drawable image = el.cache.get(el.tileContext, baseTile);

        if (image != null && image instanceof BitmapDrawable) {
            int baseTildeSize = el.tileContext.getTileSize() >> canvasZoom;
            BitmapDrawable bitmapDrawable = (BitmapDrawable) image;
            Bitmap sourceBitmap = bitmapDrawable.getBitmap();
            int x = (xn % limitNum) * baseTildeSize;
            int y = (yn % limitNum) * baseTildeSize;
            srcRect.set(x, y, x + baseTildeSize, y + baseTildeSize);
            tmpRect.offset(-halfTileSize, -halfTileSize);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            canvas.drawBitmap(sourceBitmap, srcRect, tmpRect, paint);

            return true;
        }
        return false;
    }

    /**
     * Tries the ancestors one, two and three levels up and draws the matching sub-square of the
     * first cached bitmap. For tile (13, 6) one level up, the parent is (6, 3); with a 256 px
     * bitmap the piece is 128 px and starts at x 128, y 0.
     */
    private boolean drawSubTile(Canvas canvas, int canvasZoom, VersionedName tile) {
        Rect tmpRect = this.tileRect;
        int xn = tile.minor;
        int yn = tile.patch;
        Rect srcRect = new Rect();

        for (int level = canvasZoom - 1; level >= canvasZoom - 3; level--) {
            int div = Math.abs(canvasZoom - level);
            VersionedName upperTile = new VersionedName(this.layer.tileContext.getCacheKey(),
                    level, xn >> div, yn >> div);
            TileLoaderBase el = this.layer;
            Drawable image = el.cache.get(el.tileContext, upperTile);

            if (image == null || !(image instanceof BitmapDrawable)) {
                continue;
            }

            BitmapDrawable bitmapDrawable = (BitmapDrawable) image;
            Bitmap sourceBitmap = bitmapDrawable.getBitmap();
            // The piece size comes from the cached bitmap's width and not from the source's tile
            // size.
            int sourceTileSize = sourceBitmap.getWidth() >> div;
            int modNumTile = 1 << div;
            int srcLeft = (xn % modNumTile) * sourceTileSize;
            int srcTop = (yn % modNumTile) * sourceTileSize;
            srcRect.set(srcLeft, srcTop, srcLeft + sourceTileSize, srcTop + sourceTileSize);
            tmpRect.offset(-halfTileSize, -halfTileSize);
            canvas.drawBitmap(sourceBitmap, srcRect, tmpRect, null);
            return true;
        }

        return false;
    }
}
