package co.tallato.gtfs;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import timber.log.Timber;

/**
 * GtfsUpdater performs various alternative GTFS-fetching steps in the background.
 */
public class GtfsUpdater_new
{
    private static final String TAG = GtfsUpdater.class.getSimpleName();

    private static final String APPLICATION_DB_NAME = "GTFS.db";

    /**
     * Staged copy of a new GTFS database, kept in the databases directory until it is renamed over
     * APPLICATION_DB_NAME.
     */
    private static final String STAGED_UPDATE_DB_NAME = "gtfs_update.db";

    private static final String UNZIPPED_DB_NAME = "sqlite.db";

    private static final String REMOTE_ZIP_NAME = "sqlite.zip";

    private static final String TMP_DIR_NAME = "gtfs-update";

    private static final String SHARED_PREFS_NAME = "gtfs_updater_prefs";


    /**
     * Holds the DownloadManager id of the archive being fetched; -1 means no download is pending.
     */
    private static final String SHARED_PREFS_KEY_DOWNLOAD_ID = "gtfs_updater_download_id";

    /**
     * Only the first getInstance call builds this, so its context and URL are used for the life of
     * the process.
     */
    private static GtfsUpdater_new mInstance;

    /**
     * Reassigned by the constructor to the URL passed in.
     */
    private static String RAW_GTFS_URL = "https://cdn.example/transit";

    private String mBaseUrl;
    private GtfsDb gtfsDb ;
    private Context mContext;
    private boolean mDownloadReceiverRegistered;
    private boolean mProcessingZip;

    /**
     * Registered when a download is enqueued or found still pending in update(), and unregistered
     * once that download succeeds or fails.
     */
    private BroadcastReceiver mDownloadReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Timber.tag(TAG+".onReceive()").d("receiver.onReceive() fired");
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            {
                DownloadManager.Query query = new DownloadManager.Query();
                SharedPreferences prefs = mContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
                // The stored id, not the id carried by the broadcast, picks the row that is
                // checked.
                long downloadId = prefs.getLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1);
                query.setFilterById(downloadId);

                DownloadManager dlManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                Cursor cursor = dlManager.query(query);

                if (cursor.moveToFirst())
                {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(columnIndex);
                    // Other statuses are ignored here, and the receiver stays registered until
                    // success or failure arrives.
                    switch (status)
                    {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            // unregister ourself so we don't get called again
                            mContext.unregisterReceiver(this);
                            mDownloadReceiverRegistered = false;

                            ParcelFileDescriptor pfd = null;

                            try
                            {
                                pfd = dlManager.openDownloadedFile(downloadId);
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            // With no descriptor the receiver is already gone but the id stays
                            // stored, so the next update() call sees STATUS_SUCCESSFUL and retries
                            // the unpacking.
                            if (pfd!=null)
                            {
                                Timber.tag(TAG+".receiver").d("donwloaded size: " + pfd.getStatSize());

                                // Unzipping and copying run on a background thread; that task also
                                // removes the download and clears the stored id.
                                mProcessingZip = true;
                                new ProcessGtfsZip().execute(pfd);

                            }

                            break;
                        case DownloadManager.STATUS_FAILED:
                            // unregister ourself so we don't get called again
                            mContext.unregisterReceiver(this);
                            mDownloadReceiverRegistered = false;

                            dlManager.remove(downloadId);

                            // remove shared preference
                            SharedPreferences.Editor editor= prefs.edit();
                            editor.putLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1);
                            editor.commit();

                            Timber.tag(TAG+".receiver").d("Error DL was bad.");
                            break;
                    }
                }
                cursor.close();
            }
        }
    };


    private GtfsUpdater_new(Context context, String gtfs_url)
    {
        mContext = context;
        RAW_GTFS_URL = gtfs_url;
        mBaseUrl = gtfs_url;
        Timber.tag(TAG).i("GtfsUpdater_new: " + mBaseUrl);
        mDownloadReceiverRegistered = false;
        gtfsDb = new GtfsDb(mContext);
    }

    /**
     * Later calls return the existing instance and ignore their arguments.
     */
    public static GtfsUpdater_new getInstance(Context context, String gtfs_url)
    {
        if (mInstance==null)
            mInstance = new GtfsUpdater_new(context, gtfs_url);

        return mInstance;
    }

    public GtfsUpdater_new update()
    {
        return update(true);
    }

    /**
     * Order matters: settle any download recorded in preferences, promote a leftover staged
     * database, then optionally start the version check. While a download is still pending, the
     * method returns before the last two steps.
     */
    public GtfsUpdater_new update(boolean startDownload)
    {
        Timber.tag(TAG + ".update()").d("GTFS update starting..");

        // check to see if there's a download in progress
        SharedPreferences prefs = mContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        long downloadId = prefs.getLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1);

        if (downloadId!=-1)
        {
            Timber.tag(TAG + ".update()").d("DownloadId was stored, checking download status");
            // get download status
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);

            DownloadManager dlManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = dlManager.query(query);

            // If DownloadManager has no row for the stored id, nothing here runs and the id stays
            // stored.
            if (cursor.moveToFirst())
            {
                // get the status
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(columnIndex);
                cursor.close();

                switch (status)
                {
                    case DownloadManager.STATUS_SUCCESSFUL: // download has finished, but we haven't processed it yet.
                        // the receiver's background task is already unpacking this download
                        if (mProcessingZip)
                            return this;
                        Timber.tag(TAG + ".update()").d("Download is finished, unpacking..");

                        ParcelFileDescriptor pfd = null;

                        try
                        {
                            pfd = dlManager.openDownloadedFile(downloadId);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // this can take a while! we should do it on the bg thread
                        if (pfd!=null)
                        {
                            // The download is removed and the id cleared whatever these two calls
                            // return.
                            if (decompressZip(pfd))
                                stageGtfsDatabase();

                            // clear out the item in the downloadmanager since we're done with it
                            dlManager.remove(downloadId);

                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putLong(SHARED_PREFS_KEY_DOWNLOAD_ID,-1);
                            editor.commit();
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
                        Timber.tag(TAG + ".update()").d("Download failed, removing and retrying..");
                        // remove the old item and reset the preference
                        dlManager.remove(downloadId);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong(SHARED_PREFS_KEY_DOWNLOAD_ID,-1);
                        editor.commit();

                        // continue with default flow (start new download);

                        break;
                    // Pending, running or paused downloads end up here.
                    default:
                        Timber.tag(TAG + ".update()").d("Download is still pending..");
                        // we really are still waiting for a download, so check if the receiver
                        // is registered. because it's not. this object could have disappeared before the
                        // broadcast receiver was able to fire. register it now and get out of here.
                        if (!mDownloadReceiverRegistered)
                        {
                            Timber.tag(TAG + ".update()").d("Download is still pending, registering receiver");
                            mContext.registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                            mDownloadReceiverRegistered = true;
                        }
                        // Returning here skips the staged rename and the version check until the
                        // download finishes.
                        return this;
                }

            } else
                cursor.close();
        }

        // look for Staged Update.DB and rename
        File stagedDb = mContext.getDatabasePath(STAGED_UPDATE_DB_NAME);
        // stageGtfsDatabase renames its own output, so a file is found here only when that rename
        // did not happen.
        if (stagedDb.exists())
        {
            File applicationDb = mContext.getDatabasePath(APPLICATION_DB_NAME);
            Timber.tag(TAG + ".update()").d("Renaming " + stagedDb.getAbsolutePath() + " to " + applicationDb.getAbsolutePath());
            stagedDb.renameTo(applicationDb);
        }



        // If nothing before happened, download has been finished/failed and removed or there's no
        // download to continue. begin the flow!
        if (startDownload)
            new VersionCheck().execute(mBaseUrl);

        return this;

    }


    /**
     * Copies the unzipped sqlite.db from the working directory into the staged file, sets
     * user_version 3 on it, then renames it over the application database. Returns false if the
     * copy or the SQLite step failed; the staged file is then deleted instead of renamed.
     */
    private boolean stageGtfsDatabase()
    {
        boolean rc = true;

        String workingDirPath;
        // Must match the working directory that decompressZip fills.
        workingDirPath = mContext.getCacheDir().getAbsolutePath() + "/" + TMP_DIR_NAME;
        Timber.tag(TAG).e("stageGtfsDatabase: "+workingDirPath);

        // the unzipped DB file in the working folder
        File unzippedDb = new File(workingDirPath + "/" + UNZIPPED_DB_NAME);
        // this is the staged destination where we'll put the unzipped and ready-to-go new GTFS DB file
        File stagedDb = mContext.getDatabasePath(STAGED_UPDATE_DB_NAME);


        FileInputStream inputStream = null;
        OutputStream outputStream = null;
        int bytesRead;
        byte[] buf;
        try
        {
            inputStream = new FileInputStream(unzippedDb);
            outputStream = new FileOutputStream(stagedDb);

            buf = new byte[1024];
            while ((bytesRead = inputStream.read(buf)) > 0)
            {
                outputStream.write(buf, 0, bytesRead);
            }
            outputStream.flush();
        } catch (IOException e)
        {
            e.printStackTrace();
            rc = false;
        } finally
        {
            if (inputStream != null) try
            {
                inputStream.close();
            } catch (IOException ignored)
            {
            }
            if (outputStream != null) try
            {
                outputStream.close();
            } catch (IOException ignored)
            {
            }

        }

        if (rc)
        {
            SQLiteDatabase db = null;
            try
            {
                db = SQLiteDatabase.openDatabase(stagedDb.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
                // set user version on this DB so we can check it later
                db.execSQL("PRAGMA user_version = " + 3);
            } catch (SQLiteException e)
            {
                e.printStackTrace();
                rc = false;
            }finally
            {
                if(db != null && db.isOpen())
                    db.close();
            }

        }

        // we're done, so rename the staged updated GTFS DB so it becomes the application DB
        File applicationDb = mContext.getDatabasePath(APPLICATION_DB_NAME);
        Timber.tag(TAG + ".stageGtfsDatabase()").d("Renaming " + stagedDb.getAbsolutePath() + " to " + applicationDb.getAbsolutePath());
        if (rc)
            stagedDb.renameTo(applicationDb);
        else
            stagedDb.delete();

        return rc;
    }

    /**
     * Empties the working directory, then writes every file entry of the archive to
     * workingDir/entryName; directory entries create nothing. Returns true only if the whole
     * archive was read without an exception.
     */
    private boolean decompressZip(ParcelFileDescriptor pfd)
    {
        String workingDirPath;
        workingDirPath = mContext.getCacheDir().getAbsolutePath() + "/" + TMP_DIR_NAME;
        Timber.tag(TAG).e("decompressZip: working Path : "+workingDirPath);
        boolean rc = false;

        Timber.tag(TAG+".decompressZip()").d("begin decompressZip()");

        // make sure we empty the working directory first
        File workingDir = new File(workingDirPath);
        // mkdir creates just the last level, which works because the cache directory already
        // exists. Otherwise only plain files directly inside are deleted.
        if (!workingDir.isDirectory())
        {
            Timber.tag(TAG+".decompressZip()").d("create working dir "+ workingDirPath);
            workingDir.mkdir();
        } else
        {
            File[] files = workingDir.listFiles();
            if (files != null) for (File f : files)
            {
                f.delete();
            }
        }

        InputStream isZip = null;
        OutputStream osOutFile = null;
        try
        {
            int BUFFER = 2048;

            // get a stream from the downloaded ZIP file
            isZip = new FileInputStream(pfd.getFileDescriptor());

            BufferedInputStream buffer = new BufferedInputStream(isZip);
            // create a ZIP stream from the buffer
            ZipInputStream zipInputStream = new ZipInputStream(buffer);

            ZipEntry entry;

            while ((entry = zipInputStream.getNextEntry()) != null)
            {
                Timber.tag(TAG+".decompressZip()").d("Decompressing "+entry.getName());
                if (entry.isDirectory())
                {
                    // directory entries are skipped, no directory is created

                } else    // if it's a file, uncompress entry and create it
                {
                    int count;
                    byte[] data = new byte[BUFFER];

                    // this is the output file
                    String targetFile = workingDirPath + "/" + entry.getName();
                    File zipTargetFile = new File(targetFile);
                    // Rejects an entry before any bytes are written if its canonical path falls
                    // outside the cache directory, for example "../../x". The SecurityException is
                    // caught below and the method returns false.
                    ensureZipPathSafety(zipTargetFile, mContext.getCacheDir().getCanonicalPath());
                    osOutFile = new FileOutputStream(targetFile);

                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(osOutFile, BUFFER);

                    // now read the uncompressed data and write it out
                    while ((count = zipInputStream.read(data, 0, BUFFER)) != -1)
                    {
                        osOutFile.write(data, 0, count);
                    }

                    // all done with this entry, get the next
                    zipInputStream.closeEntry();

                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();

                    osOutFile.flush();
                    osOutFile.close();
                }
            }
            zipInputStream.close();
            rc = true;
        } catch (Exception e)
        {
            e.printStackTrace();
            Timber.tag(TAG+".decompressZip()").d("exception " + e.getMessage());
            rc = false;
        } finally
        {
            if (osOutFile != null) try
            {
                osOutFile.close();
            } catch (IOException ignored)
            {
            }
            if (isZip != null) try
            {
                isZip.close();
            } catch (IOException ignored)
            {
            }
            try
            {
                pfd.close();
            } catch (IOException ignored)
            {
            }
        }


        Timber.tag(TAG+".decompressZip()").d("end decompressZip()");

        return rc;
    }

    /**
     * destDirectory is compared as given, so the caller must pass an already canonical path.
     * Example: with /data/cache, /data/cache/gtfs-update/sqlite.db passes and /data/cache2/x is
     * rejected.
     */
    private void ensureZipPathSafety(final File outputFile, final String destDirectory) throws Exception {
        String outputFilePath = outputFile.getCanonicalPath();
        // the separator keeps sibling directories sharing the same prefix out
        if (!outputFilePath.startsWith(destDirectory + File.separator)) {
            throw new SecurityException(String.format("Found Zip Path Traversal Vulnerability with %s", destDirectory));
        }
    }

    /**
     * The staged name gtfs_update.db contains "_update.db", not "-update.db", so it does not match
     * the first test.
     */
    private void delDownloadedDbsFiles() {
        Timber.tag(TAG).i("Deleting databases that are no longer needed...");
        for (String databaseName : mContext.databaseList()) {
            File database = mContext.getDatabasePath(databaseName);
            boolean existingDatabase = database.exists();
            // We want to delete the "-update.db" databases and SQLite names that start with "null".
            if ((databaseName.contains("-update.db") || databaseName.startsWith("null")) && existingDatabase)
                mContext.deleteDatabase(databaseName);
        }
        Timber.tag(TAG).i("Deletion of databases complete.");
    }




    /**
     * Async task to get silently process DL zip, work with DB, update metadata, delete old files, etc
     * without blocking to the main thread.
     */
    private class ProcessGtfsZip extends AsyncTask<ParcelFileDescriptor, Void, Boolean> {
        /**
         * Always returns true, so onPostExecute cleans up old databases whatever unzipping and
         * staging returned.
         */
        @Override
        protected Boolean doInBackground(ParcelFileDescriptor... pfd)
        {
            Timber.tag(TAG).d("doInBackground: start unzipping and processing");
            if (decompressZip(pfd[0]))
                stageGtfsDatabase();

            // get SharedPref for the last DL'd item and clean stuff up.
            SharedPreferences prefs = mContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            // The id is read back from preferences because only the file descriptor is passed in.
            long downloadId = prefs.getLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1);

            DownloadManager dlManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            dlManager.remove(downloadId);

            // remove shared pref key.
            SharedPreferences.Editor editor= prefs.edit();
            editor.putLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1);
            editor.commit();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result){
            mProcessingZip = false;
            if (result){
                Timber.tag(TAG).e("onPostExecute: DB version : "+ new GtfsDb(mContext).getVersion());
                delDownloadedDbsFiles();
            }
        }
    }

    /**
     * Async task to get feed_info and check for version -- this is really a quick operation, but
     * networking operations cannot be done on the UI thread, so run this in an AsyncTask.
     */
    private class VersionCheck extends AsyncTask<String, Void, Boolean>
    {
        /**
         * Fetches base URL + "/feed_info.txt" and compares its version with the local database.
         * Any IOException leaves remoteVersion at 0.0.
         */
        @Override
        protected Boolean doInBackground(String... strings)
        {
            double remoteVersion = 0.0;
            HttpClient httpClient = new DefaultHttpClient();

            HttpGet httpGet = new HttpGet(strings[0] + "/feed_info.txt");
            HttpResponse response = null;

            try
            {
                response = httpClient.execute(httpGet);
                HttpEntity entity = response.getEntity();

                if (entity != null)
                {
                    InputStream instream = entity.getContent();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(instream, "UTF-8"));

                    String line;
                    StringBuilder result = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        // Every line gets a trailing comma, so the header and value rows become
                        // one list. "a,b" and "1,2" give "a,b,1,2,".
                        result.append(line+",");
                        Timber.tag(TAG).d("Result: "+ result.toString());
                    }

                    String feed_info = result.toString();
                    if (!feed_info.equals(""))
                    {
                        // use this regex to handle the cases where feed info values contain comma
                        String[] feed_info_lines = feed_info.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
                        // "a,b,1,2," splits into 5 fields, and 5 / 2 = 2, so a pairs with 1 and b
                        // with 2. This pairing holds only for exactly one header row and one value
                        // row.
                        int v = feed_info_lines.length / 2;
                        int k = 0;
                        AgencyFeedObject feedObject = new AgencyFeedObject();
                        for (int i = 1; i <= feed_info_lines.length / 2; i++) {

                            Timber.tag(TAG).d("v = " + v +" k = " +k);
                            feedObject.mFeedInfo.put(feed_info_lines[k], feed_info_lines[v]);
                            k++;
                            v++;
                        }
                        feedObject.init();
                        remoteVersion = feedObject.getmDoubleAvailableVersion();
                        // Closing the input stream will trigger connection release
                        instream.close();
                    }

                }
            }
            catch (IOException e) {e.printStackTrace();}

            GtfsDb gtfsDb = new GtfsDb(mContext);
            double localVersion = gtfsDb.getVersion();
            gtfsDb.close();

            Timber.tag(TAG+".VersionCheck").d("localVersion: " + localVersion + "remoteVersion: " + remoteVersion);

            // Equal versions do not trigger a download.
            if (localVersion < remoteVersion)
                return true;

            return false;
        }

        @Override
        protected void onPostExecute(Boolean shouldUpdate)
        {
            if (shouldUpdate)
            {
                Timber.tag(TAG).d("onPostExecute: update available");

                DownloadManager dlManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                // Only runs when doInBackground found a newer remote version. The archive is
                // fetched from the same base URL as feed_info.txt.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mBaseUrl + "/" + REMOTE_ZIP_NAME));

                long downloadId = dlManager.enqueue(request);

                // so the dl receiver fires
                mContext.registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                mDownloadReceiverRegistered = true;

                // store the downloadId in shared preferences
                SharedPreferences.Editor editor= mContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit();
                // The receiver and update() find this download only through the stored id.
                editor.putLong(SHARED_PREFS_KEY_DOWNLOAD_ID,downloadId);
                editor.commit();
            }
        }
    }
}
