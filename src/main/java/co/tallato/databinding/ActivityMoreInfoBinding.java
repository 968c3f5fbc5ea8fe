/*
 * Binds the activity_more_info layout, whose DrawerLayout root contains a coordinator layout. bind
 * performs a single id lookup, for the coordinator layout, and fills the drawer field from the
 * root itself. If that lookup fails, a NullPointerException names the missing resource. The
 * inflate overloads create the tree and delegate to bind.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActivityMoreInfoBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * The same object as rootView, produced by casting the root in bind.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    private ActivityMoreInfoBinding(@NonNull DrawerLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The new root is not attached by the inflater, so bind receives the layout root rather
        // than the parent. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_more_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // With one lookup, any break leaves id set to coordinatorLayout's id, so that is the only
        // name the exception can report.
        missingId: {
            id = co.tallato.data.R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // Requires the layout root to be a DrawerLayout; any other class throws
            // ClassCastException here.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            return new ActivityMoreInfoBinding((DrawerLayout) rootView, coordinatorLayout, drawerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
