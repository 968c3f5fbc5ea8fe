/*
 * Binds the child views of a TotalDetailsItemView: it looks up each one by id inside a source view
 * and assigns it to the target's fields, and unbind() clears them again. The one-argument
 * constructor uses the target view itself as the source. Each lookup is required, so a missing id
 * or a widget of the wrong class makes Butterknife's Utils throw with the quoted field name in the
 * message.
 */
package co.tallato.shopping_cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class TotalDetailsItemView_ViewBinding implements Unbinder {
  private TotalDetailsItemView target;

  public TotalDetailsItemView_ViewBinding(TotalDetailsItemView target) {
    this(target, target);
  }

  public TotalDetailsItemView_ViewBinding(TotalDetailsItemView target, View source) {
    this.target = target;

    target.textViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'textViewDetail'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'textViewPrice'", TextView.class);
    target.linearLayoutTotalDetailsView = Utils.findRequiredViewAsType(source, R.id.llTotalDetailsView, "field 'linearLayoutTotalDetailsView'", LinearLayout.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.originDestination = Utils.findRequiredViewAsType(source, R.id.origindestination, "field 'originDestination'", TextView.class);
    // This id is resolved from org.sdmts.pronto.R, not the co.tallato.R used for the other
    // fields.
    target.subscribe = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.subscribe, "field 'subscribe'", TextView.class);
    target.licenseSpotTV = Utils.findRequiredViewAsType(source, R.id.licenseSpotTV, "field 'licenseSpotTV'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalDetailsItemView target = this.target;
    // A second unbind() fails here because the first call nulled this.target. Each binding can
    // therefore be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the target before nulling the fields, so it no longer
    // holds the item view either way.
    this.target = null;

    target.textViewDetail = null;
    target.textViewPrice = null;
    target.linearLayoutTotalDetailsView = null;
    target.quantity = null;
    target.originDestination = null;
    target.subscribe = null;
    target.licenseSpotTV = null;
  }
}
