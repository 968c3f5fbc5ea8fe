/*
 * Lists offline map packages from NetworkMapManager in a RecyclerView and works as a client of
 * NetworkMapService: it binds in onStart, unbinds in onStop, and while bound receives size,
 * completion and result callbacks that redraw rows. Tapping a package either queues its zip
 * download with the service or opens a NetworkMapFragment, through the tablet map host when
 * AppUtils2.isInitialized and otherwise through the navigator. When the
 * NETWORKMAP_INIT_OFFLINE_PLANS flag is set and bundled tile archives still need unpacking,
 * OfflineDownloadThread runs the updaters, waits for them all, and attaches the adapter on the
 * main thread. pendingMap keeps the tablet's open map so it can be requested again on resume.
 */
package app.livemap.settings

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.PageFragment
import app.config.AppConfig
import app.hci.HciUtils
import app.listener2.RequestListener2
import app.livemap.controller.NetworkMapManager
import app.map.NetworkMapService
import app.map.livemap.OfflineTileArchiveUpdater
import app.map.offline.NetworkListAdapter
import app.map.overlay2.OfflineMapPackage
import app.request.RequestResult
import app.ui.listener.DividerDecoration
import app.util.AppUtils
import app.util2.AppUtils as AppUtils2
import app.util2.applySwipeRefreshColors
import app.util2.createSnackbar
import com.google.android.material.snackbar.Snackbar
import de.talnolor.android.R
import de.talnolor.app.menu.actions.RefreshMenuAction
import de.talnolor.tracking.Webbug
import java.io.File
import java.io.InputStream
import java.util.LinkedList

/**
 * host is the target of the back action; type picks the tracked screen name; showAll, startIndex
 * and endIndex are passed unchanged to NetworkListAdapter.
 */
class NetworkMapOverviewFragment(
        private var host: PageFragment,
        val type: String,
        private val showAll: Boolean,
        private val startIndex: Int,
        private val endIndex: Int
) : PageFragment(), ServiceConnection, NetworkMapService.Listener {

    /**
     * Cached so onCreateView inflates, wires listeners and registers the plans observer only on
     * its first call; later calls return the same view.
     */
    var rootView: View? = null
    @JvmField
    var refreshLayout: SwipeRefreshLayout? = null
    lateinit var listView: RecyclerView
    lateinit var adapter: NetworkListAdapter
    /**
     * Set in onServiceConnected and not cleared in onStop, so queue operations in onMapSelected
     * and removeNetworkMap do nothing before the first connection.
     */
    var serviceBinder: NetworkMapService.LocalBinder? = null
    /**
     * Set when a map is requested on the tablet host; cleared by the back action, by pausing while
     * the map host is inactive, and by deleting that package.
     */
    private var pendingMap: OfflineMapPackage? = null

    /**
     * Runs at construction; the refresh menu action is added only when button refresh is
     * configured and OFFLINE_ONLY is false.
     */
    init {
        setMenuPending()
        if (AppConfig.getInstance2().usesButtonRefresh() && !AppConfig.getInstance2().getBoolean("OFFLINE_ONLY", false)) {
            addMenuAction(RefreshMenuAction(0) { reloadNetworkMaps() })
        }
    }

    /**
     * Shows the spinner first, then asks the manager for a background refresh, reporting to a
     * RefreshListener built on this fragment.
     */
    private fun reloadNetworkMaps() {
        refreshLayout?.setRefreshing(true)
        NetworkMapManager.refreshInBackground(requireContext(), RefreshListener(this), true)
    }

    private fun clearPendingMap() {
        pendingMap = null
    }

    /**
     * Looks the package up in the service queue by id, not by equality. Index 0 is the running
     * download; a positive index is only waiting; -1 means it is not queued and nothing changes.
     */
    private fun removeNetworkMap(networkMap: OfflineMapPackage) {
        serviceBinder?.also {
            val queue = it.getService().networkMapQueue
            val i = queue.indexOfFirst { queued -> queued.getId() == networkMap.getId() }
            if (i == 0) {
                // The map is currently being downloaded: cancel the running task
                it.getService().downloadTask?.let { task ->
                    if (task.inputStream != null) {
                        // The flag, the interrupt and closing the stream are all applied, so a
                        // task blocked in a read is woken as well as told to stop.
                        task.cancelled = true
                        task.interrupt()
                        AppUtils.closeQuietly(task.inputStream)
                    }
                }
            } else if (i > 0) {
                // The size entry is removed before listeners are told, so each listener, this
                // fragment included, redraws without progress for that package.
                it.getService().completedSizes.remove(networkMap.getId())
                it.getService().listeners.forEach { listener ->
                    listener.onSizesChanged(it.getService().completedSizes)
                }
                it.getService().networkMapQueue.removeAt(i)
                it.getService().updateNotification()
            }
        }
    }

    /**
     * Every row is redrawn before the message; a cancelled result shows no snackbar. view!!
     * requires the fragment to still have its view.
     */
    override fun onDownloadResult(result: RequestResult) {
        adapter.notifyDataSetChanged()
        if (result.code != RequestResult.ErrorCode.CANCELLED) {
            view!!.createSnackbar(HciUtils.getErrorMessage(requireContext(), result), Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Probes by opening the asset: for fileName "x.zip" it opens "tiles/x.zip". Any Exception
     * means missing and gives false; other Throwables propagate; a successfully opened stream is
     * closed before returning true.
     */
    fun tileAssetExists(fileName: String): Boolean {
        val assets = requireContext().assets
        val stream: InputStream? = try {
            assets.open("tiles" + File.separator + fileName)
        } catch (ex: Exception) {
            AppUtils.closeQuietly(null)
            return false
        } catch (ex: Throwable) {
            AppUtils.closeQuietly(null)
            throw ex
        }
        AppUtils.closeQuietly(stream)
        return true
    }

    /**
     * Scans every row, so all rows holding a package with this id are redrawn; rows that are not
     * packages are skipped.
     */
    fun refreshNetworkMap(id: String) {
        var i = 0
        while (i < adapter.getItems().size) {
            val item = adapter.getItems()[i]
            if (item is OfflineMapPackage && item.getId() == id) adapter.notifyItemChanged(i)
            ++i
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setTitle3(context.getString(R.string.haf_nav_title_network_map))
        // Leaving this page through the back action forgets pendingMap.
        setBackAction(host) { clearPendingMap() }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        if (rootView == null) {
            val root = inflater.inflate(R.layout.haf_screen_network_overview, viewGroup, false)
            rootView = root
            root.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.let { swipeRefreshLayout ->
                swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener())
                swipeRefreshLayout.applySwipeRefreshColors()
                // Pull-to-refresh is enabled only for hybrid or pull refresh modes and when
                // OFFLINE_ONLY is false.
                swipeRefreshLayout.setEnabled(AppConfig.getInstance2().usesHybridOrPullRefresh() && !AppConfig.getInstance2().source.getBoolean("OFFLINE_ONLY", false))
                refreshLayout = swipeRefreshLayout
            }
            listView = root.findViewById(R.id.list_networkplans)
            listView.layoutManager = LinearLayoutManager(inflater.getContext())
            listView.addItemDecoration(object : DividerDecoration(inflater.getContext()) {
                // No divider is drawn for rows of view type 1.
                override fun shouldDrawDivider(i: Int): Boolean {
                    return adapter.getItemViewType(i) != 1
                }
            })
            adapter = NetworkListAdapter(context, type, showAll, startIndex, endIndex, null)
            // If any zip plan has a bundled tiles asset and isZipComplete() is false, the
            // adapter is held back. OfflineDownloadThread attaches it once the updaters report.
            var showCached = true
            if (AppConfig.getInstance2().source.getBoolean("NETWORKMAP_INIT_OFFLINE_PLANS", false)) {
                for (i in 0 until adapter.getItems().size) {
                    // Rows of view type 0 are cast to OfflineMapPackage, so that view type must
                    // only hold packages.
                    if (adapter.getItemViewType(i) == 0) {
                        val networkMap = adapter.getItems()[i] as OfflineMapPackage
                        if (networkMap.hasZipSource() && tileAssetExists(networkMap.getTileName() + ".zip") && !networkMap.isZipComplete()) {
                            showCached = false
                            break
                        }
                    }
                }
            }
            // When the thread is started instead, the listeners and observer below are still set
            // on the adapter, which the thread attaches later.
            if (showCached) {
                listView.adapter = adapter
            } else OfflineDownloadThread().start()

            adapter.setClickListener { networkMap -> onMapSelected(networkMap) }
            adapter.setLongClickListener(MapDeleteListener())
            adapter.setDownloadListener { networkMap -> removeNetworkMap(networkMap) }
            // Tied to this fragment's lifecycle; each emission rebuilds the whole list in
            // loadItems from the manager's groups.
            NetworkMapManager.getInstance(requireContext()).plansFor(null, null).observe(this, { plans -> loadItems(plans) })
        }

        return rootView
    }

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        // Other binder types are ignored. After registering, every row is redrawn with the payload
        // marker so download state shows.
        if (binder is NetworkMapService.LocalBinder) {
            serviceBinder = binder
            binder.getService().listeners.add(this)
            adapter.notifyItemRangeChanged(0, adapter.getItems().size, NetworkListAdapter.payloadMarker)
        }
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE starts the service if needed; this call is paired with unbindService in
        // onStop.
        requireContext().bindService(Intent(requireContext(), NetworkMapService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        // The listener is removed before unbinding so the service stops calling back into a
        // stopped fragment.
        serviceBinder?.getService()?.listeners?.remove(this)
        requireContext().unbindService(this)
    }

    override fun markPaused() {
        super.markPaused()
        if (AppUtils2.isInitialized) {
            // If the map host has no active map when pausing, the remembered map is dropped so
            // resume does not reopen it.
            if (!getTabletMapHost().isMapActive()) {
                pendingMap = null
            }
            getTabletMapHost().setMapActive(false)
        }
    }

    override fun markResumed() {
        super.markResumed()
        // The type-specific screen is tracked first, and networkmaps-main is tracked on every
        // resume whatever the type.
        if ("networkmap" == type) {
            Webbug.trackScreen(requireActivity(), "network-maps-main")

        } else if ("tariffmap" == type) {
            Webbug.trackScreen(requireActivity(), "tariff-maps-main")
        }
        Webbug.trackScreen(requireActivity(), "networkmaps-main")
        if (AppUtils2.isInitialized) {
            // On the tablet the remembered map is requested again through onMapSelected.
            pendingMap?.let {
                onMapSelected(it)
            }
        }
    }

    /**
     * An incomplete zip package is queued for download; any other package opens its map page.
     */
    fun onMapSelected(networkMap: OfflineMapPackage) {
        if (networkMap.hasZipSource() && !networkMap.isZipComplete()) {
            serviceBinder?.let {
                // contains uses equality, so a package already queued is not added twice. A new
                // entry starts at size 0 and listeners hear of it before queuing.
                if (!it.getService().networkMapQueue.contains(networkMap)) {
                    it.getService().completedSizes.set(networkMap.getId(), 0)
                    it.getService().listeners.forEach { listener ->
                        listener.onSizesChanged(it.getService().completedSizes)
                    }
                    it.getService().networkMapQueue.add(networkMap)
                    val service = it.getService()
                    // A download starts only if the service is idle; otherwise the queue picks the
                    // entry up later.
                    if (!service.downloading) service.startNextDownload()
                }
            }
            // The event is tracked even when the service is not bound or the package was already
            // queued.
            Webbug.trackEvent("networkmap-download-pressed")
        } else {
            val fragment = NetworkMapFragment(this, networkMap)
            if (AppUtils2.isInitialized) {
                // Remembered so markResumed can request it again; the phone path uses request code
                // 7 instead.
                pendingMap = networkMap
                getTabletMapHost().requestMap(fragment)
            } else getNavigator().navigateForResult(fragment, this, 7)
        }
    }

    private fun loadItems(list: List<Any?>) {
        // Fresh lists replace items and group positions, so each call rebuilds the list from
        // nothing.
        adapter.setItems(LinkedList())
        adapter.setGroupPositions(LinkedList())
        if (!TextUtils.isEmpty(adapter.getFooter())) {
            // The group header is added only when downloads are shown and the configured group key
            // name resolves to a string resource.
            if (adapter.getShowDownloads() && adapter.getStringResId(AppConfig.getInstance2().getOrDefault(adapter.getFooter() + "_WEBVIEW_GROUP_KEY_NAME", null)) != 0) {
                adapter.getItems().add(adapter.LocalNetworkItem(adapter.getContext(), adapter.getStringResId(AppConfig.getInstance2().getOrDefault(adapter.getFooter() + "_WEBVIEW_GROUP_KEY_NAME", null))))
                adapter.getGroupPositions().add(adapter.getItems().size - 1)
            }
            var i = 0
            // Reads numbered entries from index 0 until the first missing key. An entry is used
            // only if it has exactly two names that both resolve to resources and a non-empty URL.
            while (AppConfig.getInstance2().hasKey(adapter.getFooter() + "_WEBVIEW_ENTRY" + i)) {
                val entry = AppConfig.getInstance2().getStringArray(adapter.getFooter() + "_WEBVIEW_ENTRY" + i, "")
                val url = AppConfig.getInstance2().getValue(adapter.getFooter() + "_WEBVIEW_ENTRY_URL" + i)
                if (entry.size == 2 && adapter.getStringResId(entry[0]) != 0 && adapter.getStringResId(entry[1]) != 0 && !TextUtils.isEmpty(url)) {
                    adapter.getItems().add(adapter.HeaderItem(adapter.getContext(), adapter.getStringResId(entry[0]), adapter.getStringResId(entry[1]), url))
                    adapter.getWebViewPositions().add(adapter.getItems().size - 1)
                }
                ++i
            }
            // With downloads shown, fewer than two rows means at most a header and no entry (for
            // example, a header alone gives size 1), so the web section is dropped.
            if (adapter.getShowDownloads() && adapter.getItems().size < 2) {
                adapter.getItems().clear()
                adapter.getWebViewPositions().clear()
            }
        }
        val value = NetworkMapManager.getInstance(adapter.getContext()).groups.value
        // A null groups value yields no package rows. With a title set, only groups whose key
        // starts with it are kept.
        for ((key, group) in value ?: emptyMap()) {
            if (adapter.getTitle() != null && !key.startsWith(adapter.getTitle()!!)) continue
            // Group rows are added only when downloads are shown; the group's plans are appended
            // in every case.
            if (adapter.getShowDownloads()) {
                adapter.getItems().add(group)
                adapter.getGroupPositions().add(adapter.getItems().size - 1)
            }
            adapter.getItems().addAll(NetworkMapManager.getPlans(adapter.getContext(), key, null))
        }
        adapter.notifyDataSetChanged()
    }

    override fun onServiceDisconnected(name: ComponentName) {}

    /**
     * Progress is stored, then all rows are redrawn with the payload marker rather than fully
     * rebound.
     */
    override fun onSizesChanged(sizes: Map<String, Int>) {
        adapter.setDownloadProgress(sizes)
        adapter.notifyItemRangeChanged(0, adapter.getItems().size, NetworkListAdapter.payloadMarker)
    }

    override fun onMapCompleted(id: String) {
        refreshNetworkMap(id)
    }

    /**
     * Counts started and finished archive updaters under lock; cancel and onRequest each count one
     * completion and notify when the counts match.
     */
    inner class OfflineDownloadThread : Thread(), RequestListener2 {
        var pendingDownloads = 0
        var completedDownloads = 0
        val lock = Object()
        // Rows and their view types are copied on the creating (main) thread, so later list
        // rebuilds do not affect the loops in run().
        private val items = adapter.getItems().toList()
        private val viewTypes = List(items.size) { adapter.getItemViewType(it) }
        /**
         * Called only through the main-thread post in run, which checks refreshLayout first.
         */
        private fun showRefreshing() {
            refreshLayout!!.setRefreshing(true)
        }

        private fun finishLoading() {
            listView.adapter = adapter
            refreshLayout?.setRefreshing(false)
        }

        override fun cancel() {
            synchronized(lock) { if (++completedDownloads == pendingDownloads) lock.notify() }
        }

        override fun run() {
            val source = AppConfig.getInstance2().source
            // The thread is started only after this flag was found set, so the check normally
            // passes.
            if (!source.getBoolean("NETWORKMAP_INIT_OFFLINE_PLANS", false)) return
            if (refreshLayout != null) Handler(Looper.getMainLooper()).post { showRefreshing() }
            for (i in items.indices) {
                if (viewTypes[i] == 0) {
                    val networkMap = items[i] as OfflineMapPackage
                    if (networkMap.hasZipSource() && tileAssetExists(networkMap.getTileName() + ".zip") && !networkMap.isZipComplete()) {
                        // The parent folder is made once, using the first matching package's zip
                        // path; if it cannot be created the loop stops, and only updaters already
                        // started are waited for.
                        if (pendingDownloads == 0) {
                            val parentFile = File(networkMap.getZipPath()).getParentFile()
                            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) break
                        }
                        // The counter rises before start so the new updater's completion is
                        // compared against a total that includes it.
                        pendingDownloads++
                        OfflineTileArchiveUpdater(context, networkMap.ProgressForwarder(this), networkMap.MapPackageAdapter()).start()
                    }
                }
            }
            // Wait until every started extraction has reported back
            synchronized(lock) {
                // If every updater has already reported, no wait happens; an interrupt ends the
                // wait and cleanup proceeds.
                if (completedDownloads < pendingDownloads) try {
                    lock.wait()
                } catch (e: InterruptedException) {
                }
            }
            for (i in items.indices) {
                if (viewTypes[i] == 0) {
                    val networkMap = items[i] as OfflineMapPackage
                    // Zip packages still not marked downloaded after extraction have their files
                    // deleted.
                    if (networkMap.hasZipSource() && !networkMap.isDownloaded()) networkMap.deleteFiles()
                }
            }
            // Attaching the adapter and stopping the spinner touch views, so they are posted to
            // the main thread.
            Handler(Looper.getMainLooper()).post { finishLoading() }
        }

        override fun onRequest(result: RequestResult) {
            // Every result counts as finished, whether or not it succeeded.
            synchronized(lock) { if (++completedDownloads == pendingDownloads) lock.notify() }
        }
    }

    inner class SwipeRefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Starts the same background refresh as the menu action.
            NetworkMapManager.refreshInBackground(requireContext(), RefreshListener(this@NetworkMapOverviewFragment), true)
        }
    }

    inner class MapDeleteListener : NetworkListAdapter.NetworkActionListener {
        override fun onAction(networkMap: OfflineMapPackage) {
            // Only packages with isZipComplete() true get the confirm dialog; other requests are
            // ignored.
            if (networkMap.isZipComplete()) {
                // The positive button deletes the package; the negative button only dismisses.
                AlertDialog.Builder(requireContext())
                        .setMessage(R.string.haf_network_delete_message)
                        .setNegativeButton(R.string.haf_cancel) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(R.string.haf_ok) { dialog, which -> deleteNetworkMap(networkMap, dialog, which) }
                        .create().show()
            }
        }

        /**
         * Deletes the files and redraws that package's rows. If it is the map the tablet
         * remembers, pendingMap is cleared and the map host is marked active.
         */
        private fun deleteNetworkMap(networkMap: OfflineMapPackage, dialog: DialogInterface, which: Int) {
            networkMap.deleteFiles()
            refreshNetworkMap(networkMap.getId())
            if (AppUtils2.isInitialized && networkMap == pendingMap) {
                pendingMap = null
                getTabletMapHost().setMapActive(true)
            }
        }
    }
}
