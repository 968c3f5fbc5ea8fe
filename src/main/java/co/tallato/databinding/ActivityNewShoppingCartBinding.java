/*
 * Wraps the activity_new_shopping_cart layout, whose CoordinatorLayout root is its only bound
 * view. bind does no id lookups, so it can fail only on a null root or on a root of another class.
 * The inflate overloads create the tree, optionally attach it, and pass the root to bind.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActivityNewShoppingCartBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    private ActivityNewShoppingCartBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the returned view the layout root that bind casts.
        View root = inflater.inflate(R.layout.activity_new_shopping_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewShoppingCartBinding bind(@NonNull View rootView) {
        // A cast lets null through, so without this check a null root would produce a binding
        // whose @NonNull fields hold null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both rootView and coordinatorLayout end up as this one cast object; a root of another
        // class throws ClassCastException.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        return new ActivityNewShoppingCartBinding((CoordinatorLayout) rootView, coordinatorLayout);
    }
}
