/*
 * Embeds a connection-request fragment in the home screen. On the first setFragmentManager call it
 * starts a thread that builds the fragment on the main thread; later calls only show the fragment
 * again. A request that arrives before the fragment exists is stored in the pending fields, and
 * showFragment replays it once the fragment has been attached.
 */
package de.talnolor.home.view;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.connection.request.ConnectionRequestStore;
import app.connection.request.JourneyRequest;
import app.connection.view.ConnectionRequestFragment2;
import app.home.module.ItemLoadListener;
import app.home.module.ModuleFragmentCallback;
import app.home.screen.HomeScreenFragment;
import app.util2.AppUtils;

import de.talnolor.android.R;

public class HomeModuleConnectionRequestView extends HomeModuleView implements ModuleFragmentCallback, ItemLoadListener {

    // fragment
    public ConnectionRequestFragment2 fragment;
    public FragmentManager fragmentManager;

    // state
    public JourneyRequest pendingRequest;
    public boolean pendingLoad;
    public boolean pendingForce;
    public boolean pendingRefresh;

    public HomeScreenFragment requestListener;

    public HomeModuleConnectionRequestView(Context context) {
        super(context);

        initLayout();
    }

    @Override
    public void setFragmentManager(FragmentManager mgr) {
        fragmentManager = mgr;
        if (fragment == null) {
            new Thread(new CreateFragmentTask()).start();
        } else {
            showFragment();
        }
    }

    @Override
    public void onHidden() {
        if (fragment != null) {
            fragment.markPaused();
        }
    }

    public final void showFragment() {
        // If the fragment, the manager or the root view is missing, nothing happens and any
        // pending request stays queued.
        if (fragment != null && fragmentManager != null && rootView != null) {
            fragmentManager.beginTransaction()
                    .disallowAddToBackStack()
                    .replace(R.id.home_module_connectionrequest_fragment, fragment)
                    .commitAllowingStateLoss();
            // The transaction is run at once, so the fragment is attached before the pending
            // request is replayed into it.
            fragmentManager.executePendingTransactions();
            hideProgress();

            if (pendingLoad) {
                // The flag is cleared before the replay, so a later showFragment does not run the
                // same request again.
                pendingLoad = false;
                onItemLoaded(pendingRequest, pendingRefresh, pendingForce);
            }
        }
    }

    public final void initLayout() {
        inflateLayout(R.layout.haf_view_home_module_connectionrequest);
    }

    // managing data
    @Override
    public void onItemLoaded(JourneyRequest request, boolean byUser, boolean navigateNow) {
        if (fragment != null) {
            // Every request is saved, but a search starts only when the user triggered it;
            // navigateNow is passed on to startSearch.
            ConnectionRequestStore.save(request);
            if (byUser) {
                fragment.startSearch(navigateNow);
            }
        } else {
            // keep the request until the fragment has been shown
            pendingLoad = true;
            pendingRequest = request;
            pendingRefresh = byUser;
            pendingForce = navigateNow;
        }
    }

    public class CreateFragmentTask implements Runnable {
        @Override
        public void run() {
            AppUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ConnectionRequestFragment2 f = new ConnectionRequestFragment2();
                    // requestListener is read when the posted code runs, not when the task is
                    // created.
                    f.parentPageFragment = requestListener;
                    f.suppressHistory = true;

                    fragment = f;

                    showFragment();
                }
            });
        }
    }

}
