/*
 * A price as a label, an amount, a currency and ready formatted text.
 */
package app.data;

public interface PriceInfo {
    public String getLabel();
    public int getAmount();
    public String getCurrency();
    public String getFormatted();
}
