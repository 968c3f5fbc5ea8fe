/*
 * Binds the account-management screen. inflate builds R.layout.fragment_account_management and
 * passes the result to bind, which finds the four required children by id before the private
 * constructor stores them with the root. A missing child makes bind throw a NullPointerException
 * naming it, and getRoot returns the scroll view that the caller shows.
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

public final class FragmentAccountManagementBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearRecyclerView accountManagementList;

  @NonNull
  public final TextView accountManagementSuccess;

  @NonNull
  public final CheckMarkView checkmark;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * Same object as rootView, since bind passes the inflated root for both parameters.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  private FragmentAccountManagementBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearRecyclerView accountManagementList,
      @NonNull TextView accountManagementSuccess, @NonNull CheckMarkView checkmark,
      @NonNull LinearLayout listContainer, @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.accountManagementList = accountManagementList;
    this.accountManagementSuccess = accountManagementSuccess;
    this.checkmark = checkmark;
    this.listContainer = listContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned view the layout root,
    // never the parent; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountManagementBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that returned
    // null.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.accountManagementList;
      LinearRecyclerView accountManagementList = (LinearRecyclerView) rootView.findViewById(id);
      if (accountManagementList == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.accountManagementSuccess;
      TextView accountManagementSuccess = (TextView) rootView.findViewById(id);
      if (accountManagementSuccess == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.checkmark;
      CheckMarkView checkmark = (CheckMarkView) rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.listContainer;
      LinearLayout listContainer = (LinearLayout) rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      // The root is this view, so it cannot be missing; a root of another type fails the cast with
      // ClassCastException rather than the missing-view error.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      return new FragmentAccountManagementBinding((NestedScrollView) rootView, accountManagementList,
          accountManagementSuccess, checkmark, listContainer, rootLayout);
    }
    // Only reached through a break; getResourceName turns the failed id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
