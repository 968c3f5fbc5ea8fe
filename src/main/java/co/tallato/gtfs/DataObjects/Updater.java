package co.tallato.gtfs.DataObjects;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import co.tallato.gtfs.AgencyFeedObject;
import co.tallato.gtfs.GtfsDb;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import timber.log.Timber;

/**
 * This class handles the GTFS update logic.
 */
public class Updater {

    private static final String TAG = "Updater";
    private static GtfsDb gtfsDb;
    public static DownloadManager dm;
    /**
     * Decompresses a downloaded GTFS zip archive and stages its database in the background.
     */
    public class ProcessGtfsZip extends AsyncTask<ParcelFileDescriptor, Void, Boolean> {
        /**
         * Evaluated when a task is created, from the outer Updater's static context, so an Updater
         * must exist before process is called.
         */
        String workingPath = context.getFilesDir().getPath() + "/" + tmpDirName;

        @Override
        protected Boolean doInBackground(ParcelFileDescriptor... zipFile) {
            Timber.tag("GtfsUpdater").d("Inside doInBackground");
            boolean decompressed = decompressZip(zipFile[0]);
            boolean staged = stageGtfsDatabase();
            // The task reports true to onPostExecute only if both decompressZip and
            // stageGtfsDatabase succeed.
            return decompressed && staged;
        }

        private boolean decompressZip(ParcelFileDescriptor zipFile) {

            // Falls back to a fresh object when no queued agency's file equals the descriptor;
            // with no break, the last matching entry wins.
            AgencyFeedObject objectToUse = new AgencyFeedObject(); // The queued agency whose file matches the given descriptor
            if (objectsToHold != null) {
                for (AgencyFeedObject a : objectsToHold) {
                    if (a.getFile() != null) {
                        Timber.tag(TAG).d(a.getFile().toString());
                        if (a.getFile().equals(zipFile)) {
                            Timber.tag(TAG).d("Match made in decompressZip: " + a.getmName());
                            objectToUse = a;
                        }
                    }
                }
            }

            boolean result = true;
            Timber.tag("Updater.decompressZip()").d("begin decompressZip()");
            File workingDir = new File(workingPath + "/" + objectToUse.getAgencyId() + "/");
            Timber.tag(TAG).d(workingDir.getAbsolutePath());

            ZipInputStream zipInput = null;
            FileOutputStream fileOutputStream = null;
            try {
                FileInputStream fileInputStream = new FileInputStream(zipFile.getFileDescriptor());
                BufferedInputStream bufferedInputStream = new BufferedInputStream(
                        fileInputStream);
                zipInput = new ZipInputStream(bufferedInputStream);
                ZipEntry zipEntry;

                while ((zipEntry = zipInput.getNextEntry()) != null) {
                    Timber.tag("Updater.decompressZip()").d("Decompressing " + zipEntry.getName());
                    if (zipEntry.isDirectory()) {
                        Timber.tag(TAG).i(zipEntry.getName() + " is a directory");
                        continue;
                    } else {
                        byte[] buffer = new byte[2048];
                        fileOutputStream = null;
                        // The output name depends only on the agency id, not on the entry name, so
                        // every file entry is written to "<agencyId>-downloaded.db" in the files
                        // directory.
                        File fileToOutput = new File(context.getFilesDir(), objectToUse
                                .getAgencyId() + "-downloaded.db");

                        // Throws SecurityException if the canonical output path leaves the files
                        // directory; the catch below turns that into a false result.
                        ensureZipPathSafety(fileToOutput, context.getFilesDir().getCanonicalPath());

                        // Open the targeted output stream
                        fileOutputStream = context.openFileOutput(fileToOutput.getName(),
                                Context.MODE_PRIVATE);

                        BufferedOutputStream bufferedOutputStream =
                                new BufferedOutputStream(fileOutputStream, 2048);

                        int count = 0;
                        while ((count = zipInput.read(buffer, 0, 2048)) != -1) {
                            fileOutputStream.write(buffer, 0, count);
                        }
                        zipInput.closeEntry();

                        //Cleanup streams
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                        fileOutputStream.flush();
                        fileOutputStream.close();

                        // The file must be in the databases directory before checkDbInfo, which
                        // reads it back through getDbFile.
                        objectToUse.setDbFile(moveFileToDatabasesDir(fileToOutput)); // Move the file to
                        // the app's databases folder
                        checkDbInfo(objectToUse);

                        // Reached only if checkDbInfo returns without throwing.
                        agenciesWithDB.add(objectToUse); // Only those agencies that get through checkDbInfo to get added
                    }
                }
                zipInput.close();
            } catch (Exception e) {
                e.printStackTrace();
                Timber.tag("Updater.decompressZip()").d("exception " + e.getMessage());
                result = false;
            } finally {
                closeAndLog(fileOutputStream);
                closeAndLog(zipInput);
            }

            Timber.tag("Updater.decompressZip()").d("end decompressZip()");

            // Set even when extraction failed; finalizeUpdate names the staged database after this
            // agency.
            agencyToCheck = objectToUse;
            return result;

        }

        /** Closes the stream if there is one; a failure to close is only printed. */
        private void closeAndLog(Closeable stream) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }

        /**
         * Prefix check on canonical paths: "<files>/7-downloaded.db" passes, while a name
         * resolving through "<files>/../x" canonicalises outside the directory and fails.
         */
        private void ensureZipPathSafety(final File outputFile, final String destDirCanonicalPath) throws Exception {
            String canonicalPath = outputFile.getCanonicalPath();
            if (!canonicalPath.startsWith(destDirCanonicalPath)) {
                throw new SecurityException(
                        String.format("Found Zip Path Traversal Vulnerability with %s",
                                destDirCanonicalPath));
            }
        }

        /**
         * Copies the sqlite.db file from the working directory into the 'databases' directory
         * as gtfs_update.db.
         */
        private boolean stageGtfsDatabase() {
            Timber.tag(TAG).d("stageGtfsDatabase()");
            // Read from the working directory root, not the per-agency subdirectory built in
            // decompressZip. If it is absent nothing is copied and true is still returned; false
            // comes only from an IOException.
            File sourceDatabase = new File(workingPath + "/" + "sqlite.db");
            File targetDatabase = context.getDatabasePath(updateDbName);

            InputStream inputDB = null;
            OutputStream outputDB = null;

            try {
                if (sourceDatabase.exists()) {
                    // Open the file.
                    inputDB = new FileInputStream(sourceDatabase);
                    outputDB = new FileOutputStream(targetDatabase);
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputDB.read(buffer)) > 0) {
                        outputDB.write(buffer, 0, length);
                    }
                    outputDB.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                closeAndLog(inputDB);
                closeAndLog(outputDB);
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // onPostExecute runs on the main thread, so the counter is changed only there; it
            // counts finished tasks on this Updater across all processed archives.
            mCount++;
            // Deletion runs only when exactly the second task finishes; mCount is not reset here,
            // so a third or later task does not trigger it.
            if (mCount == 2) {
                if (success) {
                    delDownloadedDbsFiles();
                }
            }

        }
    }

    // Variables
    private static Context context;
    private final String updateDbName = "gtfs_update.db";
    private static Updater mInstance;
    private static String gtfsurl = "https://gtfs.example/feeds/";
    private static final String remoteZipName = "sqlite.zip";
    private static HashMap<String, String> agencyMap;
    private static HashMap<String, String> agencyUrlMap;
    private static ArrayList<AgencyFeedObject> FeedList = new ArrayList<AgencyFeedObject>();
    private final String tmpDirName = "gtfs-update";
    private double currentVersion = 0.0;
    private boolean updateInProgress = false;
    private List<File> dbFileList = new ArrayList<>();
    private ArrayList<String> agency_ids = new ArrayList<>();
    public static List<AgencyFeedObject> objectsToHold = new ArrayList<>();
    public static ArrayList<AgencyFeedObject> listOfAgenciesNeedingUpdate = new ArrayList<>();
    private AgencyFeedObject agencyToCheck = new AgencyFeedObject();
    private List<AgencyFeedObject> agenciesWithDB = new ArrayList<>();
    private ArrayList<String> databasesToDeleteAfterUpdate = new ArrayList<>();
    // Number of finished ProcessGtfsZip tasks
    private int mCount = 0;
    /**
     * Contructs an Updater singleton for update governance.
     *
     * @param context The application context. Will be saved for the life of the application.
     */
    private Updater(Context context) {
        // context is static, so each construction replaces it for every instance and task.
        this.context = context;

        gtfsDb = new GtfsDb(context);
        dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Constructor that uses a custom URL for downloading GTFS zip archives.
     *
     * @param context The application context. Will be saved for the life of the application.
     * @param gtfsUrl Custom URL. Do not include the name of the targeted file, only
     *                the base directory.
     */
    private Updater(Context context, String gtfsUrl, double currentSqliteVersion) {

        // Unlike the other constructor, this one does not create gtfsDb; checkForUpdate creates
        // it, so checkDbInfo depends on that having run first.
        this.context = context;
        this.gtfsurl = gtfsUrl;
        this.currentVersion = currentSqliteVersion;
        dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Generates an Updater singleton for management of GTFS updates.
     *
     * @param context Application context. Will live for the lifetime of the singleton.
     * @return The current or new Updater instance
     */
    public static Updater getInstance(Context context) {
        // Once an instance exists, the given context is ignored.
        if (mInstance == null)
            mInstance = new Updater(context);

        return mInstance;
    }

    /**
     * Provides an Updater for use with a custom URL. If an Updater already exists, it will
     * be returned.
     *
     * @param context        Application context. Will live for the lifetime of the singleton.
     * @param targetUrl      Custom URL. Do not include the name of the targeted file, only
     *                       the base directory.
     * @param currentVersion Current target archive version.
     * @return The current or new Updater instance
     */
    public static Updater getInstance(Context context, String targetUrl, double currentVersion) {
        // Once an instance exists, all three arguments are ignored.
        if (mInstance == null)
            mInstance = new Updater(context, targetUrl, currentVersion);

        return mInstance;
    }


    // Use Android DownloadManager to queue download in the background
    private void startDownload(AgencyFeedObject a) {

        // Overwrites the static base URL with the agency's; for a base "X/abc" the request is
        // "X/abc/sqlite.zip".
        gtfsurl = a.getmUrl();
        Timber.tag(TAG).d("Target URL ** " + gtfsurl + "/" + remoteZipName);
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(gtfsurl + "/" + remoteZipName)
        );

        final long downloadId = dm.enqueue(request);
        a.setDownloadId(downloadId);

        // decompressZip later finds the agency for a finished download by searching this list.
        objectsToHold.add(a);

        Timber.tag(TAG).d("downloadId :: " + downloadId + " ** agency Name : " + a.getmName());
        Timber.tag(TAG).d("download successfully queued");
    }

    public void setCurrentVersion(double currentVersion) {
        this.currentVersion = currentVersion;
    }

    public boolean isUpdateInProgress() {
        return updateInProgress;
    }


    /**
     * Performs blocking HTTP calls, then runs the whole chain through getAgencyFeedUrls,
     * getAgencyFeedInfo and checkForUpdate on the calling thread, so it cannot run on the main
     * thread. The chain starts only if the index request does not throw.
     */
    public void getAgencies() {
        // MAIN AGENCY LIST
        agencyMap = new HashMap<String, String>();

        Timber.tag(TAG).d(".getAgencies()");
        HttpClient httpclient = new DefaultHttpClient();

        // master list of agencies: agency_index.txt, comma delimited
        final HttpGet requestIndex = new HttpGet("https://gtfs.example/feeds/agency_index.txt");

        HttpEntity resIndex;
        try {
            resIndex = httpclient.execute(requestIndex).getEntity();
            if (resIndex != null) {
                InputStream inputstream = resIndex.getContent();
                final StringBuilder builder = new StringBuilder();

                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(
                                inputstream, "UTF-8"));
                String line = null;

                // read the comma separated file (agency feed urls) & put details into a map
                while ((line = reader.readLine()) != null) {

                    // The header row is recognised only by a first column of exactly "agency_id";
                    // rows without a second column holding the feed base URL are skipped.
                    String str = line.split(",")[0];
                    if (!str.equals("agency_id")) {
                        Timber.tag(TAG).d("agency_id: " + str);
                        agency_ids.add(str);
                    }
                    Timber.tag(TAG).d("Result: " + line);
                    builder.append(line + ",");
                    String[] orgFeed = line.split(",");
                    if (orgFeed[0].equals("agency_id") || orgFeed.length < 2) {

                    } else {
                        // A repeated agency id replaces the earlier URL here, while agency_ids
                        // keeps both entries.
                        agencyMap.put(orgFeed[0], orgFeed[1]);
                    }
                }

                inputstream.close();
            }// END Index File
            getAgencyFeedUrls();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } // end try/catch

    }// END getAgencies


    // second one to use feed_info file
    public void getAgencyFeedUrls() {

        agencyUrlMap = new HashMap<String, String>();

        for (Iterator<Map.Entry<String, String>> it = agencyMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> pair = it.next();

            // for each agency in the map build its feed_info url
            String k = pair.getKey();
            String v = pair.getValue();
            // The base URL is concatenated directly, so it must end with "/": "X/abc/" gives
            // "X/abc/feed_info.txt".
            String newAgencyFeedUrl = v + "feed_info.txt";

            agencyUrlMap.put(k, newAgencyFeedUrl);
            // Empties agencyMap while copying, so after this call only agencyUrlMap holds the
            // agencies.
            it.remove();
        }
        Timber.tag(TAG).d("Agency  Url Feed Hashmap to follow: " + agencyUrlMap.toString());
        getAgencyFeedInfo();
    }


    // Generate an Agency Object and add it to the Array List FeedList
    public void getAgencyFeedInfo() {
        // This map is created once for all agencies and cleared for each one, so setmName sees
        // only the current agency's keys.
        HashMap map = new HashMap();
        AgencyFeedObject a;
        FeedList.clear();

        for (Map.Entry<String, String> entry : agencyUrlMap.entrySet()) {
            String v = entry.getValue();

            HttpClient httpclient = new DefaultHttpClient();
            final HttpGet requestAgencyInfo = new HttpGet(v);// url of feed_info.txt which is v

            HttpEntity resfeed;
            try {
                resfeed = httpclient.execute(requestAgencyInfo).getEntity();
                if (resfeed != null) {
                    Timber.tag(TAG).d("response entity NOT null Entity : " + resfeed);

                    InputStream inputstream = resfeed.getContent();

                    final BufferedReader reader = new BufferedReader(
                            new InputStreamReader(
                                    inputstream, "UTF-8"));
                    String result = null;

                    StringBuilder builder = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line + ",");
                        Timber.tag(TAG).d("Result: " + builder.toString());
                    }

                    result = builder.toString();
                    Timber.tag(TAG).d("final result to follow: " + result);

                    // first half holds the keys, second half the values
                    String[] orgFeed = result.split(",");
                    int k = 0;
                    int v1 = orgFeed.length / 2;
                    Timber.tag(TAG).d("orgFeed length = " + orgFeed.length);
                    Timber.tag(TAG).d("v = " + v1);

                    a = new AgencyFeedObject();
                    a.setAgencyId(entry.getKey());
                    map.clear();

                    for (int i = 1; i <= orgFeed.length / 2; i++) {

                        Timber.tag(TAG).d("v = " + v1 + " k = " + k);
                        map.put(orgFeed[k], orgFeed[v1]);
                        a.mFeedInfo.put(orgFeed[k], orgFeed[v1]);
                        k++;
                        v1++;
                    }// end for-loop to read each key/value pair

                    a.init();
                    a.setmName((String) map.get("feed_publisher_name"));
                    // Stripping "/feed_info.txt" gives the base without its trailing slash:
                    // "X/abc/feed_info.txt" becomes "X/abc", to which startDownload adds
                    // "/sqlite.zip".
                    a.setmUrl(v.replace("/feed_info.txt", ""));

                    // FeedList is static and cleared at the start of this method, so only
                    // agencies from this run are checked.
                    FeedList.add(a);
                    Timber.tag(TAG).d("FeedList length is : " + FeedList.size());
                    Timber.tag(TAG).d("agency feed map = " + map.toString());

                    inputstream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            } // end try/catch

        }// end for loop
        checkForUpdate();
    }


    /*************************** END OF PROCESSING EACH AGENCY ************************************/
    public void checkForUpdate() {
        Timber.tag(TAG).d("checkForUpdate()");

        gtfsDb = new GtfsDb(context);
        listOfAgenciesNeedingUpdate.clear();
        for (AgencyFeedObject a : FeedList) {
            Timber.tag(TAG).d("Agency.getmName(): " + a.getmName());
            Timber.tag(TAG).d("Agency.getAgencyId(): " + a.getAgencyId());

            // Agencies without a publisher name are never queued.
            if (a.getmName() != null) {
                // A stored version above zero means the agency already has data; zero or less is
                // treated as no database and always queues a download.
                if (gtfsDb.getFeedVersion(a.getAgencyId()) > 0) {
                    a.setmDoubleCurrentVersion(gtfsDb.getFeedVersion(a.getAgencyId()));

                    // Only a strictly newer version triggers an update; an equal one does not.
                    if (a.getmDoubleCurrentVersion() < a.getmDoubleAvailableVersion()) {
                        Timber.tag("Update Needed").e(a.getAgencyId());
                        Timber.tag("Update Needed")
                                .e("CurrentVersion: " + a.getmDoubleCurrentVersion()
                                        + " --AvailableVersion "
                                        + a.getmDoubleAvailableVersion() + " and baseUrl: " + a.getmUrl());
                        listOfAgenciesNeedingUpdate.add(a);
                    }
                } else {
                    Timber.tag(TAG).d("No database exits yet ");
                    listOfAgenciesNeedingUpdate.add(a);
                }// end if-else
            }//end if feed_publisher_name in map null
            Timber.tag(TAG).d("size of list of agencies to update is :" + listOfAgenciesNeedingUpdate.size());
        } // end for-each

        // Get each agency that has updates available as a zip from their url
        for (AgencyFeedObject ag : listOfAgenciesNeedingUpdate) {
            startDownload(ag);
        }
    }

    /**
     * Receives a zip archive as a <code>ParcelFileDescriptor</code> and begins an asynchronous
     * task to process it.
     *
     * @param file the file to be accessed during the update process
     */
    public void process(ParcelFileDescriptor file){
        new ProcessGtfsZip().execute(file);
    }

    public void finalizeUpdate(){
        // Set and cleared within this synchronous method, so it reads true only while the method
        // runs.
        updateInProgress=true;
        // Get the name to set it for database
        String newDbFileName = agencyToCheck.getmName() + ".GTFS.db";

        // give temp update db correct name and add it to dbFileList arraylist
        File temp = context.getDatabasePath(updateDbName);
        File newName = context.getDatabasePath(newDbFileName);

        try {
            // Creates an empty file when nothing was staged, so the rename below still produces a
            // database file under the agency's name.
            if(!temp.exists()){
                boolean success = temp.createNewFile();
            }
        }catch (IOException ioe){
            ioe.printStackTrace();
        }

        // Holds the gtfs_update.db path, which no longer exists once the rename succeeds.
        dbFileList.add(temp);
        Timber.tag(TAG).d("adding db for: " + agencyToCheck.mFeedInfo.get("feed_publisher_name") + " to list, list size = " + dbFileList.size());


        // Check to see if file exists
        if (temp.isFile()) {
            Timber.tag(TAG).d("Renaming " + temp.getName() + " to " +  newName.getName());
            if(temp.renameTo(newName)) {
                Timber.tag(TAG).d("Renaming SUCCESS: " + newName.getName() + ", " + newName.getAbsolutePath() + " , " + temp.getName() + " , " + temp.getAbsolutePath());
            }
            else {
                Timber.tag(TAG).d("Renaming FAILED: " + newName.getName() + ", " + newName.getPath());
            }
        } else {
            Timber.tag(TAG).e("File does not exist...");
        }
        updateInProgress=false;
        delDownloadedDbsFiles();
    }

    /**
     * Applies the agency's downloaded database file to the current GTFS database and marks
     * that file for deletion.
     * @param a Object of the agency whose database file is applied
     */

    public void checkDbInfo(AgencyFeedObject a) {
        Timber.tag("checkDbInfo()").d(a.getAgencyId());
        Timber.tag(TAG).d(
                "Agency id for " + a.getAgencyId() + " before update: " + gtfsDb.getFeedVersion(a
                        .getAgencyId())
        );

        File sqlite = a.getDbFile();
        String dbName = sqlite.getName();
        String dbPath = sqlite.getPath();
        boolean exists = sqlite.exists(), isDir = sqlite.isDirectory();

        // Only an existing regular file is applied; its name, not its path, is recorded.
        if (exists && !isDir) {
            gtfsDb.updateDatabase(dbPath, a.getAgencyId());
            databasesToDeleteAfterUpdate.add(dbName);
        } else Timber.tag(TAG).e("This database file does not exist...");

        // A new GtfsDb reads the version after updateDatabase.
        GtfsDb newGtfs = new GtfsDb(context);
        Timber.tag(TAG).d(
                "Agency id for " + a.getAgencyId() + " after update: " + newGtfs.getFeedVersion(a
                        .getAgencyId())
        );

    }

    /**
     * Deletes downloaded databases.
     */

    private void delDownloadedDbsFiles() {
        Timber.tag(TAG).i("Deleting databases that are no longer needed...");

        for (String fileName : context.databaseList()) {
            boolean exists = context.getDatabasePath(fileName).exists();
            // Matches both the moved "<agencyId>-downloaded.db" files and names built from a null
            // agency name or id, since Java concatenates null as "null".
            if ((fileName.contains("-downloaded.db") || fileName.startsWith("null")) && exists) {
                context.deleteDatabase(fileName);
            }
        }
        // Cleared every time deletion runs, even when no file matched.
        GtfsDb.mCache.evictAll();

        Timber.tag(TAG).i("Deletion of databases complete.");
    }

    /**
     * Moves the file to the databases directory.
     *
     * @param input The extracted database file.
     * @return The file of the same name in the databases directory.
     */
    private File moveFileToDatabasesDir(File input) {
        // Keeps the input's name. On IOException the target is still returned, possibly missing or
        // partial, and the input is not deleted; checkDbInfo then checks that it exists.
        File targetFile = context.getDatabasePath(input.getName());

        try {

            InputStream in = new FileInputStream(input);

            // Open the target file in the databases directory as the output stream
            OutputStream myOutput = new FileOutputStream(targetFile);

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            in.close();
            myOutput.close();
            // The source is deleted only after both streams close without error.
            input.delete();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return targetFile;
    }

}
