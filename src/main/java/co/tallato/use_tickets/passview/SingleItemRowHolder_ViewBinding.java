/*
 * Butter Knife binding for a SingleItemRowHolder. The constructor looks up fourteen views of the
 * single-item row by id and assigns each one directly to a field of the holder, and unbind() sets
 * the same fields to null. The holder stays the target until unbind, after which any further
 * unbind throws.
 */
package co.tallato.use_tickets.passview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.widgets.LoadingTextView;

import co.tallato.R;

/** Binds the views of single_item_pass_view into a SingleItemRowHolder through its setters; unbind() clears them once. */
public class SingleItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private SingleItemRowHolder target;

  public SingleItemRowHolder_ViewBinding(SingleItemRowHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the field's name in its
    // message, so the row layout must contain every id used here.
    target.textPassItem = Utils.findRequiredViewAsType(source, R.id.text_pass_item, "field 'textPassItem'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textPassImage = Utils.findRequiredViewAsType(source, R.id.text_pass_image, "field 'textPassImage'", ImageView.class);
    target.textPassNickname = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_nickname, "field 'textPassNickname'", TextView.class);
    target.metaPassItemLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_left, "field 'metaPassItemLeft'", LinearLayout.class);
    target.metaPassItemHeaderLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_left, "field 'metaPassItemHeaderLeft'", TextView.class);
    target.metaPassItemValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_left, "field 'metaPassItemValueLeft'", LoadingTextView.class);
    target.metaPassItemSubValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_sub_value_left, "field 'metaPassItemSubValueLeft'", LoadingTextView.class);
    // licenseSpotTV is bound to the id licenceAndSpotTV; the field and the id are spelled
    // differently.
    target.licenseSpotTV = Utils.findRequiredViewAsType(source, R.id.licenceAndSpotTV, "field 'licenseSpotTV'", TextView.class);
    target.singleItemPassRoot = Utils.findRequiredViewAsType(source, R.id.single_item_pass_root, "field 'singleItemPassRoot'", FrameLayout.class);
    target.textPassValue = Utils.findRequiredViewAsType(source, R.id.text_pass_value, "field 'textPassValue'", TextView.class);
    target.barCodeLayout = Utils.findRequiredViewAsType(source, R.id.bar_Code_layout, "field 'barCodeLayout'", FrameLayout.class);
    target.blockedBannerText = Utils.findRequiredViewAsType(source, R.id.blockedBannerText, "field 'blockedBannerText'", TextView.class);
    // This id is taken from co.tallato.data.R rather than this package's R, so it must exist under
    // that resources class.
    target.progressBar = Utils.findRequiredViewAsType(source, co.tallato.data.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SingleItemRowHolder target = this.target;
    // Unbinding twice throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, which is what makes a second call fail.
    this.target = null;

    target.textPassItem = null;
    target.image = null;
    target.textPassImage = null;
    target.textPassNickname = null;
    target.metaPassItemLeft = null;
    target.metaPassItemHeaderLeft = null;
    target.metaPassItemValueLeft = null;
    target.metaPassItemSubValueLeft = null;
    target.licenseSpotTV = null;
    target.singleItemPassRoot = null;
    target.textPassValue = null;
    target.barCodeLayout = null;
    target.blockedBannerText = null;
    target.progressBar = null;
  }
}
