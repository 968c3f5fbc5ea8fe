/*
 * Holds direct references to the views of the activity_card_history layout, whose root is a
 * DrawerLayout. Both inflate overloads build the view tree and pass its root to bind, which looks
 * up the app bar, container, coordinator layout and toolbar by id. If any of them is absent, bind
 * throws a NullPointerException naming the first one missing. Callers take the root from getRoot
 * to show it and then read the final public fields, which keep their views for the life of the
 * object.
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

public final class ActivityCardHistoryBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Same object as rootView, because bind fills both from the one cast of the root view.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final Toolbar toolbar;

    private ActivityCardHistoryBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull FrameLayout container,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because inflating with attachToRoot true returns
        // the parent instead of the new root, and bind would then search the wrong view. The
        // parent is still used to build the root's layout params. A true attachToParent requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_card_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardHistoryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out to the throw below, and reaching the return skips it. For
        // example, if appbar is found but container is not, id was last set to container's id, so
        // the message names container.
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

            // The root is cast rather than looked up, so a root of another class fails with
            // ClassCastException instead of the missing-view message.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = org.sdmts.pronto.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(org.sdmts.pronto.R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityCardHistoryBinding((DrawerLayout) rootView, appbar, container, coordinatorLayout,
                    drawerLayout, toolbar);
        }
        // getResourceName turns the numeric id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
