/*
 * Binds the activity_image_renderer layout, rooted at a DrawerLayout, to fields for its container,
 * coordinator layout and drawer. bind checks the container and then the coordinator layout by id,
 * stopping at the first absent one, and takes the drawer from the root itself. Both inflate
 * overloads funnel into bind, and the constructor is private, so every instance passes the same
 * checks.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActivityImageRendererBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    private ActivityImageRendererBinding(@NonNull DrawerLayout rootView,
            @NonNull FrameLayout container,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageRendererBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageRendererBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView so that the
        // new root stays what bind receives.
        View root = inflater.inflate(R.layout.activity_image_renderer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageRendererBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The order of lookups decides which id the exception names: if both container and
        // coordinatorLayout are absent, only container is reported.
        missingId: {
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

            // The drawerLayout field and rootView are the same cast object. A root of another
            // class fails here with ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            return new ActivityImageRendererBinding((DrawerLayout) rootView, container, coordinatorLayout,
                    drawerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
