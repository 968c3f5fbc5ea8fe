package de.talnolor.android;

import android.content.Intent;
import android.widget.Toast;

import app.tariff.search.TariffFilterString;
import app.tariff.search.TariffSearchTask;
import app.tariff.search.TariffSearchState;
import app.tariff.search.TariffSearchPresenter;
import app.tariff.search.TariffSearchFragment;
import app.util2.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.main.TalnolorApp;

// Handles tariff search intents.
public class TariffSearchActivity extends TalnolorApp {

    /**
     * Shows an error and finishes if a search was requested with an invalid filter.
     * Runs a TariffSearchTask in the background if a search was requested with a valid filter.
     * Otherwise the tariff search screen is opened with the filter applied.
     */
    private void applyTariffFilter(TariffFilterString filter) {
        // An invalid filter is rejected only when a search was requested; otherwise it is still
        // handed to the search screen.
        if (filter.getStartRequested() && !filter.isValid()) {
            ViewUtilsKt.showToastOnUiThread(this, getString(R.string.haf_error_caption), Toast.LENGTH_LONG);
            finish();
        } else if (filter.getStartRequested()) {
            TariffSearchState state = new TariffSearchState(filter.getTariffContext());
            TariffSearchPresenter presenter = new TariffSearchPresenter(this, true, null);

            // The task gets its own thread because this method is called on the UI thread.
            new Thread(new TariffSearchTask(state, filter, presenter)).start();
        } else {
            TariffSearchFragment fragment = new TariffSearchFragment();
            fragment.applyFilter(filter);
            fragment.setFinishOnBack(true);
            // This tag must match the one whose back stack handleIntent disables.
            navigateAnimated(fragment, null, "tariffsearch", 12, true);
        }
    }

    @Override
    public boolean handleIntent() {
        Intent data = getIntent();

        if (data != null && data.getAction() != null && "de.talnolor.android.ACTION_TARIFFSEARCH".equals(data.getAction())) {
            final TariffFilterString filter = new TariffFilterString(data.getStringExtra("de.talnolor.android.EXTRA_TARIFF_FILTER"));

            showDefaultScreen = false;
            restoreLastScreen = false;

            setBackStackEnabled("tariffsearch", false);

            // Blocks until the filter is applied on the UI thread, so true is returned only
            // afterwards.
            AppUtils.runOnUiThreadAndWait(() -> applyTariffFilter(filter));

            return true;
        }

        return false;
    }
}
