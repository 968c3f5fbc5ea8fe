/*
 * Binds the fragment_manage_options layout, whose ConstraintLayout root holds one required list
 * view. inflate builds the view tree and passes its root to bind. bind finds the list by id and
 * either returns the binding or throws NullPointerException naming that id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;

public final class FragmentManageOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearDividerRecyclerView recyclerView;

  private FragmentManageOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearDividerRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so attachToParent set to true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_manage_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list id is taken from the co.tallato.data R class. A view with this id that is not a
      // LinearDividerRecyclerView fails the assignment with ClassCastException.
      id = co.tallato.data.R.id.recyclerView;
      LinearDividerRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after the list has been found, so a missing list is reported before
      // a wrong root type, which would throw ClassCastException here.
      return new FragmentManageOptionsBinding((ConstraintLayout) rootView, recyclerView);
    }
    // With only one lookup, id here can only be the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
