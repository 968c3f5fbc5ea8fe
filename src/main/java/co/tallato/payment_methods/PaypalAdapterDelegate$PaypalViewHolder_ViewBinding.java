/*
 * Finds each of the five row views a PaypalAdapterDelegate.PaypalViewHolder uses inside the row's
 * view and stores it in the matching holder field, then sets those fields back to null on unbind.
 * Utils.findRequiredViewAsType throws if no view has the id or the view is of another type, and it
 * names the quoted field in the error. The holder is kept in target between the two calls, so each
 * binding can be unbound once.
 */
package co.tallato.payment_methods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.sdmts.pronto.R;

public class PaypalAdapterDelegate$PaypalViewHolder_ViewBinding implements Unbinder {
  private PaypalAdapterDelegate.PaypalViewHolder target;

  @UiThread
  public PaypalAdapterDelegate$PaypalViewHolder_ViewBinding(PaypalAdapterDelegate.PaypalViewHolder target,
      View source) {
    this.target = target;

    target.linearLayoutForeground = Utils.findRequiredViewAsType(source, R.id.linearLayoutForeground, "field 'linearLayoutForeground'", LinearLayout.class);
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.textViewLastFour = Utils.findRequiredViewAsType(source, R.id.textViewLastFour, "field 'textViewLastFour'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    target.imageViewDelete = Utils.findRequiredViewAsType(source, co.tallato.R.id.imageViewDelete, "field 'imageViewDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaypalAdapterDelegate.PaypalViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutForeground = null;
    target.imageViewCard = null;
    target.textViewLastFour = null;
    target.textViewEmail = null;
    target.imageViewDelete = null;
  }
}
