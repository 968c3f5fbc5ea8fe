/*
 * A TariffProductData that carries only a product identifier: getProductIdentifier returns the
 * string given to the constructor, and every other accessor returns a fixed null, 0 or false.
 */
package de.talnolor.trm;

import app.data.FareInfo;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TariffProductData;

import java.util.Date;
import java.util.List;

public class TrmTariffProductData implements TariffProductData {

    /**
     * Public and not final, so it can be changed after construction; getProductIdentifier reads
     * its current value.
     */
    public String productIdentifier;

    public TrmTariffProductData(String productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    @Override
    public TalnolorDataTypes.TicketingLibraryType requiredLibrary() {
        // No ticketing library type is named for this product; callers receive null.
        return null;
    }

    @Override
    public String getProductIdentifier() {
        return productIdentifier;
    }

    @Override
    public String getProductOwnerIdentifier() {
        return null;
    }

    @Override
    public String getTariffLevelIdentifier() {
        return null;
    }

    @Override
    public String getComfortLevelIdentifier() {
        return null;
    }

    @Override
    public String getCustomerTypeIdentifier() {
        return null;
    }

    @Override
    public Date getValidityBegin() {
        return null;
    }

    @Override
    public FareInfo getStartLocation() {
        return null;
    }

    @Override
    public FareInfo getViaLocation() {
        return null;
    }

    @Override
    public FareInfo getDestinationLocation() {
        return null;
    }

    @Override
    public List<String> getTariffZoneIdentifiers() {
        return null;
    }

    @Override
    public int getPrice() {
        // Price and quantity are always 0 here, whatever the identifier.
        return 0;
    }

    @Override
    public String getCurrency() {
        return null;
    }

    @Override
    public int getQuantity() {
        return 0;
    }

    @Override
    public boolean isFlatFare() {
        // Always reports a non-flat fare.
        return false;
    }

    @Override
    public String getReconstructionKey() {
        return null;
    }

    @Override
    public String getPath() {
        return null;
    }

}
