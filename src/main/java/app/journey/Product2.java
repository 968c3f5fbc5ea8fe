/*
 * Adapts one product entry of the shared common block to TripInfo. The constructor resolves its
 * icon and collects its messages once, and the getters read the product, its optional product
 * context and the common operator list. Seat and status data come from a ProductStatus that is
 * built on first request and then reused.
 */
package app.journey;

import app.data.LineKey;
import app.data.MessageInfo;
import app.data.SeatInfo;
import app.data.TripInfo;

import app.hci.HciUtils;

import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCIOperator;
import de.talnolor.hci.model.HCIProduct;

import java.util.ArrayList;
import java.util.List;

public class Product2 implements TripInfo {

    public final HCIProduct product;
    public final HCICommon common;
    public ProductStatus status;

    public final HCIIcon icon;
    public List<MessageInfo> messages;

    public Product2(HCIProduct product, HCICommon common) {
        this.product = product;
        this.common = common;
        this.icon = HciUtils.getOrNull(common.getIcoL(), product.getIcoX());

        // Messages are collected once here, so getMessageCount and getMessage index into a fixed
        // list.
        messages = new ArrayList<MessageInfo>();
        HciUtils.addMessages(messages, product.getMsgL(), common, false, null);
    }

    @Override
    public String getId() {
        return product.getPid();
    }

    @Override
    public String getNumber() {
        // Number precedence is the product context number, then the product's own number, then an
        // empty string; e.g. context num "42" with number "7" gives "42", and neither set gives
        // "".
        if (product.getProdCtx() != null && product.getProdCtx().getNum() != null)
            return product.getProdCtx().getNum();

        if (product.getNumber() != null)
            return product.getNumber();

        return "";
    }

    @Override
    public String getShortName() {
        return product.getNameS() != null ? product.getNameS() : product.getName();
    }

    @Override
    public String getName() {
        return product.getName();
    }

    @Override
    public int getProductClass() {
        return product.getCls();
    }

    @Override
    public SeatInfo getStats() {
        // Built lazily on first call and kept in the status field, so later calls return the same
        // object.
        if (status == null)
            status = new ProductStatus(product.getStat(), common);

        return status;
    }

    @Override
    public String getOperator() {
        // The operator index refers to the common operator list; an entry that does not resolve
        // yields null instead of a name.
        final HCIOperator operator = HciUtils.getOrNull(common.getOpL(), product.getOprX());
        return operator != null ? operator.getName() : null;
    }

    @Override
    public String getLine() {
        return getLineName();
    }

    @Override
    public String getAdmin() {
        return null;
    }

    public String getLineName() {
        return product.getProdCtx() != null ? product.getProdCtx().getLine() : null;
    }

    @Override
    public String getLineId() {
        return product.getProdCtx() != null ? product.getProdCtx().getLineId() : null;
    }

    @Override
    public LineKey getStyle() {
        // A new ProductIcon pairing the cached icon with the product is made on each call.
        return new ProductIcon(icon, product);
    }

    @Override
    public String getCategory() {
        if (product.getProdCtx() != null && product.getProdCtx().getCatOut() != null) {
            // Trimmed so surrounding blanks, e.g. " ICE ", come back as "ICE"; no context or no
            // category gives "".
            return product.getProdCtx().getCatOut().trim();
        }

        return "";
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public MessageInfo getMessage(int index) {
        return messages.get(index);
    }
}
