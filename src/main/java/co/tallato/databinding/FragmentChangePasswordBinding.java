/*
 * Holds typed references to the change-password screen, whose root is a NestedScrollView
 * containing a list, its container, a success text and a check mark. inflate creates the layout
 * without attaching it, adds it to the parent only when asked, and then calls bind. bind finds the
 * four child views by id and throws NullPointerException naming the first one missing. rootLayout
 * is not looked up: it is the root view itself, so it and getRoot return the same object.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearRecyclerView changePasswordList;

  @NonNull
  public final LinearLayout changePasswordListContainer;

  @NonNull
  public final TextView changePasswordSuccess;

  @NonNull
  public final CheckMarkView checkmark;

  @NonNull
  public final NestedScrollView rootLayout;

  private FragmentChangePasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearRecyclerView changePasswordList,
      @NonNull LinearLayout changePasswordListContainer, @NonNull TextView changePasswordSuccess,
      @NonNull CheckMarkView checkmark, @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.changePasswordList = changePasswordList;
    this.changePasswordListContainer = changePasswordListContainer;
    this.changePasswordSuccess = changePasswordSuccess;
    this.checkmark = checkmark;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which is then added by
    // hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.changePasswordList;
      LinearRecyclerView changePasswordList = (LinearRecyclerView) rootView.findViewById(id);
      if (changePasswordList == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.changePasswordListContainer;
      LinearLayout changePasswordListContainer = (LinearLayout) rootView.findViewById(id);
      if (changePasswordListContainer == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.changePasswordSuccess;
      TextView changePasswordSuccess = (TextView) rootView.findViewById(id);
      if (changePasswordSuccess == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.checkmark;
      CheckMarkView checkmark = (CheckMarkView) rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      return new FragmentChangePasswordBinding((NestedScrollView) rootView, changePasswordList,
          changePasswordListContainer, changePasswordSuccess, checkmark, rootLayout);
    }
    // Reached only by a break, when id holds the first view id not found; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
