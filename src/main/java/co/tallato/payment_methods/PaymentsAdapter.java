package co.tallato.payment_methods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import co.tallato.R;
import co.tallato.add_payment_card.PaymentCard;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.Wallet;

/**
 * The rider's payment methods, one row each: cards, PayPal accounts, wallets, DotPay, PayNearMe
 * and cash at a store (Incomm), each drawn by its delegate.
 */
public class PaymentsAdapter extends ListDelegationAdapter<List<PaymentMethod>> {

    /**
     * What the rows report back to the screen that shows them.
     */
    public interface Callback {
        void onSelectPaymentMethods(List<PaymentMethod> paymentMethods);

        void onClickLoadMoney(Wallet wallet);

        void onDeletePaypal(BraintreePaypalPaymentMethod paypalPaymentMethod);

        void onDeleteCard(Card card);
    }

    /**
     * The Kotlin delegates are typed on Kotlin's read-only List, which Java sees as
     * List<? extends PaymentMethod>: they join the manager through the raw type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public PaymentsAdapter(ConfHelper confHelper, Callback callback) {
        delegatesManager.addDelegate(new CardAdapterDelegate(callback))
                .addDelegate(new PaypalAdapterDelegate(confHelper, callback))
                .addDelegate(new WalletAdapterDelegate(confHelper, callback))
                .addDelegate((AdapterDelegate) new DotPayAdapterDelegate(confHelper, callback))
                .addDelegate((AdapterDelegate) new PayNearMeAdapterDelegate(confHelper, callback))
                .addDelegate((AdapterDelegate) new IncommDelegate(confHelper, callback));
        setItems(new ArrayList<>());
    }

    /**
     * A saved card: its type's image, last four digits and expiry; a tap chooses it, the delete
     * button removes it.
     */
    static class CardAdapterDelegate extends AdapterDelegate<List<PaymentMethod>> {
        private final Callback callback;

        CardAdapterDelegate(Callback callback) {
            this.callback = callback;
        }

        @Override
        protected boolean isForViewType(@NonNull List<PaymentMethod> items, int position) {
            return items.get(position) instanceof Card;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item, parent, false)) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull List<PaymentMethod> items, int position,
                                        @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
            Card card = (Card) items.get(position);
            View itemView = holder.itemView;
            ((ImageView) itemView.findViewById(R.id.imageViewCard))
                    .setImageResource(PaymentCard.fromPaymentCardType(card.getTypeName()).getTypeImage());
            ((TextView) itemView.findViewById(R.id.textViewLastFour)).setText(card.getLastFour());
            ((TextView) itemView.findViewById(R.id.textViewExpiration)).setText(card.getExpirationDate());
            itemView.setOnClickListener(v -> callback.onSelectPaymentMethods(Collections.singletonList(card)));
            itemView.findViewById(R.id.imageViewDelete).setOnClickListener(v -> callback.onDeleteCard(card));
        }
    }
}
