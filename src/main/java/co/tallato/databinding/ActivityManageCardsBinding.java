/*
 * Binds the activity_manage_cards layout, a DrawerLayout root holding an app bar, container,
 * coordinator layout, floating action button and toolbar. inflate builds the tree and hands the
 * root to bind. bind resolves the five children by id in a fixed order, and the first one missing
 * ends it with a NullPointerException naming that id. The drawerLayout field is the root itself.
 * Every field is final and non-null once the constructor runs, because bind is its only caller.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityManageCardsBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Required like the other children: bind fails if the fab id is missing from the layout.
     */
    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final Toolbar toolbar;

    private ActivityManageCardsBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull FrameLayout container,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
            @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and returning the parent. The parent only shapes
        // the root's layout params, and addView does the attaching when asked.
        View root = inflater.inflate(R.layout.activity_manage_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageCardsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups stop at the first absent view. With appbar, container and coordinatorLayout
        // found but fab missing, id holds fab's id when the block breaks, so the toolbar is never
        // searched for.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = co.tallato.data.R.id.container;
            FrameLayout container = rootView.findViewById(co.tallato.data.R.id.container);
            if (container == null) {
                break missingId;
            }

            id = co.tallato.data.R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // The root is cast, not found by id. This requires a DrawerLayout root; any other
            // class throws ClassCastException before the fab lookup.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(R.id.fab);
            if (fab == null) {
                break missingId;
            }

            // The last check: only after the toolbar is found does the block reach the return.
            id = org.sdmts.pronto.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(org.sdmts.pronto.R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityManageCardsBinding((DrawerLayout) rootView, appbar, container, coordinatorLayout,
                    drawerLayout, fab, toolbar);
        }
        // Converts whichever id failed into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
