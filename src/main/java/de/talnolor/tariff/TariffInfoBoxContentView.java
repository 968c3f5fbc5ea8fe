/*
 * Fills a box describing one tariff product: a header line with message icons, a product icon, a
 * description, from/to stops and a price split into prefix, main text and suffix. It also sets one
 * combined spoken description on the whole box. Each constructor inflates the same layout and
 * looks up the child views; setTariffInfoBox then shows or hides each part depending on which
 * product fields are present. The two-argument overload allows multiple lines, while the
 * three-argument one can limit the header and description to one line.
 */
package de.talnolor.tariff;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

import app.screen.config.message.MessageMappingLoader;
import app.tariff.TariffOverviewBuilder;
import app.connection.details.ConnectionTextBuilder;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.TextViewWithIcons;

public class TariffInfoBoxContentView extends ConstraintLayout {

    public ImageView iconView;
    public TextView descriptionText;
    public TextView pricePrefixText;
    public TextView priceSuffixText;
    public TextView priceText;
    public TextView fromText;
    public TextView toText;
    public View fromToGroup;
    public TextViewWithIcons headerText;

    public TariffInfoBoxContentView(Context context) {
        super(context);
        initViews();
    }

    public TariffInfoBoxContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TariffInfoBoxContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_tariff_info_content, this);

        iconView = findViewById(R.id.image_tariff_info_icon);
        headerText = findViewById(R.id.header_box_text_with_icons);
        descriptionText = findViewById(R.id.text_tariff_info_desc);
        priceText = findViewById(R.id.text_tariff_info_price);
        pricePrefixText = findViewById(R.id.text_tariff_info_price_prefix);
        priceSuffixText = findViewById(R.id.text_tariff_info_price_suffix);
        fromText = findViewById(R.id.text_tariff_info_from);
        toText = findViewById(R.id.text_tariff_info_to);
        fromToGroup = findViewById(R.id.group_tarif_info_from_to);
    }

    public void setTariffInfoBox(TariffOverviewBuilder.TariffProduct tariffProduct, String messageMappingContainerName) {
        setTariffInfoBox(tariffProduct, messageMappingContainerName, false);
    }

    public void setTariffInfoBox(TariffOverviewBuilder.TariffProduct tariffProduct, String messageMappingContainerName, boolean singleLine) {
        // Integer.MAX_VALUE removes the line limit.
        headerText.setMaxLines(singleLine ? 1 : Integer.MAX_VALUE);
        MessageMappingLoader mappingLoader = MessageMappingLoader.getInstance(getContext());
        // The icon positions come from the named mapping container and the product. They also keep
        // the header visible below when there is no tariffId.
        ConnectionTextBuilder<?> builder = new ConnectionTextBuilder<>(getContext(),
                mappingLoader.containers.get(messageMappingContainerName),
                tariffProduct);
        headerText.setIconsByResIds(builder.positions);

        boolean hasIcon = tariffProduct.productCode != null;
        if (hasIcon) {
            // The code is lowercased here because drawable names are lowercase only.
            String pkg = "haf_" + tariffProduct.productCode.toLowerCase(Locale.ROOT);
            // For example, productCode "RE" looks up "haf_re". A missing drawable gives 0.
            int resId = getContext().getResources().getIdentifier(pkg, "drawable", getContext().getPackageName());
            iconView.setImageResource(resId);
        }
        ViewUtilsKt.setVisibleOrGoneCompat(iconView, hasIcon);

        StringBuilder description = new StringBuilder();

        boolean hasHeader = tariffProduct.tariffId != null;
        if (hasHeader) {
            description.append(tariffProduct.tariffId).append('.');
        }
        if (headerText != null) {
            String text = tariffProduct.tariffId;
            if (text == null || text.length() == 0) {
                headerText.setText("");
                headerText.setContentDescription("");
                headerText.setVisibility(GONE);
            } else {
                headerText.setText(text);
                // Clearing the content description lets accessibility read the header text itself.
                headerText.setContentDescription(null);
                headerText.setVisibility(VISIBLE);
            }
        }

        // This final visibility overrides the block above. For example, a null tariffId with two
        // icon positions still shows the header with empty text.
        ViewUtilsKt.setVisibleOrGoneCompat(headerText, hasHeader || builder.positions.size() > 0);

        boolean hasDescription = tariffProduct.description != null;
        if (hasDescription) {
            descriptionText.setText(tariffProduct.description);
            description.append(tariffProduct.description).append('.');
        }

        ViewUtilsKt.setVisibleOrGoneCompat(descriptionText, hasDescription);
        descriptionText.setSingleLine(singleLine);

        // The from/to row appears only when both stops are set; a single stop is neither shown nor
        // spoken.
        boolean hasFromTo = tariffProduct.departureStop != null && tariffProduct.arrivalStop != null;
        if (hasFromTo) {
            fromText.setText(tariffProduct.departureStop);
            toText.setText(tariffProduct.arrivalStop);
            description.append(getContext().getString(R.string.haf_descr_from_to, tariffProduct.departureStop,
                    tariffProduct.arrivalStop)).append('.');
        }

        ViewUtilsKt.setVisibleOrGoneCompat(fromToGroup, hasFromTo);

        // priceText must be non-null here; an empty string means no price is shown.
        boolean hasPrice = !tariffProduct.priceText.isEmpty();
        if (hasPrice) {
            priceText.setText(tariffProduct.priceText);
            ViewUtilsKt.setPlainText(pricePrefixText, tariffProduct.priceValue);
            ViewUtilsKt.setPlainText(priceSuffixText, tariffProduct.priceCurrency);

            // For example, value "12,50", text "Single" and currency "EUR" give "12,50 Single,
            // EUR". This last part gets no trailing period.
            String priceStr = tariffProduct.priceValue != null ? tariffProduct.priceValue + " " : "";
            if (!tariffProduct.priceText.isEmpty()) {
                priceStr += tariffProduct.priceText;
            }

            if (tariffProduct.priceCurrency != null && !tariffProduct.priceCurrency.isEmpty()) {
                priceStr += ", " + tariffProduct.priceCurrency;
            }

            description.append(priceStr);
        }

        // Only the main price view is toggled here; the prefix and suffix are filled through
        // setPlainText only when a price exists.
        ViewUtilsKt.setVisibleOrGoneCompat(priceText, hasPrice);

        // set the descriptive string for the complete view
        setContentDescription(description.toString());
    }
}
