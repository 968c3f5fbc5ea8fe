/*
 * Binds the fragment_new_store_filter layout: an EmptyStateLayout root with a list and a
 * ScrollView found by id. bind casts the root first, then looks up the list and the scroll view.
 * It returns the binding only if both exist and otherwise throws NullPointerException naming the
 * absent id. The root is reachable through getRoot() and as emptyStateLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentNewStoreFilterBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearRecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  private FragmentNewStoreFilterBinding(@NonNull EmptyStateLayout rootView,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull LinearRecyclerView recyclerView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewStoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_store_filter, parent, false);
    // Reached only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewStoreFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children exist. id is still unset at this point, but no break can occur
      // before the first lookup assigns it.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      // The list id comes from the co.tallato.data R class, while scrollView's id comes from this
      // module's R class.
      id = co.tallato.data.R.id.recyclerView;
      LinearRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and emptyStateLayout return the same object.
      return new FragmentNewStoreFilterBinding((EmptyStateLayout) rootView, emptyStateLayout,
          recyclerView, scrollView);
    }
    // id is the list's id or the scroll view's id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
