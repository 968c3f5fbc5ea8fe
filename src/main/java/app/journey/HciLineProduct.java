/*
 * Pairs an HCI line with the response's common block and, on the first getProduct call, resolves
 * the line's product index into a Product2. A product that is found is cached. A missing one
 * leaves the field null, so every later call looks it up again.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.TripInfo;

import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCILine;
import de.talnolor.hci.model.HCIProduct;

public class HciLineProduct {
    public final HCILine line;
    public final HCICommon common;
    public TripInfo product;

    public HciLineProduct(final HCILine line, final HCICommon common) {
        this.line = line;
        this.common = common;
        this.product = null;
    }

    public TripInfo getProduct() {
        if (this.product == null) {
            // the product reference may be missing, so don't throw an exception here
            HCIProduct product = HciUtils.getOrNull(common.getProdL(), line.getProdX());
            this.product = product != null
                    ? new Product2(product, this.common)
                    : null;
        }
        return this.product;
    }
}
