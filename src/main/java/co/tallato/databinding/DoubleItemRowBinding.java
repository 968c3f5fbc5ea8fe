/*
 * Binds the double_item_row layout, a LinearLayout root containing left-side content views and an
 * info block, plus an info icon, a tap_for_more_info label and a right frame. inflate builds the
 * tree and passes it to bind. bind checks ten children by id in alphabetical order of the ids and
 * constructs the binding only if all of them exist. The root has no second field; getRoot is the
 * only handle to it.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class DoubleItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageItemLeft;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final LinearLayout metaInfoItemLeft;

  @NonNull
  public final TextView metaProductItemDescLeft;

  @NonNull
  public final LinearLayout metaProductItemLeft;

  @NonNull
  public final TextView metaProductItemTitleLeft;

  /**
   * Only the right frame itself is bound; bind looks up no views inside it.
   */
  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final TextView tapForMoreInfo;

  @NonNull
  public final TextView textPassItemLeft;

  private DoubleItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageItemLeft,
      @NonNull ImageView ivInfo, @NonNull FrameLayout leftFrame,
      @NonNull LinearLayout metaInfoItemLeft, @NonNull TextView metaProductItemDescLeft,
      @NonNull LinearLayout metaProductItemLeft, @NonNull TextView metaProductItemTitleLeft,
      @NonNull FrameLayout rightFrame, @NonNull TextView tapForMoreInfo,
      @NonNull TextView textPassItemLeft) {
    this.rootView = rootView;
    this.imageItemLeft = imageItemLeft;
    this.ivInfo = ivInfo;
    this.leftFrame = leftFrame;
    this.metaInfoItemLeft = metaInfoItemLeft;
    this.metaProductItemDescLeft = metaProductItemDescLeft;
    this.metaProductItemLeft = metaProductItemLeft;
    this.metaProductItemTitleLeft = metaProductItemTitleLeft;
    this.rightFrame = rightFrame;
    this.tapForMoreInfo = tapForMoreInfo;
    this.textPassItemLeft = textPassItemLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout here. Attachment happens below only when requested,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.double_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleItemRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every child, including both frames, is found by id rather than taken from the root, so the
      // root only has to be a LinearLayout for the final cast.
      id = R.id.image_item_left;
      ImageView imageItemLeft = rootView.findViewById(id);
      if (imageItemLeft == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.left_frame;
      FrameLayout leftFrame = rootView.findViewById(id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.meta_info_item_left;
      LinearLayout metaInfoItemLeft = rootView.findViewById(id);
      if (metaInfoItemLeft == null) {
        break missingId;
      }

      // The three meta_product_item ids are checked in the order desc, container, title. A layout
      // missing both title and description therefore reports the description.
      id = R.id.meta_product_item_desc_left;
      TextView metaProductItemDescLeft = rootView.findViewById(id);
      if (metaProductItemDescLeft == null) {
        break missingId;
      }

      id = R.id.meta_product_item_left;
      LinearLayout metaProductItemLeft = rootView.findViewById(id);
      if (metaProductItemLeft == null) {
        break missingId;
      }

      id = R.id.meta_product_item_title_left;
      TextView metaProductItemTitleLeft = rootView.findViewById(id);
      if (metaProductItemTitleLeft == null) {
        break missingId;
      }

      id = R.id.right_frame;
      FrameLayout rightFrame = rootView.findViewById(id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.tap_for_more_info;
      TextView tapForMoreInfo = rootView.findViewById(id);
      if (tapForMoreInfo == null) {
        break missingId;
      }

      id = R.id.text_pass_item_left;
      TextView textPassItemLeft = rootView.findViewById(id);
      if (textPassItemLeft == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all ten lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new DoubleItemRowBinding((LinearLayout) rootView, imageItemLeft, ivInfo, leftFrame,
          metaInfoItemLeft, metaProductItemDescLeft, metaProductItemLeft, metaProductItemTitleLeft,
          rightFrame, tapForMoreInfo, textPassItemLeft);
    }
    // id holds the id of the lookup that broke out, and getResourceName expands it. For example,
    // it gives the full name of tap_for_more_info when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
