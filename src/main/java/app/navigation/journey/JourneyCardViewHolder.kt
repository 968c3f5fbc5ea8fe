/*
 * Binds a JourneyCard into the swipe card layout for a ride: departure and arrival times and
 * platforms, line icon, destination, realtime messages and a row for every stop. A
 * PerlProgressController is loaded with the card's stops at construction. It starts updates only
 * when the config flag is set and is cancelled on detach. Each stop row that StopsAdapter creates
 * hands its perl view to that controller under its position. bindView looks up every widget once
 * and then fills it from the card.
 */
package app.navigation.journey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import app.config.AppConfig
import app.screen.config.message.MessageMappingLoader
import app.connection.details.ConnectionTextBuilder
import app.connection.details.ViewListAdapter
import app.connection.details.ViewProvider
import app.trip.details.TripDetailsDialogListener
import app.util2.PerlProgressController
import app.util2.FragmentRegistry
import app.util2.setTextSafe
import app.util2.setVisibleOrGoneCompat
import app.hci.HciUtils
import app.data.ConnectionPart
import de.talnolor.android.R
import de.talnolor.ui.view.CustomListView
import de.talnolor.ui.view.ProductSignetView
import de.talnolor.ui.view.StopLineView
import de.talnolor.ui.view.StopTimeView

open class JourneyCardViewHolder(val card: JourneyCard) : BaseCardFragment(card) {
    var locationText: TextView? = null
    var productIcon: ImageView? = null
    var productSignet: ProductSignetView? = null
    var destinationText: TextView? = null
    var departureTime: StopTimeView? = null
    var departurePlatform: TextView? = null
    var arrivalTime: StopTimeView? = null
    var arrivalPlatform: TextView? = null
    var stopsList: CustomListView? = null
    var departureRow: TableRow? = null
    var arrivalRow: TableRow? = null
    var messageList: CustomListView? = null
    var stopTracker = PerlProgressController()
    /**
     * Read once at construction, this flag gates both startUpdates and layoutProgress, while
     * cancelUpdates in onDetach runs regardless of it.
     */
    var keepAwake = AppConfig.getInstance2().isNavigationPerlEnabled()

    init {
        stopTracker.loadRoute(card.stops)
        if (keepAwake) stopTracker.startUpdates()
        FragmentRegistry.getInstance().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.haf_navigate_swipe_card_journey
    }

    override fun onDetach() {
        super.onDetach()
        stopTracker.cancelUpdates()
    }

    override fun bindView(view: View) {
        super.bindView(view)
        locationText = view!!.findViewById(R.id.text_navigate_card_location)
        productIcon = view.findViewById(R.id.image_product_icon)
        productSignet = view.findViewById(R.id.text_product_name)
        destinationText = view!!.findViewById(R.id.text_navigate_card_product_destination)
        departureTime = view!!.findViewById(R.id.text_navigate_card_departure)
        departurePlatform = view!!.findViewById(R.id.text_navigate_card_departure_platform)
        arrivalTime = view.findViewById(R.id.text_navigate_card_arrival)
        arrivalPlatform = view.findViewById(R.id.text_navigate_card_arrival_platform)
        stopsList = view.findViewById(R.id.list_navigate_card_stops)
        departureRow = view.findViewById(R.id.tablerow_navigate_departure)
        arrivalRow = view.findViewById(R.id.tablerow_navigate_arrival)
        messageList = view.findViewById(R.id.navigate_rt_journey_message_list)

        locationText.setTextSafe(card.arrivalName)
        productIcon?.setImageDrawable(card.lineIcon)
        productSignet?.setProductAndVisibility(card.details)
        destinationText?.text = card.destination

        departureTime?.setStop(card.departureStop, true)
        arrivalTime?.setStop(card.arrivalStop, false)

        departurePlatform?.text = card.platformDescription(true)
        arrivalPlatform?.text = card.platformDescription(false)

        if (keepAwake) stopTracker.layoutProgress()

        // Zwischenstops einrichten
        stopsList?.setAdapter(StopsAdapter())

        // RT Text Meldungen
        if (messageList != null) {
            // Messages come from the NavigateJourney mapping container with the card's section as
            // model. reload runs while holding the adapter object's monitor, before the adapter is
            // attached, and the list is hidden when it yields no items.
            var landing: ViewListAdapter<ConnectionPart> = ViewListAdapter(context, MessageMappingLoader.getInstance(context).containers["NavigateJourney"], null)
            synchronized(landing) {
                landing.model = card.section
                landing.reload()
            }
            messageList!!.setAdapter(landing)
            messageList!!.setOnItemClickListener(TripDetailsDialogListener(context))
            val hasMessages = synchronized(landing) { landing.items.size > 0 }
            messageList.setVisibleOrGoneCompat(hasMessages)
        }

        if (departureRow != null) {
            // departureTime is asserted non-null, so a layout that has the departure row must also
            // contain the departure time view; the row's content description is built from the
            // time view's description.
            val depatureTimeInfo = departureTime!!.getContentDescription()
            departureRow!!.setContentDescription(HciUtils.buildDepartureText(card.context, card.journey, depatureTimeInfo, true))
        }
        if (arrivalRow != null) {
            val arrialTimeInfo = arrivalTime!!.getContentDescription()
            // Uses the same text builder as the departure row, with the last argument false for
            // the arrival variant.
            arrivalRow!!.setContentDescription(HciUtils.buildDepartureText(card.context, card.journey, arrialTimeInfo, false))
        }
    }


    open inner class StopsAdapter : ViewProvider() {
        override fun getCount(): Int {
            return card.stops.stopCount
        }

        override fun createItemView(position: Int, parent: ViewGroup?): View? {
            // Without a context no row can be inflated, so null is returned.
            if(this@JourneyCardViewHolder.getContext() == null) return null
            val stops = card.stops
            // The first and last positions use the plain stop layout and all others use the
            // stopover layout; no line is drawn left of the first stop or right of the last. With
            // 4 stops: 0 has no left line, 1 and 2 are stopovers, and 3 has no right line. With 1
            // stop, position 0 has neither line.
            val isStopover = position != 0 && position != stops.stopCount - 1
            val drawLeft = (position != 0)
            val drawRight = (position != stops.stopCount - 1)
            val view = LayoutInflater.from(this@JourneyCardViewHolder.getContext()).inflate(if (isStopover) R.layout.haf_view_journey_stopover else R.layout.haf_view_journey_stop, parent, false) as StopLineView

            // Set up info boxes
            val context = this@JourneyCardViewHolder.getContext()
            val messageLoader = MessageMappingLoader.getInstance(context)
            val locationDialogFactory = messageLoader.containers["NavigateLocation"]
            // Each row gets its own info adapter and dialog text builder, from the
            // NavigateLocation and NavigateLocationInfo containers, bound to the stop at this
            // position.
            val infoAdapter = ViewListAdapter(context, locationDialogFactory, (stops.getStop(position)), true)
            val infoDialogFactory = ConnectionTextBuilder(context, messageLoader.containers["NavigateLocationInfo"], (stops.getStop(position)))

            view.setStop(stops.getStop(position), card.lineStyle, drawLeft, drawRight, isStopover, null, false, infoAdapter, TripDetailsDialogListener(this@JourneyCardViewHolder.getContext()), infoDialogFactory)
            view.setMinimumHeight(resources.getDimensionPixelSize(R.dimen.haf_navigate_card_stop_line_min_height))
            view.isClickable = false

            // Perl Eintrag
            stopTracker.insertView(view.perlView, position)

            return view
        }

        override fun createHeaderView(parent: ViewGroup?): View? {
            return null
        }
    }
}
