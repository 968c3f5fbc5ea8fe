/*
 * Builds a map flyout for one walking section. Its header shows the product icon, the destination
 * name, travel info and follow-mode buttons, its content lists the walk directions, and a recenter
 * button is added to the map layout. bindLifecycle registers a camera listener and zooms to the
 * whole route once the header is laid out. The listener fades the recenter button in while the
 * camera differs from lastCenter and lastZoom, and out when it matches. onClosed undoes the
 * registration, removes the overlay and marks it pending, so the next bindLifecycle adds it back.
 */
package app.map.flyout

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.config.ConfigStore
import app.data.Connection
import app.data.SectionAdapter
import app.data.TrainPart
import app.flyout.data.RouteGeometry
import app.map.component.MapOptions
import app.map.layers.EmptyMapListener
import app.map.layers.MapListener
import app.map.overlay2.AbstractMarkerLayer
import app.util.AppUtils
import app.util2.ProductStyle
import app.util2.setVisibleOrGone
import de.talnolor.android.R
import de.talnolor.data.GeoPoint
import de.talnolor.data.TalnolorDataTypes.FlyoutType
import de.talnolor.maps.screen.BasicMapScreen
import de.talnolor.maps.utils.FollowCurrentPositionHandler
import de.talnolor.tracking.Webbug
import de.talnolor.ui.view.ConnectionTravelInfoView
import de.talnolor.ui.view.CustomListView
import kotlin.math.abs

class WalkDirectionsFlyout(
    context: Context,
    originalConnection: Connection,
    ivConSection: TrainPart,
    @JvmField val mapScreen: BasicMapScreen,
    private val overlay: AbstractMarkerLayer?,
    private val overlayEnabled: Boolean,
) : FlyoutProvider(context) {

    companion object {
        /**
         * Compared with differences of latitudeE6 and longitudeE6, so it is in the same units as
         * those fields.
         */
        private const val THRESHOLD: Int = 50
    }

    // Computed lazily so the header height is already measured. Falls back to the full
    // screen height when the map container is unavailable.
    private val routePointsToZoomTo by lazy {
        val halfHeaderHeight = header.measuredHeight / 2
        val screenHeight = mapScreen.view?.findViewById<View>(R.id.frag_map_container)
            ?.measuredHeight ?: context.resources.displayMetrics.heightPixels
        // Bottom padding as a fraction of the screen height: a 150 px header gives 75 / 1800 =
        // 0.0417.
        val bottomCenterPadding = halfHeaderHeight / screenHeight.toFloat()
        AppUtils.getZoomPoints(ivConSection, bottomCenterPadding)
    }

    val header: View by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.haf_flyout_walk_directions_header, null)

        val imageProductIcon = view.findViewById<ImageView>(R.id.image_product_icon)
        imageProductIcon?.setImageResource(ProductStyle(context, ivConSection).drawableId)

        // display destination name next to product style icon
        val textLineName = view.findViewById<TextView>(R.id.text_line_name)
        textLineName?.text = context.getString(
            R.string.haf_quick_walk_destination,
            ivConSection.getDeparture()?.location?.name
        )

        val travelInfosView = view.findViewById<ConnectionTravelInfoView>(R.id.connection_travel_infos)
        travelInfosView?.apply {
            // With more than one section, the connection is swapped for an adapter over only this
            // section. A single-section connection is shown as it is.
            setConnection((if (originalConnection.sectionCount > 1) null else originalConnection) ?: SectionAdapter(ivConSection))
            createTravelInfo(null, false)
        }

        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        if (sensorManager != null) {
            // Follow mode is offered only when both an accelerometer and a magnetic field sensor
            // exist and the config flag allows it. The flag defaults to true.
            val isFollowModeEnabled = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null &&
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null &&
                ConfigStore.instance.configSource.getBoolean("QUICK_WALK_FOLLOW_MODE_ENABLED", true)

            val followModeButtons = view.findViewById<View>(R.id.walk_directions_follow_mode_buttons_layout)
            followModeButtons?.setVisibleOrGone(isFollowModeEnabled)

            // start follow mode
            followModeButtons.findViewById<View>(R.id.walk_directions_follow_mode_start_button)?.setOnClickListener(
                QuickWalkFollowOnClick(this, view)
            )
            // stop follow mode
            followModeButtons.findViewById<View>(R.id.walk_directions_follow_mode_stop_button)?.setOnClickListener(
                QuickWalkFollowOffClick(followModeButtons, this, view)
            )
        }

        // The lazy block returns the inflated view, which is then cached as the header.
        view
    }

    @JvmField val section: TrainPart = ivConSection

    override fun getHeaderView(): View = header

    @JvmField var lastCenter: GeoPoint? = null
    @JvmField var lastZoom = 0f

    /**
     * lastCenter stays null until it is set, and until then camera events leave the recenter
     * button unchanged.
     */
    private val cameraListener: MapListener = object : EmptyMapListener() {
        override fun onSelected(event: RouteGeometry) {
            val currentCenter = event.anchor
            val currentZoom = event.priority
            val last = lastCenter
            if (last != null) {
                // For example, with the same zoom and latitudes 52520000 then 52520060, the gap is
                // 60, which is above 50, so the button fades to alpha 1.
                val isDifferent = currentZoom != lastZoom ||
                    abs(currentCenter.latitudeE6 - last.latitudeE6) > THRESHOLD ||
                    abs(currentCenter.longitudeE6 - last.longitudeE6) > THRESHOLD
                // The safe calls skip the fade while getLayoutViews has not yet created the
                // button.
                recenterButton?.animate()?.alpha(if (isDifferent) 1f else 0f)?.setListener(
                    VisibilityAnimatorListener(
                        this@WalkDirectionsFlyout,
                        isDifferent
                    )
                )?.start()
            }
        }
    }

    /**
     * The handler's recenter action zooms back to the whole route. Its state callback shows the
     * start button while not following and the stop button while following.
     */
    @JvmField val followHandler = FollowCurrentPositionHandler(
        mapScreen, context, overlay,
        recenterCamera = { showFullRoute() },
        followingStateChange = { isFollowing ->
            header.findViewById<View>(
                R.id.walk_directions_follow_mode_start_button
            )?.setVisibleOrGone(visible = !isFollowing)
            header.findViewById<View>(
                R.id.walk_directions_follow_mode_stop_button
            )?.setVisibleOrGone(visible = isFollowing)
        }
    )

    /**
     * The first call computes routePointsToZoomTo and caches it, so the header must already be
     * measured. Later changes in header or screen size do not update the points.
     */
    private fun showFullRoute() {
        mapScreen.zoomTo(MapOptions().apply {
            enabled = true
            // The spread copies the zoom points into a new array for the options.
            points = arrayOf(*routePointsToZoomTo)
            style = ZoomCenterSaver(this@WalkDirectionsFlyout)
        })
    }

    override fun getContentView(): View = content

    private val content: View by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.haf_flyout_walk_directions_content, null)

        val list = view.findViewById<CustomListView>(R.id.list_walk_directions)
        list?.apply {
            // One row per entry of this section, built by WalkDirectionsAdapter.
            adapter = WalkDirectionsAdapter(ivConSection, context)
            setOnItemClickListener(QuickWalkListListener(list, this@WalkDirectionsFlyout))
        }

        view
    }

    override fun getFragment(): Fragment? = null
    override fun getFlyoutType() = FlyoutType.LIST
    override fun hasContent() = true
    override fun getFooterView(): View? = null
    override fun canShow() = false

    /**
     * The recenter button gets the walk icon in a square whose side is the haf_super dimension.
     * Pressing it stops following, clears the map center and zooms to the whole route.
     */
    override fun getLayoutViews(parent: RelativeLayout): Iterable<View> {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.haf_flyout_walk_directions_recenter_button, parent, false) as Button

        val drawable: Drawable? = view.context.getDrawable(R.drawable.haf_prod_walk)?.apply {
            setBounds(
                Rect(
                    0,
                    0,
                    view.context.resources.getDimensionPixelSize(R.dimen.haf_super),
                    view.context.resources.getDimensionPixelSize(R.dimen.haf_super)
                )
            )
        }
        view.setCompoundDrawablesRelative(
            drawable,
            null,
            null,
            null
        )
        view.setOnClickListener {
            Webbug.trackEvent("map-quickwalk-fullroute-pressed")
            followHandler.stopFollowing()
            mapScreen.setCenter(null)
            showFullRoute()
        }

        // Kept so the camera listener can fade the button and onClosed can hide it.
        recenterButton = view

        return listOf(view)
    }

    @JvmField var recenterButton: Button? = null

    /**
     * Guards against registering the camera listener twice, and lets onClosed undo only a
     * registration that happened.
     */
    private var attached = false
    /**
     * True only after onClosed has removed the overlay, so the first bind does not add the
     * overlay.
     */
    private var overlayPending = false

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        if (!attached) {
            mapScreen.addMapListener(cameraListener)
            attached = true
            // Re-center once the header has been laid out.
            header.post { showFullRoute() }
            // Adds back the overlay that an earlier onClosed removed.
            if (overlayPending) {
                overlay?.let { mapScreen.addOverlay(it) }
            }
        }
    }

    override fun onClosed(isUserInteraction: Boolean) {
        super.onClosed(isUserInteraction)
        // Hidden on every close, whether or not the flyout was attached.
        recenterButton?.visibility = View.GONE

        if (attached) {
            mapScreen.removeMapListener(cameraListener)
            // The overlay is removed, and marked pending, only when overlayEnabled is true.
            if (overlayEnabled) {
                overlay?.let {
                    mapScreen.removeOverlay(it)
                    overlayPending = true
                }
            }
            attached = false
        }
        // Following stops on every close, even when the flyout was not attached.
        followHandler.stopFollowing()
    }
}
