/*
 * Reacts to DownloadManager completion broadcasts. It looks up the finished download by its id. On
 * success it opens the file, attaches the descriptor to every held feed object with that download
 * id, and queues it. Each broadcast then hands every queued descriptor to the shared Updater and
 * empties the queue. Last, the callback gets onCompleted or onError, chosen by isFileDownloaded.
 * Context and callback are held through weak references, so once the callback is collected the
 * notification step is skipped.
 */
package co.tallato.gtfs;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;

import co.tallato.gtfs.DataObjects.GtfsCallback;
import co.tallato.gtfs.DataObjects.Updater;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import timber.log.Timber;

public class GtfsReceiver extends BroadcastReceiver {

    private String TAG = getClass().getSimpleName();

    public static int FILE_LIST_SIZE;

    private WeakReference<Context> weakRefContext;
    private WeakReference<GtfsCallback> weakRefCallback;
    private Updater gtfsUpdater;
    /**
     * For any action other than download-complete this keeps the value from the previous
     * broadcast, and that old value then decides which callback method runs.
     */
    private boolean isFileDownloaded = false;

    /**
     * Descriptors are passed to process and then removed from this list, so each file is
     * processed once.
     */
    private ArrayList<ParcelFileDescriptor> fileList = new ArrayList<ParcelFileDescriptor>();

    @SuppressWarnings("unused")
    private GtfsReceiver() {
    }

    public GtfsReceiver(Context context, GtfsCallback callback) {
        this.weakRefContext = new WeakReference<>(context);
        this.weakRefCallback = new WeakReference<>(callback);
        // The updater is fetched once here and reused for every broadcast this receiver handles.
        gtfsUpdater = Updater.getInstance(weakRefContext.get());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.tag(TAG).d("onReceive()");
        String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

            Timber.tag(TAG).d("Inside ACTION_DOWNLOAD_COMPLETE section");

            DownloadManager.Query query = new DownloadManager.Query();
            // A missing extra yields 0, which is then used as the filter id unchanged.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            query.setFilterById(downloadId);

            // The query goes through the DownloadManager kept statically on Updater, the same one
            // whose openDownloadedFile is used below.
            Cursor c = Updater.dm.query(query);
            // An empty cursor leaves isFileDownloaded false, so the callback gets onError.
            isFileDownloaded = false;
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                // Only STATUS_SUCCESSFUL counts; a failed, paused or pending status takes the else
                // branch and reports onError.
                if (c.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                    isFileDownloaded = true;

                    ParcelFileDescriptor downloadedFile = null;
                    try {
                        // Getting downloaded file
                        Timber.tag(TAG).d("onReceive () downloadId :: " + downloadId);
                        downloadedFile = Updater.dm.openDownloadedFile(downloadId);

                    } catch (Exception e) {
                        e.printStackTrace();
                        isFileDownloaded = false;
                    }

                    // If opening the file throws, downloadedFile stays null and nothing is stored,
                    // and the flag is cleared, so the callback gets onError.
                    if (downloadedFile != null) {
                        // Every held object whose id matches gets the same descriptor, so
                        // duplicate ids all share one open file.
                        for (AgencyFeedObject object : Updater.objectsToHold) {
                            if (object.getDownloadId().longValue() == downloadId) {
                                object.setFile(downloadedFile);
                                Timber.tag(TAG).d("Match for download ID and Parcel File made: " + object.getmName());
                            }
                        }
                        Timber.tag(TAG).d("donwloaded size: " + downloadedFile.getStatSize());
                        Timber.tag(TAG).d(downloadedFile.toString());
                        fileList.add(downloadedFile);
                        Timber.tag(TAG).d("FileList size: " + fileList.size());
                    }
                } else {
                    isFileDownloaded = false;
                    Timber.tag(TAG).d("Error DL was bad.");
                }
            }
            c.close();
        }

        // Processing downloaded files list
        for (ParcelFileDescriptor file : fileList) {
            gtfsUpdater.process(file);
            Timber.tag("Background Handler").d("Task executed for: " + file.toString());
        }
        // Clearing after the loop, rather than removing inside it, avoids modifying the list while
        // iterating it.
        fileList.clear();

        // Notifying callback of the result
        if (weakRefCallback != null && weakRefCallback.get() != null) {
            if (isFileDownloaded) {
                weakRefCallback.get().onCompleted();
            } else {
                weakRefCallback.get().onError();
            }
        }
    }
}
