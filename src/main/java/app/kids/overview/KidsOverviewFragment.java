/*
 * Shows the connection overview screen. It inflates its layout once, wires the buttons and swipe
 * refresh to the SearchResultViewModel in model, and binds texts and enabled and visible states to
 * the request and connection view models from SearchComponents. New connection lists reach the
 * RecyclerView through showConnections, the loading state drives the refresh spinner, and one-time
 * error messages become toasts. Tapping a connection hands it to model and opens a DetailsScreen.
 */
package app.kids.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.data.LoadResult;
import app.request.RequestParams;
import app.kids.request.MapContextHolder;
import app.kids.request.SearchComponents;
import app.kids.request.SearchResultViewModel;
import app.calrotro.DetailsScreen;
import app.tooltip.TooltipItem;
import app.tooltip.TooltipManager;
import app.ui.screens.DateTimePickerDialog;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class KidsOverviewFragment extends LiveDataBinder {
    public final SearchComponents dependencies;
    public final SearchResultViewModel model;
    public ConnectionAdapter connectionAdapter;
    public View rootView;
    public Button dateTimeButton;
    public Button earlierButton;
    public Button laterButton;
    public TextView errorText;
    public SwipeRefreshLayout swipeRefresh;

    public KidsOverviewFragment(PageFragment talnolorScreen, SearchComponents dependencies, SearchResultViewModel model) {
        this.dependencies = dependencies;
        this.model = model;
        setMenuPending();
        parentPage = talnolorScreen;
    }

    private void showConnections(ConnectionList connectionList) {
        // Created on the first result, with row clicks routed to removeChild; later results reuse
        // it.
        if (connectionAdapter == null) {
            connectionAdapter = new ConnectionAdapter(new MapContextHolder(requireContext()));
            connectionAdapter.clickListener = this::removeChild;
            RecyclerView listView = rootView.findViewById(R.id.list_connection);
            listView.setAdapter(connectionAdapter);
        }
        ConnectionAdapter adapter = connectionAdapter;
        List<Connection> oldConnections = adapter.connections;
        List<Connection> newConnections = new ArrayList<>();
        // A null list yields an empty list, so the diff removes every row.
        if (connectionList != null) {
            for (int index = 0; index < connectionList.getConnectionCount(); ++index) {
                newConnections.add(connectionList.getConnection(index));
            }
        }
        adapter.connections = newConnections;
        // The first list has nothing to diff against, so all rows are refreshed. Afterwards
        // DiffUtil also detects moves, since true is passed, and dispatches only the changes.
        if (oldConnections == null) {
            adapter.notifyDataSetChanged();
        } else {
            DiffUtil.DiffResult connectionDiffResult = DiffUtil.calculateDiff(new ConnectionAdapter.ConnectionDiffCallback(oldConnections, newConnections), true);
            connectionDiffResult.dispatchUpdatesTo(adapter);
        }
    }

    private void removeChild(Connection section) {
        // Posts the chosen connection as a successful result and starts the load on that same
        // LiveData, then navigates to a DetailsScreen, passing this fragment and 7.
        model.connectionResults.postValue(LoadResult.success(section));
        model.dependencies.getConnectionLoadState().load(model.connectionResults);
        DetailsScreen screen = new DetailsScreen(this, model.dependencies, model);
        model.viewNavigation.navigate(screen, this, 7);
    }

    private void onDateTimeClick(View view) {
        RequestParams searchOptions = model.options;
        // Without search options no picker opens, but the tooltip below is still dismissed.
        if (searchOptions != null) {
            DateTime initialTime = searchOptions.requestTime;
            if (initialTime == null) {
                // A missing request time falls back to a new DateTime, so the picker always gets a
                // start value.
                initialTime = new DateTime();
            }
            DateTimePickerDialog dialog = new DateTimePickerDialog(this, model.new ResultCallback(true), initialTime, searchOptions.departure);
            model.viewNavigation.navigateToChild(dialog);
        }

        TooltipManager tooltipManager = getTooltipHelper();
        if (tooltipManager != null) {
            tooltipManager.dismissByKey(getString(R.string.haf_tooltip_overview_timepicker_key));
        }
    }

    private void onEarlierClick(View view) {
        // Earlier passes false and later passes true to the same scrollResults call.
        model.scrollResults(false);
    }

    private void onLaterClick(View view) {
        model.scrollResults(true);
    }

    private void bindViewModel() {
        // Runs on every onCreateView, and the views it binds come from the cached rootView.
        TextView startText = rootView.findViewById(R.id.text_start);
        LiveData<CharSequence> startTextLiveData = dependencies.getDialRequestViewModel().fromName;
        if (startText != null) {
            AppUtils.bindText(startText, this, startTextLiveData);
        }
        TextView targetText = rootView.findViewById(R.id.text_target);
        LiveData<CharSequence> targetTextLiveData = dependencies.getDialRequestViewModel().toName;
        if (targetText != null) {
            AppUtils.bindText(targetText, this, targetTextLiveData);
        }
        Button dateTimeButton = this.dateTimeButton;
        LiveData<CharSequence> dateTimeLiveData = dependencies.getDialRequestViewModel().resultText;
        if (dateTimeButton != null) {
            AppUtils.bindText(dateTimeButton, this, dateTimeLiveData);
        }
        Button earlierButton = this.earlierButton;
        // Earlier and later are enabled only with a finished result (hasResult) but shown whenever
        // there is non-error content (hasContent). During a reload of existing data they stay
        // visible but disabled. After an error that kept data they are enabled but hidden.
        LiveData<Boolean> earlierEnabledLiveData = dependencies.getConnectionViewModel().hasResult;
        if (earlierButton != null) {
            AppUtils.bindEnabled(earlierButton, this, earlierEnabledLiveData);
        }
        Button laterButton = this.laterButton;
        LiveData<Boolean> laterEnabledLiveData = dependencies.getConnectionViewModel().hasResult;
        if (laterButton != null) {
            AppUtils.bindEnabled(laterButton, this, laterEnabledLiveData);
        }
        Button earlierButton2 = this.earlierButton;
        LiveData<Boolean> earlierVisibleLiveData = dependencies.getConnectionViewModel().hasContent;
        if (earlierButton2 != null) {
            AppUtils.bindVisibleOrGone(earlierButton2, this, earlierVisibleLiveData);
        }
        Button laterButton2 = this.laterButton;
        LiveData<Boolean> laterVisibleLiveData = dependencies.getConnectionViewModel().hasContent;
        if (laterButton2 != null) {
            AppUtils.bindVisibleOrGone(laterButton2, this, laterVisibleLiveData);
        }
        Button dateTimeButton2 = this.dateTimeButton;
        // The date and time button is enabled while nothing is loading, and shown while
        // refreshable is true, which is its starting value in ConnectionViewModel.
        LiveData<Boolean> dateTimeEnabledLiveData = dependencies.getConnectionViewModel().notLoading;
        if (dateTimeButton2 != null) {
            AppUtils.bindEnabled(dateTimeButton2, this, dateTimeEnabledLiveData);
        }
        Button dateTimeButton3 = this.dateTimeButton;
        LiveData<Boolean> dateTimeVisibleLiveData = dependencies.getConnectionViewModel().refreshable;
        if (dateTimeButton3 != null) {
            AppUtils.bindVisibleOrGone(dateTimeButton3, this, dateTimeVisibleLiveData);
        }
        TextView errorText = this.errorText;
        // The error text shows only for a message with no data. Errors that keep data arrive
        // through the toast observer below.
        LiveData<Boolean> errorVisibleLiveData = dependencies.getConnectionViewModel().hasError;
        if (errorText != null) {
            AppUtils.bindVisibleOrGone(errorText, this, errorVisibleLiveData);
        }
        TextView errorText2 = this.errorText;
        LiveData<CharSequence> errorTextLiveData = dependencies.getConnectionViewModel().errorText;
        if (errorText2 != null) {
            AppUtils.bindText(errorText2, this, errorTextLiveData);
        }
        // These observers use this fragment as lifecycle owner, so they receive updates only while
        // it is active.
        dependencies.getConnectionViewModel().result.observe(this, this::showConnections);
        dependencies.getConnectionViewModel().loading.observe(this, this::showRefreshing);
        dependencies.getConnectionViewModel().errorMessage.observe(this, this::showToast);
    }

    private void setupListeners() {
        if (swipeRefresh != null) {
            // Pulling to refresh calls model.refresh. The spinner is stopped again by the loading
            // observer through showRefreshing.
            swipeRefresh.setOnRefreshListener(model::refresh);
            ViewUtilsKt.applySwipeRefreshColors(swipeRefresh);
        }
        if (this.dateTimeButton != null) {
            this.dateTimeButton.setOnClickListener(this::onDateTimeClick);
        }
        if (this.earlierButton != null) {
            this.earlierButton.setOnClickListener(this::onEarlierClick);
        }
        if (this.laterButton != null) {
            this.laterButton.setOnClickListener(this::onLaterClick);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and the listeners are set only on the first call. Later calls reuse
        // rootView but bind the view models again.
        if (rootView == null) {
            setTitle(requireContext().getString(R.string.haf_title_conn_overview));
            rootView = inflater.inflate(R.layout.haf_screen_kids_app_overview, container, false);
            swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
            dateTimeButton = rootView.findViewById(R.id.button_datetime);
            earlierButton = rootView.findViewById(R.id.button_earlier);
            laterButton = rootView.findViewById(R.id.button_later);
            errorText = rootView.findViewById(R.id.text_connection_error);
            setupListeners();
            ViewUtilsKt.applySwipeRefreshColors(swipeRefresh);
        }
        bindViewModel();
        return rootView;
    }

    @Override
    public void markPaused() {
        isResumed = false;
    }

    @Override
    public void markResumed() {
        TooltipManager tooltipManager = getTooltipHelper();
        if (tooltipManager != null) {
            // Registers the screen tooltip and a targeted tooltip on dateTimeButton on each
            // resume, before the superclass handling. onDateTimeClick dismisses the targeted
            // tooltip by the same key.
            tooltipManager.addScreenTooltip(getString(R.string.haf_tooltip_overview_screen_key), 0)
                    .addTooltip(getString(R.string.haf_tooltip_overview_timepicker_key), TooltipItem.Scope.TARGETED,
                            dateTimeButton, 0, null, 1);
        }
        super.markResumed();
    }

    private void showRefreshing(Boolean refreshing) {
        if (swipeRefresh != null) {
            // A null loading value counts as not refreshing.
            swipeRefresh.setRefreshing(refreshing == null ? false : refreshing);
        }
    }

    private void showToast(CharSequence text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
