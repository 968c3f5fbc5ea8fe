/*
 * Fills a vertical tariff box from one tariff product by inflating a fixed layout into itself and
 * caching its child views. Every constructor calls initViews, so the cached views exist before
 * setTariffInfoBox runs. setTariffInfoBox hands the product to the content view and shows the
 * validity subline only when the product has one. It then binds two message lists, header messages
 * above and footer messages below, to adapters built from the shared message mappings. Each list
 * gets its own TripDetailsDialogListener for item clicks.
 */
package de.talnolor.tariff;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.screen.config.message.MessageMappingLoader;
import app.tariff.TariffOverviewBuilder;
import app.connection.details.ViewListAdapter;
import app.trip.details.TripDetailsDialogListener;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.CustomListView;

public class TariffInfoBoxView extends LinearLayout {
    public TariffInfoBoxContentView contentView;
    public TextView sublineText;

    public LinearLayout sublineContainer;

    public CustomListView upperMessageList;
    public CustomListView lowerMessageList;

    public TariffInfoBoxView(Context context) {
        super(context);
        initViews();
    }

    public TariffInfoBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TariffInfoBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this box as the root adds the layout's views directly to it, so the
     * findViewById lookups below search those inflated children.
     */
    public final void initViews() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_tariff_info_box, this);

        contentView = findViewById(R.id.tariff_info_content);

        sublineText = findViewById(R.id.text_tariff_info_subline);
        sublineContainer = findViewById(R.id.container_tariff_info_subline);

        upperMessageList = findViewById(R.id.rt_upper_message_list);
        lowerMessageList = findViewById(R.id.rt_lower_message_list);
    }

    public void setTariffInfoBox(TariffOverviewBuilder.TariffProduct tariffProduct) {
        contentView.setTariffInfoBox(tariffProduct, "TariffOverviewBoxInfo");

        // A null validity hides the whole subline container. The text view then keeps whatever
        // text an earlier call gave it, but it stays out of sight.
        boolean hasSubline = tariffProduct.validity != null;
        if (hasSubline) {
            sublineText.setText(tariffProduct.validity);
        }

        ViewUtilsKt.setVisibleOrGoneCompat(sublineContainer, hasSubline);
        MessageMappingLoader messageMappingLoader = MessageMappingLoader.getInstance(getContext());
        // The upper list takes the header mapping and the lower list the footer mapping; both
        // adapters receive the same product.
        upperMessageList.setAdapter(new ViewListAdapter<>(getContext(), messageMappingLoader.mappings.get("TariffOverviewBoxHeader"), tariffProduct));
        upperMessageList.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
        lowerMessageList.setAdapter(new ViewListAdapter<>(getContext(), messageMappingLoader.mappings.get("TariffOverviewBoxFooter"), tariffProduct));
        lowerMessageList.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
    }
}
