/*
 * Binds the activity_notification layout, a DrawerLayout root containing a coordinator layout and
 * a FrameLayout with the fragment id. bind looks up the coordinator layout and then the
 * FrameLayout by id and takes the drawer from the root. Either lookup failing stops bind with a
 * NullPointerException naming that view. The inflate overloads prepare the tree and defer to bind.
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

public final class ActivityNotificationBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * The FrameLayout found by the fragment id. bind requires it, so the binding never exists
     * without it.
     */
    @NonNull
    public final FrameLayout fragment;

    private ActivityNotificationBinding(@NonNull DrawerLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragment) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false means the inflater returns the new root, not the parent. Attaching, when
        // requested, goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // If the coordinator layout is found but the fragment frame is not, id holds the fragment
        // id at the break, and the message names it.
        missingId: {
            id = co.tallato.data.R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // The drawer is the root itself; this cast requires a DrawerLayout root and otherwise
            // throws ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.fragment;
            FrameLayout fragment = rootView.findViewById(R.id.fragment);
            if (fragment == null) {
                break missingId;
            }

            return new ActivityNotificationBinding((DrawerLayout) rootView, coordinatorLayout, drawerLayout, fragment);
        }
        // Turns the last id assigned into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
