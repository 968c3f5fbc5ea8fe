/*
 * Holds the display values of one order-details line in final fields. Callers set only what they
 * need on a Builder, and build copies the builder's current values into a new TotalDetails. The
 * builder can therefore be reused or changed afterwards without touching objects already built.
 */
package co.tallato.shopping_cart;

/**
 * One line of an order's details: the product, its price, quantity and origin and destination,
 * in the given text colour. Made with its Builder.
 */
public class TotalDetails {
    private final String title;
    private final String price;
    private final String quantity;
    private final String originDestination;
    /**
     * Stays 0 when the builder never set a colour, and TotalDetailsItemView then keeps the
     * layout's own text colour.
     */
    private final int textColor;

    /**
     * Reads every builder field once, so later setter calls on the same builder do not reach this
     * object.
     */
    private TotalDetails(Builder builder) {
        title = builder.title;
        price = builder.price;
        quantity = builder.quantity;
        originDestination = builder.originDestination;
        textColor = builder.textColor;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getOriginDestination() {
        return originDestination;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Unset fields stay null (texts) or 0 (colour). build checks none of them, so every field is
     * optional.
     */
    public static class Builder {
        private String title;
        private String price;
        private String quantity;
        private String originDestination;
        private int textColor;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setQuantity(String quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder setOriginDestination(String originDestination) {
            this.originDestination = originDestination;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TotalDetails build() {
            return new TotalDetails(this);
        }
    }
}
