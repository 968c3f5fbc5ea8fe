/*
 * Options screen for a journey request: via stops, via stay durations, line filters and saved
 * request profiles. createOptionsHelper builds the options UI and attaches the inner click
 * listeners, which open location search, duration picker, line filter or nested option screens.
 * When profiles are enabled, the inflated profile stub observes the repository's selected profile,
 * and applyProfile rebuilds the request from it. Saving commits the edited request and can reset
 * the start-location mode. With auto-save enabled, edits go straight into the shared holder and
 * pausing saves them.
 */
package app.connection.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.talnolor.android.R;
import de.talnolor.data.request.options.ui.OptionUiDefinition;
import de.talnolor.data.request.options.ui.OptionUiGroup;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.ComplexButton;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import app.config.AppConfig;
import app.request.ObservableState;
import app.request.RequestResult;
import app.request.StartLocationSetter;
import app.connection.request.JourneyRequest;
import app.util.AppUtils;
import app.ui.location.LocationChangeHandler;
import app.binding.PageFragment;
import app.request.profile.ProfileManager;
import app.request.profile.RequestProfile;
import app.hci.request.ProfileStorage;
import app.connection.details.OptionViewBuilder;
import app.connection.summary.ContextHolder;
import app.connection.summary.LocationViewModel;
import app.request.options.ui.RequestOptionsUi;
import app.ui.screens.DurationPickerDialog;
import app.ui.screens.LineFilterScreen;
import app.ui.screens.NewProfileScreen;
import app.ui.screens.OptionsScreen;
import app.ui.screens.ProfileListScreen;
import app.ui.screens.LocationSearchFragment.LocationSearchBuilder;
import app.ui.bind.live.SingleLiveEvent;
import b.a.v0.description.OptionUiHelper;

public class ViaOptionsFragment extends OptionsScreen<JourneyRequest> {

    public class ProfileOpenClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The line filter screen gets the current request and the same data source, so filters
            // chosen there are committed into the request edited here.
            LineFilterScreen fragment = new LineFilterScreen(ViaOptionsFragment.this, getOptions(), optionsHelper.dataSource);
            getNavigator().navigate(fragment, ViaOptionsFragment.this, 7);
        }

    }

    public class ViaDurationListener implements RequestOptionsUi.ViaIndexListener {
        @Override
        public void onIndexSelected(int index) {
            // The title gets a via number only when more than one via is configured; index 0 shows
            // as "1", index 1 as "2".
            String title = requireContext().getString(R.string.haf_via_duration_title);

            // add via number to title
            if (AppConfig.AppSettings.getMaxViaCount() > 1) {
                title += " " + (index + 1);
            }

            JourneyRequest request = getOptions();

            DurationPickerDialog dialog = new DurationPickerDialog();
            dialog.title = title;
            dialog.value = request.viaDurations[index];
            // Without the settings keys, the picker allows up to 5999 minutes in steps of 1.
            dialog.maxMinutes = AppConfig.settings.getInt("VIA_DURATION_MAX", 5999);
            dialog.minuteStep = AppConfig.settings.getInt("VIA_DURATION_STEP", 1);
            // The chosen duration is written into the via slot that was tapped, and the request is
            // committed so the options UI updates.
            dialog.listener = (duration) -> ViaDurationListener.this.setDuration(request, index, duration);
            dialog.createDialog(requireActivity()).show();
        }

        private void setDuration(JourneyRequest request, int index, int duration) {
            request.viaDurations[index] = duration;
            optionsHelper.dataSource.commit(request);
        }
    }

    public class ViaClickListener implements RequestOptionsUi.ViaIndexListener {

        /**
         * True for the listener used as viaTapListener, false for viaClickListener. This picks the
         * tracking event, the request code range and whether the initial text comes from antiVia
         * or via.
         */
        public final boolean fromResults;

        public ViaClickListener(boolean fromResults) {
            this.fromResults = fromResults;
        }

        @Override
        public void onIndexSelected(int index) {

            if (!fromResults) {
                // Only the plain via button is tracked; index 0 is reported as "via1".
                Webbug.trackEvent("tripplanner-via-pressed", new Webbug.KeyValue("type", "via" + (index + 1)));
            }

            LocationSearchBuilder b = new LocationSearchBuilder(requireContext(), ViaOptionsFragment.this, mapHelper);

            // Results taps use codes from 400 and plain via clicks use codes from 300, offset by
            // the slot; for example, tapping slot 1 from results gives 401.
            b.config.requestCode = (fromResults ? 400 : 300) + index;
            b.adapterConfig.showCurrent = false;
            // Station-only search (no POI entries) when the config value is "STATION", the default.
            b.adapterConfig.showPoi = !"STATION".equals(AppConfig.instance.getString("CONNECTION_OPTIONS_VIAS_TYPE", "STATION"));

            b.config.hint = requireContext().getString(R.string.haf_hint_via_input);
            JourneyRequest request = getOptions();

            // An empty slot leaves the search field without initial text.
            if (fromResults && request.antiVia[index] != null) {
                b.config.initialText = request.antiVia[index].getName();
            } else if (!fromResults && request.via[index] != null) {
                b.config.initialText = request.via[index].getName();
            }
            PageFragment f = b.build();
            f.setTitle(requireContext().getString(R.string.haf_hint_via_input));

            getNavigator().navigate(f, ViaOptionsFragment.this, 7);
        }

    }

    /**
     * Nested via screens opened by startViaSelection pass null, so saving there never changes the
     * start-location mode.
     */
    public final StartLocationSetter selectionListener;
    /**
     * Created in createOptionsHelper and handed to every location search for a via, so via clicks
     * depend on that method having run.
     */
    public LocationChangeHandler mapHelper;
    public ComplexButton profileButton;
    /**
     * Taken from the repository when the screen is built; applyProfile compares new profiles
     * against it to decide whether to rebuild the request.
     */
    public RequestProfile activeProfile = null;
    /**
     * Profile features, refresh and profile deselection on reset all require this flag, together
     * with the app-wide profile switch.
     */
    public boolean profileEnabled = false;
    /**
     * May be passed in for a nested subgroup; if null, it is loaded from the raw options
     * definition on first use.
     */
    public OptionUiGroup optionGroup;

    public ViaOptionsFragment(PageFragment parent, ObservableState<JourneyRequest> sr, StartLocationSetter selectionListener, OptionUiGroup optionUiGroup) {
        super(parent, sr);
        this.selectionListener = selectionListener;
        this.optionGroup = optionUiGroup;

        ProfileManager profileStorage = ProfileStorage.getRepository();
        activeProfile = profileStorage.getSelectedProfile();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    @Override
    public boolean canRefresh() {
        // Refresh is offered only while profiles are active and the repository reports that it is
        // refreshing.
        return isProfileActive() && ProfileStorage.getRepository().isRefreshing();
    }

    @Override
    public void onRefresh() {
        if (canRefresh()) {
            ProfileStorage.getRepository().refresh();
        }
    }

    @Override
    public void resetOptions() {
        // When profiles are active, reset also deselects the current profile, so the cleared
        // options are not tied to it.
        if (profileEnabled && isProfileActive()) {
            ProfileStorage.getRepository().selectProfile(null);
        }
        OptionViewBuilder<JourneyRequest> options = optionsHelper;
        JourneyRequest r = options.dataSource.getValue();

        List<OptionUiDefinition> topOptions = options.rootGroup.getChildren();

        // Each top-level option definition clears its own value in the same request object, and
        // the result is committed once after the loop.
        for (OptionUiDefinition def : topOptions) {
            options.clearValue(def, r);
        }
        options.dataSource.commit(r);
    }

    @Override
    public void saveOptions() {
        JourneyRequest request = getOptions();
        // Vias are compacted before the commit, so the request that is saved and compared below is
        // the compacted one.
        request.compactVia();
        optionsHelper.dataSource.commit(request);
        // The change check runs before super.saveOptions(); when the hash codes differ and a
        // selection listener exists, the start-location mode is reset to ANY afterwards.
        boolean changed = getOptions().hashCode() != optionsHolder.getValue().hashCode();

        super.saveOptions();

        if (changed && selectionListener != null) {
            selectionListener.setMode(StartLocationSetter.Mode.ANY);
        }
    }

    public final boolean isProfileActive() {
        return profileEnabled && AppConfig.instance.isProfilesEnabled();
    }

    @Override
    public OptionUiGroup getOptionGroup(Context ctx) {
        if (optionGroup == null) {
            optionGroup = OptionUiHelper.loadDefinition(ctx, R.raw.haf_gui_connection_options);
        }
        return optionGroup;
    }

    @Override
    public RequestOptionsUi createOptionsHelper(Context ctx) {
        ObservableState<JourneyRequest> dataSource;
        // With auto-save, the UI edits the shared holder directly. Otherwise it edits a separate
        // state object seeded with the holder's current value and created with
        // JourneyRequest::new.
        if (AppConfig.instance.isOptionsAutoSaveEnabled()) {
            dataSource = optionsHolder;
        } else {
            dataSource = new ObservableState<>(optionsHolder.getValue(), JourneyRequest::new);
        }

        if (optionGroup == null) {
            optionGroup = OptionUiHelper.loadDefinition(ctx, R.raw.haf_gui_connection_options);
        }

        RequestOptionsUi helper = new RequestOptionsUi(ctx, dataSource, this, optionGroup);
        // Selecting a subgroup opens a nested screen on the same data source instead of showing it
        // inline.
        helper.changeListener = this::startViaSelection;
        helper.viaClickListener = new ViaClickListener(false);
        helper.durationClickListener = new ViaDurationListener();
        helper.viaTapListener = new ViaClickListener(true);
        helper.lineFilterClickListener = new ProfileOpenClickListener();

        // The location handler writes chosen via locations into the same data source the options
        // UI observes.
        mapHelper = new LocationChangeHandler(ctx, getNavigator(), this, dataSource, null);
        return helper;
    }

    public final void setupProfileButtons(View stub) {

        // Nothing is inflated when profiles are inactive. It is also skipped when the view is not
        // a ViewStub, which includes a null result from a missing id.
        if (!isProfileActive()) {
            return;
        }

        if (!(stub instanceof ViewStub)) {
            return;
        }

        ViewGroup profileView = (ViewGroup) ((ViewStub) stub).inflate();
        profileButton = profileView.findViewById(R.id.button_profile_select);

        if (profileButton != null) {
            // Both observers follow the view lifecycle. applyProfile is only registered once
            // profileButton is found, which it relies on when setting the summary.
            ProfileStorage.getRepository().getSelectedProfileData().observe(getViewLifecycleOwner(), this::applyProfile);
            ((SingleLiveEvent<RequestResult>) ProfileStorage.getRepository().getEventQueue()).observe(getViewLifecycleOwner(), this::showProfileError);
            // The save button works independently of the select button and is wired whenever the
            // layout contains it.
            profileButton.setOnClickListener(new ProfileSelectListener());
        }

        ComplexButton profileSaveButton = profileView.findViewById(R.id.button_profile_save);
        if (profileSaveButton != null) {
            profileSaveButton.setOnClickListener(new ProfileButtonListener());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup res = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        setupProfileButtons(res.findViewById(R.id.stub_profiles));
        return res;
    }

    @Override
    public void markPaused() {
        // Without auto-save, pausing keeps edits in the separate state and does not save them.
        isResumed = false;

        // save options when pausing
        if (AppConfig.instance.isOptionsAutoSaveEnabled()) {
            saveOptions();
        }
    }

    public final void startViaSelection(OptionUiGroup optionUiGroup) {
        // The nested screen shares this screen's data source and has no start-location listener,
        // so its edits land in the same request.
        ViaOptionsFragment viaOptionsFragment = new ViaOptionsFragment(this, optionsHelper.dataSource, null, optionUiGroup);
        getNavigator().navigate(viaOptionsFragment, this, 7);
    }

    @Override
    public void setupRefresh(SwipeRefreshLayout refreshLayout) {
        super.setupRefresh(refreshLayout);

        if (refreshLayout != null) {
            LiveData<Boolean> loading = null;
            // Loading is only observed if refresh is possible when the layout is set up; a later
            // change in canRefresh does not attach the observer.
            if (canRefresh()) {
                loading = ProfileStorage.getRepository().getLoadingState();
            }
            if (loading != null) {
                // A null loading value is treated as not refreshing.
                loading.observe(this, refreshing -> refreshLayout.setRefreshing(refreshing != null && refreshing));
            }
        }
    }

    private void showProfileError(RequestResult error) {
        if (error != null) {
            // Null events are ignored; any other result is shown as a short toast with its error
            // text.
            Toast.makeText(getContext(), AppUtils.getErrorText(getContext(), error), Toast.LENGTH_SHORT).show();
        }
    }

    private void applyProfile(RequestProfile profile) {
        // True when the profile differs from the active one. For example, active null and a new
        // profile gives true, active null and profile null gives false, and an equal profile gives
        // false.
        boolean cleared = (activeProfile == null ? profile != null : !activeProfile.equals(profile));
        if (cleared) {
            JourneyRequest opt = getOptions();
            JourneyRequest newParams;
            if (profile != null) {
                // The profile supplies every option, but start, target, request time, departure,
                // vias and their durations are carried over from the current request.
                newParams = new JourneyRequest(profile.requestParams);
                newParams.startLocation = opt.startLocation;
                newParams.target = opt.target;
                newParams.setRequestTime(opt.requestTime, false);
                newParams.departure = opt.departure;
                newParams.setVia(opt.via);
                for (int i = 0; i < opt.via.length; i++) {
                    newParams.viaDurations[i] = opt.viaDurations[i];
                }

            } else {
                // Without a profile, the request keeps only start, target, time and departure;
                // every other option, including vias, returns to the constructor's defaults.
                newParams = new JourneyRequest(opt.startLocation, opt.target, opt.requestTime, opt.departure);
            }
            optionsHelper.dataSource.commit(newParams);
            activeProfile = profile;
        }

        String title = null;
        if (profile != null) {
            // A profile with an empty name shows the no-name placeholder; no profile shows a null
            // summary.
            title = TextUtils.isEmpty(profile.name) ? getString(R.string.haf_option_active_profile_noname) : profile.name;
        }
        profileButton.setSummaryText(title);
    }

    public class ProfileSelectListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            PageFragment parent = ViaOptionsFragment.this;
            getNavigator().navigate(new ProfileListScreen(talnolorContext, parent, this::applySelectedProfile), parent, 7);
        }

        private void applySelectedProfile(RequestProfile profile) {
            // Resetting activeProfile makes the next applyProfile call rebuild the request for any
            // non-null profile, even one equal to the previously active profile.
            activeProfile = null;
            ProfileStorage.getRepository().selectProfile(profile);
        }
    }

    public class ProfileButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The candidate profile is built from the request as currently edited.
            final RequestProfile newProfile = new RequestProfile(getOptions());

            // With a selected profile, the user is asked before overwriting it. The positive
            // button updates that profile in place, and the negative button opens the editor for a
            // new profile.
            if (ProfileStorage.getRepository().hasSelectedProfile()) {
                final ProfileManager holder = ProfileStorage.getRepository();
                final RequestProfile currentProfile = holder.getSelectedProfile();
                if (currentProfile != null) {
                    String profileName = TextUtils.isEmpty(currentProfile.name) ? requireContext().getString(R.string.haf_option_active_profile_noname) : currentProfile.name;
                    String message = requireContext().getString(R.string.haf_profiles_replace_message, profileName);

                    new AlertDialog.Builder(requireContext())
                            .setTitle(R.string.haf_profiles_replace_title)
                            .setMessage(message)
                            .setPositiveButton(R.string.haf_profiles_replace_positive, new ProfileSaveListener(this, false, newProfile, currentProfile, holder))
                            .setNegativeButton(R.string.haf_profiles_replace_negative, new ProfileSaveListener(this, true, newProfile, currentProfile, holder))
                            .show();
                }
            } else {
                openProfileEditor(newProfile);
            }
        }

        public final void openProfileEditor(RequestProfile profile) {
            // The editor model gets the application context and the current request, alongside the
            // profile to edit.
            LocationViewModel config = new LocationViewModel(profile, new ContextHolder(requireContext().getApplicationContext()), getOptions());
            NewProfileScreen f = new NewProfileScreen();
            f.parent = ViaOptionsFragment.this;
            f.viewModel = config;
            ViaOptionsFragment.this.getNavigator().navigate(f, ViaOptionsFragment.this, 7);
        }

        ViaOptionsFragment getFragment() {
            return ViaOptionsFragment.this;
        }
    }

    public static class ProfileSaveListener implements DialogInterface.OnClickListener {

        /**
         * Held weakly so the dialog does not keep the button listener and its fragment alive; if
         * the reference is gone, the click does nothing.
         */
        public final WeakReference<ProfileButtonListener> presenterRef;
        /**
         * True opens the editor for the new profile; false overwrites the selected profile's
         * request parameters.
         */
        public final boolean replaceMode;
        public final RequestProfile newProfile;
        public final RequestProfile currentProfile;

        public final ProfileManager profileHolder;

        public ProfileSaveListener(ProfileButtonListener presenter, boolean replaceMode, RequestProfile newRequestProfile, RequestProfile currentProfile, ProfileManager profileHolder) {
            this.replaceMode = replaceMode;
            this.presenterRef = new WeakReference<>(presenter);
            this.newProfile = newRequestProfile;
            this.currentProfile = currentProfile;
            this.profileHolder = profileHolder;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ProfileButtonListener presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }
            if (replaceMode) {
                presenter.openProfileEditor(newProfile);
            } else {
                JourneyRequest requestParams = newProfile.requestParams;
                // A null current profile throws a NullPointerException, and null request
                // parameters throw an IllegalArgumentException; neither reaches the repository.
                Objects.requireNonNull(currentProfile);
                if (requestParams == null) {
                    throw new IllegalArgumentException("RequestParams d\u00fcrfen nicht null sein!");
                }
                currentProfile.requestParams = new JourneyRequest(requestParams, 351);
                // The updated profile is stored and then selected again, which notifies the
                // selected-profile observer that runs applyProfile.
                profileHolder.addOrUpdateProfile(currentProfile, true);
                profileHolder.selectProfile(currentProfile);
                Toast.makeText(presenter.getFragment().getContext(), R.string.haf_profiles_saved_message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
