/*
 * Builds the trip request header as a vertical LinearLayout, inflating either the compact or the
 * normal layout and choosing one options-button form from config flags. Setup then takes two
 * further calls. setActions sends clicks from the inputs and buttons to listener objects built
 * around the fragment, and setViewModel binds each child view to the view model's LiveData under
 * the given lifecycle owner. Every child view is nullable because a layout may not contain it, so
 * every use goes through a safe call. postViewModelFlags has no effect until setViewModel has
 * stored the view model.
 */
package de.talnolor.ui.planner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import app.common.binding.bindDisabled
import app.common.binding.bindSelected
import app.common.binding.bindTag
import app.common.binding.bindText
import app.common.binding.bindVisibleOrGone
import app.config.AppConfig
import app.request.options.TripPlannerFragment
import app.planner.listeners.CurrentPositionClickListener
import app.planner.listeners.DestinationClickListener
import app.planner.listeners.HeaderStateListener
import app.planner.listeners.NowClickListener
import app.planner.listeners.OnlineSearchToggleListener
import app.planner.listeners.OriginClickListener
import app.planner.listeners.PlannerClickListener
import app.planner.listeners.SwitchDirectionsClickListener
import app.planner.listeners.ToggleCheckedClickListener
import app.planner.listeners.UndoDeleteSwipeListener
import app.tripplanner.viewmodel.TripPlannerViewModel
import app.util2.DrawableUtils
import app.ui.bind.live.AccessibilityAnnounceBinding
import app.ui.bind.live.CheckedBinding
import app.ui.bind.live.ContentDescriptionResBinding
import app.ui.bind.live.DescriptionTextBinding
import app.ui.bind.live.SummaryBinding
import app.ui.bind.live.SwipeBinder
import app.util2.setVisibleOrGone

import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.ui.view.ComplexButton
import de.talnolor.ui.view.OnlineOfflineSearchButton
import de.talnolor.ui.view.OptionDescriptionView

class ConnectionRequestHeaderView : LinearLayout {

    /*
     * Views
     */
    @JvmField val optionsToggleButton: CompoundButton?
    private val optionsButton: TextView?
    private val startInput: TextView?
    private val targetInput: TextView?
    private val startDivider: View?
    private val targetDivider: View?
    private val currentPositionButton: ImageButton?
    private val switchDirectionButton: ImageButton?
    private val nowButton: TextView?
    private val complexOptionsButton: ComplexButton?
    private val searchButton: OnlineOfflineSearchButton?
    private val optionsDescription: OptionDescriptionView?
    private val dateTimeButton: View?

    /**
     * Options
     */

    // view show options
    private val compactStyle: Boolean = AppConfig.getInstance().getBoolean("REQUEST_COMPACT_STYLE", false)
    /**
     * When true, the options stub is never inflated, so both options-button fields stay null and
     * every later call on them is skipped.
     */
    private val requestOptionsDisabled: Boolean = AppConfig.getInstance().getBoolean("DISABLE_CONNECTION_REQUEST_OPTIONS", false)
    /**
     * Read only when the complex button is not used; it decides whether the plain text options
     * button is shown.
     */
    private val requestOptionsInScreen: Boolean = AppConfig.getInstance().getBoolean("REQUEST_OPTIONS_IN_SCREEN", false)
    /**
     * When true, the complex button and its divider are shown and the other option views are
     * hidden, although the stub has already been inflated in whichever style was chosen.
     */
    private val optionButtonAsComplex: Boolean = AppConfig.getInstance().getBoolean("REQUEST_OPTION_BUTTON_AS_COMPLEX", false)
    /**
     * Because of the if/else order in init, the image style wins over the toggle style when both
     * flags are set.
     */
    private val useImageButtonOptions: Boolean = AppConfig.getInstance().isRequestOptionButtonAsIcon()
    private val useToggleButtonOptions: Boolean = AppConfig.getInstance().isRequestOptionButtonAsToggle()

    /**
     * Together with connectionMode below, this decides whether the current position button is
     * shown.
     */
    private val startAtCurrentPosition: Boolean = AppConfig.getInstance().getBoolean("REQUEST_START_CURRENT_POS", true)
    private val resetButtonVisible: Boolean = AppConfig.getInstance().isRequestOptionsResetEnabled()

    private val connectionMode = AppConfig.getInstance().getSearchMethod()

    /**
     * Stays null until setViewModel runs.
     */
    var viewModel: TripPlannerViewModel? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The property initializers above run before this block in declaration order, so the config
     * flags are already set here; all three constructors reach this block.
     */
    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (compactStyle) {
            // The style is applied with force set to true, so its values replace existing ones; it
            // changes the theme of the given context itself, before the compact layout is inflated
            // against it.
            context.theme.applyStyle(R.style.HaConTheme_CompactStyle, true)
            LayoutInflater.from(context).inflate(R.layout.haf_view_connection_request_header_compact, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.haf_view_connection_request_header, this, true)
        }

        /*
         * Views
         */
        val optionsStub = findViewById<ViewStub>(R.id.button_options)
        // At most one of optionsToggleButton and optionsButton ends up non-null; both stay null if
        // the layout has no stub or options are disabled.
        if (optionsStub == null || requestOptionsDisabled) {
            optionsToggleButton = null
            optionsButton = null
        } else if (useImageButtonOptions) {
            optionsStub.layoutResource = R.layout.haf_view_imagebutton_options
            // The root of the image layout is itself the CompoundButton, so the inflated view is
            // cast directly.
            optionsToggleButton = optionsStub.inflate() as CompoundButton
            optionsButton = null
        } else if (useToggleButtonOptions) {
            optionsStub.layoutResource = R.layout.haf_view_togglebutton_options
            // The root of the toggle layout wraps the button, so the button is looked up inside it
            // by id.
            optionsToggleButton = optionsStub.inflate().findViewById(R.id.button_options)
            optionsButton = null
        } else {
            optionsStub.layoutResource = if (compactStyle)
                R.layout.haf_view_button_options_compact
            else
                R.layout.haf_view_button_options
            // The text-button layouts have a TextView at the root; the compact variant goes with
            // the compact header.
            optionsButton = optionsStub.inflate() as TextView
            optionsToggleButton = null
        }
        startInput = findViewById(R.id.input_start)
        targetInput = findViewById(R.id.input_target)
        startDivider = findViewById(R.id.input_start_divider)
        targetDivider = findViewById(R.id.input_target_divider)
        currentPositionButton = findViewById(R.id.button_current_position)
        switchDirectionButton = findViewById(R.id.button_switch_direction)
        nowButton = findViewById(R.id.button_now)
        complexOptionsButton = findViewById(R.id.button_options_complex)
        searchButton = findViewById(R.id.button_search)
        optionsDescription = findViewById(R.id.options_description)
        dateTimeButton = findViewById(R.id.button_datetime)
        DrawableUtils.tintImageView(currentPositionButton)

        /*
         * Options
         */
        if (optionButtonAsComplex) {
            // The divider is shown together with the complex button so the two appear as a pair.
            findViewById<View>(R.id.divider_options_complex).setVisibleOrGone(true)
            complexOptionsButton.setVisibleOrGone(true)

            optionsButton.setVisibleOrGone(false)
            optionsToggleButton.setVisibleOrGone(false)
            optionsDescription.setVisibleOrGone(false)
        } else {
            // In this branch the toggle or image options button keeps the visibility its layout
            // gives it; only the text button is switched here.
            optionsButton.setVisibleOrGone(requestOptionsInScreen)
            // The reset button inside the description view follows its own config flag.
            optionsDescription?.setResetButtonVisibility(if (resetButtonVisible) View.VISIBLE else View.GONE)
        }
        // INVISIBLE rather than GONE keeps the button's space, so the neighbouring views do not
        // shift. Example: when search is OFFLINE, the button is hidden even if
        // REQUEST_START_CURRENT_POS is true.
        if (connectionMode == MainConfig.SearchMethod.OFFLINE || !startAtCurrentPosition) {
            currentPositionButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * Uses postValue, so the values are applied later on the main thread and this may be called
     * from any thread. Calling it with no arguments clears both focus flags. Passing
     * destinationFocused=true triggers the accessibility announcement that setViewModel binds on
     * the target input.
     */
    fun postViewModelFlags(destinationFocused: Boolean = false, dateTimeFocused: Boolean = false) {
        viewModel?.destinationFocusedLiveData?.postValue(destinationFocused)
        viewModel?.dateTimeFocusedLiveData?.postValue(dateTimeFocused)
    }

    /**
     * Each listener wraps the same fragment. The fragment's searchInput change listener is
     * replaced with one tied to this header.
     */
    fun setActions(actions: TripPlannerFragment) {
        searchButton?.setOnSearchListener(OnlineSearchToggleListener(actions))

        startInput?.setOnClickListener(OriginClickListener(actions))
        targetInput?.setOnClickListener(DestinationClickListener(actions))
        currentPositionButton?.setOnClickListener(CurrentPositionClickListener(actions))
        switchDirectionButton?.setOnClickListener(SwitchDirectionsClickListener(actions))
        nowButton?.setOnClickListener(NowClickListener(actions))

        actions.searchInput.changeListener = HeaderStateListener(this)

        // One listener instance is shared, so the text, toggle, complex and description views all
        // lead to the same handling.
        val toggleCheckedClickListener = ToggleCheckedClickListener(this, actions)
        optionsButton?.setOnClickListener(toggleCheckedClickListener)
        optionsToggleButton?.setOnClickListener(toggleCheckedClickListener)
        complexOptionsButton?.setOnClickListener(toggleCheckedClickListener)
        optionsDescription?.setOnClickListener(toggleCheckedClickListener)

        // Reset taps and swipes on the description view go to separate listeners, not to the
        // shared toggle listener.
        optionsDescription?.setResetClickListener(PlannerClickListener(actions))
        optionsDescription?.setOnSwipeListener(UndoDeleteSwipeListener(actions))
    }

    /**
     * Each call registers new observers through LiveData.observe, so repeated calls stack bindings
     * on the same views. The observers are removed when the lifecycle owner is destroyed.
     */
    fun setViewModel(viewModel: TripPlannerViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        startInput?.bindText(lifecycleOwner, viewModel.originNameLiveData)
        startInput?.bindTag(lifecycleOwner, viewModel.originLocationLiveData)
        startInput?.apply { viewModel.originHintLiveData.observe(lifecycleOwner, ContentDescriptionResBinding(this)) }
        startInput?.bindSelected(lifecycleOwner, viewModel.isOriginSelectionLiveData)
        // hasCurrentPositionLiveData drives the disabled state of nearly every control: both
        // inputs, the position, switch, now, options, search and date-time buttons.
        startInput?.bindDisabled(lifecycleOwner, viewModel.hasCurrentPositionLiveData)
        startDivider?.bindSelected(lifecycleOwner, viewModel.isOriginSelectionLiveData)
        targetInput?.bindText(lifecycleOwner, viewModel.destinationNameLiveData)
        targetInput?.bindTag(lifecycleOwner, viewModel.destinationLocationLiveData)
        targetInput?.apply { viewModel.destinationHintLiveData.observe(lifecycleOwner, ContentDescriptionResBinding(this)) }
        targetInput?.bindSelected(lifecycleOwner, viewModel.isDestinationSelectionLiveData)
        // Driven by postViewModelFlags; a true value makes the target input issue an accessibility
        // announcement.
        targetInput?.apply { viewModel.destinationFocusedLiveData.observe(lifecycleOwner, AccessibilityAnnounceBinding(this)) }
        targetInput?.bindDisabled(lifecycleOwner, viewModel.hasCurrentPositionLiveData)
        targetDivider?.bindSelected(lifecycleOwner, viewModel.isDestinationSelectionLiveData)

        currentPositionButton?.bindDisabled(lifecycleOwner, viewModel.hasCurrentPositionLiveData)
        // The drag-and-drop value is stored as the button's tag, the same way the inputs keep
        // their location.
        currentPositionButton?.bindTag(lifecycleOwner, viewModel.dragAndDropLiveData)
        switchDirectionButton?.bindDisabled(lifecycleOwner, viewModel.hasCurrentPositionLiveData)
        switchDirectionButton?.bindVisibleOrGone(lifecycleOwner, viewModel.switchDirectionVisibleLiveData)
        nowButton?.bindDisabled(lifecycleOwner, viewModel.hasCurrentPositionLiveData)
        nowButton?.bindVisibleOrGone(lifecycleOwner, viewModel.nowButtonVisibleLiveData)

        optionsButton?.bindDisabled(lifecycleOwner, viewModel.hasCurrentPositionLiveData)
        optionsToggleButton?.bindDisabled(lifecycleOwner, viewModel.hasCurrentPositionLiveData)
        optionsToggleButton?.apply { viewModel.hasOptionsLiveData.observe(lifecycleOwner, CheckedBinding(this)) }
        // The complex button and the description view both observe optionsDescriptionLiveData, one
        // as a summary and the other as description text.
        complexOptionsButton?.apply { viewModel.optionsDescriptionLiveData.observe(lifecycleOwner, SummaryBinding(this)) }
        searchButton?.bindDisabled(lifecycleOwner, viewModel.hasCurrentPositionLiveData)
        searchButton?.bindVisibleOrGone(lifecycleOwner, viewModel.searchVisibleLiveData)
        optionsDescription?.apply { viewModel.optionsDescriptionLiveData.observe(lifecycleOwner, DescriptionTextBinding(this)) }
        // The visibility of the description comes from a separate LiveData, independent of its
        // text.
        optionsDescription?.bindVisibleOrGone(lifecycleOwner, viewModel.optionsDescriptionVisibleLiveData)
        optionsDescription?.apply { viewModel.swipeToDeleteLiveData.observe(lifecycleOwner, SwipeBinder(this)) }

        // Announces for accessibility when postViewModelFlags sets dateTimeFocused to true.
        dateTimeButton?.apply { viewModel.dateTimeFocusedLiveData.observe(lifecycleOwner, AccessibilityAnnounceBinding(this)) }
        dateTimeButton?.bindDisabled(lifecycleOwner, viewModel.hasCurrentPositionLiveData)
    }

}
