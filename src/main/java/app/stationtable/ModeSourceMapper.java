package app.stationtable;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

public class ModeSourceMapper implements Function<TabType, LiveData<?>> {
    public final WellaLinViewModel viewModel;

    public ModeSourceMapper(WellaLinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<?> apply(TabType input) {
        // input must not be null, because a switch on null throws NullPointerException. INFO and
        // any other tab map to null.
        switch (input) {
            case DEPARTURE:
                return viewModel.sources.nearbyLocations;

            case ARRIVAL:
                return viewModel.sources.historyLocations;
        }
        return null;
    }
}
