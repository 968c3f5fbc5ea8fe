/*
 * Downloads offline map packages one after another as a foreground service and reports on them
 * through notifications and listeners. Maps wait in networkMapQueue. startNextDownload runs an
 * OfflineTileArchiveUpdater for the head, configured by DownloadParams, and a NetworkMapCallback
 * receives its progress, results and cancellation. The callback updates the notification directly
 * and posts runnables to the main-thread handler, which update completedSizes and notify
 * listeners; onMapDownloadFinished then drops the head and starts the next map. With an empty
 * queue the service leaves the foreground and stops, and destroying it cancels the running task
 * and deletes the files of every queued map.
 */
package app.map

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.hci.HciUtils
import app.hci.request.AppSupport
import app.listener2.TimedListener
import app.map.livemap.OfflineTileArchiveUpdater
import app.map.overlay2.OfflineMapPackage
import app.request.RequestResult
import app.util.AppUtils
import de.talnolor.android.R
import de.talnolor.main.TalnolorApp
import java.util.LinkedList

class NetworkMapService : Service() {
    /**
     * Returned by onBind so that clients in the same process get this service instance and can
     * reach its queue and listener list.
     */
    inner class LocalBinder : Binder() {
        fun getService(): NetworkMapService = this@NetworkMapService
    }
    /**
     * Tells the updater what to fetch for one package. Downloading is allowed only when a zip
     * source exists, and the zip size doubles as the version. File names come from tileName, which
     * must not be null or these getters throw.
     */
    class DownloadParams(private val networkMap: OfflineMapPackage) : OfflineTileArchiveUpdater.UpdateConfig {
        override fun isDownloadAllowed(): Boolean = networkMap.hasZipSource()
        override fun getVersion(): Int = networkMap.zipSize
        override fun getArchiveName(): String = networkMap.tileName!! + ".zip"
        override fun getUrl(): String = networkMap.zipUri
        override fun getOverlayName(): String = networkMap.tileName!! + ".png"
    }
    /**
     * Built in onCreate and reused as the progress notification under NOTIFICATION_ID; setInterval
     * and updateNotification change it in place.
     */
    lateinit var notificationBuilder: NotificationCompat.Builder
    var notificationManager: NotificationManagerCompat? = null
    var downloadTask: OfflineTileArchiveUpdater? = null
    /**
     * Counts maps finished since the queue last ran empty. It feeds the position and total shown
     * in the notification and is reset when the service stops.
     */
    var completedCount = 0
    var downloading = false
    /**
     * The head is the map being downloaded. It stays queued until onMapDownloadFinished polls it.
     */
    val networkMapQueue: LinkedList<OfflineMapPackage> = LinkedList()
    /**
     * Maps a map id to its download percent, in insertion order. Runnables posted to handler
     * change it.
     */
    var completedSizes: MutableMap<String, Int> = LinkedHashMap()
    val handler = Handler(Looper.getMainLooper())
    var listeners: MutableList<Listener> = ArrayList()

    /**
     * With an empty queue this stops the service and resets the counter; otherwise it starts the
     * head's download. startService keeps the service started after clients unbind, and
     * onStartCommand then puts it in the foreground.
     */
    fun startNextDownload() {
        if (networkMapQueue.isEmpty()) {
            stopForeground(true)
            stopSelf()
            completedCount = 0
        } else {
            startService(Intent(this, NetworkMapService::class.java))
            val currentNetworkMap = networkMapQueue.element()
            downloading = true
            updateNotification()
            // totalSize is the zip size, the same value DownloadParams reports as the version. It
            // is the divisor for progress percentages.
            val callback = NetworkMapCallback(this, currentNetworkMap.zipSize, currentNetworkMap)
            val task = OfflineTileArchiveUpdater(this@NetworkMapService, callback, DownloadParams(currentNetworkMap))
            task.start()
            downloadTask = task
        }
    }

    class NetworkMapCallback(
        private val service: NetworkMapService,
        private val totalSize: Int,
        private val networkMap: OfflineMapPackage) : TimedListener {

        /**
         * Cancellation takes the success path: onMapDownloadFinished gets true, so listeners
         * receive onMapCompleted and no onDownloadResult.
         */
        override fun cancel() {
            service.handler.post(SuccessRunnable(this))
        }

        /**
         * Any result except CANCELLED also posts a separate notification that can be dismissed,
         * under a fresh id, so it stays after the progress notification is gone. Every result,
         * including a cancel, is then posted on to the listeners.
         */
        override fun onRequest(code: RequestResult) {
            if (code.code !== RequestResult.ErrorCode.CANCELLED) {
                val notificationBuilder = service.createNotification(false, false)
                notificationBuilder.setContentTitle(networkMap.getLocalizedName(service))
                        .setContentText(HciUtils.getErrorMessage(service, code))
                service.notificationManager?.notify(AppSupport.nextRequestId(), notificationBuilder.build())
            }
            service.handler.post(ResultRunnable(this, code))
        }

        /**
         * Turns bytes done into a percent of the zip size: 250000 of 1000000 gives 25. The
         * arithmetic is in Long, so curValue * 100 does not overflow an Int.
         */
        override fun setInterval(curValue: Long) {
            val progress = curValue * 100 / totalSize
            service.notificationBuilder.setProgress(100, progress.toInt(), false)
            service.updateNotification()
            service.handler.post(ProgressRunnable(this, progress))
        }

        class SuccessRunnable(private val callback: NetworkMapCallback) : Runnable {
            override fun run() {
                onMapDownloadFinished(callback.service, true)
            }
        }

        class ProgressRunnable(private val callback: NetworkMapCallback, private val progress: Long) : Runnable {
            override fun run() {
                // Replaces this map's entry, then passes listeners the whole shared map rather
                // than a copy.
                callback.service.completedSizes[callback.networkMap.id] = progress.toInt()
                for (l in callback.service.listeners) {
                    l.onSizesChanged(callback.service.completedSizes)
                }
            }
        }

        class ResultRunnable(private val callback: NetworkMapCallback, private val result: RequestResult) : Runnable {
            /**
             * Listeners see the result before the head is removed and the next download starts.
             */
            override fun run() {
                for (l in callback.service.listeners) {
                    l.onDownloadResult(result)
                }
                onMapDownloadFinished(callback.service, false)
            }
        }
    }

    /**
     * Titles the notification with the queue head and passes its position and the total. With 2
     * done and 3 queued, the arguments are 3 and 5. With an empty queue the title is null.
     */
    fun updateNotification() {
        val nextNetworkMap = networkMapQueue.firstOrNull()
        notificationBuilder.setContentTitle(nextNetworkMap?.getLocalizedName(this))
                .setContentText(getString(R.string.haf_network_downloading_message, completedCount + 1, completedCount + networkMapQueue.size))
        notificationManager?.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Each bind gets a new binder, but every binder returns this same service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return LocalBinder()
    }

    override fun onCreate() {
        super.onCreate()
        // Made with a progress bar and the ongoing flag, so the foreground notification starts at
        // 0%.
        notificationBuilder = createNotification(true, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A running download is stopped as a removed map's is.
        downloadTask?.run {
            cancelled = true
            interrupt()
            AppUtils.closeQuietly(inputStream)
        }
        // Every map still queued loses its files, including the one being downloaded.
        while (!networkMapQueue.isEmpty()) {
            val networkMap = networkMapQueue.remove()
            networkMap.deleteFiles()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs for each startService from startNextDownload. Reusing NOTIFICATION_ID keeps a
        // single foreground notification.
        startForeground(NOTIFICATION_ID, notificationBuilder.build())
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Also creates the low-importance channel on Android 8 and later and refreshes
     * notificationManager. onCreate calls it first, so the manager exists before any notify.
     * Tapping the notification opens TalnolorApp with the networkmaps stack extra.
     */
    fun createNotification(smallImage: Boolean, ongoing: Boolean): NotificationCompat.Builder {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.haf_nav_title_network_map)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                val channel = NotificationChannel("talnolor-networkmaps-channel", name, NotificationManager.IMPORTANCE_LOW)
                mNotificationManager?.createNotificationChannel(channel)
            }
        }
        notificationManager = NotificationManagerCompat.from(this)
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, "talnolor-networkmaps-channel")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        val intent = PendingIntent.getActivity(this, 10, Intent("ACTION_SHOW_STACK", null, this, TalnolorApp::class.java).putExtra("EXTRA_STACK", "networkmaps"), PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = notificationBuilder.setContentIntent(intent)
                .setSmallIcon(R.drawable.haf_push_info_icon).setOngoing(ongoing).setOnlyAlertOnce(true)
        // smallImage adds an empty progress bar, which setInterval later fills.
        if (smallImage) {
            builder.setProgress(100, 0, false)
        }
        return builder
    }

    /**
     * Callbacks run on the main thread, from runnables posted to handler.
     */
    interface Listener {
        fun onSizesChanged(sizes: Map<String, Int>)
        // Called when a map download finished successfully
        fun onMapCompleted(id: String)

        // Called when a map download ended without completing, e.g. on an error or cancellation
        fun onDownloadResult(result: RequestResult)
    }

    companion object {
        @JvmField
        val NOTIFICATION_ID = AppSupport.nextRequestId()
        @JvmStatic
        fun onMapDownloadFinished(service: NetworkMapService, isSuccessChange: Boolean) {
            // Counted even when the queue is already empty.
            service.completedCount++
            service.downloading = false
            // Callers post this to the main thread. The finished map is the queue head; a result
            // that comes after onDestroy emptied the queue changes nothing more.
            val currentNetworkMap = service.networkMapQueue.poll() ?: return
            // Removing the entry tells listeners, through onSizesChanged, that this map has no
            // progress left.
            service.completedSizes.remove(currentNetworkMap.id)
            for (l in service.listeners) {
                l.onSizesChanged(service.completedSizes)
                if (isSuccessChange) {
                    l.onMapCompleted(currentNetworkMap.id)
                }
            }
            // Starts the new head or, if the queue is now empty, stops the service.
            service.startNextDownload()
        }
    }
}
