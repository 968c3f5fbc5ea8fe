/*
 * Binds the activity_main layout, whose DrawerLayout root holds a coordinator layout and a
 * WebView. bind finds the coordinator layout and then the WebView by id, and uses the root itself
 * as the drawer. A missing view stops bind with a NullPointerException naming it. The inflate
 * overloads only create the tree, optionally attach it, and defer to bind.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final WebView webView;

    private ActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull DrawerLayout drawerLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the returned view is the layout root that bind
        // expects. The optional attach happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run coordinator layout first, then WebView. For example, if the WebView alone is
        // missing, the break happens with id equal to its id, and the message names webView.
        missingId: {
            id = co.tallato.data.R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(co.tallato.data.R.id.coordinatorLayout);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // The drawer is the root itself, so this cast ties the binding to a DrawerLayout root.
            // Any other root class throws ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.webView;
            WebView webView = rootView.findViewById(R.id.webView);
            if (webView == null) {
                break missingId;
            }

            return new ActivityMainBinding((DrawerLayout) rootView, coordinatorLayout, drawerLayout, webView);
        }
        // The id set before the failing lookup is converted to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
