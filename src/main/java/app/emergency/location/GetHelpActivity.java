/*
 * Help screen that shows a status message, a progress indicator while locating, and the emergency
 * contacts with call and SMS buttons. onCreate builds the ContactAdapter and the
 * EmergencyLocationViewModel. It then binds LiveData so that the stored contacts and the
 * location-sent flag are pushed into the adapter, and asks for location permissions only when some
 * are missing. onPause stops and releases the view model's active location request. onResume stops
 * any request still active and starts a new one through a StoredLocationListener. Both lifecycle
 * methods rely on viewModel having been set in onCreate.
 */
package app.emergency.location;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigStore;
import app.permission.KidsLocationPermissionPresenter;
import app.permission.LocationPermissionChecker;
import app.emergencycontact2.EmergencyContactRepository;
import app.location.PlatformLoader;
import app.location2.LocationProvider;
import app.location2.geocoding.LocationGeocoder;
import app.location2.service.DefaultLocationService;
import app.ui.listener.DividerDecoration;
import app.util.AppUtils;
import app.util2.BatteryStatus;

import de.talnolor.android.R;

public class GetHelpActivity extends AppCompatActivity {

    public EmergencyLocationViewModel viewModel;

    public ContactAdapter adapter;

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.haf_screen_get_help);

        Window window = getWindow();
        // The window needs this flag for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.haf_calrotro_statusbar_background_get_help));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The hint is made visible only when the setting is true; otherwise it keeps the
        // visibility given in the layout.
        if (ConfigStore.instance.settings.getBoolean("EMERGENCY_SHOW_MESSAGE_HINT", false)) {
            findViewById(R.id.emergency_text_message_hint).setVisibility(View.VISIBLE);
        }

        // The adapter is created before the observers are registered, because they write into this
        // field.
        adapter = new ContactAdapter();

        RecyclerView contactList = findViewById(R.id.emergency_contact_list);
        contactList.setAdapter(adapter);
        contactList.addItemDecoration(new DividerDecoration(this, R.drawable.haf_divider));


        EmergencyContextHolder contextHolder = new EmergencyContextHolder(this);
        final BatteryStatus status = new BatteryStatus(this);
        // The platform may supply no location service, in which case the view model falls back to
        // DefaultLocationService.
        final LocationProvider provider = PlatformLoader.platform.getLocationService(getApplicationContext());

        viewModel = new EmergencyLocationViewModel(
                contextHolder,
                status,
                (provider != null) ? provider : DefaultLocationService.getInstance(getApplicationContext()),
                EmergencyContactRepository.getInstance(this),
                new LocationGeocoder(getApplicationContext()));

        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        // Without callbacks, taps on the call and SMS buttons do nothing.
        adapter.callbacks = new ErrorDialogPresenter(this);

        AppUtils.bindText(findViewById(R.id.emergency_text_message), this, viewModel.statusMessage);
        AppUtils.bindVisibleOrGone(findViewById(R.id.progress_emergency_location_update), this, viewModel.isLocating);
        // Both observers are bound to this activity's lifecycle and refresh the adapter whenever
        // the SMS flag or the stored contacts change.
        viewModel.locationSent.observe(this, new EnabledChangedObserver(this));
        viewModel.contactRepository.getContacts().observe(this, new ContactsObserver(this));

        final LocationPermissionChecker checker = new LocationPermissionChecker(getApplicationContext());
        // When every location permission is already granted, no request is made.
        if(checker.allGranted()) {
            return;
        }

        // GetHelpCallback ignores the result, so the screen behaves the same whether or not the
        // user grants the permissions.
        final app.permission.PermissionRequester requester = new app.permission.PermissionRequester(
                new GetHelpPermissionHost(this),
                checker,
                new KidsLocationPermissionPresenter(this),
                new GetHelpCallback(this)
        );
        requester.checkAndRequest();
    }

    @Override
    public void onPause() {
        super.onPause();

        final EmergencyLocationViewModel locationViewModel = viewModel;
        final LocationProvider locationProvider = locationViewModel.locationService;

        // Only an active request is stopped and its id released. The field is then cleared so that
        // a later onResume does not stop it a second time.
        if (locationViewModel.locationRequest != null) {
            locationProvider.stopRequest(locationViewModel.locationRequest);
            locationProvider.releaseId(locationViewModel.requestId);
            locationViewModel.locationRequest = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final EmergencyLocationViewModel locationViewModel = viewModel;
        final LocationProvider locationProvider = locationViewModel.locationService;

        // Stops a request still marked as active before a new one starts, so that a resume does
        // not leave two running.
        if (locationViewModel.locationRequest != null) {
            locationProvider.stopRequest(locationViewModel.locationRequest);
        }
        // Wraps a StoredLocationListener for the view model and runs the result at once, which
        // starts the new location update.
        locationProvider.wrapCallback(new StoredLocationListener(locationViewModel)).run();
    }
}
