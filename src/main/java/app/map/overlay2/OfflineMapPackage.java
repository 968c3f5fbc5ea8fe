/*
 * Describes one offline map tile package held as a JSON metadata object and maps it to local files
 * and download settings. The zip URL is chosen between HD and standard entries by screen density.
 * A base URL and a file name are split from it, and a tile name is derived from the hash or the
 * zip file name. The tile name names the local .zip and .png files in the external "tiles"
 * directory. isZipValid checks an archive by reading every entry. ProgressForwarder relays a
 * download listener, and MapPackageAdapter exposes the package to OfflineTileArchiveUpdater.
 */
package app.map.overlay2;

import android.content.Context;
import android.net.Uri;

import app.data.DateTime;
import app.listener2.RequestListener2;
import app.listener2.TimedListener;
import app.request.RequestResult;
import app.map.livemap.OfflineTileArchiveUpdater;
import app.util.AppUtils;

import de.talnolor.android.R;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineMapPackage {

    @Deprecated
    public Context context;
    public JSONObject metadata;

    public OfflineMapPackage(Context context, String json) {
        this.context = context;
        try {
            metadata = new JSONObject(json);
        } catch (Exception e) {
            // Invalid JSON leaves an empty object, so every getter falls back to its empty, null
            // or -1 result.
            metadata = new JSONObject();
        }
    }

    public String getCreator() {
        // A missing or empty creator gives null.
        return !"".equals(metadata.optString("creator")) ? metadata.optString("creator") : null;
    }

    public static boolean isZipValid(File f) {
        // Gives false for a missing file, any read error or an archive with no entries. It is true
        // only when every entry could be read to its end.
        if (!f.exists()) return false;
        ZipFile zipFile = null;
        int i = 0;
        byte[] buffer = new byte[8192];
        InputStream zis = null;
        try {
            zipFile = new ZipFile(f);
            Enumeration entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) entries.nextElement();
                zis = zipFile.getInputStream(ze);
                while (zis.read(buffer) >= 0) {
                    // do nothing
                }
                AppUtils.closeQuietly(zis);
                i++;
            }
        } catch (Exception e) {
            AppUtils.closeQuietly(zis);
            return false;
        } finally {
            AppUtils.closeQuietly(zipFile);
        }

        return i != 0;
    }

    public void deleteFiles() {
        // Deletes nothing when the package has no zip source. Each delete has its own try, so a
        // failure on the zip file still lets the overlay be deleted.
        if (hasZipSource()) {
            try {
                File zipDestination = new File(getZipPath());
                if (zipDestination.exists()) {
                    zipDestination.delete();
                }
            } catch (Throwable t) {

            }
            try {
                File overlayDestination = new File(context.getExternalFilesDir("tiles"), getTileName() + ".png");
                if (overlayDestination.exists()) {
                    overlayDestination.delete();
                }
            } catch (Throwable t) {

            }
        }
    }

    public String getTileName() {
        if (hasZipSource()) {
            // A non-empty hash wins. Otherwise the last extension is cut from the zip file name,
            // e.g. "city.map.zip" gives "city.map"; a name without a dot is returned whole.
            if (!metadata.optString("hash").isEmpty()) {
                return getHashKey();
            } else if (getZipFileName() != null) {
                StringBuilder name = new StringBuilder();
                String[] fileNameTokens = getZipFileName().split("\\.");
                for (int i = 0; i < fileNameTokens.length - 1; i++) {
                    name.append(".").append(fileNameTokens[i]);
                }

                return name.length() > 0 ? name.substring(1) : getZipFileName();
            }
            return null;
        } else {
            return getUriFileName();
        }
    }

    public String getZipPath() {
        return new File(context.getExternalFilesDir("tiles"), getTileName() + ".zip").getAbsolutePath();
    }

    public String getId() {
        if (metadata.has("id")) {
            // Without an id key the hash key serves as the id.
            return metadata.optString("id", null);
        }

        return getHashKey();
    }

    public final String getHashKey() {
        // The "_x2" suffix gives HD and standard archives of the same hash different local names,
        // e.g. hash "ab12" becomes "ab12_x2" in HD.
        return metadata.optString("hash") + (usesHdZip() ? "_x2" : "");
    }

    public final boolean usesHdZip() {
        // HD is used on screens with density 2 or more when both HD keys exist. It is also used
        // whenever neither standard key exists, whatever the density. Example: density 1.5 with
        // zipUri present gives false.
        return (context.getResources().getDisplayMetrics().density >= 2 && metadata.has("zipHdUri") && metadata.has("zipHdSize")) || (!metadata.has("zipUri") && !metadata.has("zipSize"));
    }

    public int getZipSize() {
        if (usesHdZip()) {
            // -1 when the size key is missing; no file length equals -1, so size checks then fail.
            return metadata.optInt("zipHdSize", -1);
        }
        return metadata.optInt("zipSize", -1);
    }


    public boolean hasZipSource() {
        return getZipBaseUrl() != null && getZipFileName() != null;
    }

    public String getZipUri() {
        if (usesHdZip()) {
            return metadata.optString("zipHdUri");
        }
        return metadata.optString("zipUri");
    }

    public String getZipBaseUrl() {
        String uri = getZipUri();
        if (!"".equals(uri)) {
            String textRef = null;
            try {
                Uri tileUri = Uri.parse(uri);
                String uriFileName = tileUri.getLastPathSegment();
                textRef = tileUri.toString();
                // Example: "x/y/pkg.zip" has last segment "pkg.zip", leaving "x/y".
                textRef = textRef.replace("/" + uriFileName, "");
            } catch (Exception e) {
                textRef = null;
            }
            return textRef;
        }
        return null;
    }

    public String getZipFileName() {
        String uri = getZipUri();
        if (!"".equals(uri)) {
            String textRef = null;
            try {
                Uri tileUri = Uri.parse(uri);
                textRef = tileUri.getLastPathSegment();
            } catch (Exception e) {
                textRef = null;
            }
            return textRef;
        }
        return null;
    }

    public boolean isZipComplete() {
        File dest = new File(getZipPath());
        // A package without a zip source counts as complete, since there is nothing to download.
        return !hasZipSource() || (dest.exists() && dest.length() == getZipSize());
    }

    public boolean isDownloaded() {
        File dest = new File(getZipPath());
        // Unlike isZipComplete, this requires a zip source and reads the whole archive, so it
        // costs more.
        return hasZipSource() && dest.exists() && dest.length() == getZipSize() && isZipValid(dest);
    }

    public String getUriFileName() {
        String uri = metadata.optString("uri");
        if (!"".equals(uri)) {
            String textRef = null;
            try {
                Uri tileUri = Uri.parse(uri);
                textRef = tileUri.getLastPathSegment();
            } catch (Exception e) {
                textRef = null;
            }
            return textRef;
        }
        return null;
    }

    public Set<String> getTags() {
        JSONArray tagsArray = metadata.optJSONArray("tags");
        Set<String> tags = new HashSet<>();
        if (tagsArray != null) {
            for (int i = 0; i < tagsArray.length(); i++) {
                tags.add(tagsArray.optString(i));
            }
        }
        return tags;
    }

    public DateTime getValidFrom() {
        String validFrom = metadata.optString("validFrom");
        if (!"".equals(validFrom)) {
            DateTime ret = null;
            try {
                int date = Integer.parseInt(validFrom);
                // The value is read as a yyyymmdd integer and split by /10000, %10000/100 and %100
                // into an ISO date. Non-numeric text gives null.
                ret = DateTime.parseIso(String.format(Locale.US, "%d-%02d-%02d", date / 10000, (date % 10000) / 100, date % 100));
            } catch (Exception e) {
                ret = null;
            }
            return ret;
        }
        return null;
    }

    public String getLocalizedName(Context viewContext) {
        JSONObject name = metadata.optJSONObject("name");
        if (name != null) {
            // Uses the given viewContext's resources rather than the stored context.
            return name.optString(viewContext.getString(R.string.haf_config_language_key));
        }
        return null;
    }

    @Override
    public String toString() {
        return metadata.toString();
    }

    public class ProgressForwarder implements TimedListener {
        public RequestListener2 delegate;

        public ProgressForwarder(RequestListener2 delegate) {
            this.delegate = delegate;
        }

        @Override
        public void setInterval(long interval) {
            if (delegate != null && delegate instanceof TimedListener) {
                ((TimedListener) delegate).setInterval(interval);
            }
        }

        @Override
        public void cancel() {
            if (delegate != null) delegate.cancel();
        }

        @Override
        public void onRequest(RequestResult result) {
            // The package's local files are deleted before any result is forwarded, whatever that
            // result is.
            deleteFiles();
            if (delegate != null) delegate.onRequest(result);
        }
    }

    public class MapPackageAdapter implements OfflineTileArchiveUpdater.UpdateConfig {

        @Override
        public boolean isDownloadAllowed() {
            return hasZipSource();
        }

        @Override
        public int getVersion() {
            // The zip size serves as the version, so a package whose size changes counts as a new
            // version.
            return getZipSize();
        }

        @Override
        public String getArchiveName() {
            return getTileName() + ".zip";
        }

        @Override
        public String getUrl() {
            // Rebuilds the URL from the parts split off getZipUri.
            return getZipBaseUrl() + File.separator + getZipFileName();
        }

        @Override
        public String getOverlayName() {
            return getTileName() + ".png";
        }
    }

}
