/*
 * Gives typed access to the views of the activity_init_fare_capping layout, whose root is a
 * DrawerLayout. inflate creates the tree without attaching it through the inflater, then calls
 * bind on the new root. bind resolves the app bar, container, coordinator layout and toolbar by id
 * in that order and takes the drawer from the root. The first view not found stops the lookups and
 * is named in a NullPointerException. Once built, the binding's fields never change.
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

public final class ActivityInitFareCappingBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Not looked up; it is the root view cast to DrawerLayout, identical to what getRoot returns.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final Toolbar toolbar;

    private ActivityInitFareCappingBinding(@NonNull DrawerLayout rootView,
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
    public static ActivityInitFareCappingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInitFareCappingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, since that would make it return the parent.
        // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_init_fare_capping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInitFareCappingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any break jumps past the return to the throw. With the app bar and container present but
        // the coordinator layout absent, id holds coordinatorLayout's id, and that name appears in
        // the message.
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

            // Casting assumes the layout's root is a DrawerLayout; if it is not, this throws
            // ClassCastException instead of a missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = org.sdmts.pronto.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(org.sdmts.pronto.R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityInitFareCappingBinding((DrawerLayout) rootView, appbar, container, coordinatorLayout,
                    drawerLayout, toolbar);
        }
        // Builds a readable package:type/entry name from id, which is set just before each lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
