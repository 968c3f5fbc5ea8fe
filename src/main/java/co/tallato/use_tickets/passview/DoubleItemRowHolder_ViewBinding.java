/*
 * Butter Knife binding for a DoubleItemRowHolder. The constructor looks up each view of the row by
 * id and writes it into the holder's package-visible fields, and unbind() sets those same fields
 * to null. The left and right halves of the row each have a text, an image, a meta block with a
 * header, value and sub-value, and a frame. The binding keeps the holder as its target until
 * unbind, the only call that drops it.
 */
package co.tallato.use_tickets.passview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.widgets.LoadingTextView;

import co.tallato.R;

/** Binds the views of double_item_pass_view into a DoubleItemRowHolder; unbind() clears them once. */
public class DoubleItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private DoubleItemRowHolder target;

  public DoubleItemRowHolder_ViewBinding(DoubleItemRowHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing from source or has
    // another type, so a layout that lacks any one of these ids cannot be bound at all.
    target.doubleItemPassRoot = Utils.findRequiredViewAsType(source, R.id.double_item_pass_root, "field 'doubleItemPassRoot'", LinearLayout.class);
    target.textPassItemLeft = Utils.findRequiredViewAsType(source, R.id.text_pass_item_left, "field 'textPassItemLeft'", TextView.class);
    target.textPassItemRight = Utils.findRequiredViewAsType(source, R.id.text_pass_item_right, "field 'textPassItemRight'", TextView.class);
    target.imagePassItemLeft = Utils.findRequiredViewAsType(source, R.id.image_pass_item_left, "field 'imagePassItemLeft'", ImageView.class);
    target.imagePassItemRight = Utils.findRequiredViewAsType(source, R.id.image_pass_item_right, "field 'imagePassItemRight'", ImageView.class);
    target.metaPassItemLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_left, "field 'metaPassItemLeft'", LinearLayout.class);
    target.metaPassItemRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_right, "field 'metaPassItemRight'", LinearLayout.class);
    target.metaPassItemHeaderLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_left, "field 'metaPassItemHeaderLeft'", TextView.class);
    target.metaPassItemHeaderRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_right, "field 'metaPassItemHeaderRight'", TextView.class);
    // The value and sub-value views on both sides are LoadingTextView, not plain TextView.
    target.metaPassItemValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_left, "field 'metaPassItemValueLeft'", LoadingTextView.class);
    target.metaPassItemSubValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_sub_value_left, "field 'metaPassItemSubValueLeft'", LoadingTextView.class);
    target.metaPassItemValueRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_right, "field 'metaPassItemValueRight'", LoadingTextView.class);
    target.metaPassItemSubValueRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_sub_value_right, "field 'metaPassItemSubValueRight'", LoadingTextView.class);
    target.leftFrame = Utils.findRequiredViewAsType(source, R.id.left_frame, "field 'leftFrame'", FrameLayout.class);
    target.rightFrame = Utils.findRequiredViewAsType(source, R.id.right_frame, "field 'rightFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DoubleItemRowHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer refers to the
    // holder once unbind returns.
    this.target = null;

    target.doubleItemPassRoot = null;
    target.textPassItemLeft = null;
    target.textPassItemRight = null;
    target.imagePassItemLeft = null;
    target.imagePassItemRight = null;
    target.metaPassItemLeft = null;
    target.metaPassItemRight = null;
    target.metaPassItemHeaderLeft = null;
    target.metaPassItemHeaderRight = null;
    target.metaPassItemValueLeft = null;
    target.metaPassItemSubValueLeft = null;
    target.metaPassItemValueRight = null;
    target.metaPassItemSubValueRight = null;
    target.leftFrame = null;
    target.rightFrame = null;
  }
}
