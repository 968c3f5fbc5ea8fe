/*
 * Hosts the drag and drop grid and fills a DragAndDropAdapter from three LiveData streams of a
 * LocationViewModel: history suggestions, take-me-there items and the selected current location.
 * Each list update diffs the adapter's old list against the new one, copies the new items into the
 * adapter and dispatches the diff through an offset callback, so the notifications land in the
 * right segment. Clicks on rows and on the take-me-there bar go through locationRequester, which
 * must be assigned from outside, as viewModel must be before the view is created. While resumed,
 * the fragment listens for permission results and tries to get the current location, using a
 * location from AppUtils when permission is missing.
 */
package app.dragdrop.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.binding.PageFragment;
import app.dragdrop.adapter.CurrentPositionOffsetCallback;
import app.dragdrop.adapter.DragAndDropAdapter;
import app.dragdrop.adapter.RalneVikOffsetCallback;
import app.dragdrop.viewmodel.LocationViewModel;
import app.favorite.HistoryItem;
import app.permission.LocationPermissionChecker;
import app.permission.PermissionResultCallback;
import app.ralnevik.edit2.ItemEditListener;
import app.util2.AppUtils;
import app.util2.BackgroundExecutor;
import app.util2.CurrentLocationFetcher;
import app.util2.GridItemDecoration;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.ui.draganddrop.DragAndDropLayoutManager;
import de.talnolor.ui.ralnevik.view.RalneVikView;

import java.util.List;

/**
 * Displays a drag and drop list for the favorites and history entries that have a
 * {@link de.talnolor.data.Location}.
 */
public class RalneVikListFragment extends PageFragment {

    /**
     * Never assigned here; it must be set before onViewCreated, because setupListeners and
     * observeViewModel use it.
     */
    public LocationViewModel viewModel;

    public View rootView;

    public DragAndDropAdapter adapter;

    public PermissionResultCallback permissionListener;

    public RalneVikView ralneVikView;

    /**
     * Assigned from outside; while it is null, row and bar clicks do nothing.
     */
    public RalneVikLocationRequester locationRequester;

    public LocationPermissionChecker permissionChecker;

    /**
     * ID used to identify incoming location requests.
     */
    public static final int REQUEST_ID = 10000;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.permissionListener = new LocationPermissionCallback();
        this.permissionChecker = new LocationPermissionChecker(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedState) {
        rootView = inflater.inflate(R.layout.haf_view_drag_and_drop_list, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview_drag_and_drop);
        // Two columns, the same count as the spacing decoration below; the layout manager's own
        // scrolling is switched off.
        DragAndDropLayoutManager layoutManager = new DragAndDropLayoutManager(getContext(), recyclerView, 2);
        layoutManager.scrollEnabled = false;
        recyclerView.setLayoutManager(layoutManager);

        adapter = new DragAndDropAdapter(requireContext());
        recyclerView.setAdapter(adapter);

        Resources resources = getResources();
        int spacing = (int) resources.getDimension(R.dimen.haf_tiny);
        // Uses the haf_tiny dimension for both spacing values and mirrors the layout for
        // right-to-left locales.
        GridItemDecoration decoration = new GridItemDecoration(2, spacing, spacing, true, AppUtils.isRtl(requireContext()));
        recyclerView.addItemDecoration(decoration);

        ralneVikView = rootView.findViewById(R.id.list_take_me_there);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets its selection listener before the observers are registered.
        setupListeners();
        observeViewModel();
    }

    public final void setupListeners() {
        // The bar gets click listeners only when it is enabled; otherwise markResumed hides it.
        if (ralneVikView != null && viewModel.barEnabled) {
            ralneVikView.setListener(this::onItemClicked, new ItemEditListener(talnolorContext), "tripplanner");
        }
        adapter.listener = new ListSelectionListener();
    }

    @Override
    public void markPaused() {
        // Does not call the superclass; it clears isResumed and stops permission results from
        // reaching this fragment until markResumed adds the callback again.
        isResumed = false;
        permissionListeners.remove(permissionListener);
    }

    @Override
    public void markResumed() {
        super.markResumed();
        permissionListeners.add(permissionListener);
        if (ralneVikView != null && !viewModel.barEnabled) {
            ralneVikView.setVisibility(View.GONE);
        }
        // The current location is fetched again on every resume.
        requestLocationIfAllowed();
    }

    public final void observeViewModel() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again in the next onViewCreated.
        viewModel.suggestions.observe(getViewLifecycleOwner(), this::updateHistoryItems);
        viewModel.ralneVikItems.observe(getViewLifecycleOwner(), this::updateRalneVikItems);
        viewModel.selectedLocation.observe(getViewLifecycleOwner(), this::onCurrentLocationChanged);
    }

    /*
    Data processing
     */

    private void updateHistoryItems(List<HistoryItem<Location>> newItems) {
        // The diff must be computed before clear(), because the callback holds the adapter's own
        // list, not a copy; clearing first would compare against an empty list.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DragAndDropAdapter.LocationDiffCallback(adapter.historyItems, newItems));
        adapter.historyItems.clear();
        if (newItems != null) {
            adapter.historyItems.addAll(newItems);
        }

        // notify target adapter to adjust position calculation
        diff.dispatchUpdatesTo(new RalneVikOffsetCallback(adapter, adapter));
    }

    private void updateRalneVikItems(List<RalneVikItem> newItems) {
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DragAndDropAdapter.RalneVikDiffCallback(adapter.ralneVikItems, newItems));
        adapter.ralneVikItems.clear();
        if (newItems != null) {
            adapter.ralneVikItems.addAll(newItems);
        }

        // notify target adapter to adjust position calculation
        diff.dispatchUpdatesTo(new CurrentPositionOffsetCallback(adapter, adapter));
    }

    private void onCurrentLocationChanged(Location location) {
        Location previous = adapter.currentLocation;
        adapter.currentLocation = location;

        // the current position item appears or disappears, so all positions shift
        if (previous == null || location == null) {
            // Also used when both values are null; when both are set, only row 0 is rebound and no
            // position moves.
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(0);
        }
    }

    private void onItemClicked(View view, RalneVikItem item) {
        if (locationRequester != null) {
            locationRequester.requestLocation(item.getLocation());
        }
    }

    /*
    Permission handling
     */

    public final void showLocationPermissionSnackbar() {
        // Its action opens the app's system settings, where location access can be granted.
        Snackbar snackbar = ViewUtilsKt.createSnackbarFromResource(rootView, R.string.haf_permission_location_snackbar, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.haf_permission_location_snackbar_action, this::onLocationPermissionSnackbarAction);
        snackbar.show();
    }

    private void onLocationPermissionSnackbarAction(View view) {
        AppUtils.openAppSettings(requireContext());
    }

    public final void requestLocationIfAllowed() {
        if (viewModel.showCurrentPosition) {
            if (permissionChecker.allGranted()) {
                // The fetch runs off the main thread with no error messages or dialogs, and the
                // fetcher is given the view model.
                CurrentLocationFetcher fetcher = new CurrentLocationFetcher(getActivity(), this, null, viewModel, 0);
                fetcher.showErrors = false;
                fetcher.showDialog = false;
                BackgroundExecutor.EXECUTOR.execute(fetcher);
            } else {
                LocationViewModel model = viewModel;
                Context context = requireContext();
                if (model.showCurrentPosition) {
                    // postValue passes the value to the main thread, where the selectedLocation
                    // observer updates the adapter's first row.
                    model.selectedLocation.postValue(AppUtils.getCurrentLocation(context));
                }
            }
        }
    }

    public class LocationPermissionCallback implements PermissionResultCallback {
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Reacts whenever fine location is among the results, whether it was granted or not,
            // and ignores the request code, since requestLocationIfAllowed checks the grant
            // itself; break prevents a second request.
            for (String permission : permissions) {
                if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
                    requestLocationIfAllowed();
                    break;
                }
            }
        }
    }

    /*
    Adapter listeners
     */

    public class ListSelectionListener implements DragAndDropAdapter.SelectionListener {
        /**
         * Lets adapter click listeners reach this fragment; the adapter casts its
         * SelectionListener to this type.
         */
        public RalneVikListFragment getFragment() {
            return RalneVikListFragment.this;
        }
    }

}
