/*
 * Binds the activity_receipt layout, rooted in a DrawerLayout, to a coordinator, the drawer and a
 * FrameLayout receipt container. inflate creates the views and hands them to bind, which runs two
 * id lookups with a root cast between them. The first lookup that returns null breaks out of the
 * labelled block, and the exception message carries that id's resource name. When all checks pass,
 * the private constructor stores the references in final fields.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActivityReceiptBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The one child looked up through the R imported here.
   */
  @NonNull
  public final FrameLayout receiptContainer;

  private ActivityReceiptBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout receiptContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.receiptContainer = receiptContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView adds the root, and a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = co.tallato.data.R.id.coordinatorLayout;
      // Checked first, so if both children are missing the exception names coordinatorLayout.
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a non-DrawerLayout root throws ClassCastException
      // before receipt_container is ever checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // This id comes from co.tallato.R, while coordinatorLayout's comes from co.tallato.data.R.
      id = R.id.receipt_container;
      FrameLayout receiptContainer = rootView.findViewById(id);
      if (receiptContainer == null) {
        break missingId;
      }

      return new ActivityReceiptBinding((DrawerLayout) rootView, coordinatorLayout, drawerLayout,
          receiptContainer);
    }
    // id is whichever of the two ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
