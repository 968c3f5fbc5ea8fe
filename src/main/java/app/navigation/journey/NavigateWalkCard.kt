/*
 * Shows one navigation section as a swipe card, filling its layout from the values a
 * NavigateSectionCard has already worked out: arrival name, following journey, check-in and
 * checkout, the stop list and GIS messages. Views are looked up and filled in bindView, and
 * onResume adds a layout listener for the scroll area. Tapping a stop collapses the sliding panel
 * and zooms the map to that stop's stretch of the section polyline. The map screen is held only
 * through a weak reference, so clicks do nothing on the map once it has been collected.
 */
package app.navigation.journey

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.hci.HciUtils
import app.connection.details.ViewListAdapter
import app.connection.details.ViewProvider
import app.trip.details.TripDetailsDialogListener
import app.data.StopEntry
import app.data.TrainPart
import app.map.component.MapOptions
import app.screen.config.message.MessageMappingLoader
import app.util2.FragmentRegistry
import app.util2.setTextSafe
import app.util2.setVisibleOrGone
import de.talnolor.android.R
import de.talnolor.maps.screen.BasicMapScreen
import de.talnolor.slidinguppanel.SlidingUpPanelLayout
import de.talnolor.ui.view.CustomListView
import de.talnolor.ui.view.IVNavigationLineView
import de.talnolor.ui.view.ProductSignetView
import de.talnolor.ui.view.StopTimeView
import java.lang.ref.WeakReference

class NavigateWalkCard(
    val section: NavigateSectionCard,
    var mapScreenRef: WeakReference<BasicMapScreen>
) : BaseCardFragment(section) {

    /**
     * View fields start as null and are set only in bindView; an id missing from the layout leaves
     * its field null, which is why each use goes through a safe call or setVisibleOrGone.
     */
    private var locationView: TextView? = null

    // Following journey.
    private var productIcon: ImageView? = null
    private var productSignet: ProductSignetView? = null
    private var followingJourneyGroup: View? = null
    private var departureView: StopTimeView? = null

    // Check-in.
    private var checkinGroup: View? = null
    private var checkinImage: ImageView? = null
    private var checkinText: TextView? = null

    // Checkout.
    private var checkoutGroup: View? = null
    private var checkoutImage: ImageView? = null
    private var checkoutText: TextView? = null

    // Stops visited by the section.
    private var stopsHead: TextView? = null
    private var stopsList: CustomListView? = null
    private var gisMessageList: CustomListView? = null

    // Tooltip.
    private var changeDepartureView: View? = null

    init {
        // Registration happens at construction, before any view exists.
        FragmentRegistry.getInstance().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.haf_navigate_swipe_card_walk
    }

    override fun onResume() {
        super.onResume()

        // Nothing happens when the fragment has no view, and the scroll listener is added only
        // when both the scroll view and its content are found in the layout.
        view?.run {
            val scrollView: View? = findViewById(R.id.scroll_view_navigate)
            val scrollableContent: View? = findViewById(R.id.scrollable_content_navigate)
            if (scrollView != null && scrollableContent != null)
                getViewTreeObserver().addOnGlobalLayoutListener(
                    ScrollLayoutListener(
                        this@NavigateWalkCard,
                        scrollView,
                        scrollableContent,
                        this
                    )
                )
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)

        locationView = view.findViewById(R.id.text_navigate_card_location)

        productIcon = view.findViewById(R.id.image_product_icon)
        productSignet = view.findViewById(R.id.text_product_name)
        followingJourneyGroup = view.findViewById(R.id.group_navigate_following_journey)
        departureView = view.findViewById(R.id.text_navigate_card_departure)

        checkinGroup = view.findViewById(R.id.group_navigate_checkin)
        checkinImage = view.findViewById(R.id.image_navigate_card_checkin)
        checkinText = view.findViewById(R.id.text_navigate_card_checkin)

        checkoutGroup = view.findViewById(R.id.group_navigate_checkout)
        checkoutImage = view.findViewById(R.id.image_navigate_card_checkout)
        checkoutText = view.findViewById(R.id.text_navigate_card_checkout)

        stopsHead = view.findViewById(R.id.text_navigate_card_stops_head)
        stopsList = view.findViewById(R.id.list_navigate_card_stops)
        gisMessageList = view.findViewById(R.id.navigate_rt_gis_message_list)

        changeDepartureView = view.findViewById(R.id.text_navigate_change_departure)

        // All values shown below come from the section card, which computed them once in its own
        // constructor.
        this.locationView.setTextSafe(section.arrivalName)

        //	* incorporate following journey
        if (section.isStandalone) {
            // Only a standalone section (a following journey with neither check-in nor checkout)
            // shows the following journey's icon, product signet and departure time.
            followingJourneyGroup.setVisibleOrGone(true)
            productIcon?.setImageDrawable(section.followingJourneyIcon)
            productSignet?.setProductAndVisibility(this.section.followingSection)
            departureView?.setStop(this.section.followingDetails, true)
        } else {
            // The signet is hidden on its own as well as through its group.
            followingJourneyGroup.setVisibleOrGone(false)
            productSignet.setVisibleOrGone(false)
        }

        //	* incorporate check-in
        checkinGroup.setVisibleOrGone(section.hasCheckin)
        // The group's visibility tracks hasCheckin, and the icon and text are set only when a
        // check-in exists, so the view never receives a null name.
        if (section.hasCheckin) {
            checkinImage?.setImageDrawable(section.checkinIcon)
            checkinText?.text = section.checkinText
        }
        checkoutGroup.setVisibleOrGone(section.hasCheckout)
        if (section.hasCheckout) {
            checkoutImage?.setImageDrawable(section.checkoutIcon)
            checkoutText?.text = section.checkoutText
        }

        //	* incorporate stops view
        stopsHead?.run {
            // The heading reads as a walk list for WALK or TRANSFER sections and as a drive list
            // otherwise.
            setText(
                section.context.getText(
                    if (section.isWalkSection) R.string.haf_navigate_walklist_head
                    else R.string.haf_navigate_drivelist_head
                )
            )
            // ivSection throws IllegalArgumentException when the section is not a TrainPart, so
            // this binding needs a TrainPart section; the heading is hidden when it has no
            // entries.
            stopsHead?.setVisibility(
                if (!section.ivSection.getEntries().isNullOrEmpty()) View.VISIBLE
                else View.GONE
            )
        }

        //	* configure tooltip
        if (section.isStandalone) {
            changeDepartureView?.let {
                // The departure view's content description, filled by setStop in the standalone
                // branch above, becomes part of the tooltip's accessibility label.
                val departure = departureView!!.contentDescription
                it.contentDescription = HciUtils.getArrowLabel(
                    section.context,
                    section.followingJourney,
                    departure,
                    true
                )
            }
        }

        stopsList?.apply {
            // Rows come from StopAdapter, and taps are handled by StopClickListener, which moves
            // the map.
            setAdapter(StopAdapter())
            setOnItemClickListener(StopClickListener())
        }

        if (gisMessageList != null) {
            // GIS messages for the section are mapped through the "NavigateGis" message container,
            // and the list is shown only if that mapping yields at least one item.
            ViewListAdapter<TrainPart>(
                context,
                MessageMappingLoader.getInstance(context).containers.get("NavigateGis"),
                null
            ).apply {
                // The model is set and refreshed while holding the adapter's lock, and items is
                // read under the same lock.
                synchronized(this) {
                    model = section.ivSection
                    refresh()
                }
                gisMessageList?.setAdapter(this)
                gisMessageList?.setOnItemClickListener(TripDetailsDialogListener(this@NavigateWalkCard.context))
                synchronized(this) {
                    gisMessageList.setVisibleOrGone(items.size > 0)
                }
            }
        }
    }

    private inner class StopAdapter : ViewProvider() {
        override fun getCount(): Int {
            val departures = section.ivSection
            // One row per entry of the section, zero when the entries are null or empty.
            return if (!departures.getEntries().isNullOrEmpty()) departures.getEntries().size else 0
        }

        override fun createItemView(position: Int, parent: ViewGroup?): View? {
            // No row is created once the fragment has lost its context.
            val context = this@NavigateWalkCard.context ?: return null
            return IVNavigationLineView(
                context,
                null
            )
                .also { view ->
                    val departure = section.ivSection
                    // Each row draws its entry in the section's line color, so all stop lines of a
                    // card share one color.
                    view.setNavigationElement(
                        departure,
                        departure.getEntries().get(position) as StopEntry,
                        "NavigateNavigationElement",
                        section.colorIndex
                    )
                    view.minimumHeight = getResources()
                        .getDimensionPixelSize(R.dimen.haf_navigate_card_stop_line_min_height)
                    view.perlView.visibility = View.GONE
                }
        }

        override fun createHeaderView(parent: ViewGroup?): View? {
            return null
        }
    }

    private inner class StopClickListener() : CustomListView.ItemClickListener {
        override fun onItemClick(parent: ViewGroup?, view: View?, index: Int) {
            // The panel collapses on every tap, even when the map is gone or the section has no
            // polyline.
            slidingUpPanel?.setPanelState(com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED)
            val mapScreen = mapScreenRef.get() ?: return

            val polyline = section.ivSection.getPolyline() ?: return
            val stop = section.ivSection.getEntries()[index] as StopEntry

            // A negative start index means the first point and a negative end index means the
            // last; with 10 points and both indices at -1, the zoom spans points 0 to 9.
            var posStop = stop.getPolylineStartIndex()
            if (posStop < 0) posStop = 0

            val points = polyline.getPoints()
            if (points.size == 0) {
                return
            }

            var lastStop = stop.getPolylineEndIndex()
            if (lastStop < 0) lastStop = points.size - 1

            // Indices past the end of the polyline move nothing: with 10 points, a start of 3 and
            // an end of 12 fail this check.
            if (points.size > posStop && points.size > lastStop) {
                val firstPoint = points.elementAt(posStop)
                val lastPoint = points.elementAt(lastStop)

                // The map centers on the stop's first point, then zooms to fit both the first and
                // last point of its stretch.
                mapScreen.setCenter(firstPoint)
                val options = MapOptions()
                options.enabled = true
                options.points = arrayOf(firstPoint, lastPoint)
                mapScreen.zoomTo(options)
            }
        }
    }
}
