/*
 * Options screen for a WellaLinRequest whose layout comes from an OptionUiGroup, either passed in
 * or loaded from a raw resource. createOptionsHelper builds a DirectionOptionAdapter over an
 * ObservableState that copies the request and sets up a DefaultLocationHandler on that same state.
 * It routes two adapter events: a group change pushes a nested options screen that shares the
 * helper's data source, and a direction click opens a location search. createOptionsHelper and
 * getOptionGroup share the uiGroup field, so whichever runs first loads it.
 */
package app.stationtable.options;

import android.content.Context;
import android.view.View;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.connection.details.OptionViewBuilder;
import app.request.ObservableState;
import app.search.online.WellaLinRequest;
import app.ui.location.DefaultLocationHandler;
import app.ui.options.direction.DirectionOptionAdapter;
import app.ui.screens.LocationSearchFragment;
import app.ui.screens.OptionsScreen;
import b.a.v0.description.OptionUiHelper;

import de.talnolor.android.R;
import de.talnolor.data.request.options.ui.OptionUiGroup;

import kotlin.jvm.functions.Function1;

public class StationTableOptionsScreen extends OptionsScreen<WellaLinRequest> {

    /**
     * Created in createOptionsHelper and passed to the location search that ShowHintClickListener
     * opens.
     */
    public DefaultLocationHandler stationController;
    public de.talnolor.data.request.options.ui.OptionUiGroup uiGroup;

    public StationTableOptionsScreen(PageFragment parent, ObservableState<WellaLinRequest> searchState, OptionUiGroup uiGroup) {
        super(parent, searchState);
        this.uiGroup = uiGroup;
    }


    @Override
    public OptionViewBuilder<WellaLinRequest> createOptionsHelper(Context context) {
        // Options are edited on a copy. The function given here builds a new WellaLinRequest
        // from the one it receives.
        ObservableState<WellaLinRequest> options = new ObservableState<WellaLinRequest>(optionsHolder.getValue(), new Function1<WellaLinRequest, WellaLinRequest>() {
            @Override
            public WellaLinRequest invoke(WellaLinRequest wellaLinRequest) {
                return new WellaLinRequest(wellaLinRequest);
            }
        });

        // The resource is loaded only when no group was passed in or loaded earlier;
        // getOptionGroup uses the same check.
        if (uiGroup == null) {
            uiGroup = OptionUiHelper.loadDefinition(context, R.raw.haf_gui_station_table_options);
        }
        DirectionOptionAdapter adapter = new DirectionOptionAdapter(context, options, this, uiGroup);
        // Each group change reported by the adapter opens a child StationTableOptionsScreen for
        // that group.
        adapter.changeListener = this::pushOptionsScreen;

        final MainScreenHost talnolorContext = this.talnolorContext;
        final ObservableState<WellaLinRequest> state = options;
        stationController = new DefaultLocationHandler(talnolorContext, this, state, null);

        // Assigned after stationController, so the handler that the click passes on is already set
        // when a click arrives.
        adapter.directionClickListener = new ShowHintClickListener();


        return adapter;
    }

    @Override
    public de.talnolor.data.request.options.ui.OptionUiGroup getOptionGroup(Context context) {
        if (uiGroup == null) {
            uiGroup = OptionUiHelper.loadDefinition(context, R.raw.haf_gui_station_table_options);
        }
        return uiGroup;
    }

    public final void pushOptionsScreen(de.talnolor.data.request.options.ui.OptionUiGroup group) {
        // The child screen receives optionsHelper.dataSource, so its changes apply to the same
        // request.
        StationTableOptionsScreen screen = new StationTableOptionsScreen(this, optionsHelper.dataSource, group);
        getNavigator().navigate(screen, this, 7);
    }


    public class ShowHintClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            DefaultLocationHandler locationHandler = stationController;
            LocationSearchFragment.LocationSearchBuilder builder = new LocationSearchFragment.LocationSearchBuilder(requireContext(), StationTableOptionsScreen.this, locationHandler);
            // The search screen gets a fixed request code, a current-location button and the
            // station hint; stationController goes to the builder as its location handler.
            builder.config.requestCode = 300;
            LocationSearchFragment.LocationSearchConfig config = builder.config;
            config.withLocationButton = true;
            String string = requireContext().getString(R.string.haf_hint_station);
            config.hint = string;
            LocationSearchFragment fragment = builder.build();
            getNavigator().navigate(fragment, StationTableOptionsScreen.this, 7);
        }

    }
}
