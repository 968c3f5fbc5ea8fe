/*
 * Gives typed access to the store filter screen's views: the root EmptyStateLayout, a recycler
 * list, a scroll view and an apply-filters message. Both inflate overloads inflate the layout and
 * pass the tree to bind, which resolves each child once and throws if one is missing, so no
 * binding is ever built with a null field.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentStoreFilterBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  /**
   * Refers to the same object as rootView; bind casts the root once and passes that reference to
   * the constructor twice.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearRecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewApplyFiltersMessage;

  private FragmentStoreFilterBinding(@NonNull EmptyStateLayout rootView,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull LinearRecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull TextView textViewApplyFiltersMessage) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textViewApplyFiltersMessage = textViewApplyFiltersMessage;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only shapes the root's layout params;
    // attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_store_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreFilterBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-view error.
    final EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

    int id;
    // id is set before each search, so when a null result breaks out of this block it still names
    // the first view that was missing, and later lookups are skipped.
    missingId: {
      id = co.tallato.data.R.id.recyclerView;
      LinearRecyclerView recyclerView = rootView.findViewById(co.tallato.data.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewApplyFiltersMessage;
      TextView textViewApplyFiltersMessage = rootView.findViewById(org.sdmts.pronto.R.id.textViewApplyFiltersMessage);
      if (textViewApplyFiltersMessage == null) {
        break missingId;
      }

      return new FragmentStoreFilterBinding((EmptyStateLayout) rootView, emptyStateLayout,
          recyclerView, scrollView, textViewApplyFiltersMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
