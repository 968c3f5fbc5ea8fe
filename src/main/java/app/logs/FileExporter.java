package app.logs;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A class that can re-direct logger output to a file. Subclasses do the actual work.
 *
 * An instance of this class should be globally available using the {@link #instance} property.
 * It may be null.
 */
public abstract class FileExporter {

    /**
     * A FileExporter instance that is available in global scope. May be null.
     */
    public static FileExporter instance;

    /**
     * Shared lock object. It has its own Lock type so it cannot be mixed up with any other monitor
     * object.
     */
    public static final Lock LOCK = new Lock();

    /**
     * Subclasses have to implement this method and open a new OutputStream that can be written to.
     *
     * @param context  context passed to this method
     * @param filename name that should be used for the file
     * @param params   key-value pairs belonging to the export
     * @return writable OutputStream
     * @throws IOException in case the output could not be opened
     */
    public abstract OutputStream openOutput(Context context, String filename, Map<String, ? extends List<String>> params) throws IOException;

    /**
     * @return LiveData with an array of exported file names
     */
    public abstract LiveData<String[]> getFileNames();

    /**
     * Discards the state and aggregated data of the implementation.
     */
    public abstract void reset(Context context);

    /**
     * Adds a single entry to the export.
     */
    public abstract void addEntry(Context context, long timestamp, String fileName, String fileContent, String metaData, String prettyLabel, Collection<? extends Map.Entry<String, String>> moreEntries);

    /**
     * Type of the {@link #LOCK} object.
     */
    public static final class Lock {
    }
}
