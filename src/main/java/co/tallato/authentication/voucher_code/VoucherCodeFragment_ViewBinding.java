/*
 * Looks up the five views that VoucherCodeFragment marks with @BindView in an inflated layout and
 * stores them in the fragment's fields, then sets them back to null on unbind.
 */
package co.tallato.authentication.voucher_code;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;

public class VoucherCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks this binding as already released.
   */
  private VoucherCodeFragment target;

  public VoucherCodeFragment_ViewBinding(VoucherCodeFragment target, View source) {
    this.target = target;

    // Ids come from two R classes (co.tallato.R and org.sdmts.pronto.R). Each id must exist in
    // the inflated layout, or findRequiredViewAsType throws, naming the quoted field.
    target.voucherCodeList = Utils.findRequiredViewAsType(source, R.id.voucher_code_list, "field 'voucherCodeList'", LinearRecyclerView.class);
    target.rootScrollLayout = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.root_layout, "field 'rootScrollLayout'", NestedScrollView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.voucherCodeSuccess = Utils.findRequiredViewAsType(source, R.id.voucher_code_success, "field 'voucherCodeSuccess'", TextView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
  }

  @Override
  public void unbind() {
    VoucherCodeFragment target = this.target;
    // A repeated unbind fails loudly with IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are null, the fragment no longer holds the old views, and any later use of
    // them throws NullPointerException.
    target.voucherCodeList = null;
    target.rootScrollLayout = null;
    target.listContainer = null;
    target.voucherCodeSuccess = null;
    target.checkmark = null;
  }
}
