/*
 * Home module that, given a fragment manager, creates a ticket-overview fragment by class name
 * through reflection and puts it into its container.
 */
package de.talnolor.home.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.module.ModuleFragmentCallback;

import de.talnolor.android.R;

public class HomeModuleEosTicketsView extends HomeModuleView implements ModuleFragmentCallback {

    public HomeModuleEosTicketsView(Context context) {
        super(context);

        initView();
    }

    @Override
    public void setFragmentManager(FragmentManager mgr) {
        try {
            String fragmentName = "de.eosuptrade.mticket.overview.TICKeosOverviewListFragment";
            // Throws if the class is not on the classpath; the catch below then leaves the
            // container empty.
            Class<?> myFragmentClass = Class.forName(fragmentName);
            Fragment fragment = (Fragment) myFragmentClass.getConstructor().newInstance();

            mgr.beginTransaction()
                    .replace(R.id.home_module_eos_tickets_fragment, fragment)
                    .commitAllowingStateLoss();
            // Runs the commit at once instead of waiting for the manager's queue.
            mgr.executePendingTransactions();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void initView() {
        inflateLayout(R.layout.haf_view_home_module_eos_tickets);
    }

}
