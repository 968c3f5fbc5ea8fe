/*
 * Maps the selected board tab to a StationTableViewModel source: DEPARTURE to nearbyLocations,
 * ARRIVAL to historyLocations, and INFO to null.
 */
package app.stationtable;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.data.StationBoardResult;
import app.data.LoadResult;

public class ModeSourceMapper implements Function<TabType, LiveData<LoadResult<StationBoardResult>>> {
    public final WellaLinViewModel viewModel;

    public ModeSourceMapper(WellaLinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<LoadResult<StationBoardResult>> apply(TabType input) {
        // A null input throws NullPointerException, as any switch on a null enum does.
        switch (input) {
            case DEPARTURE:
                return viewModel.sources.nearbyLocations;

            case ARRIVAL:
                return viewModel.sources.historyLocations;
        }
        return null;
    }
}
