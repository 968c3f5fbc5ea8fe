/*
 * Inflates the total-details layout into this LinearLayout, binds its views, and fills the title,
 * price, quantity and origin-destination text views from one TotalDetails through show. show hides
 * any view whose text is null or empty. The subscribe and licenseSpotTV views are always hidden
 * here.
 */
package co.tallato.shopping_cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import co.tallato.R;

/**
 * Shows one TotalDetails line (R.layout.shopping_cart_total_details); a part that the details
 * leave empty is hidden.
 */
public class TotalDetailsItemView extends LinearLayout {

    @BindView(R.id.tv_detail)
    TextView textViewDetail;
    @BindView(R.id.tv_price)
    TextView textViewPrice;
    @BindView(R.id.llTotalDetailsView)
    LinearLayout linearLayoutTotalDetailsView;
    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.origindestination)
    TextView originDestination;
    @BindView(org.sdmts.pronto.R.id.subscribe)
    TextView subscribe;
    @BindView(R.id.licenseSpotTV)
    TextView licenseSpotTV;

    public TotalDetailsItemView(Context context, TotalDetails totalDetails) {
        super(context);
        inflate(context, R.layout.shopping_cart_total_details, this);
        // Binding has to follow inflate, because the bound views exist only once the layout has
        // been added to this view.
        ButterKnife.bind(this);
        show(textViewDetail, totalDetails.getTitle(), totalDetails.getTextColor());
        show(textViewPrice, totalDetails.getPrice(), totalDetails.getTextColor());
        show(quantity, totalDetails.getQuantity(), totalDetails.getTextColor());
        show(originDestination, totalDetails.getOriginDestination(), totalDetails.getTextColor());
        subscribe.setVisibility(View.GONE);
        licenseSpotTV.setVisibility(View.GONE);
    }

    private static void show(TextView view, String text, int textColor) {
        view.setText(text);
        // 0 means no colour was chosen, so the layout's colour stays. As a result, the colour int
        // 0 (fully transparent black) can never be applied through this path.
        if (textColor != 0) {
            view.setTextColor(textColor);
        }
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
