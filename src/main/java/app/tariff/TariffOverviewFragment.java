/*
 * Shows the tariff products of a selected connection as a grouped list beneath the connection
 * itself. The view model's loading flag drives the progress bar and the list's visibility. Its
 * selection pair of connection and journey request drives showTariffs, which builds the groups
 * with TariffOverviewBuilder and loads them into TariffOverviewAdapter. onCreateView finds the
 * views and creates the adapter before calling observeViewModel, since showTariffs does nothing
 * without them.
 */
package app.tariff;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.util2.ViewUtilsKt;
import app.data.Connection;
import app.data.TariffInfo;
import app.connection.request.JourneyRequest;
import app.core.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.ConnectionView;

import java.util.List;

public class TariffOverviewFragment extends LiveDataBinder {

    public TariffOverviewViewModel viewModel;
    public ConnectionView connectionView;
    public ProgressBar progressBar;
    public RecyclerView groupList;
    public TariffOverviewAdapter adapter;

    public PageFragment page;

    private void setListVisibility(Boolean loading) {
        // The list shows only when loading is exactly false. Null counts as loading, so the list
        // stays hidden until a first value arrives.
        ViewUtilsKt.setVisibleOrGoneCompat(groupList, loading != null && !loading);
    }

    public final void observeViewModel() {
        // Without a view model nothing is observed, and the list keeps its initial empty adapter.
        if (this.viewModel != null) {
            ProgressBar progressBar = this.progressBar;
            MutableLiveData<Boolean> loading = this.viewModel.loading;

            if (progressBar != null) {
                AppUtils.bindVisibleOrGone(progressBar, this, loading);
            }

            this.viewModel.loading.observe(this, b -> setListVisibility(b));
            this.viewModel.selection.observe(this, data -> showTariffs(data));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        setMenuPending();

        PageFragment parentPage = page;
        setBackActionToChild(parentPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup content = (ViewGroup) inflater.inflate(R.layout.haf_screen_tariff_infobox_list, container, false);

        connectionView = content.findViewById(R.id.connection_tariff_infobox_list);
        progressBar = content.findViewById(R.id.progress_load_tariffs);
        groupList = content.findViewById(R.id.list_tariff_infobox_groups);
        // The callback is set when the view is created. If the selection is missing then, or
        // either half is null, the callback starts null; showTariffs replaces the adapter once a
        // complete selection arrives.
        adapter = new TariffOverviewAdapter(getContext(),
                (viewModel != null && viewModel.selection.getValue() != null
                        && viewModel.selection.getValue().first != null
                        && viewModel.selection.getValue().second != null
                        ?
                        new TariffOverviewRequest(talnolorContext, getNavigator(),
                                viewModel.selection.getValue().first,
                                viewModel.selection.getValue().second) : null));

        groupList.setAdapter(adapter);

        setTitle(getResources().getString(R.string.haf_nav_title_tariff_infobox_list));

        observeViewModel();

        return content;
    }

    @Override
    public void markResumed() {
        super.markResumed();
        Webbug.trackScreen(getActivity(), "tariffgroup-overview");
    }


    /**
     * A null pair or null connection changes nothing. With a tariff and a non-null selection, a
     * fresh adapter with a new request replaces the old one, so product clicks use the current
     * connection. Without a selection, the existing adapter is reused with whatever callback it
     * already had. The connection view is updated whenever a selection is present, even if there
     * is no tariff info.
     */
    private void showTariffs(Pair<Connection, JourneyRequest> pair) {
        Connection connection = pair != null ? pair.first : null;
        JourneyRequest selection = pair != null ? pair.second : null;

        if (connection != null) {
            if (groupList != null && adapter != null) {
                TariffInfo tariffInfo = connection.getTariff();
                if (tariffInfo != null) {
                    if (selection != null) {
                        adapter = new TariffOverviewAdapter(getContext(),
                                new TariffOverviewRequest(talnolorContext, getNavigator(), connection, selection));
                        groupList.setAdapter(adapter);
                    }
                    List<TariffOverviewBuilder.TariffGroupData> groups = (new TariffOverviewBuilder())
                            .buildGroups(talnolorContext.getContext(), getNavigator(), tariffInfo, connection);
                    adapter.setData(groups, tariffInfo.getMessages());
                    // setData does not notify the view, so the refresh is triggered here.
                    adapter.notifyDataSetChanged();
                }
            }
            if (connectionView != null && selection != null) {
                connectionView.setConnection(selection, connection);
            }
        }
    }
}
