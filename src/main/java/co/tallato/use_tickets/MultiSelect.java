package co.tallato.use_tickets;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxEventBus;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.mvp.MvpView;
import co.tallato.sdk.GetRecentActivePasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.PassesActivationCalculator;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.network_impl.BMNetwork;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Selecting several passes to activate or display together (MultiSelectFragment).
 */
public interface MultiSelect {

    /**
     * The recently activated passes count as enablers of the passes being selected, and an
     * activation or display is reported to analytics once the ticket screen broadcasts its result.
     */
    class Presenter extends MvpBasePresenter<View> implements GetRecentActivePasses.GetRecentActivePassesCallback {

        /** Status of a pass that is in use: showing it again is a display, not an activation. */
        private static final String USING = "USING";
        /** Broadcast by the ticket screen with the outcome of an activation or display. */
        static final String ACTION_TICKET_ACTIVATION = "TicketActivationEvent";

        @Inject
        RxEventBus eventBus;

        @Inject
        AnalyticsPlatformAdapter analyticsPlatformAdapter;

        private final BMNetwork bmNetwork;
        private final List<Pass> recentActivePasses = new ArrayList<>();
        private final CompositeSubscription subscriptions = new CompositeSubscription();

        @Inject
        Presenter(BMNetwork bmNetwork, RxEventBus eventBus) {
            this.bmNetwork = bmNetwork;
            this.eventBus = eventBus;
        }

        /** Also follows the passes whose ticket data finishes downloading while the screen is open. */
        void loadRecentActivePasses() {
            if (!isViewAttached()) return;
            subscriptions.add(eventBus.observeEvents(UseTicketsEvents.VptDownloaded.class)
                    .subscribe(event -> {
                        if (isViewAttached()) getView().updatePass(event.pass);
                    }));
            bmNetwork.getRecentActivePasses(getView().getActivityContext(), this);
        }

        @Override
        public void setRecentActivePasses(List<Pass> passes) {
            recentActivePasses.clear();
            if (passes != null) recentActivePasses.addAll(passes);
            if (isViewAttached()) getView().setRecentActivePasses(new ArrayList<>(recentActivePasses));
        }

        /** The selected passes and the recently activated ones may enable the pass. */
        boolean hasRequiredEnablers(Pass pass, List<Pass> selected) {
            List<Pass> enablers = new ArrayList<>(selected);
            enablers.addAll(recentActivePasses);
            return PassesActivationCalculator.hasRequiredEnablers(pass, enablers);
        }

        /** True when every selected pass is already in use, so the selection is only displayed. */
        boolean isAllTicketsUsing(List<Pass> selected) {
            for (Pass pass : selected) {
                if (!USING.equals(pass.getStatus())) return false;
            }
            return true;
        }

        /** Opens the ticket screen for the passes; its result is reported to analytics. */
        void displayTickets(Activity activity, List<Pass> passes) {
            if (activity == null || passes.isEmpty()) return;
            boolean hasCloudPass = false;
            boolean hasEnablers = false;
            for (Pass pass : passes) {
                if (TextUtils.isEmpty(pass.getLockedToDevice())) hasCloudPass = true;
                if (pass.getProductEnablers() != null && !pass.getProductEnablers().isEmpty()) hasEnablers = true;
            }
            int type = isAllTicketsUsing(passes) ? 2 : 1;
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                    new PassActivationReceiver(analyticsPlatformAdapter, type, passes.size(), hasCloudPass, hasEnablers),
                    new IntentFilter(ACTION_TICKET_ACTIVATION));
            TallatoSDK.SDKUtility.displayTickets(activity, new ArrayList<>(passes));
        }

        /** The ticket lists reload when the user comes back to them. */
        void queueUseTicketsReload() {
            eventBus.postEvent(new UseTicketsEvents.QueueReload());
        }

        void cleanUp() {
            subscriptions.clear();
        }
    }

    interface View extends MvpView {
        Context getActivityContext();

        void setRecentActivePasses(List<Pass> passes);

        void updatePass(Pass pass);
    }
}
