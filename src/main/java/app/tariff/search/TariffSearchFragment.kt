/*
 * Hosts the tariff search form: start and target fields that open a location search, a date button
 * that opens a picker chosen by the filter, a now button and a search button. All input lives in
 * requestState LiveData, which the location listeners, pickers and now button write and the
 * observers set up in onCreateView mirror back into the views. The filter must be applied before
 * the view is created, since onCreateView reads it only once for visibility. Searching runs a
 * TariffSearchTask on a new thread that reports to a presenter.
 */
package app.tariff.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.PageFragment
import app.config.AppConfig
import app.data.DateTime
import app.ui.location.INeedStationCallback
import app.ui.screens.DatePickerDialogFragment
import app.ui.screens.DateTimePickerDialog
import app.ui.screens.LocationSearchFragment
import app.ui.screens.TimePickerDialog
import app.util.AppUtils
import app.util2.LabelStyle
import app.util2.setVisibleOrGone
import de.talnolor.android.R
import de.talnolor.ui.view.DateTimeButton

class TariffSearchFragment : PageFragment() {

    var fromInput: TextView? = null
    var toInput: TextView? = null
    var dateButton: DateTimeButton? = null
    var nowButton: Button? = null
    var searchButton: Button? = null

    /**
     * When true, back and the invalid-filter dialog close the whole activity instead of navigating
     * away.
     */
    var finishOnBack = false

    var requestState = TariffSearchState(null)
    var filter: TariffFilterString = TariffFilterString(null)

    /**
     * Registered at construction, but finishOnBack is read at press time, so it may be set later.
     */
    init {
        setBackPressAction(FunctionRunner {
            if (finishOnBack) requireActivity().finish()
            else navigator.navigate(null, this, 9)
        })
    }

    /**
     * Stores the filter and takes its tariff context as the query. A minDateOffset of 0 preselects
     * now, 2 preselects the current time two days ahead, and the default -1 leaves the date
     * untouched.
     */
    fun applyFilter(value: TariffFilterString) {
        requestState.query = value.tariffContext
        filter = value

        val dateLive = requestState.result

        if (value.minDateOffset >= 0){
            var date = DateTime()
            if (value.minDateOffset >= 1) {
                date = DateTime.fromHhmm(date.dosDays + value.minDateOffset, date.hhmm)
            }
            // postValue hands the value over asynchronously, so result.value may still hold the
            // old date right after this call.
            dateLive.postValue(date)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.haf_screen_tariffsearch, container, false)

        // The date row shows unless the date is hidden without the time being shown.
        root.findViewById<View?>(R.id.date).setVisibleOrGone(!filter.dateHidden || filter.timeShown)

        fromInput = root.findViewById(R.id.input_start)
        fromInput?.setVisibleOrGone(!filter.startHidden)
        fromInput?.setOnClickListener {
            // The listener writes the picked place into startLocation, whose observer below
            // refreshes the text and spoken description.
            val builder = addChild(LocationResultListener(navigator, this, requestState.startLocation))
            builder.config.initialText = requestState.startLocation.value?.name
            builder.config.hint = requireContext().getString(R.string.haf_hint_start)
            builder.config.filter = filter.startFilter
            builder.build().apply {
                    setTitle3(this@TariffSearchFragment.requireContext().getString(R.string.haf_hint_start))
                }.also {
                    navigator.navigate(it, this, 7)
                }
        }
        requestState.startLocation.observe(this) {
            fromInput?.text = it.name
            fromInput?.contentDescription = requireContext().getString(R.string.haf_descr_tariffsearchscreen_tariff_from, it.name)
        }

        toInput = root.findViewById(R.id.input_target)
        toInput?.setVisibleOrGone(!filter.targetHidden)
        toInput?.setOnClickListener {
            // Same flow as the start field, bound to destinationLocation and the target filter.
            val builder = addChild(LocationResultListener(navigator, this, requestState.destinationLocation))
            builder.config.initialText = requestState.destinationLocation.value?.name
            builder.config.hint = requireContext().getString(R.string.haf_hint_target)
            builder.config.filter = filter.targetFilter
            builder.build().apply {
                    setTitle3(this@TariffSearchFragment.requireContext().getString(R.string.haf_hint_target))
                }.also {
                    navigator.navigate(it, this, 7)
                }
        }
        requestState.destinationLocation.observe(this) {
            toInput?.text = it.name
            toInput?.contentDescription = requireContext().getString(R.string.haf_descr_tariffsearchscreen_tariff_to, it.name)
        }

        dateButton = root.findViewById<DateTimeButton>(R.id.button_date)?.apply {
            setOnClickListener {
                // Time only when the time is shown and the date hidden, date and time when only
                // the time is shown, otherwise a date picker bounded by the filter's day offsets;
                // each starts from the current choice or now.
                val timePicker =
                    if (filter.timeShown && filter.dateHidden) {
                        TimePickerDialog(this@TariffSearchFragment, ResultForwarder(this@TariffSearchFragment), requestState.result.value ?: DateTime(), true)
                    } else if (filter.timeShown) {
                        DateTimePickerDialog(this@TariffSearchFragment, ResultForwarder(this@TariffSearchFragment), requestState.result.value ?: DateTime(), true).apply {
                            arrivalEnabled = false
                            departureEnabled = false
                            updateViews()
                            requestOption = filter.maxDateOffset
                            requestMode = filter.minDateOffset
                        }
                    } else {
                        DatePickerDialogFragment(this@TariffSearchFragment, ResultForwarder(this@TariffSearchFragment), requestState.result.value ?: DateTime(), true).apply {
                            maxDaysOffset = filter.maxDateOffset
                            minDaysOffset = filter.minDateOffset
                        }
                    }
                navigator.remove(timePicker)
            }
            // Sets the label at once; the observer keeps label and description in step with later
            // changes.
            setText(formatDateLabel(requestState.result.value, LabelStyle.NORMAL))
            requestState.result.observe(this@TariffSearchFragment, DateButtonObserver(this, this@TariffSearchFragment))
        }

        nowButton = root.findViewById<Button>(R.id.button_now)?.apply {
            setOnClickListener {
                // With the flag on or unset, null is posted so the label reads "now"; with it off,
                // the current time is fixed.
                if (AppConfig.AppSettings.FeatureFlags.getBoolean("REQUEST_NOW_SETS_NOW_MODE", true)) {
                    requestState.result.postValue(null)
                } else {
                    requestState.result.postValue(DateTime())
                }
            }
            // Hidden when today is out of range, e.g. minDateOffset 1 or more, or when neither
            // date nor time is shown.
            setVisibleOrGone(filter.minDateOffset < 1 && !(filter.dateHidden && !filter.timeShown))
        }

        searchButton = root.findViewById<Button>(R.id.button_search)?.apply {
            setOnClickListener {
                // The task reads requestState off the main thread and hands results back on it.
                Thread(TariffSearchTask(requestState, filter, TariffSearchPresenter(talnolorContext, false, this@TariffSearchFragment))).start()
            }
        }

        title = getString(R.string.haf_nav_title_tariffsearch)

        return root
    }

    override fun onResume() {
        super.onResume()

        // An invalid filter blocks the form with a non-cancelable dialog whose OK mirrors the back
        // action.
        if (!filter.isValid) {
            AlertDialog.Builder(requireContext())
                    .setMessage(R.string.haf_tariffsearch_invalid_filter)
                    .setPositiveButton(R.string.haf_ok) { _, _ ->
                        if (finishOnBack) requireActivity().finish()
                        else navigator.navigate(null, this, 9)
                    }
                    .setCancelable(false)
                    .create().show()
        }
    }

    /**
     * Prepares a location search that selects on pick and offers no current-position, calendar,
     * POI or map entries; callers add text, hint and filter.
     */
    fun addChild(callback: INeedStationCallback): LocationSearchFragment.LocationSearchBuilder {
        return LocationSearchFragment.LocationSearchBuilder(requireContext(), this, callback).apply {
            config.requestCode = 0
            config.startOnSelect = true
            adapterConfig.showCurrent = false
            adapterConfig.showCalendar = false
            adapterConfig.showPoi = false
            adapterConfig.showMap = false
            config.subtitle = "META"
        }
    }

    /**
     * Branch order matters: a null date is always "now", date hidden with time shown gives time
     * only, time shown otherwise gives "date, time".
     */
    fun formatDateLabel(date: DateTime?, style: LabelStyle) =
        when {
            date == null -> getString(R.string.haf_date_now)
            filter.dateHidden && filter.timeShown -> AppUtils.formatTime(requireContext(), date)
            filter.timeShown -> AppUtils.formatDateLabel(requireContext(), date, false, style) + ", " + AppUtils.formatTime(requireContext(), date)
            else -> AppUtils.formatDateLabel(requireContext(), date, false, style)
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
