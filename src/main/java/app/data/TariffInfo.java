/*
 * Exposes tariff data: price, extended locations, overview and external content groups, Abo
 * categories, sub-products, product data by id and messages, on top of MessageContainer's indexed
 * messages.
 */
package app.data;

import de.talnolor.data.TariffProductData;

import java.util.Collection;
import java.util.List;

public interface TariffInfo extends MessageContainer {
    PriceInfo getPriceInfo();

    Collection<ExtendedLocation> getExtendedLocations();

    ProductGroup2 getOverview();

    Collection<AboCategory> getAboCategories();

    List<Named> getSubProducts();

    TariffProductData getProductData(String id);

    List<MessageInfo> getMessages();

    ProductGroup2 getExternalContent();
}
