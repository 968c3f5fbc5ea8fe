package app.data;

import java.util.List;
import java.util.Map;

/**
 * Offer with code, provider, price, URL, availability and parameter lists by name.
 */
public interface Offer {
    public String getCode();
    public String getDescription();
    public ProductGroup2 getExternalContent();
    public String getName();
    public Map<String, List<String>> getParameters();
    public String getProvider();
    public PriceInfo getPrice();
    public String getUrl();
    public boolean isAvailable();
    /** The offer's detail line, null for none. */
    public String getLabel();
    /** The text of its buy button, null for the default text. */
    public String getBuyText();
}
