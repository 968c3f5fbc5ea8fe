/*
 * Publishes the connection and request shown on the tariff overview, plus a loading flag, as
 * LiveData, and keeps a single TariffUpdateTask reference for fetching a missing tariff.
 * loadTariffs publishes the selection at once; when a fetch starts, the task's callback publishes
 * it again and clears the flag, and onCleared cancels any task still held.
 */
package app.tariff;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.AppConfig;
import app.data.Connection;
import app.connection.request.JourneyRequest;

import de.talnolor.app.MainConfig;
import de.talnolor.tariff.TariffUpdateTask;

public class TariffOverviewViewModel extends ViewModel {

    public TariffUpdateTask tariffUpdateTask;
    public final MutableLiveData<Pair<Connection, JourneyRequest>> selection = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public void loadTariffs(Context context, Connection connection, JourneyRequest request) {
        // Nothing is fetched when there is no connection, its tariff is already present, or the
        // config does not refresh tariffs on this screen: any pending task is cancelled and the
        // selection is published as not loading.
        if (connection == null || connection.getTariff() != null || AppConfig.mainConfig.getTariffRefreshMode() != MainConfig.TariffRefreshMode.TARIFF_SCREEN) {
            if (tariffUpdateTask != null) {
                tariffUpdateTask.cancel(true);
            }
            tariffUpdateTask = null;
            loading.setValue(false);
            selection.setValue(new Pair<>(connection, request));
            return;
        }
        loading.setValue(true);
        selection.setValue(new Pair<>(connection, request));
        if (tariffUpdateTask != null) {
            tariffUpdateTask.cancel(true);
        }
        tariffUpdateTask = new TariffUpdateTask(null, context, (didUpdate) -> onTariffLoaded(
                connection, request, didUpdate
        ));
        tariffUpdateTask.execute(connection);
    }

    @Override
    public void onCleared() {
        if (tariffUpdateTask != null) {
            tariffUpdateTask.cancel(true);
        }
    }

    private void onTariffLoaded(Connection connection, JourneyRequest request, boolean didUpdate) {
        tariffUpdateTask = null;
        loading.setValue(false);
        selection.setValue(new Pair<>(connection, request));
    }
}
