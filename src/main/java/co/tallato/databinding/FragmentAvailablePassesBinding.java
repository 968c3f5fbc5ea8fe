/*
 * Holds the views of the fragment_available_passes layout as typed final fields so callers find
 * them only once. Both inflate methods end in bind, and bind can also be given a root that was
 * inflated elsewhere. bind checks every required view and throws if one is absent, so any instance
 * holds all four child views and the root.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentAvailablePassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearDividerRecyclerView recyclerViewFares;

  @NonNull
  public final TextView textViewFareMediaNickname;

  @NonNull
  public final TextView textViewId;

  /**
   * Private so that instances come only from bind, after it has checked that each view is
   * non-null.
   */
  private FragmentAvailablePassesBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull LinearDividerRecyclerView recyclerViewFares,
      @NonNull TextView textViewFareMediaNickname, @NonNull TextView textViewId) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerViewFares = recyclerViewFares;
    this.textViewFareMediaNickname = textViewFareMediaNickname;
    this.textViewId = textViewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailablePassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailablePassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; addView below does the
    // attaching, so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_available_passes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailablePassesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the view that failed. For
    // example, if only the nickname text view is missing, the first two lookups succeed, id holds
    // the nickname id, and textViewId is never looked up.
    missingId: {
      id = org.sdmts.pronto.R.id.emptyStateLayout;
      EmptyStateLayout emptyStateLayout = rootView.findViewById(id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.recyclerViewFares;
      LinearDividerRecyclerView recyclerViewFares = rootView.findViewById(id);
      if (recyclerViewFares == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewFareMediaNickname;
      TextView textViewFareMediaNickname = rootView.findViewById(id);
      if (textViewFareMediaNickname == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewId;
      TextView textViewId = rootView.findViewById(id);
      if (textViewId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentAvailablePassesBinding((LinearLayout) rootView, emptyStateLayout,
          recyclerViewFares, textViewFareMediaNickname, textViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
