/*
 * Inflates or binds the fragment_attach_passes_to_faremedium layout and holds typed references to
 * a text view, a LinearRecyclerView and a BmSwipeRefreshLayout under an EmptyStateLayout root.
 * bind checks those three ids in order and reuses the root itself as
 * emptyStateLayoutUnAttachedPasses. It throws a NullPointerException naming the first id it fails
 * to find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

public final class FragmentAttachPassesToFaremediumBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final TextView activeTicketsText;

  /**
   * Always the same object as rootView, since bind fills both from the root passed to it.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayoutUnAttachedPasses;

  @NonNull
  public final LinearRecyclerView fareMediumRecyclerView;

  @NonNull
  public final BmSwipeRefreshLayout swipeRefreshLayoutUnAttachPass;

  private FragmentAttachPassesToFaremediumBinding(@NonNull EmptyStateLayout rootView,
      @NonNull TextView activeTicketsText,
      @NonNull EmptyStateLayout emptyStateLayoutUnAttachedPasses,
      @NonNull LinearRecyclerView fareMediumRecyclerView,
      @NonNull BmSwipeRefreshLayout swipeRefreshLayoutUnAttachPass) {
    this.rootView = rootView;
    this.activeTicketsText = activeTicketsText;
    this.emptyStateLayoutUnAttachedPasses = emptyStateLayoutUnAttachedPasses;
    this.fareMediumRecyclerView = fareMediumRecyclerView;
    this.swipeRefreshLayoutUnAttachPass = swipeRefreshLayoutUnAttachPass;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachPassesToFaremediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachPassesToFaremediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so bind receives the layout root. The attach is then done by calling addView
    // on parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_attach_passes_to_faremedium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachPassesToFaremediumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.active_tickets_text;
      TextView activeTicketsText = rootView.findViewById(id);
      if (activeTicketsText == null) {
        break missingId;
      }

      // Not looked up: the root carries this id, so it is cast directly, and any other root class
      // throws ClassCastException.
      EmptyStateLayout emptyStateLayoutUnAttachedPasses = (EmptyStateLayout) rootView;

      id = org.sdmts.pronto.R.id.fareMediumRecyclerView;
      // findViewById returns its match as whatever type the assignment asks for. A view with this
      // id but of another class therefore fails with ClassCastException, not with the missing-id
      // error.
      LinearRecyclerView fareMediumRecyclerView = rootView.findViewById(id);
      if (fareMediumRecyclerView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.swipeRefreshLayoutUnAttachPass;
      BmSwipeRefreshLayout swipeRefreshLayoutUnAttachPass = rootView.findViewById(id);
      if (swipeRefreshLayoutUnAttachPass == null) {
        break missingId;
      }

      return new FragmentAttachPassesToFaremediumBinding((EmptyStateLayout) rootView,
          activeTicketsText, emptyStateLayoutUnAttachedPasses, fareMediumRecyclerView,
          swipeRefreshLayoutUnAttachPass);
    }
    // Only a break reaches here, leaving id set to the lookup that failed; getResourceName turns
    // it into the full name, as for a missing swipeRefreshLayoutUnAttachPass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
