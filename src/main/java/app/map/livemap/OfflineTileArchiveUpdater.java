/*
 * Runs on its own thread to install an offline tile archive, copying it from the app's bundled
 * assets when present and otherwise downloading it from the configured URL. The data is first
 * written to a .part file beside the target, renamed into place, and checked as a zip, and when an
 * overlay name is set, one image entry is extracted from it into that file. Each failure reports a
 * RequestResult with an error code through the listener and ends the run, while success is
 * signalled by calling listener.cancel(). Copy progress goes through
 * AppUtils.copyStreamWithProgress with the listener and the configured version.
 */
package app.map.livemap;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.config.AppConfig;
import app.listener2.TimedListener;
import app.request.RequestResult;
import app.request.RequestResult.ErrorCode;
import app.http.UrlBuilder;
import app.map.overlay2.OfflineMapPackage;
import app.util.AppUtils;
import app.util2.IconLoadException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.net.ssl.HttpsURLConnection;

public class OfflineTileArchiveUpdater extends Thread {

    public Context context;
    public TimedListener listener;
    public InputStream inputStream;
    /**
     * Read only in the copy error paths, where it turns the reported error code into CANCELLED.
     */
    public volatile boolean cancelled;
    public UpdateConfig config;

    public interface UpdateConfig {
        String getArchiveName();

        String getOverlayName();

        int getVersion();

        String getUrl();

        boolean isDownloadAllowed();
    }

    public OfflineTileArchiveUpdater(Context context, TimedListener listener, UpdateConfig config) {
        super("OfflineTileArchiveUpdater");
        this.context = context;
        this.listener = listener;
        this.config = config;
    }

    /**
     * Target file under the app's external tiles directory, recomputed on each call from the
     * config's archive name.
     */
    public final String archivePath() {
        return new File(context.getExternalFilesDir("tiles"), this.config.getArchiveName()).getAbsolutePath();
    }

    /**
     * Probes the assets by opening the name under tiles; any failure to open counts as absent.
     */
    public final boolean hasAsset(String name) {
        AssetManager assetManager = this.context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("tiles" + File.separator + name);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            AppUtils.closeQuietly(inputStream);
        }
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        // Checked before any asset or network access, so a disallowed update reports UNKNOWN even
        // when the archive is bundled.
        if (!this.config.isDownloadAllowed()) {
            if (this.listener != null) {
                this.listener.onRequest(new RequestResult(ErrorCode.UNKNOWN, null, null));
            }
            return;
        }

        try {
            String archiveName = this.config.getArchiveName();

            if (hasAsset(archiveName)) {
                inputStream = this.context.getAssets().open("tiles" + File.separator + archiveName);
            } else if (AppConfig.instance.properties.getBoolean("OFFLINE_ONLY", false) || TextUtils.isEmpty(this.config.getUrl())) {
                if (this.listener != null) {
                    this.listener.onRequest(new RequestResult(ErrorCode.REQUEST_UNSUPPORTED, null, null));
                }
                return;
            } else {
                try {
                    URLConnection openConnection = openConnection(this.config.getUrl());
                    openConnection.setReadTimeout(60000);
                    if (openConnection instanceof HttpsURLConnection) {
                        int responseCode = ((HttpsURLConnection) openConnection).getResponseCode();
                        // Codes 200 through 300 inclusive pass, while 404, for example, reports
                        // NO_RESPONSE; connections that are not HTTPS skip this check.
                        if (responseCode < 200 || responseCode > 300) {
                            // without a listener the download is still attempted
                            if (this.listener != null) {
                                this.listener.onRequest(new RequestResult(ErrorCode.NO_RESPONSE, null, null));
                                return;
                            }
                        }
                    }
                    inputStream = openConnection.getInputStream();
                } catch (IOException e) {
                    if (this.listener != null) {
                        this.listener.onRequest(new RequestResult(ErrorCode.DEVICE_OFFLINE, null, null));
                    }
                    return;
                }
                this.inputStream = inputStream;
            }

            File parentFile = new File(archivePath()).getParentFile();
            // A missing directory that cannot be created throws into the outer catch, which
            // reports UNKNOWN.
            if (!parentFile.exists() && !parentFile.mkdirs()) {
                throw new RuntimeException("file not found");
            }

            // Writing to a .part file keeps an incomplete copy from ever sitting at the archive
            // path.
            File partFile = new File(archivePath() + ".part");
            try {
                fileOutputStream = new FileOutputStream(partFile);
                AppUtils.copyStreamWithProgress(inputStream, fileOutputStream, this.listener, this.config.getVersion());
                // Both streams are closed before the rename, and the finally block closes them
                // again.
                AppUtils.closeQuietly(inputStream);
                AppUtils.closeQuietly(fileOutputStream);
                if (!partFile.renameTo(new File(archivePath()))) {
                    throw new IOException("unable to rename downloaded file");
                }
            } catch (IconLoadException e) {
                deleteFile(partFile);
                if (this.listener != null) {
                    this.listener.onRequest(new RequestResult(this.cancelled ? ErrorCode.CANCELLED : ErrorCode.DEVICE_OFFLINE, null, null));
                }
                return;
            } catch (IOException e) {
                deleteFile(partFile);
                if (this.listener != null) {
                    this.listener.onRequest(new RequestResult(this.cancelled ? ErrorCode.CANCELLED : ErrorCode.INTERNAL_STORAGE_ERROR, null, null));
                }
                return;
            }

            // A corrupt archive throws into the outer catch, which deletes the renamed archive and
            // reports UNKNOWN with the message.
            if (!OfflineMapPackage.isZipValid(new File(archivePath()))) {
                throw new RuntimeException("Zipfile corrupt");
            }
            if (!TextUtils.isEmpty(this.config.getOverlayName())) {
                ZipFile zipFile = new ZipFile(new File(archivePath()));
                try {
                    // Looks for one fixed entry and falls back to a second; if neither exists,
                    // nothing is extracted and the update still succeeds.
                    ZipEntry entry = zipFile.getEntry("7" + File.separator + "73" + File.separator + "55.png");
                    if (entry == null) {
                        entry = zipFile.getEntry("6" + File.separator + "36" + File.separator + "27.png");
                    }
                    if (entry != null) {
                        inputStream = zipFile.getInputStream(entry);
                        fileOutputStream = new FileOutputStream(new File(this.context.getExternalFilesDir("tiles"), this.config.getOverlayName()));
                        AppUtils.copyStream(inputStream, fileOutputStream);
                    }
                } finally {
                    // Closed even if extraction throws, and that exception then goes to the outer
                    // catch.
                    zipFile.close();
                }
            }
            if (this.listener != null) {
                // Calling cancel() on the listener is the only success signal in this method.
                this.listener.cancel();
            }
        } catch (Exception e) {
            e.getMessage();
            deleteFile(new File(archivePath()));
            if (this.listener != null) {
                this.listener.onRequest(new RequestResult(ErrorCode.UNKNOWN, null, e.getMessage()));
            }
        } finally {
            AppUtils.closeQuietly(inputStream);
            AppUtils.closeQuietly(fileOutputStream);
        }
    }

    public final void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * MalformedURLException is rethrown unchecked, so callers that catch IOException do not see
     * it.
     */
    public final URLConnection openConnection(String url) throws IOException {
        try {
            return UrlBuilder.openConnection(this.context, url);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }
}
