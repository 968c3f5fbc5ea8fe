/*
 * Downloads map tiles over HTTP when the device reports an available network. Work runs on the
 * shared TileProvider queue with a pool sized by the download thread setting. Each NetworkLoader
 * builds the tile URL from the source, buffers the whole response in memory and decodes it. A null
 * result sends the tile to the next module. An unknown host is passed up so the run loop clears
 * every pending tile instead of trying them one by one.
 */
package app.tiles.provider;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import app.hci.HciUtils;
import app.http.UrlBuilder;
import app.map.common.VersionedName;
import map.tiles.source.TileSource;
import app.util.AppUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public class NetworkTileProvider extends TileProvider
{
    public NetworkTileProvider(Context context, TileSource tileSource, app.map.tiles.TileLoader listener)
    {
        super(context, HciUtils.getTilesDownloadThreads(), listener, tileSource);
    }

    /**
     * Builds the connection through UrlBuilder and sets 10-second connect and read timeouts. A
     * malformed URL is rethrown unchecked, so loadTile's generic catch logs it like any other
     * failure.
     */
    public HttpURLConnection openConnection(String urlText)
            throws IOException
    {
        try
        {
            HttpURLConnection urlConnection = (HttpURLConnection) UrlBuilder.openConnection(context, urlText);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            return urlConnection;
        }
        catch (MalformedURLException ex)
        {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public Runnable createLoader()
    {
        return new NetworkLoader(context);
    }

    public class NetworkLoader extends TileProvider.TileLoader
    {
        public NetworkLoader(Context context)
        {
            super(context);
        }

        @Override
        public BitmapDrawable loadTile(VersionedName tile)
                throws UnknownHostException
        {
            if (tileSource == null)
                return null;

            NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // When offline, no request is made; the null result makes the run loop forward the
            // tile at once.
            boolean online = activeNetwork != null && activeNetwork.isAvailable();
            if (!online)
                return null;

            InputStream in = null;
            BufferedOutputStream out = null;

            try
            {
                String url = tileSource.getTileUrl(tile);
                // A source that gives no URL for this tile yields null rather than a request.
                if (TextUtils.isEmpty(url))
                    return null;

                in = openConnection(url).getInputStream();

                // The body is fully read into memory first, so decodeStream gets a complete byte
                // array stream instead of a network stream.
                ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                out = new BufferedOutputStream(dataStream, 8192);
                AppUtils.copyStream(in, out);
                out.flush();
                return tileSource.decodeStream(new ByteArrayInputStream(dataStream.toByteArray()));
            }
            catch (UnknownHostException ex)
            {
                // Rethrown on purpose: TileLoader.run treats an unknown host as fatal for the
                // whole queue and clears all pending tiles.
                throw ex;
            }
            catch (Exception ex)
            {
                Log.w("NetworkTileProvider", "Tile load failed", ex);
            }
            finally
            {
                // Both streams are closed here on every path, including the early returns inside
                // the try.
                AppUtils.closeQuietly(in);
                AppUtils.closeQuietly(out);
            }
            return null;
        }
    }
}
