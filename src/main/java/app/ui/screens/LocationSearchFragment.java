/*
 * Lets the user find a location by typed text, voice, a camera text-input screen or the device
 * position, and hands the chosen location to the result callback from its configuration. Typed
 * text goes through the text watchers into the SearchAggregator view model, whose live items, hint
 * and loading state feed the LocationAdapter and a delayed list toggle. Position fixes from the
 * location provider start nearby searches and, when enabled, repeated adapter position updates
 * that are started in onStart and stopped in onStop. A selected entry either opens the nearby
 * screen for refining or goes straight to the callback, and a snackbar is shown when location
 * permission is missing. onCreateView creates the view model and input views, which the later
 * lifecycle methods use through inputField and viewModel.
 */
package app.ui.screens;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.binding.PageFragment;
import app.config.ActivityResultListener;
import app.config.AppConfig;
import app.config.HomeSettings;
import app.permission.ContactsPermissionChecker;
import app.permission.LocationPermissionChecker;
import app.permission.LocationRationaleDialog;
import app.permission.LocationRationalePresenter;
import app.permission.PermissionCheckResultMap;
import app.permission.PermissionChecker;
import app.permission.PermissionRequester;
import app.location2.service.DefaultLocationService;
import app.ui.location.INeedStationCallback;
import app.location2.LocationCallback2.LocationError;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.cache.expiry.CachePolicyBuilder;
import app.locationsearch.AdapterUpdater;
import app.locationsearch.LocationAdapter;
import app.locationsearch.SearchAggregator;
import app.locationsearch.SearchProvider;
import app.plan.offline.OfflinePlanHelper;
import app.request.CancellableTask;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.ui.toolbar.DialogToolbar;
import app.util2.AppUtils;
import app.util2.BackgroundExecutor;
import app.util2.CurrentLocationFetcher;
import app.util2.PermissionStatusUtil;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;

import java.util.List;

import kotlin.Unit;

/**
 * Screen for searching a location by text input or current position
 */
public class LocationSearchFragment extends PageFragment {

    /**
     * Options fixed by the builder, read throughout for texts, flags, the result callback and the
     * request code.
     */
    public final LocationSearchConfig config;
    /**
     * Built once in the constructor; the view model fills its items and header, and
     * LocationResultHandler receives its selections.
     */
    public final LocationAdapter adapter;


    /**
     * Replaced by setupViewModel on every onCreateView; every text change and position fix is sent
     * to it.
     */
    public SearchProvider viewModel;

    /**
     * Inflated once and kept; later onCreateView calls detach it and return the same view.
     */
    public ViewGroup rootView;
    public View progressView;
    public EditText inputField;
    public ImageButton clearButton;
    public ImageButton voiceButton;

    /**
     * Mirror of the view model's loading flag, with null counted as false.
     */
    public boolean loading;
    public PermissionChecker locationPermission;
    public PermissionChecker contactsPermission;

    /**
     * Copied from AppUtils.isInitialized in onAttach; when true, the title is cleared and the
     * input never goes into the action bar.
     */
    public boolean isTablet;
    public boolean inputInActionBar;
    public ViewGroup actionBarView;

    /**
     * Id, request and cancellable first lookup of the direction-tracking request; replaced in
     * startDirectionTracking, and the request is stopped and the id released in onStop.
     */
    public int locationRequestId;
    public CachePolicyBuilder locationRequest;
    public CancellableTask locationRequestCancel;

    /**
     * The current-position lookup started from a tapped entry; a new tap cancels the previous one,
     * and markPaused cancels it too.
     */
    public CurrentLocationFetcher pendingLocationTask;

    /**
     * Non-null only when the screen is shown as a dialog; this picks the layout path in
     * onCreateView and the window flags in onStart.
     */
    public Dialog dialog;


    @Override
    public boolean isRefreshable() {
        return true;
    }

    /**
     * The selection listener is attached here, so it is in place before any view exists.
     */
    public LocationSearchFragment(LocationSearchBuilder builder) {
        config = builder.config;
        adapter = builder.adapterConfig.build();
        adapter.setListener(new LocationResultHandler());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Back presses are routed to requestSelectedLocation.
        backPressAction = this::requestSelectedLocation;
        isTablet = AppUtils.isInitialized;
        // The input is put into the action bar only on non-tablet layouts and only when the flag,
        // which defaults to on, is enabled.
        inputInActionBar = !isTablet && AppConfig.mainConfig.featureFlags.isEnabled("ENABLE_INPUT_IN_ACTIONBAR", true);
        if (isTablet) {
            setTitle((String) null);
        }
    }

    /**
     * Makes a one-off position request when the position flag, on by default, is enabled.
     * PositionListener turns the fix into a nearby search, and it ignores errors and timeouts, so
     * the list keeps its current results.
     */
    public final void requestCurrentPosition() {
        if (!AppConfig.mainConfig.featureFlags.isEnabled("LOCATION_SEARCH_WITH_POSITION", true)) {
            return;
        }
        LocationProvider provider = DefaultLocationService.getLocationProvider(getContext());
        CachePolicyBuilder locationRequest = new CachePolicyBuilder(new PositionListener());
        locationRequest.maxAge = 10000L;

        provider.startRequest(locationRequest);
    }

    public class PositionListener implements app.location2.LocationCallback2 {

        @Override
        public void onFix(LocationFix bestLoc) {
            viewModel.searchNearby(bestLoc.getPoint());
        }

        @Override
        public void onError(LocationError error) {
        }

        @Override
        public void onTimeout() {
        }
    }

    /**
     * With directSelect, the callback receives a null location and the configured request code;
     * otherwise the navigator shows the configured screen again.
     */
    public final void requestSelectedLocation() {
        if (config.directSelect) {
            config.resultCallback.setLocation(null, config.requestCode);
        } else {
            getNavigator().navigate(config.screen, null, 9);
        }
    }

    /**
     * Creates a new aggregator and observes its items, hint and loading state with this fragment
     * as lifecycle owner, then reruns the search with the current input. Online search is on
     * unless offline mode is set. The offline-data argument is true only when offline data or
     * offline stations are enabled and OfflinePlanHelper.dataMissing is set.
     */
    public final void setupViewModel() {
        SearchAggregator aggregator = new SearchAggregator(
                getContext(),
                !HomeSettings.getInstance().isOfflineMode(),
                (AppConfig.mainConfig.isOfflineDataEnabled() || AppConfig.mainConfig.isOfflineStationsOnly()) && OfflinePlanHelper.dataMissing,
                config.withLocationButton,
                config.title,
                config.subtitle,
                config.startOnSelect);
        viewModel = aggregator;
        aggregator.items.observe(this, adapter::setItems);
        viewModel.getHint().observe(this, adapter::setHeader);
        viewModel.getLoading().observe(this, this::onLoadingChanged);
        // An unchanged initial text counts as empty: with initialText "Home" and the field still
        // showing "Home", the search runs for "". On the first call inputField is still null, so
        // the search also starts with "".
        String inputText = "";
        if (inputField != null) {
            inputText = inputField.getText().toString();
            if (inputText.equals(config.initialText)) {
                inputText = "";
            }
        }
        viewModel.searchText(inputText);
    }

    /**
     * Offers the location permission request only while the marker key is absent from this
     * screen's preferences, and only when the position flag is on.
     */
    public final void showPermissionDialogOnce() {
        // the location permission dialog is offered only once on this screen
        final String storeDisplayedKey = "shownpermissiondialog";
        SharedPrefsStore prefs = (SharedPrefsStore) Storage.openPreferences("locationsearchscreenstore");

        boolean hasBeenAlreadyShown = prefs.preferences.contains(storeDisplayedKey);

        if (!hasBeenAlreadyShown && AppConfig.mainConfig.featureFlags.isEnabled("LOCATION_SEARCH_WITH_POSITION", true)) {
            // The marker is saved before the request is made, so a denied or dismissed prompt is
            // not offered again on the next resume, and it is not offered later even if the
            // permission was already granted.
            prefs.preferences.edit().putString(storeDisplayedKey, "1").apply();
            if (!locationPermission.allGranted()) {
                new PermissionRequester(this,
                        locationPermission,
                        new LocationRationalePresenter(getContext()),
                        this::onPermissionChanged
                ).checkAndRequest();
            }
        }
    }

    /**
     * Opens the camera text-input screen, whose result goes to setInputText. When
     * AppUtils.isInitialized is true it is navigated with null as the second argument, otherwise
     * with this fragment.
     */
    public final void showTextInputScreen() {
        CameraInputScreen screen = new CameraInputScreen(this, this::setInputText);
        if (AppUtils.isInitialized) {
            getNavigator().navigate(screen, null, 7);
        } else {
            getNavigator().navigate(screen, this, 7);
        }
    }

    /**
     * Setting the text fires both text watchers, so a new search starts; the caret is then moved
     * to the end.
     */
    private Unit setInputText(String text) {
        inputField.setText(text);
        inputField.setSelection(text.length());
        return null;
    }

    /**
     * A non-null fix updates the adapter's reference point on the main thread. A null fix skips
     * the update, but the stored direction request is restarted either way.
     */
    private void onLocationFound(LocationProvider provider, LocationFix bestLoc) {
        if (bestLoc != null) {
            AppUtils.runOnMainThread(new AdapterUpdater(adapter, bestLoc.getPoint()));
        }

        // Restart the request
        provider.startRequest(locationRequest);
    }

    /**
     * Runs only when the direction flag, which defaults to off, is enabled and location permission
     * is granted. A previous request is stopped and its id released before a new id and request
     * with a limit of 30000 are made. A guarded callback then delivers the current location to
     * onLocationFound, and the callback is kept so that LocationUpdateListener can cancel it when
     * a fix arrives.
     */
    public final void startDirectionTracking() {
        if (AppConfig.mainConfig.featureFlags.isEnabled("LOCATION_DIRECTION_SHOW", false)) {
            // Check permission
            if (locationPermission.allGranted()) {
                // Cancel existing request
                if (locationRequest != null) {
                    final LocationProvider provider = DefaultLocationService.getLocationProvider(getContext());
                    provider.stopRequest(locationRequest);
                    provider.releaseId(locationRequestId);
                }
                // Create a new one
                final LocationProvider provider = DefaultLocationService.getLocationProvider(getContext());
                locationRequestId = provider.allocateId();
                locationRequest = new CachePolicyBuilder(new LocationUpdateListener());
                locationRequest.limit = 30000; // 30s
                LocationProvider.GuardedCallback task = provider.wrapCallback(loc -> onLocationFound(provider, loc));
                task.run();
                locationRequestCancel = task;
            }
        }
    }

    /**
     * On each fix it first cancels the kept first lookup, then moves the adapter's reference point
     * on the main thread; errors and timeouts leave the adapter unchanged.
     */
    public class LocationUpdateListener implements app.location2.LocationCallback2 {

        @Override
        public void onFix(LocationFix bestLoc) {
            if (locationRequestCancel != null) {
                locationRequestCancel.cancel();
            }
            AppUtils.runOnMainThread(new AdapterUpdater(adapter, bestLoc.getPoint()));
        }

        @Override
        public void onError(LocationError error) {
            // do nothing
        }

        @Override
        public void onTimeout() {
            // do nothing
        }
    }

    /**
     * Keeps the dialog the superclass creates, which marks this screen as running in a dialog for
     * onCreateView and onStart.
     */
    @Override
    public Dialog createDialogInternal(Bundle savedInstanceState) {
        dialog = super.createDialogInternal(savedInstanceState);
        return dialog;
    }

    /**
     * Can be used to enable or disable the action bar elements of {@link LocationSearchFragment}
     *
     * @param state true for enabling, false for disabling
     */
    public final void setActionBarSearchMode(boolean state) {
        // Assumes the host is an AppCompatActivity; without a support action bar the call changes
        // nothing.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // The input view is moved into the action bar only if it is not already the custom view.
        // It is first detached from any old parent, because a view can have only one parent.
        if (actionBar.getCustomView() != actionBarView) {
            if (actionBarView.getParent() != null) {
                ((ViewGroup) actionBarView.getParent()).removeView(actionBarView);
            }
            actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        }

        // Custom view and title are switched opposite to each other, so the bar shows either the
        // search input or the title.
        actionBar.setDisplayShowCustomEnabled(state);
        actionBar.setDisplayShowTitleEnabled(!state);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null && dialog.getWindow() != null) {
            // Make sure we can interact with soft keyboard
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        if (inputInActionBar) {
            setActionBarSearchMode(true);
        }
        AppUtils.runOnMainThread(new InputStateUpdater(this));
        if (inputField.isEnabled()) {
            // The soft keyboard is requested 200 ms later, and only when the field accepts input.
            inputField.postDelayed(new KeyboardShowRunnable(this), 200);
        }

        // Direction tracking is started on every start, which pairs with the stop in onStop.
        startDirectionTracking();

        if (PermissionStatusUtil.hasPermission(requireContext(), Manifest.permission.READ_CONTACTS)) {
            // only check for contacts text field search if permission wasn't already granted
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                LocationRationaleDialog rationaleDialog = new LocationRationaleDialog(requireActivity());
                SharedPrefsStore prefs = (SharedPrefsStore) Storage.openPreferences("firststart");
                // The rationale is shown only while the marker key is absent from the first-start
                // store, and the marker is then written; the contacts request itself is made
                // either way, with no result callback.
                rationaleDialog.rationaleShown = !prefs.preferences.contains("contacts_permission_in_location_screen");
                // remember that the dialog was shown
                if (rationaleDialog.rationaleShown) {
                    prefs.preferences.edit().putString("contacts_permission_in_location_screen", "1").apply();
                }

                new PermissionRequester(
                        this,
                        contactsPermission,
                        rationaleDialog,
                        null
                ).checkAndRequest();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (inputInActionBar) {
            setActionBarSearchMode(false);
        }
        // Stops the direction request and releases its id, so that no updates arrive while the
        // screen is stopped.
        if (locationRequest != null) {
            final LocationProvider provider = DefaultLocationService.getLocationProvider(getContext());
            provider.stopRequest(locationRequest);
            provider.releaseId(locationRequestId);
        }
    }

    /**
     * Does not call the superclass: it sets isResumed itself, hides the keyboard and cancels any
     * pending position lookup started from the list.
     */
    @Override
    public void markPaused() {
        isResumed = false;
        AppUtils.hideKeyboard(getContext(), rootView);
        CurrentLocationFetcher task = pendingLocationTask;
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public void markResumed() {
        super.markResumed();

        Webbug.trackScreen(getActivity(), "locationsearch-main");

        // reset the search if the input is empty
        if (inputField.getText().toString().trim().length() == 0) {
            viewModel.searchText("");
            adapter.query = "";
        }
        // Every resume asks for a fresh position for nearby results and may offer the permission
        // prompt, which is offered only once.
        requestCurrentPosition();

        showPermissionDialogOnce();
    }

    private void onLoadingChanged(Boolean isLoading) {
        loading = isLoading != null && isLoading;
        // Posted to the main looper 100 ms later, so this works even when the loading state
        // changes off the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ListToggleUpdater(this), 100L);
    }

    private void onPermissionChanged(PermissionCheckResultMap newResultMap) {
        // Only a fully granted result starts the position request; partial or denied results
        // change nothing.
        if (newResultMap.allGranted()) {
            requestCurrentPosition();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        locationPermission = new LocationPermissionChecker(requireContext());
        contactsPermission = new ContactsPermissionChecker(requireContext());
        // The view model is rebuilt on every call, while rootView is built only once; on the first
        // call inputField is still null here.
        setupViewModel();

        // There are three layouts. As a dialog, no input is set up here and the root is stretched
        // to the available height. Otherwise the input stub is inflated into the screen, or the
        // input is built as a separate view for the action bar.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_location_search, container, false);
            RecyclerView view = rootView.findViewById(R.id.list_location_results);
            view.setHasFixedSize(true);
            view.setAdapter(adapter);
            view.setOnTouchListener(new HideKeyboardListener());
            progressView = rootView.findViewById(R.id.progress_location_loading);
            if (dialog != null) {
                // Make sure that the dialog uses all available space
                rootView.setMinimumHeight(Integer.MAX_VALUE);
            } else if (!inputInActionBar) {
                View stubView = rootView.findViewById(R.id.stub_location_input);
                // The stub is inflated only while it is still a ViewStub, because inflating it
                // replaces the stub.
                if (stubView instanceof ViewStub) {
                    ViewStub stub = (ViewStub) stubView;
                    stub.setLayoutResource(R.layout.haf_screen_location_search_input);
                    stub.inflate();
                }
                setupInputViews(rootView);
            } else {
                actionBarView = (ViewGroup) inflater.inflate(R.layout.haf_screen_location_search_input, null);
                setupInputViews(actionBarView);
                // the progress view may be part of the action bar input instead
                if (progressView == null) {
                    progressView = actionBarView.findViewById(R.id.progress_location_loading);
                }
            }
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // A view that was kept is returned after it has been detached from its old parent, because
        // a view can be attached to only one parent.
        return rootView;
    }

    /**
     * Builds a dialog toolbar whose extra view is the search input. The input is inflated against
     * a toolbar layout to get layout params but is not attached to it, and its views are wired
     * after the toolbar is built.
     */
    @Override
    public View createTitleView() {
        DialogToolbar toolbar = new DialogToolbar(getContext(), this);
        ViewGroup inputWrapperView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.haf_screen_location_search_input,
                (Toolbar) toolbar.inflater.inflate(R.layout.haf_app_toolbar, null), false);
        toolbar.extraViews.add(inputWrapperView);

        ViewGroup view = toolbar.buildToolbar();
        setupInputViews(inputWrapperView);
        return view;
    }

    /**
     * Inflates the edit text with the app bar style on tablets or in the action bar, and with the
     * on-screen style otherwise. An initial text is fully selected, so typing replaces it. Both
     * watchers run on every change: one sends the text to the view model and the adapter, and the
     * other refreshes the input state.
     */
    public final void setupInputViews(ViewGroup wrapperView) {
        ViewStub edittextStub = wrapperView.findViewById(R.id.stub_location_edittext);
        edittextStub.setLayoutResource(isTablet || inputInActionBar ? R.layout.haf_screen_location_search_edittext_appbar : R.layout.haf_screen_location_search_edittext_onscreen);
        edittextStub.inflate();

        inputField = wrapperView.findViewById(R.id.input_location_name);
        if (config.initialText != null) {
            inputField.setText(config.initialText);
            inputField.setSelection(0, config.initialText.length());
        }
        if (config.hint != null) {
            inputField.setHint(config.hint);
        }
        inputField.addTextChangedListener(new SearchTextWatcher());
        inputField.addTextChangedListener(new ResultsRefreshWatcher());
        inputField.setOnEditorActionListener(new EditorActionHandler());
        if (inputField != null) {
            // The keyboard action is Go when submitting refines the text, and Search otherwise.
            inputField.setImeOptions(config.refineOnSubmit ? EditorInfo.IME_ACTION_GO : EditorInfo.IME_ACTION_SEARCH);
        }

        // The clear and voice buttons are optional in the layout; if one is missing, it is
        // skipped.
        clearButton = wrapperView.findViewById(R.id.button_location_clear);
        if (clearButton != null) {
            clearButton.setOnClickListener(new ClearClickListener());
        }

        voiceButton = wrapperView.findViewById(R.id.button_location_voice);
        if (voiceButton != null) {
            voiceButton.setOnClickListener(new VoiceClickListener());
        }
    }

    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        /**
         * Every keystroke starts a new search and sets the adapter query to the same text.
         */
        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            String input = s.toString();
            viewModel.searchText(input);
            adapter.query = input;
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    public class ResultsRefreshWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // Posts an input-state refresh to the main thread after each change.
            AppUtils.runOnMainThread(new InputStateUpdater(LocationSearchFragment.this));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    public class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Clearing the field fires the text watchers, which reset the search to empty.
            inputField.setText("");
        }
    }

    public class VoiceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Registers a one-shot result listener, then starts speech recognition with the
            // web-search language model under request code 9022, which the listener checks.
            SpeechResultListener listener = new SpeechResultListener();
            activityResultListeners.add(listener);

            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);

            startActivityForResult(intent, 9022);
        }
    }

    public static boolean hasSpeechRecognizer(LocationSearchFragment fragment) {
        // True only when the speech flag, on by default, is enabled and at least one installed
        // activity handles speech recognition.
        return AppConfig.mainConfig.featureFlags.isEnabled("ENABLE_SPEECH_SEARCH", true) &&
                !fragment.getContext().getPackageManager().queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
    }

    public class SpeechResultListener implements ActivityResultListener {

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The listener removes itself on the first result of any request, so it handles at
            // most one result.
            activityResultListeners.remove(this);
            if (requestCode == 9022 && resultCode == Activity.RESULT_OK) {
                List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Only the top match is used; setting it fires the text watchers and starts a
                // search.
                if (!results.isEmpty()) {
                    String topMatch = results.get(0);
                    inputField.setText(topMatch);
                }
            }
        }
    }

    public class EditorActionHandler implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Every editor action hides the keyboard and is consumed. With refineOnSubmit, an
            // action with no key event or with Enter sends the typed text as a location marked for
            // refining, or sends null when the field is empty.
            AppUtils.hideKeyboard(getContext(), rootView);
            if (config.refineOnSubmit && (keyEvent == null || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                Location selection = null;
                String text = inputField.getText().toString();
                if (text.length() != 0) {
                    selection = new Location(text);
                    selection.setRefine(true);
                }
                config.resultCallback.setLocation(selection, config.requestCode);
            }
            return true;
        }
    }

    public class HideKeyboardListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            AppUtils.hideKeyboard(getContext(), rootView);
            // Returns false, so the touch is not consumed and the list still scrolls and handles
            // taps.
            return false;
        }
    }

    public class RefineLocationCallback implements INeedStationCallback {

        @Override
        public void setLocation(Location loc, int id) {
            // A location chosen on the nearby screen goes through handleLocationSelected again;
            // null is ignored.
            if (loc != null) {
                handleLocationSelected(LocationSearchFragment.this, loc);
            }
        }
    }

    public class LocationResultHandler implements LocationAdapter.LocationSelectListener {

        public final LocationSearchFragment fragment = LocationSearchFragment.this;

        @Override
        public void onLocationResult(Location selected, int requestCode) {
            if (!locationPermission.allGranted()) {
                ViewUtilsKt.createSnackbarFromResource(rootView, R.string.haf_permission_location_snackbar, Snackbar.LENGTH_LONG)
                        .setAction(R.string.haf_permission_location_snackbar_action, new HelpClickListener(LocationSearchFragment.this))
                        .show();
                return;
            }
            if (pendingLocationTask != null) {
                pendingLocationTask.cancel();
            }
            pendingLocationTask = new CurrentLocationFetcher(getActivity(), LocationSearchFragment.this, null, new INeedStationCallback() {
                @Override
                public void setLocation(Location location, int reqCode) {
                    if (location != null) {
                        // Only the name is copied from the selected entry; everything else comes
                        // from the fetched location.
                        location.setName(selected.getName());
                        AppUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                NearbyLocationFragment.startNearby(getNavigator(), LocationSearchFragment.this, location, new RefineLocationCallback(), requestCode);
                            }
                        });
                    }
                }
            }, 0);
            pendingLocationTask.showErrors = true;
            pendingLocationTask.showDialog = false;
            BackgroundExecutor.execute(pendingLocationTask);
        }
    }

    /**
     * A location marked for refining opens the nearby screen with request code 0 and a
     * RefineLocationCallback. Type 98 without location permission shows the permission snackbar.
     * Every other location goes to the configured callback with the configured request code.
     */
    public static void handleLocationSelected(LocationSearchFragment fragment, Location location) {
        if (location.isToRefine()) {
            NearbyLocationFragment.startNearby(fragment.getNavigator(), fragment, location, fragment.new RefineLocationCallback(), 0);
            return;
        }
        if (!fragment.locationPermission.allGranted() && location.getType() == 98) {
            ViewUtilsKt.createSnackbarFromResource(fragment.rootView, R.string.haf_permission_location_snackbar, Snackbar.LENGTH_LONG)
                    .setAction(R.string.haf_permission_location_snackbar_action, new HelpClickListener(fragment))
                    .show();
        } else {
            fragment.config.resultCallback.setLocation(location, fragment.config.requestCode);
        }
    }

    /**
     * Options holder: screen and result callback are fixed, and the other fields are set by the
     * caller before build.
     */
    public static class LocationSearchConfig {
        public final PageFragment screen;
        public final INeedStationCallback resultCallback;

        public String initialText;
        public String title;
        public String subtitle;
        public String hint;
        public String filter;
        public boolean hasJourney;

        public boolean withLocationButton;
        public boolean refineOnSubmit;
        public boolean directSelect;
        public boolean startOnSelect;

        public int requestCode;

        public LocationSearchConfig(PageFragment fragment, INeedStationCallback listener) {
            screen = fragment;
            resultCallback = listener;
        }
    }

    /**
     * Collects the config and the adapter options; the fragment constructor then builds the
     * adapter from them.
     */
    public static class LocationSearchBuilder {
        public final LocationSearchConfig config;
        public final LocationAdapter.Builder adapterConfig;

        public LocationSearchBuilder(Context context, PageFragment fragment, INeedStationCallback listener) {
            config = new LocationSearchConfig(fragment, listener);
            adapterConfig = new LocationAdapter.Builder(context);
        }

        public LocationSearchBuilder setRefineOnSubmit() {
            config.refineOnSubmit = true;
            return this;
        }

        public LocationSearchFragment build() {
            if (config.withLocationButton) {
                // the input has its own location button, so these entries are hidden
                LocationAdapter.Builder builder = adapterConfig;
                builder.showCurrent = false;
                builder.showMap = false;
                builder.showNearby = false;
                builder.showPoi = false;
            }
            // The adapter flags have to be set before this point, because the constructor builds
            // the adapter from them.
            return new LocationSearchFragment(this);
        }
    }
}
