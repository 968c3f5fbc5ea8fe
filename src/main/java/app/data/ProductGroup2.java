package app.data;

import java.util.List;

/**
 * A product group with a parent, code, priority, label, icon and providers.
 */
public interface ProductGroup2 {
    String getName();

    ProductGroup2 getParent();

    String getCode();

    int getPriority();

    String getLabel();

    String getIcon();

    Provider2 getProvider();

    List<Provider2> getProviders();
}
