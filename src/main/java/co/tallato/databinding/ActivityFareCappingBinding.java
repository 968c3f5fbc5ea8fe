/*
 * Binds the activity_fare_capping layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate creates the tree and passes its root to bind. bind needs only the container view by id,
 * and the coordinatorLayout field is the root itself. A missing container ends in a
 * NullPointerException that names its resource.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActivityFareCappingBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    private ActivityFareCappingBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout container,
            @NonNull CoordinatorLayout coordinatorLayout) {
        this.rootView = rootView;
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFareCappingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFareCappingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards keeps the inflated root, not the parent, as
        // the value handed to bind. The parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_fare_capping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFareCappingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Only one lookup can fail here, so when the block breaks, id always holds the container's
        // id.
        missingId: {
            id = co.tallato.data.R.id.container;
            FrameLayout container = rootView.findViewById(co.tallato.data.R.id.container);
            if (container == null) {
                break missingId;
            }

            // The root doubles as the coordinatorLayout field, so a root of any other class throws
            // ClassCastException here rather than the missing-view exception.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            return new ActivityFareCappingBinding((CoordinatorLayout) rootView, container, coordinatorLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
