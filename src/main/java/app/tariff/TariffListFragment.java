/*
 * Shows a list of tariffs with a header, in four set-ups chosen by the constructor: tariff search
 * parameters, a location, a connection with its request, or an info box product. Each constructor
 * picks a header binder and, except the connection one, a TariffLoader. onCreateView creates the
 * connection loader itself, inflates the header, wraps the loader in a FilterTariffViewModel and
 * binds its tariff data and error message to the list and error views before starting the load.
 */
package app.tariff;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.connection.request.JourneyRequest;
import app.data.Connection;
import app.search.callbacks.TalnolorTariffRequestParams;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.main.TalnolorApp;

/**
 * The list of tariffs: for a connection, for a tariff search, for a location or for the products of
 * an info box. A header above the list shows what the tariffs are for.
 */
public class TariffListFragment extends LiveDataBinder {

    /**
     * Created anew in every onCreateView; it is null before the first view is created.
     */
    public TariffViewModel viewModel;
    /**
     * Set by a full-screen caller; it then runs on back instead of the usual navigation.
     */
    public Runnable finishAction;

    /**
     * Null after the connection constructor until onCreateView creates it.
     */
    private TariffLoader loader;
    private final ViewStubCallback header;
    /**
     * Set only by the connection constructor, where onCreateView uses it to build the loader.
     */
    private Connection pendingConnection;

    public TariffListFragment(MainScreenHost host, PageFragment parent, TalnolorTariffRequestParams params) {
        super(host);
        loader = new TariffSearchViewModel(host.getContext(), host.getNavigation(), params);
        header = new DefaultHeaderBinder();
    }

    /**
     * The location is the only request parameter; the other three are null.
     */
    public TariffListFragment(MainScreenHost host, PageFragment parent, Location location) {
        super(host);
        loader = new TariffSearchViewModel(host.getContext(), host.getNavigation(), new TalnolorTariffRequestParams(location, null, null, null));
        header = new LocationHeader(host.getContext(), location);
    }

    public TariffListFragment(MainScreenHost host, PageFragment parent, Connection connection, JourneyRequest request) {
        super(host);
        header = new TariffHeaderBinder(connection, request);
        // TariffScreenLoader observes with this fragment, so it is made in onCreateView.
        pendingConnection = connection;
    }

    /**
     * The header is built first because the loader is made from the info box that the header
     * holds.
     */
    public TariffListFragment(MainScreenHost host, PageFragment parent, TariffOverviewBuilder.TariffProduct product, TariffOverviewBuilder.TariffGroupData group) {
        super(host);
        TariffInfoBoxHeader infoBoxHeader = new TariffInfoBoxHeader(product, group);
        header = infoBoxHeader;
        loader = new InfoBoxTariffLoader(host.getContext(), infoBoxHeader.getTariffInfoBox());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        View root = inflater.inflate(R.layout.haf_screen_tariff_list, container, false);
        // Only the connection constructor leaves the loader null, so this branch runs for that
        // set-up alone.
        if (loader == null) {
            loader = new TariffScreenLoader(this, context, talnolorContext.getNavigation(), pendingConnection);
        }
        // finishAction takes effect only if it is set before the view is created.
        if (finishAction != null) {
            setBackPressAction(finishAction);
        }
        header.inflate((ViewStub) root.findViewById(R.id.tariff_list_header));

        viewModel = new FilterTariffViewModel(loader);
        RecyclerView list = root.findViewById(R.id.tariff_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        TextView error = root.findViewById(R.id.tariff_list_error);
        // The list mode comes from the app configuration and is OFF when nothing is set.
        MainConfig.TariffListMode mode = MainConfig.getInstance().getTariffListMode("TARIFF_LIST_MODE", MainConfig.TariffListMode.OFF);
        TariffClickHandler clickHandler = new TariffClickHandler((TalnolorApp) talnolorContext.getActivity());
        // Every new overview replaces the adapter as a whole rather than updating the one already
        // attached.
        viewModel.getTariffData().observe(getViewLifecycleOwner(), overview ->
                list.setAdapter(new TariffListAdapter(context, overview, null, false, null, clickHandler, mode)));
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), message -> {
            error.setText(message);
            // A null message hides the error view; any other message shows it.
            error.setVisibility(message == null ? View.GONE : View.VISIBLE);
        });
        // Loading starts only once both observers are registered.
        loader.loadFilters();
        setTitle(getResources().getString(R.string.haf_nav_title_tariff_infobox_list));
        return root;
    }
}
