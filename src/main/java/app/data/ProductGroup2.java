package app.data;

import java.util.List;

/**
 * A product group with a parent, code, priority, label, icon and providers.
 */
public interface ProductGroup2 {
    default String getName() {
        return getTextShort();
    }

    default ProductGroup2 getParent() {
        return copy();
    }

    default String getCode() {
        return getProviderCode();
    }

    default int getPriority() {
        return getIconIndex();
    }

    default String getLabel() {
        return getText();
    }

    default String getIcon() {
        return getProviderName();
    }

    default ContentSource getProvider() {
        return getContent2();
    }

    default List<ContentSource> getProviders() {
        return getContentAlt();
    }

    // The same content under the names of the HCI external content: its text and short text, the
    // provider's code and name, the icon index, the main and the other contents.

    default String getText() {
        return getLabel();
    }

    default String getTextShort() {
        return getName();
    }

    default String getProviderCode() {
        return getCode();
    }

    default String getProviderName() {
        return getIcon();
    }

    default int getIconIndex() {
        return getPriority();
    }

    default ContentSource getContent2() {
        return getProvider();
    }

    default List<ContentSource> getContentAlt() {
        return getProviders();
    }

    default ProductGroup2 copy() {
        return getParent();
    }
}
