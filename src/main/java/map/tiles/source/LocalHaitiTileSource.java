/*
 * Serves tiles of the same offset tile set from a zip archive in the app's external tiles
 * directory, with an optional configured server for downloads. The constructor resolves the
 * archive path once into localDir, which getRootDir returns, and it reads the server URL from
 * MainConfig. getTilePath and getTileUrl both shift zoom by 3 and shift x and y by 4 and 3 times
 * 2^zoom. The static getMaxZoom scans the archive's top-level numeric directories for the highest
 * stored zoom and converts it back to the map's zoom numbering, and getZipFile names the archive
 * after the cache.
 */
package map.tiles.source;

import android.content.Context;
import android.text.TextUtils;

import app.map.common.VersionedName;
import app.util.AppUtils;

import de.talnolor.app.MainConfig;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LocalHaitiTileSource extends TileSource
{
    public String cacheName;
    public String localDir;
    public String mapServerUrl;

    public LocalHaitiTileSource(Context context, int minZoom, int maxZoom, int dimension, String cache)
    {
        super(context, "HAITI_LOCAL", minZoom, maxZoom, dimension, DEFAULT_TILE_EXTENSION);

        // The cache name names the zip file and prefixes every tile path, so it must not be empty.
        if (TextUtils.isEmpty(cache))
        {
            throw new IllegalArgumentException("Cache can not be empty!");
        }

        this.cacheName = cache;
        // computeLocalDir reads this.cacheName, so this call must come after the assignment above.
        this.localDir = computeLocalDir();
        // When this is null, getTileUrl returns null and no download URL is produced.
        this.mapServerUrl = MainConfig.getInstance().getOrDefault("MAP_SERVER_HAITI", null);
    }

    @Override
    public String getTilePath(VersionedName tile)
    {
        // For major 0, minor 0 and patch 0 the path is cache/3/4/3.png with the default extension.
        long x = 4L * ((long) Math.pow(2, tile.major)) + tile.minor;
        long y = 3L * ((long) Math.pow(2, tile.major)) + tile.patch;

        return this.cacheName + File.separator + (tile.major + 3) + File.separator + x + File.separator + y + this.fileExtension;
    }

    @Override
    public String getCacheKey()
    {
        // Unlike the remote source, the key is the bare cache name, without the upper-cased base
        // key in front.
        return cacheName;
    }

    public String computeLocalDir()
    {
        // File only builds a path and does not require the archive to exist; only its absolute
        // path is kept.
        File localDir = getZipFile(this.context, this.cacheName);
        return localDir.getAbsolutePath();
    }

    @Override
    public String getTileUrl(VersionedName tile)
    {
        if (this.mapServerUrl != null)
        {
            int z = tile.major + 3;
            long x = 4L * ((long) Math.pow(2, tile.major)) + tile.minor;
            long y = 3L * ((long) Math.pow(2, tile.major)) + tile.patch;

            if (!this.mapServerUrl.contains("${"))
            {
                //  No placeholders: append cache, zoom and coordinates as path
                StringBuffer buf = new StringBuffer();
                String baseUrl = this.mapServerUrl == null ? null : (this.mapServerUrl.indexOf("${") >= 0 ? this.mapServerUrl.substring(0, this.mapServerUrl.indexOf("${")) : this.mapServerUrl);

                return buf.append(baseUrl)
                          .append(File.separator)
                          .append(this.cacheName)
                          .append(File.separator)
                          .append(z)
                          .append(File.separator)
                          .append(x)
                          .append(File.separator)
                          .append(y)
                          .append(this.fileExtension)
                          .toString();
            }

            // ${scale} is always 1 here, because this source keeps the tile size given to the
            // constructor and never doubles it.
            return this.mapServerUrl.replace("${x}", x + "")
                                    .replace("${y}", y + "")
                                    .replace("${z}", z + "")
                                    .replace("${cache}", this.cacheName)
                                    .replace("${scale}", "1");
        }

        return null;
    }

    @Override
    public String getRootDir()
    {
        return localDir;
    }

    public static int getMaxZoom(Context context, String name)
    {
        File zip = LocalHaitiTileSource.getZipFile(context, name);
        LinkedList<Integer> zoomLevels = new LinkedList<>();
        ZipFile zipFile = null;

        try
        {
            zipFile = new ZipFile(zip);

            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            //  Top-level directories with numeric names are the zoom levels
            while (entries.hasMoreElements())
            {
                ZipEntry en = entries.nextElement();
                String zoom = en.getName();
                int index = zoom.indexOf(File.separator);

                // A directory entry counts only if it has no separator, or one only at the end, so
                // "12/" is taken while "12/3/" is skipped.
                if (en.isDirectory() && (index == -1 || index == zoom.length() - 1))
                {
                    zoom = zoom.replace(File.separator, "");

                    if (TextUtils.isDigitsOnly(zoom))
                    {
                        zoomLevels.add(Integer.valueOf(zoom));
                    }
                }
            }

        }
        catch (IOException ignore)
        {
        }
        finally
        {
            // Closes the archive on every path out of the try block, including after an
            // IOException.
            AppUtils.closeQuietly(zipFile);
        }

        // A stored zoom of 15 becomes 12, which undoes the +3 shift; with no zoom directories, or
        // with a missing or unreadable archive, the result is 0.
        return zoomLevels.isEmpty() ? 0 : Collections.max(zoomLevels) - 3;
    }

    public static File getZipFile(Context context, String name)
    {
        // For the name "a", the archive is a.zip in the app's external "tiles" files directory.
        return new File(context.getExternalFilesDir("tiles"), name + ".zip");
    }
}
