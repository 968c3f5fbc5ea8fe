/*
 * Shows one favorite journey on the home screen. On the first view creation it inflates the page,
 * fills the header from the stored request and starts a search for that journey, while a loading
 * view covers the content. Search results come back through ConnectionSearchListener and are each
 * posted to the main thread. A found list is drawn by ShowConnectionTask, and an error or cancel
 * becomes a message through updateOnUiThread and ConnectionViewUpdater. Both read the public view
 * fields set here. Tapping the page opens a full connection overview for the same request.
 */
package app.home.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ServiceFactory;
import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.data.ConnectionList;
import app.request.RequestResult;
import app.connection.request.JourneyRequest;
import app.connection.request.NoOpSearchListener;
import app.connection.request.SearchEventListener;
import app.connection.request.SearchEventSource;
import home.modules.HomeModule;
import app.connection.view.ConnectionOverviewFragment;
import app.connection.view.ResultHolder;
import app.util.ScreenUtils;
import app.util2.AppUtils;
import app.util2.FragmentRegistry;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionOverviewHeaderView;
import de.talnolor.ui.view.ConnectionView;

public class FavoriteConnectionFragment extends Fragment {

    public MainScreenHost screenContext;

    public JourneyRequest connectionRequest;
    public ViewGroup rootView;

    public View loadingView;
    public ConnectionOverviewHeaderView overviewHeader;
    public ConnectionView connectionView;
    public FrameLayout noContentLayout;
    public TextView errorText;
    public HomeModule.ModuleCallback connectionCallback;

    public FavoriteConnectionFragment(MainScreenHost host, JourneyRequest request,
            HomeModule.ModuleCallback callback) {
        super();
        screenContext = host;
        connectionRequest = request;
        connectionCallback = callback;
        FragmentRegistry.getInstance().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept, so the view tree is built and the search started only once per
        // fragment instance; later calls return the same tree.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.haf_fragment_favorite_connection_page, container, false);
            if (rootView != null) {
                ConnectionClickListener clickListener = new ConnectionClickListener();
                // A tap anywhere on the page goes to ConnectionClickListener.
                rootView.setOnClickListener(clickListener);
            }
            overviewHeader = rootView.findViewById(R.id.favorite_connection_header);
            if (overviewHeader != null) {
                overviewHeader.favoriteEnabled = false;
                overviewHeader.setData(screenContext, connectionRequest);
            }
            connectionView = rootView.findViewById(R.id.favorite_connection_content);

            noContentLayout = rootView.findViewById(R.id.favorite_connection_layout_no_content);
            if (noContentLayout != null) {
                // The no-content area and loading view start visible; ConnectionViewUpdater hides
                // the loading view and chooses between no-content and connection view when the
                // search ends.
                noContentLayout.setVisibility(View.VISIBLE);
            }
            loadingView = rootView.findViewById(R.id.favorite_connection_content_loading);
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            errorText = rootView.findViewById(R.id.favorite_connection_content_text_error);

            // load connection data
            JourneyRequest r = new JourneyRequest(connectionRequest);
            // These settings go only on the new request r built from connectionRequest, so the
            // stored request's own limit, index and flags are not assigned here.
            r.limit = 0;
            r.selectedIndex = 1;
            r.optionalFlag = r.secondFlag = Boolean.FALSE;
            SearchEventSource service = ServiceFactory.createLocationService(screenContext.getContext(), r);
            ConnectionSearchListener searchListener = new ConnectionSearchListener();
            // The listener list is changed while holding the service object's lock.
            synchronized (service) {
                service.listeners.add(searchListener);
            }
            // The listener is added first so events raised by search reach it.
            service.search();
        }
        return rootView;
    }

    /**
     * Static entry point that posts a ConnectionViewUpdater to the main thread, so search
     * callbacks can call it from any thread.
     */
    public static void updateOnUiThread(FavoriteConnectionFragment fragment, boolean showConnection, @Nullable CharSequence
            text) {
        AppUtils.runOnMainThread(new ConnectionViewUpdater(fragment, showConnection, text));
    }

    public class ConnectionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The module callback is told first, then the overview page is opened.
            if (connectionCallback != null) {
                connectionCallback.onAction();
            }

            PageFragment searchResultPage = screenContext.getNavigation().getCurrentPage(false);

            // The overview is the result page and its request callback (as ConnectionOverviewFragment's own request screen).
            ConnectionOverviewFragment overview = new ConnectionOverviewFragment(searchResultPage, null, false);
            ResultHolder resultHolder = new ResultHolder(overview, overview);
            // The stored connectionRequest goes to the overview, not the search request with its
            // changed limit and index.
            resultHolder.callback.onRemoved(connectionRequest);

            screenContext.getNavigation().navigate(resultHolder.screen, searchResultPage, 7);
        }
    }

    public class ConnectionSearchListener extends NoOpSearchListener {

        // outer fragment, read by ShowConnectionTask
        final FavoriteConnectionFragment fragment = FavoriteConnectionFragment.this;

        @Override
        public void onEventAt(SearchEventListener.SearchEventType type, ConnectionList list) {
            if (list != null) {
                // Null or empty lists are ignored, so the page stays in its loading state for that
                // event; only a list with at least one connection is drawn.
                if (list.getConnectionCount() >= 1) {
                    AppUtils.runOnMainThread(new ShowConnectionTask(this, list));
                }
            }
        }

        @Override
        public void onError2(RequestResult reason) {
            // The error result is turned into readable text by ScreenUtils and shown in place of
            // the connection.
            FavoriteConnectionFragment.updateOnUiThread(FavoriteConnectionFragment.this, false, ScreenUtils.getErrorText(screenContext.getContext(), reason));
        }

        @Override
        public void onCancel() {
            FavoriteConnectionFragment.updateOnUiThread(FavoriteConnectionFragment.this, false, screenContext.getContext().getString(R.string.haf_search_cancelled));
        }
    }

}
