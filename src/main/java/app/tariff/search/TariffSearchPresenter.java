/*
 * Callback for a tariff search task: a result opens a TariffListFragment for the resolved
 * parameters through the host's navigation, and an error shows a long toast with the validation
 * message.
 */
package app.tariff.search;

import android.widget.Toast;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.request.ResolveStatus;
import app.search.callbacks.TalnolorTariffRequestParams;
import app.tariff.FinishActivityAction;
import app.tariff.TariffListFragment;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.data.Location;

import java.lang.ref.WeakReference;

public class TariffSearchPresenter implements TariffSearchTask.TariffSearchCallback {

    /**
     * Host and fragment are held weakly, so they stay collectable, and a callback that arrives
     * after the host is gone does nothing.
     */
    public WeakReference<MainScreenHost> activityRef;
    public boolean fullScreen;
    public WeakReference<PageFragment> fragmentRef;

    public TariffSearchPresenter(MainScreenHost activity, boolean fullScreen, PageFragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fullScreen = fullScreen;
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onResult(TalnolorTariffRequestParams params) {
        MainScreenHost activity = activityRef.get();
        if (activity == null) {
            return;
        }
        TariffListFragment fragment = new TariffListFragment(activity, fragmentRef.get(), params);
        if (fullScreen) {
            // Full-screen lists get an action that finishes the hosting activity.
            fragment.finishAction = new FinishActivityAction(fragment);
        }
        activity.getNavigation().navigate(
                fragment, fragmentRef.get(),
                fullScreen ? 12 : 7
        );
    }

    @Override
    public void onError(TariffSearchState state, ResolveStatus resolveStatus, Location location) {
        MainScreenHost activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Errors are shown only while the originating fragment still exists and is visible.
        if (fragmentRef.get() == null || !fragmentRef.get().isVisible()) {
            return;
        }
        String msg = AppUtils.getValidationMessage(activity.getContext(), resolveStatus, null);
        ViewUtilsKt.showToastOnUiThread(activity.getContext(), msg, Toast.LENGTH_LONG);
    }
}
