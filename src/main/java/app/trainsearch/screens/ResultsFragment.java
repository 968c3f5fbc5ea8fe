/*
 * Shows the results of one train search. TrainSearchFragment.SearchCallback creates it, sets
 * searchParams and offlineVisible, and registers listener on the search task. ResultsListener
 * callbacks fill the adapter, put error text into the placeholder and end progress mode, while
 * ResultClickListener opens a JourneyDetailsScreen for a tapped Trip. The header names the
 * reference stop of searchParams, which must be set before the fragment resumes.
 */
package app.trainsearch.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.data.Mover;
import app.data.Trip;
import app.request.RequestResult;
import app.search.task.JourneySearchParams;
import app.search.task.SearchResultListener;
import app.trainsearch.results.ResultsAdapter;
import app.ui.screens.JourneyDetailsScreen;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Page fragment that displays the search results from a {@link TrainSearchFragment}.
 */
public class ResultsFragment extends PageFragment {

    public ResultsAdapter adapter;
    public ResultsListener listener;
    public JourneySearchParams searchParams;
    public List<Mover> results;

    public TextView headerView;
    public View offlineView;
    public final PageFragment parent;
    /**
     * Set by the search callback when the switchable task ended on its fallback task; applied in
     * onCreateView and again on each result update.
     */
    public boolean offlineVisible;

    public ResultsFragment(MainScreenHost host, PageFragment p) {
        super(host);
        parent = p;
        setTitle3(host.getContext().getResources().getString(R.string.haf_nav_title_trainsearch));

        listener = new ResultsListener();
        adapter = new ResultsAdapter(host.getContext());
        results = new ArrayList<>(0);

        setMenuPending();
        setBackActionToChild(p);
    }

    /**
     * Task callbacks may arrive outside the main thread, so the placeholder's progress switch is
     * posted to the main thread.
     */
    public final synchronized void setLoading(final boolean loading) {
        app.util2.AppUtils.runOnMainThread(new Runnable() {
            public void run() {
                adapter.emptyView.setProgressMode(loading);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haf_screen_train_search_overview, container, false);
        ListView list = view.findViewById(R.id.list_train_search_result);

        list.setAdapter(adapter);
        list.setOnItemClickListener(new ResultClickListener());

        headerView = view.findViewById(R.id.header_trainsearch_overview);

        offlineView = view.findViewById(R.id.text_offline);
        // Applied here and again in onResults, so the label matches offlineVisible whichever of
        // the two runs last.
        ViewUtilsKt.setVisibleOrGoneCompat(offlineView, offlineVisible);

        return view;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        // The header is the resource text, a space, then the stop name in double quotes;
        // searchParams must already be non-null here.
        String header = getContext().getResources().getString(R.string.haf_trainsearch_overview_header) + " \"" + searchParams.getReferenceStopName() + "\"";
        headerView.setText(header);
    }

    public class ResultsListener implements SearchResultListener {

        @Override
        public void onData(byte[] b) {
        }

        @Override
        public void onError2(RequestResult requestResult) {
            // The error text replaces the placeholder's text, which is what the list shows while
            // items are empty.
            CharSequence text = AppUtils.getErrorText(getContext(), requestResult);
            adapter.emptyView.setText(text);
            setLoading(false);
        }

        @Override
        public void onCancel() {
            setLoading(false);
        }

        @Override
        public void onComplete() {
            setLoading(false);
            // With exactly one result and the flag on (default true), the details screen opens at
            // once; it receives the search fragment as its parent, whereas a tapped row passes
            // this fragment.
            if (results.size() == 1 && AppConfig.AppSettings.FeatureFlags.isEnabled("TRAINSEARCH_INSTANT_DETAILS", true)) {
                Trip trip = results.get(0);
                JourneyDetailsScreen details = new JourneyDetailsScreen(talnolorContext, parent, trip, null);
                talnolorContext.getNavigation().navigate(details, ResultsFragment.this, 9);
            }
        }

        @Override
        public void onResults(List<Mover> list) {
            // results and the adapter then hold the same list object, so onComplete checks the
            // same items the adapter shows.
            results = list;
            adapter.items = list;
            adapter.notifyDataSetChanged();
            ViewUtilsKt.setVisibleOrGoneCompat(offlineView, offlineVisible);
        }
    }

    public class ResultClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The placeholder row yields null here, so a tap on it does nothing.
            Object item = adapter.getItem(position);
            if (item instanceof Trip) {
                Trip trip = (Trip) item;
                JourneyDetailsScreen details = new JourneyDetailsScreen(talnolorContext, ResultsFragment.this, trip, null);
                talnolorContext.getNavigation().navigate(details, ResultsFragment.this, 7);
            }
        }
    }

}
