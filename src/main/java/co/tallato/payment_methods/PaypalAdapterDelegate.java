/*
 * Draws the rows of a payment-method list whose item is a BraintreePaypalPaymentMethod: it claims
 * those positions, inflates paypal_item for them and fills each row from its item. Binding paints
 * the row in the configured data theme background color and shows the PayPal email. It also wires
 * two clicks to the PaymentsAdapter.Callback given at construction: tapping the row reports that
 * item as the sole selection, and tapping the delete icon hands the item to onDeletePaypal.
 * ButterKnife looks up the holder's views once, when the holder is created.
 */
package co.tallato.payment_methods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class PaypalAdapterDelegate extends AdapterDelegate<List<PaymentMethod>> {

    /**
     * This one list is shared by every row this delegate binds, for as long as the delegate lives.
     * Each row click replaces its contents with the clicked item, and the list goes to the callback.
     */
    private ArrayList<PaymentMethod> selectedPayments= new ArrayList<>();
    private PaymentsAdapter.Callback callback;
    private ConfHelper confHelper;

    PaypalAdapterDelegate(ConfHelper confHelper, PaymentsAdapter.Callback callback) {
        this.confHelper = confHelper;
        this.callback = callback;
    }

    @Override
    protected boolean isForViewType(@NonNull List<PaymentMethod> items, int position) {
        // onBindViewHolder casts the item to BraintreePaypalPaymentMethod, and that cast holds for
        // the positions this check accepts.
        return items.get(position) instanceof BraintreePaypalPaymentMethod;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false, so the row gets the parent's layout params while the RecyclerView
        // adds the row itself.
        return new PaypalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.paypal_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<PaymentMethod> items,
                                    int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        PaypalViewHolder paypalViewHolder = (PaypalViewHolder) holder;

        BraintreePaypalPaymentMethod braintreePaypalPaymentMethod = (BraintreePaypalPaymentMethod) items.get(position);
        paypalViewHolder.linearLayoutForeground.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        // Both listeners are set again on each bind, so a recycled holder acts on the item it now
        // shows.
        paypalViewHolder.linearLayoutForeground.setOnClickListener(view -> {
            selectedPayments.clear();
            selectedPayments.add(braintreePaypalPaymentMethod);
            // Tapping two rows in turn leaves the callback with one list instance that holds only
            // the second item.
            callback.onSelectPaymentMethods(selectedPayments);
        });

        paypalViewHolder.textViewEmail.setText(braintreePaypalPaymentMethod.getEmail());

        // The item itself is passed, not its position.
        paypalViewHolder.imageViewDelete.setOnClickListener(v -> callback.onDeletePaypal(braintreePaypalPaymentMethod));

    }

    static class PaypalViewHolder extends RecyclerView.ViewHolder {

        @BindView(org.sdmts.pronto.R.id.linearLayoutForeground)
        LinearLayout linearLayoutForeground;

        @BindView(org.sdmts.pronto.R.id.imageViewCard)
        ImageView imageViewCard;

        @BindView(org.sdmts.pronto.R.id.textViewLastFour)
        TextView textViewLastFour;

        @BindView(R.id.textViewEmail)
        TextView textViewEmail;

        @BindView(R.id.imageViewDelete)
        ImageView imageViewDelete;

        PaypalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
