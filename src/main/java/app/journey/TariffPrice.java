/*
 * Immutable view of a tariff price from the service model, with a missing amount reported as -1.
 */
package app.journey;

import app.data.PriceInfo;

import de.talnolor.hci.model.HCITariffPrice;

public class TariffPrice implements PriceInfo {
    public final Integer amount;
    public final String currency;
    public final String prefix;
    public final String suffix;

    @Override
    public int getAmount() {
        // Callers must treat -1 as no amount, since the primitive return type cannot carry null.
        return this.amount != null ? this.amount.intValue() : -1;
    }

    @Override
    public String getCurrency() {
        return this.currency;
    }

    /** The text shown before the amount. */
    @Override
    public String getLabel() {
        return this.prefix;
    }

    /** No preformatted text: callers format amount and currency. */
    @Override
    public String getFormatted() {
        return null;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getSuffix() {
        // The suffix can only be read here; no PriceInfo getter returns it.
        return this.suffix;
    }

    public static PriceInfo fromPrice(HCITariffPrice price) {
        // Accepts null: a null price gives null instead of reaching the constructor, which would
        // throw.
        return price != null ? new TariffPrice(price) : null;
    }

    public TariffPrice(HCITariffPrice data) {
        this.amount = data.getAmount();
        this.prefix = data.getPrefix();
        this.suffix = data.getSuffix();
        this.currency = data.getCurrency();
        data.getUpperBound();
    }
}
