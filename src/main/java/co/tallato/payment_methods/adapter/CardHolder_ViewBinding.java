/*
 * Fills CardHolder's five view fields by looking up each id inside the card's view, and clears
 * them again on unbind. Utils.findRequiredViewAsType throws when an id is missing or its view is
 * not of the requested class, and it quotes the field name in the message. The holder stays in
 * target only between construction and the first unbind.
 */
package co.tallato.payment_methods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class CardHolder_ViewBinding implements Unbinder {
  private CardHolder target;

  @UiThread
  public CardHolder_ViewBinding(CardHolder target, View source) {
    this.target = target;

    target.cardLabel = Utils.findRequiredViewAsType(source, R.id.tv_card_label, "field 'cardLabel'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'cardNumber'", TextView.class);
    target.cardExpiration = Utils.findRequiredViewAsType(source, R.id.tv_card_expiration, "field 'cardExpiration'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'cardType'", ImageView.class);
    target.cardViewPaymentCard = Utils.findRequiredViewAsType(source, R.id.cv_payment_card, "field 'cardViewPaymentCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLabel = null;
    target.cardNumber = null;
    target.cardExpiration = null;
    target.cardType = null;
    target.cardViewPaymentCard = null;
  }
}
