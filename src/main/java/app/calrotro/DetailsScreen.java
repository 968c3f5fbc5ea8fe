/*
 * Fragment page showing one connection's details: start and target names, the timeline list,
 * pull-to-refresh, a navigation button and an optional map action. Its views are inflated once and
 * kept in root across onCreateView calls. Observers on the view model's ConnectionLoadState drive
 * the list, spinner and error toast, and the helper listeners read the public fields root,
 * refreshLayout, adapter, viewModel and controller directly.
 */
package app.calrotro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.data.Connection;
import app.kids.request.SearchComponents;
import app.kids.request.SearchResultViewModel;
import app.util.AppUtils;
import app.util2.ViewUtils;

import de.talnolor.android.R;

public class DetailsScreen extends PageFragment {
    public final SearchComponents viewModel;
    public final SearchResultViewModel controller;

    public View root, fab;
    public SwipeRefreshLayout refreshLayout;
    public ConnectionAdapter adapter;

    public DetailsScreen(PageFragment parent, SearchComponents viewModel, SearchResultViewModel controller) {
        this.viewModel = viewModel;
        this.controller = controller;
        setBackActionToChild(parent);
        setMenuPending();

        // The map action is added only when CALROTRO_MAP_ENABLED is true.
        if (AppConfig.getInstance().getBoolean("CALROTRO_MAP_ENABLED", false)) {
            addAction(R.string.haf_action_kids_mobility_map,
                    R.drawable.haf_action_mobility_map,
                    0, this::openMap);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public final void openMap() {
        // Does nothing until a connection has been loaded; title is the one set in onCreateView.
        Connection connection = viewModel.getConnectionLoadState().connectionData.getValue();
        if (connection != null) {
            controller.openConnectionOnMap(this, connection, title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Captured before root is assigned, so it stays true for the rest of the first call only.
        final boolean firstCreate = root == null;
        if (root == null) {
            String screenTitle = getContext().getString(R.string.haf_title_conn_details);
            setTitle(screenTitle);
            root = inflater.inflate(R.layout.haf_screen_kids_app_details, container, false);
            refreshLayout = root.findViewById(R.id.swipe_refresh);
            fab = root.findViewById(R.id.fab_start_navigation);
            if (null != refreshLayout) {
                // Pull-to-refresh reruns the search through RefreshListener, and RefreshObserver
                // later turns the spinner off from loadingFlag.
                refreshLayout.setOnRefreshListener(new RefreshListener(this));
                ViewUtils.applySwipeRefreshColors(refreshLayout);

            }
            // The navigation button starts NavigateFragment with the loaded connection.
            if (null != fab) fab.setOnClickListener(new NavigationClickListener(this));
            ViewUtils.applySwipeRefreshColors(refreshLayout);
        }

        // Everything from here runs on every onCreateView call, including when root is reused,
        // except the observers below, which are registered only when root is first created.
        TextView startView = root.findViewById(R.id.text_start);
        final LiveData<CharSequence> startData = viewModel.getDialRequestViewModel().fromName;
        if (null != startView) AppUtils.bindText(startView, this, startData);

        TextView targetView = root.findViewById(R.id.text_target);
        final LiveData<CharSequence> endData = viewModel.getDialRequestViewModel().toName;
        if (null != targetView) AppUtils.bindText(targetView, this, endData);

        final LiveData<Boolean> navigationFlag = viewModel.getConnectionLoadState().activeFlag;
        // The button is enabled only while activeFlag is true, which needs a loaded connection
        // that is not cancelled.
        if (null != fab) AppUtils.bindEnabled(fab, this, navigationFlag);

        if (firstCreate) {
            // Observers are tied to this fragment's lifecycle. Registering them again on later
            // calls would deliver each change to duplicate observers.
            viewModel.getConnectionLoadState().connectionData.observe(this, new ConnectionListObserver(this));
            viewModel.getConnectionLoadState().loadingFlag.observe(this, new RefreshObserver(this));
            viewModel.getConnectionLoadState().errorMessage.observe(this, new ToastObserver(this));
        }

        return root;
    }
}
