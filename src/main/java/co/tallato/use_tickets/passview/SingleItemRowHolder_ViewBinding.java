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
  private SingleItemRowHolder target;

  public SingleItemRowHolder_ViewBinding(SingleItemRowHolder target, View source) {
    this.target = target;

    target.setTextPassItem(Utils.findRequiredViewAsType(source, R.id.text_pass_item, "field 'textPassItem'", TextView.class));
    target.setImage(Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class));
    target.setTextPassImage(Utils.findRequiredViewAsType(source, R.id.text_pass_image, "field 'textPassImage'", ImageView.class));
    target.setTextPassNickname(Utils.findRequiredViewAsType(source, R.id.meta_pass_item_nickname, "field 'textPassNickname'", TextView.class));
    target.setMetaPassItemLeft(Utils.findRequiredViewAsType(source, R.id.meta_pass_item_left, "field 'metaPassItemLeft'", LinearLayout.class));
    target.setMetaPassItemHeaderLeft(Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_left, "field 'metaPassItemHeaderLeft'", TextView.class));
    target.setMetaPassItemValueLeft(Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_left, "field 'metaPassItemValueLeft'", LoadingTextView.class));
    target.setMetaPassItemSubValueLeft(Utils.findRequiredViewAsType(source, R.id.meta_pass_item_sub_value_left, "field 'metaPassItemSubValueLeft'", LoadingTextView.class));
    target.setLicenseSpotTV(Utils.findRequiredViewAsType(source, R.id.licenceAndSpotTV, "field 'licenseSpotTV'", TextView.class));
    target.setSingleItemPassRoot(Utils.findRequiredViewAsType(source, R.id.single_item_pass_root, "field 'singleItemPassRoot'", FrameLayout.class));
    target.setTextPassValue(Utils.findRequiredViewAsType(source, R.id.text_pass_value, "field 'textPassValue'", TextView.class));
    target.setBarCodeLayout(Utils.findRequiredViewAsType(source, R.id.bar_Code_layout, "field 'barCodeLayout'", FrameLayout.class));
    target.setBlockedBannerText(Utils.findRequiredViewAsType(source, R.id.blockedBannerText, "field 'blockedBannerText'", TextView.class));
    target.setProgressBar(Utils.findRequiredViewAsType(source, co.tallato.data.R.id.progressBar, "field 'progressBar'", ProgressBar.class));
  }

  @Override
  public void unbind() {
    SingleItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setTextPassItem(null);
    target.setImage(null);
    target.setTextPassImage(null);
    target.setTextPassNickname(null);
    target.setMetaPassItemLeft(null);
    target.setMetaPassItemHeaderLeft(null);
    target.setMetaPassItemValueLeft(null);
    target.setMetaPassItemSubValueLeft(null);
    target.setLicenseSpotTV(null);
    target.setSingleItemPassRoot(null);
    target.setTextPassValue(null);
    target.setBarCodeLayout(null);
    target.setBlockedBannerText(null);
    target.setProgressBar(null);
  }
}
