/*
 * Provides the compact variant of the tariff entry row, which TariffEntryView.create picks when
 * the configured tariff layout mode is SIMPLE. It supplies its own layout, looks up one more price
 * label, and changes how the price is shown and how clicks are wired. The whole row is clickable
 * only for web tariffs, and the same web-tariff check decides which of the two price labels is
 * visible.
 */
package de.talnolor.tariff;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import de.talnolor.android.R;

import de.talnolor.tariff.TariffEntryView.OnTariffActionListener;

/**
 * Special layout of {@link TariffEntryView}
 */
public class SimpleTariffEntryView extends TariffEntryView {

    /**
     * This field has no initializer, so the value that findViews assigns while the superclass
     * constructor runs is kept after construction.
     */
    public TextView noTariffPriceText;

    public SimpleTariffEntryView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.haf_view_tariff_entry_simple;
    }

    @Override
    public void findViews() {
        super.findViews();
        noTariffPriceText = findViewById(R.id.text_tariff_price_no_tariff);
    }

    @Override
    public void setTariffClickListener(OnTariffActionListener tariffClickListener) {
        // This reads the stored tariff, so setTariffDefinition must run first. With no tariff, or
        // a non-web tariff, the row is made non-clickable.
        if (tariff != null && tariff.isWebTariff()) {
            setOnClickListener(v -> onTariffSelected(tariffClickListener, v));
        } else {
            setClickable(false);
        }
    }

    @Override
    public void appendPrice(StringBuilder description) {
        if (priceText != null) {
            priceText.setText(tariff.price);
            noTariffPriceText.setText(tariff.price);
            // Both labels get the same text and exactly one is visible. INVISIBLE rather than GONE
            // keeps the space, so the row does not shift between the two cases.
            priceText.setVisibility(tariff.isWebTariff() ? VISIBLE : INVISIBLE);
            noTariffPriceText.setVisibility(tariff.isWebTariff() ? INVISIBLE : VISIBLE);
            // Only null is skipped here, whereas the base class also skips an empty price.
            if (tariff.price != null) {
                description.append(tariff.price);
                description.append('.');
            }
        }
    }

    private void onTariffSelected(OnTariffActionListener listener, View view) {
        if (tariff != null) {
            listener.onTariffAction(tariff.tariffInfo, "tariff-selected");
        }
    }

}
