/*
 * Lets the user save the current request options as a new named profile. observeViewModel fills
 * the view model's title and subtitle live data with option summaries the first time. It also ties
 * those values, a duplicate-name warning, a navigation event and repository error toasts to this
 * fragment's lifecycle. The save listener picks or checks a name, stores and selects the profile,
 * then sends the current location so the observer opens a request with it.
 */
package app.ui.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.binding.PageFragment;
import app.util2.ProfileOptionsSummary;
import app.util2.ViewUtils;
import app.ui.bind.live.EventSource;
import app.ui.bind.live.SingleLiveEvent;
import app.config.AppConfig;
import app.request.RequestResult;
import app.connection.request.JourneyRequest;
import app.hci.request.ProfileStorage;
import app.kids.request.NavigationScreenProvider;
import app.request.profile.ProfileManager;
import app.request.profile.RequestProfile;
import app.connection.summary.ContextHolder;
import app.connection.summary.LocationViewModel;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.ui.view.ErasableEditText;
import de.talnolor.ui.view.OptionDescriptionView;

public class NewProfileScreen extends PageFragment {

    public LocationViewModel viewModel;
    public View saveButton;
    public ErasableEditText nameEdit;
    public TextView optionDescription;
    public TextView notSavedDescription;
    /**
     * Target of the back action set in onAttach.
     */
    public PageFragment parent;

    /**
     * Opens the connection request screen for the given parameters; the pendingLocation observer
     * calls it after a save.
     */
    private void openRequest(JourneyRequest requestParameters) {
        NavigationScreenProvider.ScreenRequest request = new NavigationScreenProvider.ScreenRequest(talnolorContext);
        request.setRequestParams(requestParameters);
        request.showWith(getNavigator(), null, false);
    }

    /**
     * Each text value is built only while it is still null on the view model, so a recreated view
     * reuses it; the observers are registered on every onCreateView, with this fragment as
     * lifecycle owner.
     */
    public final void observeViewModel() {
        LocationViewModel model = viewModel;
        if (model.titleLiveData == null) {
            MutableLiveData description = model.titleLiveData = new MutableLiveData<>();
            ContextHolder holder = model.holder;
            JourneyRequest request = model.repository.requestParams;
            // Describes the new profile's options themselves, never a selected profile's name.
            ProfileOptionsSummary descriptionBuilder = new ProfileOptionsSummary(holder.appContext, request);
            descriptionBuilder.profileDisabled = true;
            description.postValue(OptionDescriptionView.getDescriptionText(descriptionBuilder, holder.appContext.getResources()));
        }
        model.titleLiveData.observe(this, text -> ViewUtils.setPlainText(optionDescription, (CharSequence) text));

        // The subtitle names one via per allowed via and then the direct-connection option when it
        // is a request option, joined by " | ". With via title V and direct title D, two vias plus
        // direct give "V 1 | V 2 | D".
        if (model.subtitleLiveData == null) {
            model.subtitleLiveData = new MutableLiveData<>();
            StringBuilder builder = new StringBuilder();
            int viaCount = AppConfig.getInstance().getMaxVias();
            int i = 0;
            while (i < viaCount) {
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                builder.append((CharSequence) model.holder.appContext.getResources().getString(R.string.haf_via_title));
                builder.append(" ");
                // Incremented before it is appended, so numbering starts at 1.
                i++;
                builder.append(i);
            }
            if (AppConfig.getInstance().getRequestOptions().containsKey("directConnection")) {
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                builder.append((CharSequence) model.holder.appContext.getResources().getString(R.string.haf_option_direct_connection));
            }
            model.subtitleLiveData.postValue(builder);
        }
        model.subtitleLiveData.observe(this, text -> ViewUtils.setPlainText(notSavedDescription, (CharSequence) text));

        // True arrives only from SaveClickListener when the typed name is already taken.
        viewModel.loadingState.observe(this, value -> {
            Boolean show = (Boolean) value;
            if (show != null && show) {
                Toast.makeText(getContext(), R.string.haf_profiles_new_duplicate_warning, Toast.LENGTH_LONG).show();
            }
        });
        viewModel.pendingLocation.observe(this, request -> openRequest((JourneyRequest) request));

        // Errors from the profile repository's event queue are shown as short toasts, using the
        // app's error text.
        EventSource<RequestResult> errors = ProfileStorage.getRepository().getEventQueue();
        Observer errorObserver = value -> {
            RequestResult error = (RequestResult) value;
            if (error != null) {
                Toast.makeText(getContext(), AppUtils.getErrorText(getContext(), error), Toast.LENGTH_SHORT).show();
            }
        };
        ((SingleLiveEvent) errors).observe(this, errorObserver);
    }

    @Override
    public void onAttach(Context context) {
        // The menu, back target and title are set up on attach, before any view exists.
        super.onAttach(context);
        setMenuPending();
        setBackActionToChild(parent);
        setTitleLater(R.string.haf_profiles_new_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haf_screen_new_request_profile, container, false);

        optionDescription = view.findViewById(R.id.profile_new_option_description);
        notSavedDescription = view.findViewById(R.id.profile_new_not_saved_description);
        nameEdit = view.findViewById(R.id.profile_new_name_edittext);
        saveButton = view.findViewById(R.id.profile_new_button_create);

        if(saveButton != null) {
            saveButton.setOnClickListener(new SaveClickListener());
        }
        observeViewModel();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(saveButton != null) {
            saveButton.setOnClickListener(null);
        }
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    public final class SaveClickListener implements View.OnClickListener {
        /**
         * An empty name gets the first free default name: numbers 1, 2, ... are tried until the
         * repository has no profile of that name, so with defaults 1 and 2 taken it uses 3. A
         * typed name that is taken only raises the warning and stops the save.
         */
        @Override
        public void onClick(View v) {
            CharSequence profileName = null;
            if(nameEdit != null) {
                profileName = nameEdit.getText();
            }
            LocationViewModel model = viewModel;
            if (TextUtils.isEmpty(profileName)) {
                // first default name that is not taken yet
                int number = 1;
                while (true) {
                    profileName = model.holder.appContext.getResources().getString(R.string.haf_profiles_new_default_name, "" + number);
                    if (!ProfileStorage.getRepository().containsProfile(profileName)) {
                        break;
                    }
                    number++;
                }
            } else if (ProfileStorage.getRepository().containsProfile(profileName)) {
                model.loadingState.send(Boolean.TRUE);
                return;
            }
            RequestProfile profile = model.repository;
            String name = profileName.toString();
            profile.name = name != null ? name : "";
            ProfileManager manager = ProfileStorage.getRepository();
            // Stores and selects the view model's profile object itself, now carrying the chosen
            // name, before sending the current location to the pendingLocation observer.
            manager.addOrUpdateProfile(model.repository, true);
            manager.selectProfile(model.repository);
            model.pendingLocation.send(model.currentLocation);
        }
    }
}
