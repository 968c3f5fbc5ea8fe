package app.map.tiles.cache;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.hci.HciUtils;
import app.map.common.VersionedName;
import map.tiles.source.TileSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Tile store on the file system: each tile is a file named by its source's tile path plus ".tile"
 * under the tiles cache directory, where CacheTileProvider reads it back.
 */
public class FileWriterCache extends TileStore {

    /** Bytes of all tile files written and not deleted since the start. */
    public static long cacheSize = 0;

    public final String rootPath;

    public FileWriterCache(Context context) {
        rootPath = String.valueOf(HciUtils.getTilesCacheDir(context));
    }

    public File getTileFile(TileSource tileSource, VersionedName tile) {
        return new File(rootPath, tileSource.getTilePath(tile) + ".tile");
    }

    @Override
    public boolean save(TileSource tileSource, VersionedName tile, InputStream data) {
        File file = getTileFile(tileSource, tile);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        long oldLength = file.length();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = data.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("FileWriterCache", "Error writing tile: " + e.getMessage());
            if (file.delete()) {
                cacheSize -= oldLength;
            }
            return false;
        }
        cacheSize += file.length() - oldLength;
        return true;
    }

    @Override
    public Drawable load(TileSource tileSource, VersionedName tile) {
        File file = getTileFile(tileSource, tile);
        return file.exists() ? tileSource.decodeFile(file.getPath()) : null;
    }

    /** All files below the given directory, sub directories included. */
    public List<File> listFiles(File dir) {
        List<File> files = new ArrayList<>();
        File[] children = dir != null ? dir.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    files.addAll(listFiles(child));
                } else {
                    files.add(child);
                }
            }
        }
        return files;
    }
}
