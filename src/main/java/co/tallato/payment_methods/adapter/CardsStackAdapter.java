/*
 * Binds saved payment cards into a stack widget. createView ignores the section type and inflates
 * one card_view holder for each item. Every section's bind method delegates to
 * bindFirstSectionView, so a card looks the same in any section.
 */
package co.tallato.payment_methods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import co.tallato.R;
import co.tallato.add_payment_card.PaymentCard;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.widgets.stackview.StackAdapter;

/**
 * The saved cards as a stack (R.layout.card_view): label, last four digits, expiry and the type's
 * image. Only the first section is used.
 */
public class CardsStackAdapter extends StackAdapter<Card, CardHolder> {

    public CardsStackAdapter(Context context) {
        super(context);
    }

    @Override
    public CardHolder createView(int sectionType, ViewGroup parent) {
        // Passing parent lets card_view's layout params resolve against it; false leaves attaching
        // the view to the stack.
        return new CardHolder(getLayoutInflater().inflate(R.layout.card_view, parent, false));
    }

    @Override
    protected void bindFirstSectionView(Card card, int position, CardHolder holder) {
        holder.cardLabel.setText(card.getNickname());
        holder.cardNumber.setText(card.getLastFour());
        holder.cardExpiration.setText(card.getExpirationDate());
        // The type image comes from mapping the card's type name through PaymentCard.
        holder.cardType.setImageResource(PaymentCard.fromPaymentCardType(card.getTypeName()).getTypeImage());
    }

    @Override
    protected void bindSecondSectionView(Card card, int position, CardHolder holder) {
        bindFirstSectionView(card, position, holder);
    }

    @Override
    protected void bindThirdSectionView(Card card, int position, CardHolder holder) {
        bindFirstSectionView(card, position, holder);
    }

    @Override
    protected void bindFourthSectionView(Card card, int position, CardHolder holder) {
        bindFirstSectionView(card, position, holder);
    }
}
