/*
 * Loads map tiles from a zip archive kept open for the provider's lifetime. The archive path comes
 * from the constructor argument, the source's root directory, or the offline tile registry.
 * openZipFile swaps in a newly opened archive and closes the old one only after the new one opens.
 * ZipLoader tasks run on a pool sized by the zip thread setting. They reopen the archive when
 * needed, turn the tile path into an entry name, and decode that entry's bytes.
 */
package app.tiles.provider;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import app.hci.HciUtils;
import app.map.common.VersionedName;
import map.tiles.source.TileSource;
import app.map.overlay2.OfflineTileRegistry;
import app.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipTileProvider extends TileProvider
{
    public ZipFile zipFile = null;
    public String zipPath = null;

    public ZipTileProvider(Context context, TileSource tileSource, app.map.tiles.TileLoader listener, String zipPath)
    {
        super(context, HciUtils.getTilesZipThreads(), listener, tileSource);
        // Without an explicit path, the registry is asked using only the last name segment of the
        // source's cache key.
        setZipPath(zipPath != null ? zipPath : OfflineTileRegistry.getInstance().getTilePath(new File(tileSource.getCacheKey()).getName(), context));
    }

    @Override
    public void setTileSource(TileSource tileSource)
    {
        super.setTileSource(tileSource);

        // A source's own root directory wins; otherwise the registry is asked using the full cache
        // key.
        String pathForOfflineTileSource = tileSource.getRootDir() != null ?
                tileSource.getRootDir() :
                OfflineTileRegistry.getInstance().getTilePath(tileSource.getCacheKey(), context);

        zipPath = pathForOfflineTileSource;

        // If opening fails, the previously opened archive is closed and dropped.
        if (!openZipFile(zipPath) && zipFile != null)
        {
            ZipFile previous = zipFile;
            zipFile = null;
            AppUtils.closeQuietly(previous);
        }
    }

    public final void setZipPath(String path)
    {
        zipPath = path;
        openZipFile(zipPath);
    }

    @Override
    public Runnable createLoader()
    {
        return new ZipLoader(context);
    }

    /**
     * Returns false for an empty path, a missing file, a directory or an archive that fails to
     * open; in those cases the current archive is left untouched.
     */
    public final boolean openZipFile(String path)
    {
        boolean success = false;
        if (!TextUtils.isEmpty(path))
        {
            File zippedFile = new File(path);
            if ((zippedFile.exists()) && (zippedFile.isFile())) {
                try
                {
                    ZipFile opened = new ZipFile(zippedFile);
                    ZipFile previous = zipFile;
                    zipFile = opened;
                    success = true;
                    // The old archive is closed only after the new one opened, so a failed open
                    // never leaves the provider without an archive it already had.
                    if (previous != null && previous != opened)
                        previous.close();
                }
                catch (IOException ex)
                {
                    ex.getMessage();
                }
                catch (Exception ex)
                {
                }
            }
        }
        return success;
    }

    public class ZipLoader extends TileLoader {
        public ZipLoader(Context decoder)
        {
            super(decoder);
        }

        @Override
        public BitmapDrawable loadTile(VersionedName tile)
        {
            if (tileSource == null) {
                return null;
            }

            // No archive and no path to open it from means the tile cannot be served here, and
            // null forwards it.
            if (zipFile == null)
                if (TextUtils.isEmpty(zipPath))
                    return null;

            // A lazy reopen covers an archive that was dropped by setTileSource or failed to open
            // earlier.
            if ((zipFile == null) && (!TextUtils.isEmpty(zipPath)) && (!openZipFile(zipPath)))
                return null;

            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            InputStream is = null;
            BitmapDrawable result = null;

            // The entry name is the tile path relative to the cache key. Example: key "osm" and
            // tile path "osm/5/10/12.png" give "/5/10/12.png", then "5/10/12.png" once the leading
            // separator is stripped.
            String path = tileSource.getTilePath(tile).replace(tileSource.getCacheKey(), "");

            if (path.startsWith(File.separator))
                path = path.replaceFirst(File.separator, "");

            try
            {
                ZipEntry entry = zipFile.getEntry(path);

                // A missing entry leaves result null, so the tile goes on to the next module.
                if (entry != null)
                {
                    is = zipFile.getInputStream(entry);
                    AppUtils.copyStream(is, dataStream);
                    result = tileSource.decodeStream(
                            new ByteArrayInputStream(dataStream.toByteArray()));
                }
            }
            catch (Exception ex)
            {
                ex.getMessage();
            }
            finally
            {
                AppUtils.closeQuietly(is);
                AppUtils.closeQuietly((Closeable) null);
                AppUtils.closeQuietly(dataStream);
            }
            return result;
        }
    }
}
