/*
 * Holds the label, number, expiration, card-type image and CardView of one payment card for a
 * co.tallato.widgets.stackview ViewHolder. ButterKnife fills these fields from the given view when
 * the holder is built, and a missing or mistyped id fails at that point.
 */
package co.tallato.payment_methods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.widgets.stackview.ViewHolder;

public class CardHolder extends ViewHolder {
    @BindView(R.id.tv_card_label)
    TextView cardLabel;

    @BindView(R.id.tv_card_number)
    TextView cardNumber;

    @BindView(R.id.tv_card_expiration)
    TextView cardExpiration;

    @BindView(R.id.iv_card_type)
    ImageView cardType;

    @BindView(R.id.cv_payment_card)
    CardView cardViewPaymentCard;

    CardHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onPartiallyVisible() {

    }

    @Override
    public void onFullyVisible() {

    }
}
