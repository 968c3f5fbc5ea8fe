/*
 * Static helpers for offline plan data on the device. They locate the configured plan directory,
 * map the app language to a numeric index and list offline warnings. They also copy bundled plan
 * assets into app storage and delete directory trees. copyAssets turns every failure into an
 * unchecked exception through sneakyThrow.
 */
package app.plan.offline;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import app.hci.HciUtils;
import app.util2.IconKeyProvider;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class OfflinePlanHelper {

    public static File includedPlanDir;
    public static boolean dataMissing;

    /**
     * Returns the directory for custom offline plan data files, or null if none is configured.
     */
    public static File getPlanDir(Context context, String bundle) {
        // The config value under bundle is the subdirectory name; an empty or missing value means
        // no custom directory.
        final String packagePostfix = MainConfig.instance.getValue(bundle);
        if (TextUtils.isEmpty(packagePostfix)) {
            return null;
        } else {
            boolean useSharedSD = MainConfig.instance.source.getBoolean("USE_SHARED_EXTERNAL_STORAGE", false);
            // USE_SHARED_EXTERNAL_STORAGE chooses the shared external storage root; otherwise the
            // app-specific external files directory is used.
            final File baseDir = (useSharedSD) ? Environment.getExternalStorageDirectory() : context.getExternalFilesDir(null);
            return new File(baseDir, packagePostfix);
        }
    }

    public static int getLanguageIndex(Context context) {
        class Entry {
            String k;
            int i;

            Entry(String key, int index) {
                k = key;
                i = index;
            }
        }

        // Fixed table; each index is the number paired with its code here, not a locale order.
        Entry[] entries = new Entry[]{
                new Entry("de", 0),
                new Entry("en", 1),
                new Entry("fr", 2),
                new Entry("it", 3),
                new Entry("da", 4),
                new Entry("pl", 5),
                new Entry("nl", 6),
                new Entry("es", 7),
                new Entry("hu", 8),
                new Entry("sv", 9),
                new Entry("tr", 10),
                new Entry("ga", 11),
                new Entry("nb", 12)
        };
        HashMap<String, Integer> languageIndexes = new HashMap<>();
        for (Entry e : entries) {
            languageIndexes.put(e.k, e.i);
        }

        // The language comes from a string resource, not from the device locale.
        String languageKey = context.getResources().getString(R.string.haf_config_language_key2);

        Integer foundIndex = languageIndexes.get(languageKey);
        // An unknown or missing code falls back to 0, the same index as "de".
        int index = 0;
        if (foundIndex != null) {
            index = foundIndex;
        }

        return index;
    }

    public static List<Pair<String, String>> getOfflineWarnings(Context context) {
        if (MainConfig.instance.isOfflineDataEnabled()) {
            MainConfig.instance.isOfflineStationsOnly();
            Vector<Pair<String, String>> warnings = new Vector<>();

            if (dataMissing) {
                HciUtils.isCoreAvailable();
                throw null;
            }

            // The single warning pairs the offline-data label, with a colon appended, and the
            // plan-missing text.
            warnings.add(new Pair<>(context.getString(R.string.haf_core_offline_data) + ":", context.getString(R.string.haf_core_plan_missing)));
            return warnings;
        }

        // Returns null when offline data is disabled.
        return null;
    }

    public static void copyAssets(Context c, String assetDir, File targetDir) {
        try {
            AssetManager am = c.getAssets();
            String[] assets = am.list(assetDir);
            // A null listing stops the copy with IllegalStateException, which is then rethrown
            // unchecked.
            if (assets == null) throw new IllegalStateException("TALNOLOR files not found in assets.");
            for (String asset : assets) {
                String pathInAssets = assetDir + File.separator + asset;
                File targetFile = new File(targetDir, asset);
                String[] assetSubDir = am.list(pathInAssets);
                // An entry that lists no children is copied as a file; one with children becomes a
                // directory and is copied recursively. targetDir must already exist, because files
                // are created directly inside it.
                if (assetSubDir == null || assetSubDir.length <= 0) {
                    targetFile.createNewFile();
                    try (InputStream assetContent = am.open(pathInAssets);
                         OutputStream targetContent = new FileOutputStream(targetFile)) {
                        // Copies in 65535-byte chunks, and try-with-resources closes both streams
                        // even on failure.
                        byte[] buffer = new byte[65535];
                        int readBytes;
                        while ((readBytes = assetContent.read(buffer)) > 0) {
                            targetContent.write(buffer, 0, readBytes);
                        }
                        targetContent.flush();
                    }
                } else {
                    targetFile.mkdirs();
                    copyAssets(c, pathInAssets, targetFile);
                }
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static File getIncludedPlanDir(Context c) {
        // A fixed subdirectory of the app's internal files directory; this method does not create
        // it.
        return new File(c.getFilesDir(), "included-plan");
    }

    public static boolean deleteRecursively(File file) {
        // Children are deleted depth first; the first failure returns false at once and leaves the
        // remaining entries in place.
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteRecursively(new File(file, child))) {
                        return false;
                    }
                }
            }
        }
        // Also handles plain files, returning File.delete()'s result for this entry.
        return file.delete();
    }

    public synchronized static Vector<Location> findStations(Location filter, int maxHits, boolean searchCoords, int maxRadius, IconKeyProvider coloring) {
        Vector<Location> result = new Vector<>();
        String query;
        if (filter.getStationNumber() != 0) {
            query = String.valueOf(filter.getStationNumber());
        } else {
            query = filter.getName();
        }
        HciUtils.isCoreAvailable();
        throw null;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
