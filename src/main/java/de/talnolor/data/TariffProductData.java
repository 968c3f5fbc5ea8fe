/*
 * Read-only view of a tariff product: price, currency and quantity, validity start, fare entries
 * for start, via and destination, a set of tariff and product identifiers, the ticketing library
 * it needs, and a flat-fare flag.
 */
package de.talnolor.data;

import app.data.FareInfo;

import java.util.Date;
import java.util.List;

public interface TariffProductData {

    int getPrice();

    String getCurrency();

    int getQuantity();

    Date getValidityBegin();

    FareInfo getStartLocation();

    FareInfo getViaLocation();

    FareInfo getDestinationLocation();

    TalnolorDataTypes.TicketingLibraryType requiredLibrary();

    String getTariffLevelIdentifier();

    List<String> getTariffZoneIdentifiers();

    String getComfortLevelIdentifier();

    String getProductIdentifier();

    String getProductOwnerIdentifier();

    String getCustomerTypeIdentifier();

    String getReconstructionKey();

    /**
     * @return whether the result is a flat fare
     */
    boolean isFlatFare();

    String getPath();
}
