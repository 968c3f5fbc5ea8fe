package co.tallato.gtfs;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One agency's GTFS feed as the updaters track it: the feed_info.txt values, the version on the
 * server and in the local database, and the download of its sqlite.zip.
 */
public class AgencyFeedObject {

    /**
     * The feed_info.txt columns and their values.
     */
    public final Map<String, String> mFeedInfo = new HashMap<>();

    private String agencyId;
    private String mName;
    private String mUrl;
    private double mDoubleAvailableVersion;
    private double mDoubleCurrentVersion;
    private Long downloadId;
    private ParcelFileDescriptor file;
    private File dbFile;

    /**
     * Reads the available version from the feed_version value; 0 when it is missing or no number.
     */
    public void init() {
        String version = mFeedInfo.get("feed_version");
        try {
            mDoubleAvailableVersion = version == null ? 0.0 : Double.parseDouble(version.trim());
        } catch (NumberFormatException e) {
            mDoubleAvailableVersion = 0.0;
        }
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public double getmDoubleAvailableVersion() {
        return mDoubleAvailableVersion;
    }

    public double getmDoubleCurrentVersion() {
        return mDoubleCurrentVersion;
    }

    public void setmDoubleCurrentVersion(double mDoubleCurrentVersion) {
        this.mDoubleCurrentVersion = mDoubleCurrentVersion;
    }

    public Long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }

    public ParcelFileDescriptor getFile() {
        return file;
    }

    public void setFile(ParcelFileDescriptor file) {
        this.file = file;
    }

    public File getDbFile() {
        return dbFile;
    }

    public void setDbFile(File dbFile) {
        this.dbFile = dbFile;
    }
}
