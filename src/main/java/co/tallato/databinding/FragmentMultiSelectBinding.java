/*
 * Binds the fragment_multi_select layout, whose CoordinatorLayout root holds eight required views
 * found by id: a button, a floating action button, a text view, a CircleBorderImageView, a
 * NestedScrollView, an image view, a list and a RelativeLayout. inflate builds the tree and hands
 * its root to bind. bind checks the lookups in field order and throws NullPointerException naming
 * the first id it does not find. The root is exposed through getRoot() and again as
 * coordinatorLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMultiSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnUploadPhoto;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView focusDescription;

  @NonNull
  public final CircleBorderImageView holdToActivateView;

  /**
   * Found by id, and it cannot be the root, because the root has already been cast to
   * CoordinatorLayout, which is not a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView multiSelectRoot;

  @NonNull
  public final ImageView passOverlayImageView;

  @NonNull
  public final RecyclerView passRecyclerView;

  @NonNull
  public final RelativeLayout supplementaryLayout;

  /**
   * Private, so only bind creates instances, after all eight lookups return non-null.
   */
  private FragmentMultiSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnUploadPhoto, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FloatingActionButton fab, @NonNull TextView focusDescription,
      @NonNull CircleBorderImageView holdToActivateView, @NonNull NestedScrollView multiSelectRoot,
      @NonNull ImageView passOverlayImageView, @NonNull RecyclerView passRecyclerView,
      @NonNull RelativeLayout supplementaryLayout) {
    this.rootView = rootView;
    this.btnUploadPhoto = btnUploadPhoto;
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.focusDescription = focusDescription;
    this.holdToActivateView = holdToActivateView;
    this.multiSelectRoot = multiSelectRoot;
    this.passOverlayImageView = passOverlayImageView;
    this.passRecyclerView = passRecyclerView;
    this.supplementaryLayout = supplementaryLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's LayoutParams. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids in this file come from this module's R class and use underscored names, while each
      // field uses the camel-case form, so btn_upload_photo becomes btnUploadPhoto.
      id = R.id.btn_upload_photo;
      Button btnUploadPhoto = rootView.findViewById(id);
      if (btnUploadPhoto == null) {
        break missingId;
      }

      // The root is cast after the first lookup, so a missing upload button is reported before a
      // root that is not a CoordinatorLayout, which throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.focus_description;
      TextView focusDescription = rootView.findViewById(id);
      if (focusDescription == null) {
        break missingId;
      }

      id = R.id.hold_to_activate_view;
      // The view with this id must be a CircleBorderImageView, or the generic assignment throws
      // ClassCastException.
      CircleBorderImageView holdToActivateView = rootView.findViewById(id);
      if (holdToActivateView == null) {
        break missingId;
      }

      id = R.id.multi_select_root;
      NestedScrollView multiSelectRoot = rootView.findViewById(id);
      if (multiSelectRoot == null) {
        break missingId;
      }

      id = R.id.pass_overlay_image_view;
      ImageView passOverlayImageView = rootView.findViewById(id);
      if (passOverlayImageView == null) {
        break missingId;
      }

      id = R.id.pass_recycler_view;
      RecyclerView passRecyclerView = rootView.findViewById(id);
      if (passRecyclerView == null) {
        break missingId;
      }

      id = R.id.supplementary_layout;
      RelativeLayout supplementaryLayout = rootView.findViewById(id);
      if (supplementaryLayout == null) {
        break missingId;
      }

      // The root goes in twice, so getRoot() and coordinatorLayout return the same object.
      return new FragmentMultiSelectBinding((CoordinatorLayout) rootView, btnUploadPhoto,
          coordinatorLayout, fab, focusDescription, holdToActivateView, multiSelectRoot,
          passOverlayImageView, passRecyclerView, supplementaryLayout);
    }
    // id holds whichever of the eight lookups failed first, and getResourceName expands it to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
