/*
 * Holds the views of the fragment_fare_medium layout: a FrameLayout root with a recycler view and
 * a swipe-refresh layout inside it. Both inflate methods inflate without attaching, add the root
 * to the parent if asked, and hand it to bind. bind finds each child by id and builds the holder,
 * or throws an exception naming the first id it could not find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

@SuppressWarnings("unchecked")
public final class FragmentFareMediumBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView fareMediumRecyclerView;

    @NonNull
    public final BmSwipeRefreshLayout swipeRefreshLayout;

    private FragmentFareMediumBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView fareMediumRecyclerView, @NonNull BmSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.fareMediumRecyclerView = fareMediumRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull 
    public static FragmentFareMediumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static FragmentFareMediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets a non-null parent supply layout params; addView
        // below does any attaching, and it throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_fare_medium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull 
    public static FragmentFareMediumBinding bind(@NonNull View rootView) {
        // Look up each required view; the first one missing is reported by its id.
        int id;
        // Each lookup stores its id before searching, so a break leaves id pointing at the view
        // that was missing.
        missingId: {
            id = R.id.fare_medium_recycler_view;
            RecyclerView fareMediumRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (fareMediumRecyclerView == null) {
                break missingId;
            }

            id = org.sdmts.pronto.R.id.swipeRefreshLayout;
            BmSwipeRefreshLayout swipeRefreshLayout = (BmSwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws a ClassCastException.
            return new FragmentFareMediumBinding((FrameLayout) rootView, fareMediumRecyclerView,
                    swipeRefreshLayout);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
