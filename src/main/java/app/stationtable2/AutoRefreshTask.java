/*
 * Runs on a Timer thread and starts an online-only search for its fragment when auto-refresh is
 * on, the interval has passed since the last update, and neither the first load nor another load
 * is running.
 */
package app.stationtable2;

import de.talnolor.data.TalnolorDataTypes;

import java.util.TimerTask;

public class AutoRefreshTask extends TimerTask {

    public final StationTableFragment fragment;

    public final long interval;

    public AutoRefreshTask(StationTableFragment fragment, long interval) {
        this.fragment = fragment;
        this.interval = interval;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (interval > 0 && fragment.lastUpdateTime + interval <= System.currentTimeMillis()) {
                // Takes the fragment's monitor, the same one that the synchronized
                // refreshStationTable holds, so a manual refresh and this check never interleave.
                synchronized (fragment) {
                    if (!fragment.initialLoad && !fragment.loading) {
                        fragment.refreshPending = true;
                        StationTableViewModel2.SearchHelper searchHelper = fragment.presenter.searchHelper;
                        searchHelper.search(TalnolorDataTypes.SearchMode.ONLINE_ONLY, true);
                    }
                }
            }
        }
    }
}
