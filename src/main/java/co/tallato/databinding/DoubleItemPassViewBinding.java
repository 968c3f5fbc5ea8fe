/*
 * Binds the double_item_pass_view layout, which holds matching left and right sets of a frame, an
 * image, a text label and a meta block. Each meta block has a header plus value and sub-value
 * LoadingTextViews. inflate produces the tree and hands it to bind, which casts the root once and
 * then resolves fourteen children by id in alphabetical order of the ids. The binding is built
 * only when every lookup succeeds; otherwise the first missing id is reported in a
 * NullPointerException. The fields are final and public, so callers read views straight from the
 * binding.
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
import co.tallato.widgets.LoadingTextView;

public final class DoubleItemPassViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; the root carries this name rather than being found by id.
   */
  @NonNull
  public final LinearLayout doubleItemPassRoot;

  @NonNull
  public final ImageView imagePassItemLeft;

  @NonNull
  public final ImageView imagePassItemRight;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final TextView metaPassItemHeaderLeft;

  @NonNull
  public final TextView metaPassItemHeaderRight;

  @NonNull
  public final LinearLayout metaPassItemLeft;

  @NonNull
  public final LinearLayout metaPassItemRight;

  /**
   * bind only checks that this view exists and can be assigned to LoadingTextView. If the layout
   * declared a plain TextView under this id, the assignment would throw ClassCastException.
   */
  @NonNull
  public final LoadingTextView metaPassItemSubValueLeft;

  @NonNull
  public final LoadingTextView metaPassItemSubValueRight;

  @NonNull
  public final LoadingTextView metaPassItemValueLeft;

  @NonNull
  public final LoadingTextView metaPassItemValueRight;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final TextView textPassItemLeft;

  @NonNull
  public final TextView textPassItemRight;

  private DoubleItemPassViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout doubleItemPassRoot, @NonNull ImageView imagePassItemLeft,
      @NonNull ImageView imagePassItemRight, @NonNull FrameLayout leftFrame,
      @NonNull TextView metaPassItemHeaderLeft, @NonNull TextView metaPassItemHeaderRight,
      @NonNull LinearLayout metaPassItemLeft, @NonNull LinearLayout metaPassItemRight,
      @NonNull LoadingTextView metaPassItemSubValueLeft,
      @NonNull LoadingTextView metaPassItemSubValueRight,
      @NonNull LoadingTextView metaPassItemValueLeft,
      @NonNull LoadingTextView metaPassItemValueRight, @NonNull FrameLayout rightFrame,
      @NonNull TextView textPassItemLeft, @NonNull TextView textPassItemRight) {
    this.rootView = rootView;
    this.doubleItemPassRoot = doubleItemPassRoot;
    this.imagePassItemLeft = imagePassItemLeft;
    this.imagePassItemRight = imagePassItemRight;
    this.leftFrame = leftFrame;
    this.metaPassItemHeaderLeft = metaPassItemHeaderLeft;
    this.metaPassItemHeaderRight = metaPassItemHeaderRight;
    this.metaPassItemLeft = metaPassItemLeft;
    this.metaPassItemRight = metaPassItemRight;
    this.metaPassItemSubValueLeft = metaPassItemSubValueLeft;
    this.metaPassItemSubValueRight = metaPassItemSubValueRight;
    this.metaPassItemValueLeft = metaPassItemValueLeft;
    this.metaPassItemValueRight = metaPassItemValueRight;
    this.rightFrame = rightFrame;
    this.textPassItemLeft = textPassItemLeft;
    this.textPassItemRight = textPassItemRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleItemPassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleItemPassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying layout params, then added only if attachToParent is
    // true. That case needs parent to be non-null.
    View root = inflater.inflate(R.layout.double_item_pass_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleItemPassViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException before any missing child could be reported.
      LinearLayout doubleItemPassRoot = (LinearLayout) rootView;

      // Each lookup assigns id first, so on failure id names the view that was absent.
      id = R.id.image_pass_item_left;
      ImageView imagePassItemLeft = rootView.findViewById(id);
      if (imagePassItemLeft == null) {
        break missingId;
      }

      id = R.id.image_pass_item_right;
      ImageView imagePassItemRight = rootView.findViewById(id);
      if (imagePassItemRight == null) {
        break missingId;
      }

      id = R.id.left_frame;
      FrameLayout leftFrame = rootView.findViewById(id);
      if (leftFrame == null) {
        break missingId;
      }

      // The header, meta block, sub-value and value views are checked in left/right pairs, left
      // first. If both sides of a pair are missing, only the left id appears in the message.
      id = R.id.meta_pass_item_header_left;
      TextView metaPassItemHeaderLeft = rootView.findViewById(id);
      if (metaPassItemHeaderLeft == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_header_right;
      TextView metaPassItemHeaderRight = rootView.findViewById(id);
      if (metaPassItemHeaderRight == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_left;
      LinearLayout metaPassItemLeft = rootView.findViewById(id);
      if (metaPassItemLeft == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_right;
      LinearLayout metaPassItemRight = rootView.findViewById(id);
      if (metaPassItemRight == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_sub_value_left;
      LoadingTextView metaPassItemSubValueLeft = rootView.findViewById(id);
      if (metaPassItemSubValueLeft == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_sub_value_right;
      LoadingTextView metaPassItemSubValueRight = rootView.findViewById(id);
      if (metaPassItemSubValueRight == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_value_left;
      LoadingTextView metaPassItemValueLeft = rootView.findViewById(id);
      if (metaPassItemValueLeft == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_value_right;
      LoadingTextView metaPassItemValueRight = rootView.findViewById(id);
      if (metaPassItemValueRight == null) {
        break missingId;
      }

      // right_frame is checked after all the meta views even though left_frame came third,
      // following the alphabetical order of the ids.
      id = R.id.right_frame;
      FrameLayout rightFrame = rootView.findViewById(id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.text_pass_item_left;
      TextView textPassItemLeft = rootView.findViewById(id);
      if (textPassItemLeft == null) {
        break missingId;
      }

      id = R.id.text_pass_item_right;
      TextView textPassItemRight = rootView.findViewById(id);
      if (textPassItemRight == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as doubleItemPassRoot.
      return new DoubleItemPassViewBinding((LinearLayout) rootView, doubleItemPassRoot,
          imagePassItemLeft, imagePassItemRight, leftFrame, metaPassItemHeaderLeft,
          metaPassItemHeaderRight, metaPassItemLeft, metaPassItemRight, metaPassItemSubValueLeft,
          metaPassItemSubValueRight, metaPassItemValueLeft, metaPassItemValueRight, rightFrame,
          textPassItemLeft, textPassItemRight);
    }
    // For example, if only meta_pass_item_value_right is absent, the first ten checks pass and the
    // eleventh breaks out. The message then names that id as expanded by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
