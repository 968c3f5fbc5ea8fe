package app.ui.screens

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PageFragment
import app.connection.details.CameraResultAdapter
import app.permission.CameraPermissionChecker
import app.permission.PermissionRequester
import app.proxy.CameraInputViewProxy
import app.ui.listener.DividerDecoration
import de.talnolor.android.R
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Recognizes terms through the camera and passes the chosen one to the listener.
 */
class CameraInputScreen(
    backScreen: PageFragment?,
    listener: (String) -> Unit
) : PageFragment() {
    /**
     * Created in onCreate and shut down in onDestroy, so it outlives view recreation.
     */
    private lateinit var cameraExecutor: ExecutorService
    private var cameraProxy: CameraInputViewProxy? = null
    private var resultAdapter: CameraResultAdapter? =
        null
    private var listener: (String) -> Unit

    private val cameraClassName = "de.talnolor.camerainputview.CameraInputView"

    // Count at which a term is added to the result list
    private val addThreshold = 10

    // Upper limit of a term's count
    private val maxCount = 20

    fun startRecognition() {
        if (cameraProxy != null) {
            // Results arrive tied to the view lifecycle owner. Each delivered list is one cycle of
            // updateResults.
            cameraProxy!!.observeItems(context!!, cameraExecutor, viewLifecycleOwner) { results ->
                updateResults(
                    results
                )
            }
        }
    }

    private var recentCounts: Map<String, kotlin.Int> = emptyMap()

    // Terms seen often enough are added to the list, terms missing often enough are removed again
    private fun updateResults(newResults: List<String>) {
        // Hysteresis: a term joins the list when its count climbs to 10 and leaves when it falls
        // to 5. A term seen 12 cycles in a row reaches 12 and is added on the 10th. If it is then
        // missing for 7 cycles it drops to 5 and is removed. From the cap of 20 it takes 15
        // missing cycles. Length is checked on the raw text, before normalize.
        val updatedCounts = newResults
            .filter { it.length >= 3 }
            .map {
                val term = normalize(it)
                // Duplicates within one list all start from the old count, so a term gains at most
                // 1 per cycle and toMap keeps a single entry.
                val count = ((recentCounts[term] ?: 0) + 1).coerceAtMost(maxCount) // cap
                // Equality rather than >=, so addItem fires once per climb from 9.
                if (count == addThreshold) {
                    addItem(term)
                }
                term to count
            }
            .toMap()

        // Terms absent in this cycle
        val updatedTermsToRemove = recentCounts.keys
            .filterNot { updatedCounts.containsKey(it) }
            .map {
                // Absent terms stay in the map at 0 rather than being dropped.
                val count = (recentCounts.getValue(it) - 1).coerceAtLeast(0) // decrease count
                if (count == addThreshold - 5) {
                    removeItem(it)
                }
                it to count
            }

        // The two key sets are disjoint, so neither side overwrites the other.
        recentCounts = updatedCounts + updatedTermsToRemove
    }

    private fun normalize(term: String): String {
        // Turns newlines into spaces, lowercases with Locale.ROOT so keys don't depend on the
        // device locale, and trims each word. For example, " Main\nSTREET " becomes "main street".
        // Runs of spaces survive, because split yields empty pieces.
        val normalizedTerm = term
            .trim()
            .replace("\n", " ")
            .split(" ")
            .joinToString(separator = " ") { it.lowercase(Locale.ROOT).trim() }
        return normalizedTerm
    }

    /**
     * Removes the item from the result list if it is there
     */
    private fun removeItem(item: String) {
        if (resultAdapter != null) {
            val result = resultAdapter!!.items.indexOf(item)
            if (result != -1) {
                resultAdapter!!.items.removeAt(result)
                resultAdapter!!.notifyItemRemoved(result)
            }
        }
    }

    private fun addItem(item: String) {
        if (resultAdapter != null) {
            // Appends at the end. A term already listed is not added twice.
            val index = resultAdapter!!.items.size
            if (resultAdapter!!.items.indexOf(item) == -1) {
                resultAdapter!!.items.add(index, item)
                resultAdapter!!.notifyItemInserted(index)
            }
        }
    }

    init {
        this.listener = listener
        setMenuPending()
        setBackActionToChild(backScreen)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up Executor
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Choosing a result hands it to the listener and leaves the screen.
        resultAdapter =
            CameraResultAdapter { item: String ->
                listener(item)
                handleBack()
            }

        val view = inflater.inflate(R.layout.haf_screen_camera, container, false) as ViewGroup

        // Load the optional camera input view
        try {
            // The camera view is loaded by name so the screen works without it. On failure the
            // screen goes back but still returns its layout.
            val cameraProxyClass = Class.forName(cameraClassName)
            cameraProxy = cameraProxyClass.newInstance() as CameraInputViewProxy
            // If loading fails, there is no cameraProxy.
            // We then return from this screen.
        } catch (e: ClassCastException) {
            Log.e("CameraInputView", "Failed to cast class", e)
            handleBack()
        } catch (e: ClassNotFoundException) {
            Log.e("CameraInputView", "Failed to load class", e)
            handleBack()
        }
        if (cameraProxy != null) {
            // The ViewStub is swapped for the created view at the same child index, using the
            // stub's layout params. The view is detached from any earlier parent first, since
            // addView rejects a view that already has one.
            val preview = view.findViewById<View>(R.id.camera_preview) as ViewStub
            val context = view.getContext()

            // create the camera view
            val createdView = cameraProxy!!.createView(context)

            // removing this view from possible parent
            if (createdView.parent != null) {
                (createdView.parent as ViewGroup).removeView(createdView)
            }

            // parent of the placeholder
            val parent = preview.parent as ViewGroup

            // position in layout of preview placeholder
            val indexOfChild: Int = parent.indexOfChild(preview)

            // remove placeholder
            parent.removeView(preview)

            // add custom view
            parent.addView(createdView, indexOfChild, preview.layoutParams)
        }

        val resultList = view.findViewById<RecyclerView>(R.id.camera_result_list)
        val layoutManager = LinearLayoutManager(resultList.getContext())
        resultList.setLayoutManager(layoutManager)
        resultList.addItemDecoration(DividerDecoration(resultList.getContext()))

        // set adapter
        resultList.setAdapter(resultAdapter)

        return view
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    public override fun onDestroy() {
        super.onDestroy()
        cameraExecutor!!.shutdown()
    }

    // Show the camera tooltip when we're shown, hide tooltips when we're paused.
    public override fun onResume() {
        super.onResume()
        val tooltipHelper = getTooltipHelper()
        if (tooltipHelper != null) {
            tooltipHelper.addScreenTooltip(getString(R.string.haf_tooltip_location_via_camera_key), 0).showNext()
        }
    }

    /**
     * Hides the tooltip shown in onResume.
     */
    override fun markPaused() {
        isResumed = false
        val tooltipHelper = getTooltipHelper()

        if (tooltipHelper != null) {
            tooltipHelper.hideCurrent()
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // First check if we have the camera permission. If not, request them.
        val cameraPermissionChecker = CameraPermissionChecker(this.getContext())
        // Recognition starts here only when the permission is already granted.
        if (!cameraPermissionChecker.allGranted()) {
            val requester = PermissionRequester(
                this, cameraPermissionChecker,
                null, ScreenStateListener(this)
            )
            requester.checkAndRequest()
        } else {
            startRecognition()
        }
    }
}
