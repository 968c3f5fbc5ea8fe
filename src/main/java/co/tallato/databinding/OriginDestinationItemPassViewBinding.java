/*
 * Binds origin_destination_item_pass_view, a LinearLayout with an image, left and right frames,
 * and header and value texts for each side. inflate builds the tree and hands the root to bind.
 * bind looks up seven children by id, casts the root for the eighth field, and throws a
 * NullPointerException naming the first child that is absent. The ids here all come from
 * co.tallato.R and use snake_case names that map to the camelCase fields.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class OriginDestinationItemPassViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout leftFrame;

  @NonNull
  public final TextView metaPassItemHeaderLeft;

  @NonNull
  public final TextView metaPassItemHeaderRight;

  @NonNull
  public final TextView metaPassItemValueLeft;

  @NonNull
  public final TextView metaPassItemValueRight;

  /**
   * Same object as rootView; bind sets it from the root by cast, so it needs no id in the layout.
   */
  @NonNull
  public final LinearLayout originDestinationItemPassRoot;

  @NonNull
  public final LinearLayout rightFrame;

  private OriginDestinationItemPassViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout leftFrame,
      @NonNull TextView metaPassItemHeaderLeft, @NonNull TextView metaPassItemHeaderRight,
      @NonNull TextView metaPassItemValueLeft, @NonNull TextView metaPassItemValueRight,
      @NonNull LinearLayout originDestinationItemPassRoot, @NonNull LinearLayout rightFrame) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.leftFrame = leftFrame;
    this.metaPassItemHeaderLeft = metaPassItemHeaderLeft;
    this.metaPassItemHeaderRight = metaPassItemHeaderRight;
    this.metaPassItemValueLeft = metaPassItemValueLeft;
    this.metaPassItemValueRight = metaPassItemValueRight;
    this.originDestinationItemPassRoot = originDestinationItemPassRoot;
    this.rightFrame = rightFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginDestinationItemPassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginDestinationItemPassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent. parent
    // contributes only layout parameters unless attachToParent adds the root below, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.origin_destination_item_pass_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginDestinationItemPassViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the failing id. If only
    // right_frame is absent, all six earlier lookups pass, the root cast runs, and id ends as
    // right_frame.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.left_frame;
      LinearLayout leftFrame = rootView.findViewById(R.id.left_frame);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_header_left;
      TextView metaPassItemHeaderLeft = rootView.findViewById(R.id.meta_pass_item_header_left);
      if (metaPassItemHeaderLeft == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_header_right;
      TextView metaPassItemHeaderRight = rootView.findViewById(R.id.meta_pass_item_header_right);
      if (metaPassItemHeaderRight == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_value_left;
      TextView metaPassItemValueLeft = rootView.findViewById(R.id.meta_pass_item_value_left);
      if (metaPassItemValueLeft == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_value_right;
      TextView metaPassItemValueRight = rootView.findViewById(R.id.meta_pass_item_value_right);
      if (metaPassItemValueRight == null) {
        break missingId;
      }

      // This cast comes before the final lookup, so a root of another class fails here with
      // ClassCastException and right_frame is then never checked.
      LinearLayout originDestinationItemPassRoot = (LinearLayout) rootView;

      id = R.id.right_frame;
      LinearLayout rightFrame = rootView.findViewById(R.id.right_frame);
      if (rightFrame == null) {
        break missingId;
      }

      return new OriginDestinationItemPassViewBinding((LinearLayout) rootView, imageView, leftFrame,
          metaPassItemHeaderLeft, metaPassItemHeaderRight, metaPassItemValueLeft,
          metaPassItemValueRight, originDestinationItemPassRoot, rightFrame);
    }
    // getResourceName yields the name form, such as a value ending in id/left_frame, so the
    // message is readable without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
