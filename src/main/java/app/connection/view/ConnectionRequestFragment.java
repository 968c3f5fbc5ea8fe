/*
 * Combines a connection request screen in the top container with a previous result screen in the
 * bottom container of a single layout. The constructor registers both screens as children before
 * any view exists. onCreateView inflates the layout and binds the title button to the bottom
 * screen when that screen implements ResultViewModel. It then places the request screen and the
 * bottom screen through a child fragment transaction, and sets whether the top screen scrolls away
 * with the app bar. The bottom screen's action state reaches the title button only through
 * LiveData observers, and its clicks only through the title button's listener.
 */
package app.connection.view;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.connection.request.ConnectionRequestStore;
import app.connection.request.JourneyRequest;
import app.trm.TrmScreen;
import app.trm.TrmState;
import app.util2.ViewUtilsKt;

import com.google.android.material.appbar.AppBarLayout;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.trm.TrmLocationType;

public class ConnectionRequestFragment extends PageFragment {
    /**
     * When true, updateAppBarScroll clears the scroll flag, so the top request screen stays in
     * place instead of scrolling off with the content.
     */
    public boolean compact;
    /**
     * Screen placed in the bottom container; if it implements ResultViewModel, it also drives the
     * title button's enabled and visible state and receives its clicks.
     */
    public PageFragment previousScreen;
    public ConnectionRequestFragment2 requestScreen;
    /**
     * Null until onCreateView runs, which is why the observers and bindResultViewModel check it
     * before use.
     */
    public View titleView;

    /**
     * Runs before any view exists: the bottom screen is added first, then the request screen. The
     * back action goes to backScreen, which may differ from the bottom screen, and the title is
     * set only once the fragment is attached.
     */
    public ConnectionRequestFragment(PageFragment backScreen, PageFragment bottomScreen) {
        addChild(bottomScreen);
        this.previousScreen = bottomScreen;
        initRequestScreen();
        setMenuPending();
        setBackActionToChild(backScreen);
        runWhenAttached(() -> applyOverviewTitle());
    }

    private void applyOverviewTitle() {
        setTitleLater(R.string.haf_title_conn_overview);
    }

    public final void initRequestScreen() {
        // The request screen searches on any input, and is linked back to this fragment through
        // setChildRequest before it is added as a child.
        ConnectionRequestFragment2 connectionRequestScreen = new ConnectionRequestFragment2(MainConfig.SearchTrigger.ANY_INPUT);
        this.requestScreen = connectionRequestScreen;
        connectionRequestScreen.setChildRequest(this);
        addChild(this.requestScreen);
    }

    public final void bindResultViewModel(ResultViewModel resultViewModel) {
        // Observers held by the current bottom screen's model are removed first. When onCreateView
        // passes that same screen, this clears the observers left from an earlier view, so each
        // LiveData keeps one observer from this fragment.
        PageFragment pageFragment = this.previousScreen;
        if (pageFragment instanceof ResultViewModel) {
            ((ResultViewModel) pageFragment).getActionEnabled().removeObservers(this);
            ((ResultViewModel) this.previousScreen).getActionVisible().removeObservers(this);
        }
        // initAction runs before the observers attach, so they see the state it sets up.
        resultViewModel.initAction();
        resultViewModel.getActionEnabled().observe(this, new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(Boolean bool) {
                View view = ConnectionRequestFragment.this.titleView;
                if (view != null) {
                    // A null value counts as false, so the button stays disabled until the model
                    // posts true.
                    view.setEnabled(bool != null && bool.booleanValue());
                }
            }
        });
        resultViewModel.getActionVisible().observe(this, new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public void onChanged(Boolean bool) {
                // Null or false hides the view with gone, so it takes no layout space; only true
                // shows it.
                ViewUtilsKt.setVisibleOrGoneCompat(ConnectionRequestFragment.this.titleView, bool != null && bool.booleanValue());
            }
        });
        View view = this.titleView;
        if (view != null) {
            // The listener reads previousScreen when the click happens, not the model passed in,
            // so the click goes to whichever bottom screen is current at that time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    PageFragment pageFragment2 = ConnectionRequestFragment.this.previousScreen;
                    if (pageFragment2 instanceof ResultViewModel) {
                        ((ResultViewModel) pageFragment2).onActionClick();
                    }
                }
            });
        }
    }

    /**
     * Toggles the lowest scroll-flag bit, which AppBarLayout uses as its scroll flag. When
     * compact, & -2 clears only that bit, so flags 5 become 4; otherwise | 1 sets it, so 4 becomes
     * 5. A null root returns without change.
     */
    public final void updateAppBarScroll(View view) {
        if (view == null) {
            return;
        }
        View findViewById = view.findViewById(R.id.uplanner_top_screen);
        // The top container must sit directly inside an AppBarLayout, or this cast fails.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) findViewById.getLayoutParams();
        layoutParams.setScrollFlags(this.compact ? layoutParams.getScrollFlags() & (-2) : layoutParams.getScrollFlags() | 1);
        findViewById.setLayoutParams(layoutParams);
    }

    @Override
    public TrmState getStartAction() {
        // Read fresh from the store on every call; the state targets the connection overview, with
        // the stored request's target as the destination location.
        JourneyRequest load = ConnectionRequestStore.load();
        return new TrmState(TrmScreen.CONNECTION_OVERVIEW, TrmLocationType.DESTINATION, load.target);
    }

    @Override
    public boolean handleBack() {
        // The bottom screen gets the back event first, but its result is ignored; the return value
        // comes only from the superclass.
        this.previousScreen.handleBack();
        return super.handleBack();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.haf_screen_combined_request_result, viewGroup, false);
        // With the REQUEST_COMPACT_STYLE feature flag, a state list animator with one empty-state
        // entry matches every state and pins the app bar elevation at 0.
        if (AppConfig.instance.featureFlags.getBoolean("REQUEST_COMPACT_STYLE", false)) {
            AppBarLayout appBarLayout = inflate.findViewById(R.id.uplanner_appbarlayout);
            if (appBarLayout != null) {
                StateListAnimator stateListAnimator = new StateListAnimator();
                stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f));
                appBarLayout.setStateListAnimator(stateListAnimator);
            }
        }
        // Must be looked up before bindResultViewModel, whose observers and click listener all
        // target titleView.
        this.titleView = inflate.findViewById(R.id.button_push_interval_setup_combined);
        PageFragment bottomScreen = this.previousScreen;
        if (bottomScreen instanceof ResultViewModel) {
            bindResultViewModel((ResultViewModel) bottomScreen);
        }
        // The request screen always fills the top container. The transaction is kept off the back
        // stack and committed allowing state loss, so it does not throw if state was already
        // saved.
        FragmentTransaction add = getChildFragmentManager().beginTransaction().disallowAddToBackStack().replace(R.id.uplanner_top_screen, this.requestScreen);
        if (this.previousScreen != null) {
            // Outside tabbed group mode the bottom container's elevation is set to 0; in tabbed
            // mode the layout's elevation is kept.
            if (AppConfig.instance.getConnectionGroupMode() != MainConfig.ConnectionGroupMode.TABBED_GROUPS) {
                inflate.findViewById(R.id.uplanner_bottom_screen).setElevation(0.0f);
            }
            add.replace(R.id.uplanner_bottom_screen, this.previousScreen);
        }
        add.commitAllowingStateLoss();
        // Applied to the freshly inflated view, because getView is not yet set while onCreateView
        // is running.
        updateAppBarScroll(inflate);
        return inflate;
    }
}
