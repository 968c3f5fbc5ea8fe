/*
 * Holds one JourneySearchParams object that all the click and text listeners of this package edit
 * directly through its public fields, and mirrors it into the widgets with updateViews. Config
 * flags read in the constructor decide which input rows are shown. onCreateView inflates the
 * layout once, caches it and rebinds the listeners on each call. The search button runs a
 * LocationResolver on a new thread; its SearchCallback then opens a ResultsFragment, picks a
 * search task from the configured search method and starts it with the results fragment's listener
 * attached.
 */
package app.trainsearch.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.config.NavigationController;
import app.data.DateTime;
import app.request.LocationResolver;
import app.request.RequestParams;
import app.request.RequestResult;
import app.request.ResolveStatus;
import app.search.task.JourneyMatchTask;
import app.search.task.JourneySearchParams;
import app.search.task.LocalSearchTask;
import app.search.task.SearchTask;
import app.search.task.SwitchableSearchTask;
import app.ui.datetime.DateTimeControl;
import app.ui.datetime.DateTimeController;
import app.ui.location.INeedStationCallback;
import app.ui.screens.TrainScreenMarker;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.ui.view.DateTimeButton;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

/**
 * Main page fragment for the train search tab. Displays the input fields
 * enabled by the configuration.
 */
public class TrainSearchFragment extends PageFragment implements TrainScreenMarker {
    public JourneySearchParams searchParams;
    public TextView startInput, stopInput;
    public ImageButton clearStopButton;
    public DateTimeButton dateButton, timeButton;
    public CheckBox dateCheckBox, timeCheckBox, countryCheckBox;
    public TextView nowButton;
    public TextWatcher stopWatcher;
    public DateTimeControl suggestPresenter;
    public OnlineOfflineSearchButton searchButton;
    /**
     * Null means the country option is off; otherwise it holds the configured filter string that
     * the country check box copies into searchParams.
     */
    public String uicFilter;
    public boolean stopVisible, dateVisible, timeVisible, acceptOnlyNumbers;
    public ViewGroup rootView = null;

    public TrainSearchFragment(MainScreenHost host, PageFragment parent) {
        super(host);
        setTitle3(host.getContext().getResources().getString(R.string.haf_nav_title_trainsearch));

        stopVisible = AppConfig.getInstance().getBoolean("TRAINSEARCH_STOP_VISIBLE", false);
        dateVisible = AppConfig.getInstance().getBoolean("TRAINSEARCH_DATE_VISIBLE", false);
        timeVisible = AppConfig.getInstance().getBoolean("TRAINSEARCH_TIME_VISIBLE", false);

        uicFilter = AppConfig.getInstance().getOrDefault("TRAINSEARCH_UIC_FILTER", "");
        // A non-empty filter is kept only when TRAINSEARCH_COUNTRY_VISIBLE is also true; an empty
        // filter or a hidden option gives null.
        if (uicFilter.length() == 0 || !AppConfig.getInstance().getBoolean("TRAINSEARCH_COUNTRY_VISIBLE", false)) {
            uicFilter = null;
        }
        acceptOnlyNumbers = AppConfig.getInstance().getBoolean("TRAINSEARCH_NAME_ACCEPT_ONLY_NUMBERS", false);

        initSearchParams();

        setMenuPending();
        setBackActionToChild(null);
    }

    /**
     * Defaults are request time now, date enabled and time disabled. The product setting comes
     * from an integer resource turned into a string by AppUtils.reverseBinaryString.
     */
    public final void initSearchParams() {
        searchParams = new JourneySearchParams();
        searchParams.setRequestTime(new DateTime(), false);
        searchParams.noDate = false;
        searchParams.noTime = true;
        int localProducts = getContext().getResources().getInteger(R.integer.haf_default_trainsearch_request_product_bits);
        searchParams.setProducts(AppUtils.reverseBinaryString(localProducts));
    }

    /**
     * startInput and both check boxes are used without null checks, so this must only run after
     * onCreateView. Setting startInput also triggers StopTextWatcher, which writes the same name
     * back into inputOverride.
     */
    public final void updateViews() {
        startInput.setText(searchParams.getReferenceStopName());

        dateCheckBox.setChecked(!searchParams.noDate);
        timeCheckBox.setChecked(!searchParams.noTime);

        // The date and time buttons are enabled from the check boxes just set, so each follows its
        // noDate or noTime flag.
        if (dateButton != null) dateButton.setEnabled(dateCheckBox.isChecked());
        if (timeButton != null) timeButton.setEnabled(timeCheckBox.isChecked());

        if (suggestPresenter != null && searchParams.requestTime != null) {
            suggestPresenter.refresh();
        }

        ViewUtilsKt.setTextSafe(stopInput, searchParams.startLocation != null
                ? searchParams.startLocation.getName()
                : "");

        if (countryCheckBox != null) {
            // Checked only when the option exists and searchParams currently carries a filter.
            countryCheckBox.setChecked(uicFilter != null && searchParams.uicFilter != null);
        }
    }

    @Override
    public View createContentView() {
        // Null until onCreateView has inflated the layout.
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and its views looked up only once. On later calls the cached root
        // is first detached from its old parent, because Android refuses to add a view that still
        // has a parent.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_trainsearch_request, container, false);

            startInput = rootView.findViewById(R.id.trainsearch_input_start);
            // With TRAINSEARCH_NAME_ACCEPT_ONLY_NUMBERS set, the start field takes signed decimal
            // numbers only.
            if (acceptOnlyNumbers && startInput != null) {
                startInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            stopInput = rootView.findViewById(R.id.trainsearch_input_stop);
            clearStopButton = rootView.findViewById(R.id.trainsearch_button_clear_stop);

            ViewUtilsKt.setVisibleOrGoneCompat(rootView.findViewById(R.id.trainsearch_layout_stop), stopVisible);

            dateCheckBox = rootView.findViewById(R.id.trainsearch_checkbox_date);
            dateButton = rootView.findViewById(R.id.button_date);

            ViewUtilsKt.setVisibleOrGoneCompat(rootView.findViewById(R.id.trainsearch_layout_date), dateVisible);

            timeCheckBox = rootView.findViewById(R.id.trainsearch_checkbox_time);
            timeButton = rootView.findViewById(R.id.button_time);

            ViewUtilsKt.setVisibleOrGoneCompat(rootView.findViewById(R.id.trainsearch_layout_time), timeVisible);

            nowButton = rootView.findViewById(R.id.trainsearch_button_time_now);

            // The now button needs both the date and time rows; the separator shows when a date or
            // time row is visible and the country option also exists.
            ViewUtilsKt.setVisibleOrGoneCompat(rootView.findViewById(R.id.trainsearch_button_time_now), dateVisible && timeVisible);
            ViewUtilsKt.setVisibleOrGoneCompat(rootView.findViewById(R.id.trainsearch_separator_date_time), (dateVisible || timeVisible) && uicFilter != null);

            countryCheckBox = rootView.findViewById(R.id.trainsearch_checkbox_country);

            ViewUtilsKt.setVisibleOrGoneCompat(countryCheckBox, uicFilter != null);

            searchButton = rootView.findViewById(R.id.trainsearch_button_search);

            // The controller receives this fragment's searchParams object and is created only
            // together with the cached layout.
            suggestPresenter = new DateTimeController(talnolorContext, this, searchParams);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        if (stopWatcher == null) stopWatcher = new StopTextWatcher(this);
        // Removing before adding keeps a single watcher when onCreateView runs again for the
        // cached layout.
        startInput.removeTextChangedListener(stopWatcher);
        startInput.addTextChangedListener(stopWatcher);
        // Click listeners are created anew on each call, and setting one replaces the previous
        // listener; the optional views are null-checked first.
        if (stopInput != null) stopInput.setOnClickListener(new StopFieldClickListener(this));
        if (clearStopButton != null)
            clearStopButton.setOnClickListener(new ClearStopClickListener(this));
        if (dateCheckBox != null) dateCheckBox.setOnClickListener(new DateToggleListener(this));
        if (timeCheckBox != null) timeCheckBox.setOnClickListener(new TimeToggleListener(this));
        if (nowButton != null) nowButton.setOnClickListener(new NowClickListener(this));
        if (countryCheckBox != null) countryCheckBox.setOnClickListener(new CountryToggleListener(this));
        if (searchButton != null) searchButton.setOnSearchListener(new SearchButtonListener(this));

        return rootView;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        updateViews();
    }

    public class LocationSelectListener implements INeedStationCallback {
        @Override
        public void setLocation(Location loc, int isDestination) {
            // The selected location becomes the start location; the fragment then navigates back
            // to itself with code 9 and refreshes the stop field.
            searchParams.startLocation = loc;
            // navigate back to this screen
            talnolorContext.getNavigation().navigate(TrainSearchFragment.this, null, 9);

            updateViews();
        }
    }

    public class SearchCallback implements LocationResolver.ResolveCallback {

        public final Context context;
        public final NavigationController navigator;
        /**
         * This holds the search button's forceOnline value.
         */
        public final boolean forceOnline;

        public SearchCallback(Context context, NavigationController navigator, boolean forceOnline) {
            this.forceOnline = forceOnline;
            this.context = context;
            this.navigator = navigator;
        }

        /**
         * SearchButtonListener runs the resolver on a new thread, so this may run off the UI
         * thread and the toast is posted to it; a null or empty message shows nothing.
         */
        @Override
        public void onResolveFailed(RequestParams reqParams, ResolveStatus errorStatus, Location errorLoc) {
            String message = AppUtils.getValidationMessage(context, errorStatus, errorLoc);

            if (!TextUtils.isEmpty(message)) {
                ViewUtilsKt.showToastOnUiThread(context, message, Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onResolved(RequestParams reqParams) {
            // The results screen is opened first; its searchParams and offlineVisible are filled
            // in after navigate returns.
            ResultsFragment fragment = new ResultsFragment(talnolorContext, TrainSearchFragment.this);
            navigator.navigate(fragment, TrainSearchFragment.this, 7);

            // The resolver was given the fragment's JourneySearchParams, so the cast expects that
            // type back.
            JourneySearchParams searchParams = (JourneySearchParams) reqParams;
            fragment.searchParams = searchParams;

            SearchTask task;
            Context taskContext = fragment.getContext();
            // the task depends on the position of the configured search method
            int searchMethod = MainConfig.currentInstance.getSearchMethod().ordinal();
            // Ordinal 0 gives JourneyMatchTask and 1 gives LocalSearchTask. Ordinal 2 gives a
            // SwitchableSearchTask over both when offline data is usable, and JourneyMatchTask
            // otherwise. Any other ordinal throws UnsupportedOperationException.
            switch (searchMethod) {
                case 0:
                    task = new JourneyMatchTask(taskContext, searchParams);
                    break;
                case 1:
                    task = new LocalSearchTask(taskContext, searchParams);
                    break;
                case 2:
                    if (MainConfig.currentInstance.isOfflineDataUsable()) {
                        task = new SwitchableSearchTask(
                                new JourneyMatchTask(taskContext, searchParams),
                                new LocalSearchTask(taskContext, searchParams));
                    } else {
                        task = new JourneyMatchTask(taskContext, searchParams);
                    }
                    break;
                default:
                    throw new UnsupportedOperationException("search method not specified");
            }

            if (task instanceof SwitchableSearchTask) {
                SwitchableSearchTask switchableTask = (SwitchableSearchTask) task;
                // The switchable task is first switched with forceOnline. For example, forceOnline
                // false with a DEVICE_OFFLINE result leads to switchTo(true), and a success there
                // shows the fallback hint toast. offlineVisible is true only when the active task
                // ends up being the fallback task.
                RequestResult requestResult = switchableTask.switchTo(forceOnline);
                if (!forceOnline && requestResult.code == RequestResult.ErrorCode.DEVICE_OFFLINE) {
                    requestResult = switchableTask.switchTo(true);
                    if (requestResult.isSuccess()) {
                        String text = fragment.getContext().getResources()
                                .getString(R.string.haf_offline_fallback_hint);
                        ViewUtilsKt.showToastOnUiThread(fragment.getContext(), text, Toast.LENGTH_SHORT);
                    }
                }
                fragment.offlineVisible = switchableTask.activeTask == switchableTask.fallbackTask;
            }

            // The listener is added under the task's lock and before execute, so it is registered
            // when the task starts; the placeholder stays in progress mode until a listener
            // callback clears it.
            synchronized (task) {
                task.listeners.add(fragment.listener);
            }
            fragment.setLoading(true);
            task.execute();
        }
    }

}
