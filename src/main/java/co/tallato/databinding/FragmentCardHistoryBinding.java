/*
 * Holds typed references to the card history screen: a LinearLayout root with an empty-state
 * layout, progress bar, transaction list and two text views. inflate creates the layout without
 * attaching it, adds it to the parent only when asked, and then passes the root to bind. bind
 * looks up each required view and throws NullPointerException naming the first id it cannot find.
 * All fields are final and set once by the private constructor, so a binding is only available
 * through inflate or bind.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentCardHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearDividerRecyclerView recyclerViewTransactions;

  @NonNull
  public final TextView textViewFareMediaNickname;

  @NonNull
  public final TextView textViewId;

  private FragmentCardHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearDividerRecyclerView recyclerViewTransactions,
      @NonNull TextView textViewFareMediaNickname, @NonNull TextView textViewId) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.progressBar = progressBar;
    this.recyclerViewTransactions = recyclerViewTransactions;
    this.textViewFareMediaNickname = textViewFareMediaNickname;
    this.textViewId = textViewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which is then added by
    // hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.emptyStateLayout;
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView.findViewById(id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = co.tallato.data.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.recyclerViewTransactions;
      LinearDividerRecyclerView recyclerViewTransactions = (LinearDividerRecyclerView) rootView.findViewById(id);
      if (recyclerViewTransactions == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentCardHistoryBinding((LinearLayout) rootView, emptyStateLayout, progressBar,
          recyclerViewTransactions, textViewFareMediaNickname, textViewId);
    }
    // Reached only by a break, when id holds the first view id that was not found; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
