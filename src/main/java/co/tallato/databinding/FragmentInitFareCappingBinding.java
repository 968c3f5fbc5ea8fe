/*
 * Holds the views of the fragment_init_fare_capping layout: a LinearLayout root with an
 * empty-state layout, a divider recycler view and two text views. The inflate overloads produce an
 * unattached tree, add it to the parent only on request, and delegate to bind. bind looks up the
 * four children by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it returns a holder whose fields are all non-null.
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

@SuppressWarnings("unchecked")
public final class FragmentInitFareCappingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearDividerRecyclerView recyclerViewFareCapping;

  @NonNull
  public final TextView textViewFareMediaNickname;

  @NonNull
  public final TextView textViewId;

  /**
   * Only bind calls this, after all four lookups succeed, so none of the arguments is null.
   */
  private FragmentInitFareCappingBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull LinearDividerRecyclerView recyclerViewFareCapping,
      @NonNull TextView textViewFareMediaNickname, @NonNull TextView textViewId) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerViewFareCapping = recyclerViewFareCapping;
    this.textViewFareMediaNickname = textViewFareMediaNickname;
    this.textViewId = textViewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitFareCappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitFareCappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then attaches through addView only if asked; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_init_fare_capping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitFareCappingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // id is updated before each lookup, so a break leaves it naming the child that was missing;
    // the lookups after a miss never run.
    missingId: {
      id = org.sdmts.pronto.R.id.emptyStateLayout;
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView.findViewById(id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      id = org.sdmts.pronto.R.id.recyclerViewFareCapping;
      LinearDividerRecyclerView recyclerViewFareCapping = (LinearDividerRecyclerView) rootView.findViewById(id);
      if (recyclerViewFareCapping == null) {
        break missingId;
      }
      id = org.sdmts.pronto.R.id.textViewFareMediaNickname;
      TextView textViewFareMediaNickname = (TextView) rootView.findViewById(id);
      if (textViewFareMediaNickname == null) {
        break missingId;
      }
      id = org.sdmts.pronto.R.id.textViewId;
      TextView textViewId = (TextView) rootView.findViewById(id);
      if (textViewId == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentInitFareCappingBinding((LinearLayout) rootView, emptyStateLayout,
          recyclerViewFareCapping, textViewFareMediaNickname, textViewId);
    }
    // Resolves the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
