/*
 * Binds the activity_native_app_support layout, whose root is a CoordinatorLayout holding a
 * container. bind looks up only the container by id and reuses the root as the coordinatorLayout
 * field. A missing container raises a NullPointerException naming it. Both inflate overloads end
 * in bind.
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

public final class ActivityNativeAppSupportBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    private ActivityNativeAppSupportBinding(@NonNull CoordinatorLayout rootView,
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
    public static ActivityNativeAppSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNativeAppSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout params during inflation. addView attaches
        // afterwards so the inflated root is what bind checks.
        View root = inflater.inflate(R.layout.activity_native_app_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNativeAppSupportBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The container is the only looked-up view, so a break always reports the container's
        // resource name.
        missingId: {
            id = co.tallato.data.R.id.container;
            FrameLayout container = rootView.findViewById(co.tallato.data.R.id.container);
            if (container == null) {
                break missingId;
            }

            // rootView and coordinatorLayout become the same object. A root that is not a
            // CoordinatorLayout throws ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            return new ActivityNativeAppSupportBinding((CoordinatorLayout) rootView, container, coordinatorLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
