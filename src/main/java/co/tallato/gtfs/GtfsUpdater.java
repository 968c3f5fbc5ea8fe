/*
 * Checks a remote GTFS feed index for agencies whose SQLite databases are missing or out of date,
 * queues their zip downloads through DownloadManager, and installs the results. getAgencies starts
 * a synchronous chain: it fills agencyMap, getAgencyFeedUrls turns that into feed_info.txt URLs,
 * getAgencyFeedInfo builds FeedList, and checkForUpdate enqueues downloads and records them in
 * objectsToHold. Given a downloaded zip, process runs ProcessGtfsZip, which extracts it into the
 * databases directory and merges it through GtfsDb.updateDatabase. Most state, including context
 * and the agency lists, is static and shared by every instance. finalizeUpdate and the cleanup in
 * onPostExecute remove the downloaded copies afterwards.
 */
package co.tallato.gtfs;

import android.app.DownloadManager;
import android.content.Context;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import timber.log.Timber;

public class GtfsUpdater {

    private static final String TAG = "GtfsUpdater";
    /**
     * Static, but both constructors assign it, so the most recently constructed instance decides
     * the Context used everywhere, including inside ProcessGtfsZip.
     */
    private static Context context;
    /**
     * The three-argument constructor overwrites this, and startDownload overwrites it with each
     * agency's base URL. The index URL used in getAgencies is separate.
     */
    private static String targetUrl = "https://feeds.example/transit/";
    /**
     * Maps agency id to base URL. getAgencies fills it, and getAgencyFeedUrls empties it again as
     * it reads it.
     */
    private static HashMap<String, String> agencyMap;
    private static HashMap<String, String> agencyUrlMap;
    /**
     * Holds the agencies parsed from feed_info.txt in the latest getAgencyFeedInfo run.
     * checkForUpdate reads it.
     */
    private static ArrayList<AgencyFeedObject> FeedList = new ArrayList<>();
    /**
     * Holds every agency whose download was enqueued, each carrying its download id. decompressZip
     * searches it to match a zip to its agency, and onPostExecute compares its size with the
     * finished-task count.
     */
    public static List<AgencyFeedObject> objectsToHold = new ArrayList<>();
    /**
     * Rebuilt by each checkForUpdate call.
     */
    public static ArrayList<AgencyFeedObject> listOfAgenciesNeedingUpdate = new ArrayList<>();
    private static GtfsDb massDotGtfsDb;
    private static final String remoteZipName = "sqlite.zip";
    public static DownloadManager dm;

    private final String updateDbName = "gtfs_update.db";
    private final String tmpDirName = "gtfs-update";
    private List<File> dbFileList = new ArrayList<>();
    private double currentVersion = 0;
    /**
     * True only while finalizeUpdate runs.
     */
    private boolean updateInProgress = false;
    /**
     * Counts the ProcessGtfsZip tasks of this instance that have reached onPostExecute.
     */
    private int mCount;

    private static GtfsUpdater mInstance;
    private ArrayList<String> agency_ids = new ArrayList<>();
    /**
     * The agency handled by the most recent decompressZip. finalizeUpdate names the staged
     * database after it.
     */
    private AgencyFeedObject agencyToCheck = new AgencyFeedObject();
    private List<AgencyFeedObject> agenciesWithDB = new ArrayList<>();
    /**
     * Names of downloaded databases passed to GtfsDb.updateDatabase. checkDbInfo appends to it.
     */
    private ArrayList<String> databasesToDeleteAfterUpdate = new ArrayList<>();


    /**
     * Creates the shared instance on the first call using the one-argument constructor. Later
     * calls ignore ctx and return the same object, even if other instances have since overwritten
     * the static fields.
     */
    public static GtfsUpdater getInstance(Context ctx) {

        if(null == mInstance)
        {
            mInstance = new GtfsUpdater(ctx);
        }

        return mInstance;

    }



    /**
     * Besides the instance fields, this sets the static context, massDotGtfsDb and dm.
     * startDownload's enqueue depends on the dm assigned here.
     */
    public GtfsUpdater(Context ctx) {
        this.mCount = 0;
        this.agencyToCheck = new AgencyFeedObject();

        this.context = ctx;
        this.massDotGtfsDb = new GtfsDb(ctx);

        this.dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);



    }

    /**
     * Sets the static context and targetUrl plus the version, but not massDotGtfsDb or dm. Those
     * keep whatever an earlier one-argument construction stored.
     */
    public GtfsUpdater(Context ctx, String zipUrl, double curVersion) {
        this.mCount = 0;
        this.agencyToCheck = new AgencyFeedObject();

        this.context = ctx;
        this.targetUrl = zipUrl;
        this.currentVersion = curVersion;

    }

    private void startDownload(AgencyFeedObject agency) {
        targetUrl = agency.getmUrl();

        Timber.tag("GtfsUpdater").d("Target URL ** " +targetUrl+"/"+remoteZipName);

        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(targetUrl+"/"+remoteZipName
                ));
        // enqueue returns at once with an id while the download proceeds in the background. The id
        // is stored on the agency so a finished download can be tied back to it.
        long downloadId = dm.enqueue(request);
        agency.setDownloadId(downloadId);
        // objectsToHold is appended to here and not cleared, so entries from earlier runs remain.
        objectsToHold.add(agency);
        Timber.tag("GtfsUpdater").d("downloadId :: " +downloadId+" ** agency Name : "+agency.getmName());

        Timber.tag("GtfsUpdater").d("download successfully queued");

    }

    public void setCurrentVersion(double currentVersion) {
        this.currentVersion = currentVersion;
    }

    public boolean isUpdateInProgress() {
        return updateInProgress;
    }




    /**
     * Each index line is "id,url,...". The header row, whose first field is "agency_id", is
     * skipped. A line without a comma is not stored in agencyMap. The chain only continues if the
     * request does not throw.
     */
    public void getAgencies(){

        // A fresh map is made for each run. The request below and every later step of the chain
        // run synchronously on the calling thread.
        agencyMap = new HashMap<>();

        Timber.tag("GtfsUpdater").d(".getAgencies()");
        HttpClient httpclient = new DefaultHttpClient();
        HttpGet httpget = new HttpGet("https://feeds.example/transit/agency_index.txt");
        String line, agency_id;
        try {
            HttpResponse response = httpclient.execute(httpget);
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream instream = entity.getContent();
                StringBuilder stringBuilder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(instream, "UTF-8"));

                while ((line = reader.readLine()) != null) {

                    // split returns at least one element, so a blank line yields an empty id, and
                    // that id is still added to agency_ids.
                    agency_id = line.split(",")[0];

                    if (!agency_id.equals("agency_id")) { //don't store db for agency_id
                        Timber.tag("GtfsUpdater").d("agency_id: " + agency_id);
                        agency_ids.add(agency_id);
                    }
                    Timber.tag("GtfsUpdater").d("Result: "+line);
                    stringBuilder.append(line + ",");

                    String[] columns = line.split(",");
                    //don't store agency_id and agency_url
                    if (columns.length > 1 && !columns[0].equals("agency_id")) {
                        agencyMap.put(columns[0],columns[1]);
                    }

                }
                instream.close();
            }

            // This also runs when the entity is null. In that case agencyMap is empty and no feeds
            // are fetched.
            getAgencyFeedUrls();

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void getAgencyFeedUrls(){
        agencyUrlMap = new HashMap<>();
        Iterator<HashMap.Entry<String,String>> iter = agencyMap.entrySet().iterator();
        while (iter.hasNext()) {
            HashMap.Entry<String,String> entry = iter.next();
            String Key = entry.getKey();
            String url = entry.getValue();
            agencyUrlMap.put(Key, url+"feed_info.txt");
            iter.remove();
        }
        Timber.tag("GtfsUpdater").d("Agency  Url Feed Hashmap to follow: "+agencyUrlMap.toString());

        // Get feed info

        getAgencyFeedInfo();

    }

    public void getAgencyFeedInfo() {

        String line;

        // Collects every agency's pairs together across the loop and is only logged.
        HashMap<String, String> agencyfeedmap = new HashMap<>();
        // Cleared so FeedList reflects only this run.
        FeedList.clear();
        // loop through agency url list
        for (HashMap.Entry<String, String> entry : agencyUrlMap.entrySet()) {

            String url = entry.getValue();
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(url);
            // An IOException for one agency skips only that agency and the loop goes on.
            // checkForUpdate runs after the loop either way.
            try {
                HttpResponse response = httpclient.execute(httpget);
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    Timber.tag("GtfsUpdater").d("response entity NOT null Entity : " +entity);

                    InputStream instream = entity.getContent();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(instream, "UTF-8"));
                    StringBuilder stringBuilder = new StringBuilder();

                    while ((line = reader.readLine()) != null) {

                        // Lines are joined with commas, so the header row and the data row become
                        // one comma-separated list.
                        stringBuilder.append(line + ",");

                        Timber.tag("GtfsUpdater").d("Result: "+stringBuilder.toString());
                    }
                    String result = stringBuilder.toString();
                    Timber.tag("GtfsUpdater").d("final result to follow: "+result);

                    // first half of the fields are the keys, second half the values
                    String[] orgFeed = result.split(",");
                    // For example, 'feed_publisher_name,feed_version' followed by 'X,1.2' gives
                    // 'feed_publisher_name,feed_version,X,1.2,'. split drops the trailing empty
                    // field, leaving 4 fields, so v starts at 2.
                    int v = orgFeed.length/2;

                    Timber.tag("GtfsUpdater").d("orgFeed length = "+orgFeed.length);
                    Timber.tag("GtfsUpdater").d("v = "+v);

                    int k = 0;

                    AgencyFeedObject agency = new AgencyFeedObject();
                    agency.setAgencyId(entry.getKey());

                    // Pairs field k with field v, both moving up by one each pass. In the example
                    // that gives (0,2) and (1,3), which means feed_publisher_name=X and
                    // feed_version=1.2.
                    for (int i = 1; i <= orgFeed.length/2; i++){
                        Timber.tag("GtfsUpdater").d("v = "+v+ " k = "+k);
                        agencyfeedmap.put(orgFeed[k], orgFeed[v]);

                        agency.mFeedInfo.put(orgFeed[k], orgFeed[v] );

                        k++;
                        v++;
                    }
                    // init is called only after every pair is in mFeedInfo.
                    agency.init();
                    // If the feed has no feed_publisher_name, the name stays null and
                    // checkForUpdate skips the agency.
                    agency.setmName(agency.mFeedInfo.get("feed_publisher_name"));
                    agency.setmUrl(url.replace("/feed_info.txt",""));

                    // FeedList is static; it is cleared at the start of this method and appended to here.
                    FeedList.add(agency);
                    Timber.tag("GtfsUpdater").d("FeedList length is : "+FeedList.size() );
                    Timber.tag("GtfsUpdater").d("agency feed map = "+ agencyfeedmap.toString());


                    instream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        checkForUpdate();
    }


    /**
     * Agencies with no publisher name are skipped. A stored version above 0 means a local database
     * exists, and the agency is queued only if the available version is newer. Otherwise the full
     * database is queued. listOfAgenciesNeedingUpdate is cleared first, so each call queues only
     * its own entries.
     */
    public void checkForUpdate(){
        Timber.tag("GtfsUpdater").d("checkForUpdate()");
        // A new GtfsDb is opened on each call, replacing the one from the constructor.
        massDotGtfsDb = new GtfsDb(context);
        listOfAgenciesNeedingUpdate.clear();

        for (AgencyFeedObject agency : FeedList){
            Timber.tag("GtfsUpdater").d("Agency.getmName(): "+agency.getmName());
            Timber.tag("GtfsUpdater").d("Agency.getAgencyId(): "+agency.getAgencyId());

            if (agency.getmName() != null){
                // For example, stored 3.0 with available 3.5 queues the agency, while stored 3.5
                // with available 3.5 does not. A stored version of 0 or below falls to the else
                // branch.
                if (massDotGtfsDb.getFeedVersion(agency.getAgencyId()) > 0) {
                    agency.setmDoubleCurrentVersion(massDotGtfsDb.getFeedVersion(agency.getAgencyId()));
                    if (agency.getmDoubleCurrentVersion() < agency.getmDoubleAvailableVersion()) {
                        Timber.tag("Update Needed").e(agency.getAgencyId());
                        Timber.tag("Update Needed").e("CurrentVersion: " + agency.getmDoubleCurrentVersion()+" --AvailableVersion "+agency.getmDoubleAvailableVersion()+" and baseUrl: "+agency.getmUrl());
                        listOfAgenciesNeedingUpdate.add(agency);
                    }
                } else { //download base db only
                    Timber.tag("GtfsUpdater").d("No database exits yet ");
                    listOfAgenciesNeedingUpdate.add(agency);

                }
            }
            Timber.tag("GtfsUpdater").d("size of list of agencies to update is :" + listOfAgenciesNeedingUpdate.size());

        }

        // Downloads are enqueued only after the whole list has been built.
        for (AgencyFeedObject agencyToDownload : listOfAgenciesNeedingUpdate) {

            startDownload(agencyToDownload);
        }
    }





    /**
     * Returns at once. The zip is handled on an AsyncTask worker thread, and the outcome arrives
     * in onPostExecute.
     */
    public void process(ParcelFileDescriptor zipFile) {
        new ProcessGtfsZip()
                .execute(zipFile);
    }

    /**
     * Each task handles one zip descriptor. As an inner class it shares the outer instance's
     * mCount, agencyToCheck and lists.
     */
    public class ProcessGtfsZip extends AsyncTask<ParcelFileDescriptor, Void, Boolean> {
        String workingPath;

        public ProcessGtfsZip() {
            // workingPath is filesDir/gtfs-update. stageGtfsDatabase reads sqlite.db from there,
            // while decompressZip writes into filesDir itself.
            this.workingPath = context.getFilesDir().getPath() + "/" + tmpDirName;
        }



        /**
         * Runs extraction and then staging, in that order. Their boolean results are not used and
         * the task reports true.
         */
        @Override
        protected Boolean doInBackground(ParcelFileDescriptor... params) {
            Timber.tag("GtfsUpdater").d("Inside doInBackground");

            decompressZip(params[0]);
            stageGtfsDatabase();
            return true;
        }

        /**
         * Picks the queued agency whose getFile() equals the descriptor. If none matches, a new
         * AgencyFeedObject is used and file names are built from its id.
         */
        private boolean decompressZip(ParcelFileDescriptor zipFile) {
            AgencyFeedObject agency = new AgencyFeedObject();
            if (objectsToHold != null) {
                for (AgencyFeedObject object : objectsToHold) {
                    if (object.getFile() != null) {
                        Timber.tag("GtfsUpdater").d(object.getFile().toString());

                        if (object.getFile().equals(zipFile)) {
                            Timber.tag("GtfsUpdater").d("Match made in decompressZip: " + object.getmName());
                            agency = object;
                        }
                    }

                }
            }
                Timber.tag("GtfsUpdater.decompressZip()").d("begin decompressZip()");
                int BUFFER = 2048;
                // destDir is only logged. Extracted files are written to the files directory.
                File destDir = new File(workingPath + "/" + agency.getAgencyId() + "/");

                Timber.tag("GtfsUpdater").d(destDir.getAbsolutePath());
                boolean success = true;
                ZipInputStream zis = null;
                try {
                    //Read from file and create an InputStream
                    FileInputStream fis = new FileInputStream(zipFile.getFileDescriptor());
                    BufferedInputStream bis = new BufferedInputStream(fis);
                    zis = new ZipInputStream(bis);
                    ZipEntry entry;
                    //Loop through the zipped file, examine contents
                    while ((entry = zis.getNextEntry()) != null) {
                        Timber.tag("GtfsUpdater.decompressZip()").d("Decompressing " + entry.getName());

                        //Handle output based on entry type
                        if (entry.isDirectory()) {
                            Timber.tag("GtfsUpdater").i(entry.getName() + " is a directory");
                        } else {
                            //output a file
                            int count;
                            byte data[] = new byte[BUFFER];
                            // Write the file to the file system

                            File dbfile = new File(context.getFilesDir(), agency.getAgencyId() + "-downloaded.db");
                            // Every non-directory entry is written under the same name, '<agency
                            // id>-downloaded.db', so id 'abc' gives 'abc-downloaded.db'. The check
                            // throws SecurityException if the canonical path leaves filesDir, and
                            // the catch below turns that into a false result.
                            ensureZipPathSafety(dbfile, context.getFilesDir().getCanonicalPath());

                            // MODE_PRIVATE replaces any existing file of that name rather than
                            // appending.
                            FileOutputStream fos = context.openFileOutput(dbfile.getName(),
                                    Context.MODE_PRIVATE);//Output file stream

                            BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);

                            while ((count = zis.read(data, 0, BUFFER))
                                    != -1) {
                                fos.write(data, 0, count);
                            }
                            zis.closeEntry();


                            dest.flush();
                            dest.close();
                            fos.flush();
                            fos.close();
                            fis.close();
                            bis.close();

                            // After the copy, the file is moved into the databases directory and
                            // merged through GtfsDb by checkDbInfo, and the agency is recorded in
                            // agenciesWithDB.
                            agency.setDbFile(moveFileToDatabasesDir(dbfile));
                            checkDbInfo(agency);
                            agenciesWithDB.add(agency);
                        }
                    }
                    zis.close();
                } catch (Exception e) {
                    // Any failure, including the path check, stops extraction of the remaining
                    // entries and makes the method return false.
                    e.printStackTrace();
                    Timber.tag("GtfsUpdater.decompressZip()").d( "exception " + e.getMessage());
                    success = false;
                } finally {
                    if (zis != null) {
                        try {
                            zis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Timber.tag("GtfsUpdater.decompressZip()").d("end decompressZip()");
            // Set even when no agency matched or extraction failed.
            agencyToCheck = agency;
            return success;
        }

        /**
         * Copies the file into getDatabasePath under the same name and deletes the source only if
         * the copy finishes without an IOException. The destination path is returned either way,
         * so after a failure it may be missing or partial.
         */
        private File moveFileToDatabasesDir(File fileToMove) {
            File file = context.getDatabasePath(fileToMove.getName());
            InputStream inStream = null;
            OutputStream outStream = null;

            try {
                inStream = new FileInputStream(fileToMove);
                outStream = new FileOutputStream(file);

                byte[] buffer = new byte[1024];
                int length = 0;

                while ((length = inStream.read(buffer)) > 0) {
                    outStream.write(buffer, 0, length);
                }

                inStream.close();
                outStream.close();
                fileToMove.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return file;
        }

        /**
         * Compares canonical paths so that '..' segments and symbolic links are resolved before
         * the prefix test.
         */
        private void ensureZipPathSafety(final File outputFile, final String destDirCanonicalPath) throws Exception {
            String canonicalPath = outputFile.getCanonicalPath();
            if (!canonicalPath.startsWith(destDirCanonicalPath)) {
                throw new SecurityException(
                        String.format("Found Zip Path Traversal Vulnerability with %s", destDirCanonicalPath)
                );
            }
        }


        /**
         * Copies filesDir/gtfs-update/sqlite.db over gtfs_update.db in the databases directory. If
         * the source is absent nothing is copied and the result is still true. Only an IOException
         * returns false, and both streams are closed in finally.
         */
        private boolean stageGtfsDatabase() {
            Timber.tag("GtfsUpdater").d( "stageGtfsDatabase()");
            File downloadedFile = new File(workingPath + "/" + "sqlite.db");

            // GTFS database in internal App local storage
            File updateDb = context.getDatabasePath(updateDbName);

            InputStream in = null;
            OutputStream out = null;
            byte[] buffer;
            try {
                if (downloadedFile.exists()) {
                    in = new FileInputStream(downloadedFile);
                    out = new FileOutputStream(updateDb);

                    buffer = new byte[1024];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }

                    out.flush();

                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean updateSuccess) {

            // onPostExecute runs on the main thread, so the increments do not interleave. Cleanup
            // runs once every queued download has completed.
            mCount++;
            // For example, with three queued downloads, the third task to finish triggers
            // deletion, and only if that task reported success.
            if (mCount == objectsToHold.size())
            {
                if (updateSuccess) {
                    // Need to do a check for any old, unused databases and delete them
                    delDownloadedDbsFiles();
                }
            }
        }


    }

    /**
     * Renames gtfs_update.db to '<name>.GTFS.db' for agencyToCheck, the last agency decompressZip
     * handled. If the staged file is missing, an empty one is created first, so the rename goes
     * ahead anyway. If the name is null the target becomes 'null.GTFS.db', which
     * delDownloadedDbsFiles then removes.
     */
    public void finalizeUpdate() {

        Timber.tag("GtfsUpdater.finalizeUpdate()").d("Checking if update has been staged");
        updateInProgress = true;
        String dbname = agencyToCheck.getmName()+".GTFS.db" ;
        File agencyDB = context.getDatabasePath(updateDbName);
        File defaultDB = context.getDatabasePath(dbname);
        try {
            if (!agencyDB.exists()) {
                agencyDB.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        dbFileList.add(agencyDB);
        Timber.tag("GtfsUpdater").d("adding db for: " +agencyToCheck.mFeedInfo.get("feed_publisher_name") + " to list, list size = " + dbFileList.size());

        // False only if createNewFile failed or the path is a directory.
        if (agencyDB.isFile()) {
            Timber.tag("GtfsUpdater.finalizeUpdate()").d("Renaming " + agencyDB.getName() + " to " + defaultDB.getName());
            if (agencyDB.renameTo(defaultDB)) {
                Timber.tag("GtfsUpdater.finalizeUpdate()").d("Renaming SUCCESS: " + defaultDB.getName() + ", " + defaultDB.getAbsolutePath() + " , " + agencyDB.getName() + " , " + agencyDB.getAbsolutePath());
            } else {
                Timber.tag("GtfsUpdater.finalizeUpdate()").d("Renaming FAILED: " + defaultDB.getName() + ", " + defaultDB.getPath());
            }

        } else {
            Timber.tag("GtfsUpdater").e("File does not exist...");
        }
        // Cleared before the cleanup below runs.
        updateInProgress = false; //set to false to allow a new updater thread
        delDownloadedDbsFiles();
    }


    /**
     * Logs the stored version, then merges the file through updateDatabase if it is an existing
     * regular file. A separate GtfsDb is then opened to log the version afterwards.
     */
    public void checkDbInfo(AgencyFeedObject object) {
        Timber.tag("checkDbInfo()").d(object.getAgencyId());

        Timber.tag("GtfsUpdater").d("Agency id for " + object.getAgencyId() + " before update: " + massDotGtfsDb.getFeedVersion(object.getAgencyId()));

        File updateDb = object.getDbFile();
        String name = updateDb.getName();
        String filePath = updateDb.getPath();
        boolean exists = updateDb.exists();
        boolean isDir = updateDb.isDirectory();

        if (exists && !isDir) {
            massDotGtfsDb.updateDatabase(filePath, object.getAgencyId());
            // Only the file name is kept, not the path.
            databasesToDeleteAfterUpdate.add(name);

        } else {
            Timber.tag("GtfsUpdater").e("This database file does not exist...");
        }
        GtfsDb checkDb = new GtfsDb(context);

        Timber.tag("GtfsUpdater").d("Agency id for " + object.getAgencyId() + " after update: " + checkDb.getFeedVersion(object.getAgencyId()));

    }

    /**
     * Deletes every database whose name contains '-downloaded.db' or starts with 'null'. This
     * covers names such as 'abc-downloaded.db', or 'null-downloaded.db' when the agency id is
     * null.
     */
    private void delDownloadedDbsFiles() {
        Timber.tag("GtfsUpdater").i("Deleting databases that are no longer needed...");

        for (String database : context.databaseList()) {

            File dbToDel = context.getDatabasePath(database);
            boolean exists = dbToDel.exists();
            if (database.contains("-downloaded.db") || database.startsWith("null")) {
                if (exists) {
                    context.deleteDatabase(database);
                }
            }

        }

        // Emptied after the deletions, whether or not any file was removed.
        GtfsDb.mCache.evictAll();
        Timber.tag("GtfsUpdater").i("Deletion of databases complete.");
    }

}
