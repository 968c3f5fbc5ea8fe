/*
 * Lets the user pick an origin stop, a destination stop and a date, shows the departures between
 * them, and opens ticket buying for the chosen pair. Each resume asks the view model for origins;
 * choosing an origin requests destinations, and choosing a destination requests stop times for the
 * current date, whose delivery rebuilds the list. Origin and destination identifiers are saved
 * through SDKUtility on pause and restored once when the lists arrive again, then cleared. A swap
 * stores the old origin in stopHolder and sets isSwapPending so that the next destination list
 * selects it.
 */
package co.tallato.schedules

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.formly.adapterdelegates.DatePickerFragment
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import co.tallato.sdk.TallatoSDK.SDKUtility
import co.tallato.sdk.schedules.ScheduleItem

import kotlinx.android.synthetic.main.fragment_schedules.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SchedulesActivityFragment : BaseMvvmFragment() {

    private lateinit var stopOrigin: Stop
    private lateinit var stopDestination: Stop
    private lateinit var stop: Stop
    /**
     * Holds the origin from before a swap until the next destination list arrives and selects it.
     */
    private lateinit var stopHolder: Stop
    /**
     * True only between a swap click and the next destination list delivery.
     */
    private var isSwapPending: Boolean = false
    /**
     * Set when the chosen date is today and cleared by displayStopTimes after each delivery, so
     * only the delivery that follows gets scrolled.
     */
    private var isStopTimesForToday: Boolean = false
    private lateinit var date: Date

    private lateinit var originAdapter: OriginDestinationSpinnerAdapter
    private lateinit var destinationAdapter: OriginDestinationSpinnerAdapter

    private var originVenues: List<Stop> = ArrayList()
    private var destinationVenues: List<Stop> = ArrayList()
    private var agencies: List<Agency> = ArrayList()
    /**
     * Column definitions for the list header, also handed to each new list adapter.
     */
    private var scheduleItems: List<ScheduleItem>? = ArrayList()

    private lateinit var scheduleItemsRecyclerview: ScheduleItemsRecyclerview

    lateinit var viewModel: SchedulesViewModel

    override fun onInject() {
        CustomerMobileApp.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_schedules, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory ignores modelClass and returns this one injected instance, so the unchecked
        // cast only holds for SchedulesViewModel requests.
        val viewModelDIFactory = CustomerMobileApp.getAppComponent().getSchedulesViewModel()
        // Hands the injected view model to the provider
        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelDIFactory as T
        }
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SchedulesViewModel::class.java)

        // Listeners go on before any list arrives. setDate(Date()) must run before any destination
        // selection, because the destination listener reads date without an initialization check.
        setUpOriginDestinationListeners()
        onDatePickerButtonClickListener()
        viewModel.getAgencies()
        setDate(Date())
        setBuyButtonEnabled(false)
        onBuyClick()
        onSwapImageClick()
        val context = view.context
        // Observers use the fragment as lifecycle owner, so deliveries stop with its lifecycle.
        observeLiveData(context)
    }

    private fun observeLiveData(context: Context) {
        viewModel.originListLiveData.observe(this, Observer { output ->
            displayOriginStops(output, context)
        })

        viewModel.stopListLiveData.observe(this, Observer { output ->
            displayStopTimes(output)
        })


        viewModel.agenciesLiveData.observe(this, Observer { output ->
            setAgencies(output)
        })

        viewModel.destinationsLiveData.observe(this, Observer { output ->
            displayDestinationStops(output, context)
        })
        viewModel.scheduleLiveData.observe(this, Observer { output ->
            setSchedulesItem(output)
        })
    }

    private fun setupSchedulesRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    private fun setAgencies(agencies: List<Agency>) {
        this.agencies = agencies
    }

    private fun setSchedulesItem(schedulesItem: List<ScheduleItem>?) {
        this.scheduleItems = schedulesItem
        // Header columns are matched to scheduleItems by index. With two items, train and departs
        // get their names, and arrivals and trips are hidden.
        val headerTextViews = mutableListOf(
            header?.findViewById<TextView>(org.sdmts.pronto.R.id.textViewTrain),
            header?.findViewById<TextView>(org.sdmts.pronto.R.id.textViewDeparts),
            header?.findViewById<TextView>(org.sdmts.pronto.R.id.textViewArrivals),
            header?.findViewById<TextView>(org.sdmts.pronto.R.id.textViewTrips))
        for (i in 0 until headerTextViews.count()) {
            // count - 1 >= i is the same as i < size.
            if (scheduleItems != null && scheduleItems!!.count() - 1 >= i) {
                headerTextViews[i]?.text = schedulesItem?.get(i)?.name
            } else {
                headerTextViews[i]?.visibility = View.GONE
            }
        }
        header.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor())
    }

    private fun displayOriginStops(venues: List<Stop>, context: Context) {
        originVenues = venues
        originAdapter = OriginDestinationSpinnerAdapter(context as Activity, true, venues)
        spinnerOrigin?.adapter = originAdapter

        // An empty saved origin means there is nothing to restore. The destination spinner gets a
        // single empty entry and is disabled until an origin is chosen, and any saved destination
        // is cleared.
        if (SDKUtility.getorigin() == "") {
            spinnerOrigin?.setSelection(originAdapter.count)

            val spinnerArray: ArrayList<String> = ArrayList()
            spinnerArray.add("")
            val spinnerArrayAdapter = ArrayAdapter<String>(
                context, R.layout.spinner_tv, spinnerArray
            )
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_tv)

            spinnerDestination?.adapter = spinnerArrayAdapter
            spinnerDestination?.isEnabled = false
            SDKUtility.setDestination("")

        } else {

            // The saved origin is cleared after it is read, so later origin deliveries do not
            // reapply it. Selecting it fires the origin listener, which requests destinations.
            val savedOrigin = SDKUtility.getorigin()
            val originPosition = getPosition(venues, savedOrigin)

            SDKUtility.setorigin("")
            spinnerOrigin?.setSelection(originPosition)

        }
    }

    private fun displayDestinationStops(venues: List<Stop>, context: Context) {
        destinationVenues = venues

        destinationAdapter = OriginDestinationSpinnerAdapter(context as Activity, false, destinationVenues)
        spinnerDestination?.adapter = destinationAdapter

        //handling swap option
        if (isSwapPending && this::stopHolder.isInitialized && stopHolder.identifier != null) {
            isSwapPending = false
            val swappedPosition = getPosition(destinationVenues, stopHolder.identifier)
            spinnerDestination?.setSelection(swappedPosition)
        } else if (SDKUtility.getdestination() != "") {
            val savedDestination = SDKUtility.getdestination()
            val destinationPosition = getPosition(destinationVenues, savedDestination)

            SDKUtility.setDestination("")
            spinnerDestination?.setSelection(destinationPosition)
        } else {
            spinnerDestination?.setSelection(destinationAdapter.count)
        }
    }

    /**
     * Rebuilds the adapter on every delivery from the current header items, stops and agencies.
     * stopOrigin and stopDestination must be set by then; both request paths check that before
     * asking for stop times.
     */
    private fun displayStopTimes(stopTimes: List<Schedule>?) {
        scheduleItemsRecyclerview = ScheduleItemsRecyclerview(
            null,
            stopTimes?.toMutableList(), scheduleItems?.toMutableList(),
            stopOrigin, stopDestination, agencies
        )
        recyclerView?.adapter = scheduleItemsRecyclerview

        // Scrolls to the next departure only for today's times. The flag is reset right after so
        // unrelated deliveries do not scroll.
        if (isStopTimesForToday) {
            recyclerView?.layoutManager?.scrollToPosition(getPositionOfCurrentTimeSchedule(stopTimes))
        }

        isStopTimesForToday = false
        // A null or empty result shows the no-data text instead of the list.
        if (stopTimes != null && stopTimes.isNotEmpty()) {
            recyclerView?.visibility = View.VISIBLE
            tvNoDataAvailable?.visibility = View.GONE
        } else {
            recyclerView?.visibility = View.GONE
            tvNoDataAvailable?.visibility = View.VISIBLE
        }
    }

    private fun onBuyClick() {
        buttonBuy?.setOnClickListener {
            // Ignores clicks until both stops and a date exist.
            if (this::stopOrigin.isInitialized && this::stopDestination.isInitialized && this::date.isInitialized) {
                val intent = Intent(activity, BuyTicketsActivity::class.java)
                intent.putExtra("gtfs_origin_stop_id", stopOrigin.identifier)
                intent.putExtra("gtfs_destination_stop_id", stopDestination.identifier)
                val categoryName = "${stopOrigin.stopName} / ${stopDestination.stopName}"
                intent.putExtra("categoryName", categoryName)
                intent.putExtra("from_native_schedule", true)
                activity?.startActivity(intent)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the chosen identifiers so the origin reload in onResume can restore the
        // selections.
        if (this::stopOrigin.isInitialized && stopOrigin.identifier != null) {
            SDKUtility.setorigin(stopOrigin.identifier)
        }
        if (this::stopDestination.isInitialized && stopDestination.identifier != null) {
            SDKUtility.setDestination(stopDestination.identifier)
        }
    }

    override fun onResume() {

        // Origins are reloaded on every resume, which restores saved selections through
        // displayOriginStops. super.onResume runs after these requests.
        viewModel.getOriginList()
        setupSchedulesRecyclerView()
        viewModel.loadScheduleItems(confHelper.getScheduleItems())
        super.onResume()
    }

    private fun setDate(date: Date) {
        this.date = date
        buttonSchedulesDate?.text = makePrettyDate(date)
        // Recomputed on each date change so the scroll-to-now behaviour follows the chosen day.
        isStopTimesForToday = DateUtils.isToday(date.time)
        // Requests times only when both stops are chosen. Otherwise the later destination
        // selection makes the request with this date.
        if (this::stopOrigin.isInitialized && stopOrigin.identifier != null && this::stopDestination.isInitialized && stopDestination.identifier != null) {
            viewModel.getStopTimes(stopOrigin.identifier, stopDestination.identifier, date)
        }
    }

    private fun onDatePickerButtonClickListener() {
        buttonSchedulesDate.setOnClickListener {
            val datePicker = DatePickerFragment()
            datePicker.setListener(object : DatePickerFragment.OnSetDateListener {
                override fun setDate(date: Date?) {
                    // A null date from the picker is ignored and the current date is kept.
                    if (date != null) this@SchedulesActivityFragment.setDate(date)
                }
            })
            fragmentManager?.let { manager -> datePicker.show(manager, "datePicker") }
        }
    }

    private fun makePrettyDate(dateSelected: Date): String {
        val sdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return sdf.format(dateSelected)
    }

    private fun setUpOriginDestinationListeners() {
        spinnerOrigin?.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            // When nothing is selected, the spinner is set to the position equal to the adapter
            // count.
            override fun onNothingSelected(parent: AdapterView<*>) {
                parent.setSelection(originAdapter.count)
            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Assumes every origin adapter item is a Stop.
                stopOrigin = parent.getItemAtPosition(position) as Stop
                if (this@SchedulesActivityFragment::stopOrigin.isInitialized && !stopOrigin.equals("") && stopOrigin.identifier != null) {

                    spinnerDestination?.isEnabled = true
                    // The result arrives through destinationsLiveData and is handled by
                    // displayDestinationStops.
                    viewModel.getDestinations(stopOrigin)


                }
                // Clears rows from the previous pair, since destinations and times will be fetched
                // again for the new origin.
                if (this@SchedulesActivityFragment::scheduleItemsRecyclerview.isInitialized) scheduleItemsRecyclerview.clear()
                view?.findViewById<View>(R.id.view)?.visibility = View.GONE
                tvNoDataAvailable?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
            }
        }
        spinnerDestination?.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
                parent.setSelection(destinationAdapter.count)
            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Skips entries equal to the empty string, such as the single-entry placeholder
                // adapter set while no origin is chosen, so that String is never cast to Stop.
                if (parent.getItemAtPosition(position) != "") {
                    stop = parent.getItemAtPosition(position) as Stop
                    if (this@SchedulesActivityFragment::stop.isInitialized && !stop.equals("")) {
                        stopDestination = parent.getItemAtPosition(position) as Stop

                        if (this@SchedulesActivityFragment::stopOrigin.isInitialized && !stopOrigin.equals("") && this@SchedulesActivityFragment::stopDestination.isInitialized && stopDestination.identifier != null) {
                            viewModel.getStopTimes(stopOrigin.identifier, stopDestination.identifier, date)
                            // The buy button is enabled only after a full pair has triggered a
                            // stop-times request.
                            setBuyButtonEnabled(true)
                        }
                    }
                    // Re-arms the today flag that displayStopTimes clears after each delivery, so
                    // a new pair on today's date scrolls again.
                    if (DateUtils.isToday(date.time)) {
                        isStopTimesForToday = true
                    }
                }
                view?.findViewById<View>(R.id.view)?.visibility = View.GONE
            }
        }

    }

    private fun onSwapImageClick() {
        imageViewSwap?.setOnClickListener {
            // A swap needs both stops. Without them the click does nothing.
            if (!this::stopOrigin.isInitialized || !this::stopDestination.isInitialized) return@setOnClickListener
            stopHolder = stopOrigin
            isSwapPending = true
            // Finds where the current destination sits in the origin list. This is -1 if it is
            // absent.
            val i = getPosition(originVenues, stopDestination.identifier)
            val context = context
            originAdapter = OriginDestinationSpinnerAdapter(context as Activity, true, originVenues)
            spinnerOrigin?.adapter = originAdapter
            // Selecting the former destination fires the origin listener. That leads to a
            // destination list delivery, where the pending swap selects the former origin.
            spinnerOrigin?.setSelection(i)
        }
    }

    /**
     * Linear search that returns the first index whose identifier matches. It returns -1 for a
     * null list, no match, or stops with null identifiers.
     */
    private fun getPosition(stops: List<Stop>?, identifier: String): Int {
        if (stops != null) {
            for (i in stops.indices) {
                if (stops[i].identifier != null && stops[i].identifier == identifier) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Finds the first departure later than the current time of day, parsing tripDepartureTime as
     * HH:mm:ss. Unparseable times are skipped. If no departure is later, it returns 0, the top of
     * the list.
     */
    private fun getPositionOfCurrentTimeSchedule(schedules: List<Schedule>?): Int {
        if (schedules != null) {
            for (schedule in schedules) {
                val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

                var date: Date? = null
                try {
                    date = simpleDateFormat.parse(schedule.tripDepartureTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                if (date != null) {
                    val now = Date()
                    val nowCalendar = Calendar.getInstance()
                    nowCalendar.time = now
                    val departureCalendar = Calendar.getInstance()
                    departureCalendar.time = date
                    // Both sides become seconds since midnight. For 14:05:30 now this is 50400 +
                    // 300 + 30 = 50730, and a 14:10:00 departure gives 51000, which is later, so
                    // its index is returned.
                    val calNow = (nowCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + nowCalendar.get(Calendar.MINUTE) * 60).toLong() + nowCalendar.get(Calendar.SECOND)
                    val calDate = (departureCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + departureCalendar.get(Calendar.MINUTE) * 60).toLong() + departureCalendar.get(Calendar.SECOND)
                    if (calDate > calNow) {
                        // indexOf returns the first element equal to this schedule, which is this
                        // one unless an earlier entry is equal.
                        return schedules.indexOf(schedule)
                    }
                }
            }
        }
        return 0
    }

    private fun setBuyButtonEnabled(isEnabled: Boolean) {
        if (!isEnabled) {
            // The disabled look is the accent colour with alpha 26 out of 255, about ten percent
            // opacity.
            val disabledColor = ColorUtils.setAlphaComponent(
                confHelper.getAccentThemeBacgroundColor(),
                26
            )
            buttonBuy?.backgroundTintList = ColorStateList.valueOf(disabledColor)
        } else {
            buttonBuy?.backgroundTintList = ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        }
        // Disabling also stops the click listener from running.
        buttonBuy?.isEnabled = isEnabled
    }

    companion object {
        /**
         * Full weekday name, abbreviated month followed by a period, two-digit day and four-digit
         * year, rendered in the default locale.
         */
        const val DATE_FORMAT = "EEEE, MMM. dd, yyyy"
    }
}
