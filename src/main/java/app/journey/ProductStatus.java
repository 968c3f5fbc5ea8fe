/*
 * Exposes the service statistics of a product (cancelled, on-time and total counts) plus its two
 * status icons, resolved from the common icon list at construction. A null status is allowed:
 * every count then reads -1 and both icons stay null.
 */
package app.journey;

import app.data.LineKey;
import app.data.SeatInfo;

import app.hci.HciUtils;

import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCIProductStatus;

public class ProductStatus implements SeatInfo {

    public HCIProductStatus status;
    public HCIIcon himIcon;
    public HCIIcon rtIcon;

    public ProductStatus(HCIProductStatus status, HCICommon common) {
        this.status = status;
        this.himIcon = status != null ? HciUtils.getOrNull(common.getIcoL(), status.getHimIcoX()) : null;
        this.rtIcon = status != null ? HciUtils.getOrNull(common.getIcoL(), status.getRtIcoX()) : null;
    }

    @Override
    public int getCancelledCount() {
        return status != null ? status.getCncl() : -1;
    }

    @Override
    public int getLoadPercent() {
        // Ratio of on-time to total count as a whole percentage, truncated: 45 of 50 gives 90, 2
        // of 3 gives 66; -1 if either count is missing.
        return getCount() != -1 && getOnTimeCount() != -1 ? (int) ((float) getOnTimeCount() / getCount() * 100.0F) : -1;
    }

    @Override
    public int getOnTimeCount() {
        return status != null ? status.getOnt() : -1;
    }

    @Override
    public int getCount() {
        return status != null ? status.getCnt() : -1;
    }

    @Override
    public LineKey getRtIcon() {
        // Wraps the realtime icon with no product, even when the icon is null.
        return new ProductIcon(rtIcon, null);
    }

    @Override
    public String getRtText() {
        return rtIcon != null ? rtIcon.getTxt() : null;
    }

    @Override
    public String getHimText() {
        return himIcon != null ? himIcon.getTxt() : null;
    }

    @Override
    public LineKey getHimIcon() {
        return new ProductIcon(himIcon, null);
    }
}
