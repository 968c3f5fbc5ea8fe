/*
 * Draws a fallback tile when no real tile provider is active. It runs on a single thread and
 * limits the zoom range to level 0. Each load returns a freshly drawn white square with a two-line
 * message, so the run loop passes it to the listener rather than forwarding it.
 */
package app.tiles.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import app.map.common.VersionedName;
import map.tiles.source.TileSource;

public class PlaceholderTileProvider extends TileProvider
{
    public PlaceholderTileProvider(Context context, TileSource tileSource, app.map.tiles.TileLoader listener)
    {
        super(context, 1, listener, tileSource);
    }

    @Override
    public int getMaxZoom()
    {
        return 0;
    }

    @Override
    public int getMinZoom()
    {
        return 0;
    }

    @Override
    public Runnable createLoader()
    {
        return new PlaceholderLoader(context);
    }

    public class PlaceholderLoader extends TileProvider.TileLoader
    {
        public PlaceholderLoader(Context context)
        {
            super(context);
        }

        @Override
        public BitmapDrawable loadTile(VersionedName tile)
        {
            // The side length falls back to 256 pixels without a source; the text positions below
            // are fixed pixel offsets and are not scaled to this size.
            int width = 256;
            if (tileSource != null) {
                width = tileSource.getTileSize();
            }
            Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The color int -1 is 0xFFFFFFFF, opaque white.
            canvas.drawColor(-1);
            Paint pen = new Paint();
            pen.setTextSize(40.0F);
            canvas.drawText("no provider", 25.0F, 83.0F, pen);
            canvas.drawText("activated", 50.0F, 133.0F, pen);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }
}
