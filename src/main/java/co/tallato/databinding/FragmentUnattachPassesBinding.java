/*
 * Holds typed references to the views of the fragment_unattach_passes layout, whose
 * EmptyStateLayout root holds a text view, a button, a swipe-refresh layout and a recycler view.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up each required
 * child by id and creates the holder only when all are found. The first missing child ends the
 * lookup with a NullPointerException that carries that id's resource name.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

public final class FragmentUnattachPassesBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final TextView activeTicketsText;

  @NonNull
  public final Button displayButton;

  /**
   * Same object as the root view, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayoutUnAttachedPasses;

  @NonNull
  public final BmSwipeRefreshLayout swipeRefreshLayoutUnAttachPass;

  @NonNull
  public final LinearRecyclerView unAttachedPassRecyclerView;

  private FragmentUnattachPassesBinding(@NonNull EmptyStateLayout rootView,
      @NonNull TextView activeTicketsText, @NonNull Button displayButton,
      @NonNull EmptyStateLayout emptyStateLayoutUnAttachedPasses,
      @NonNull BmSwipeRefreshLayout swipeRefreshLayoutUnAttachPass,
      @NonNull LinearRecyclerView unAttachedPassRecyclerView) {
    this.rootView = rootView;
    this.activeTicketsText = activeTicketsText;
    this.displayButton = displayButton;
    this.emptyStateLayoutUnAttachedPasses = emptyStateLayoutUnAttachedPasses;
    this.swipeRefreshLayoutUnAttachPass = swipeRefreshLayoutUnAttachPass;
    this.unAttachedPassRecyclerView = unAttachedPassRecyclerView;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnattachPassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnattachPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it. The addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_unattach_passes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnattachPassesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // missing. For example, if displayButton is absent, the text lookup succeeds, id is set to
    // displayButton's id, and that id is still held when the exception is built.
    int id;
    missingId: {
      id = R.id.active_tickets_text;
      TextView activeTicketsText = rootView.findViewById(R.id.active_tickets_text);
      if (activeTicketsText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.displayButton;
      Button displayButton = rootView.findViewById(org.sdmts.pronto.R.id.displayButton);
      if (displayButton == null) {
        break missingId;
      }

      // The root must itself be an EmptyStateLayout. Any other root type makes this cast throw
      // ClassCastException after the first two lookups have run.
      EmptyStateLayout emptyStateLayoutUnAttachedPasses = (EmptyStateLayout) rootView;

      id = org.sdmts.pronto.R.id.swipeRefreshLayoutUnAttachPass;
      BmSwipeRefreshLayout swipeRefreshLayoutUnAttachPass = rootView.findViewById(org.sdmts.pronto.R.id.swipeRefreshLayoutUnAttachPass);
      if (swipeRefreshLayoutUnAttachPass == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.unAttachedPassRecyclerView;
      LinearRecyclerView unAttachedPassRecyclerView = rootView.findViewById(org.sdmts.pronto.R.id.unAttachedPassRecyclerView);
      if (unAttachedPassRecyclerView == null) {
        break missingId;
      }

      // rootView and emptyStateLayoutUnAttachedPasses both receive the root, through two casts of
      // the same object.
      return new FragmentUnattachPassesBinding((EmptyStateLayout) rootView, activeTicketsText,
          displayButton, emptyStateLayoutUnAttachedPasses, swipeRefreshLayoutUnAttachPass,
          unAttachedPassRecyclerView);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
