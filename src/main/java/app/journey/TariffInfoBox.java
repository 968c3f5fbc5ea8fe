/*
 * Holds one tariff info box for display as route details. The constructor copies the title, lines,
 * price, section range and messages from the service model, resolves the icon by index and takes
 * the categories from FareSetParser. Getters then only read these values, with the section refs
 * turned into a count of sections.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.AboCategory;
import app.data.ProductGroup2;
import app.data.MessageInfo;
import app.data.PriceInfo;
import app.data.RouteDetails;
import app.route.convert.FareSetParser;

import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCITariffInfoBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TariffInfoBox implements RouteDetails {
    /**
     * Categories chosen for this box by FareSetParser, returned by getCategories.
     */
    public final Collection<AboCategory> connections;
    public String description;
    public ExternalContent externalContent;
    public Integer fromSecRef;
    public HCIIcon icon;
    public final List<MessageInfo> messages = new ArrayList();
    public PriceInfo price;
    public String subline;
    public String title;
    public Integer toSecRef;

    public String getIconResource() {
        // Null when the box has no icon.
        return this.icon != null ? this.icon.getRes() : null;
    }

    @Override
    public ProductGroup2 getExternalContent() {
        return this.externalContent;
    }

    /** The box is known by its title. */
    @Override
    public String getId() {
        return this.title;
    }

    /** The box's second line. */
    @Override
    public String getPlatform() {
        return this.subline;
    }

    /** An info box names no direction. */
    @Override
    public String getDirection() {
        return null;
    }

    /** The sections the box covers, from its first to its last section ref; 0 when not known. */
    @Override
    public int getStopCount() {
        // E.g. refs 2 and 4 give 3, refs 5 and 5 give 1, a missing ref reads as -1 and gives 0,
        // and to before from, such as 4 and 2, also gives 0.
        return getFromSecRef() >= 0 && getToSecRef() >= getFromSecRef() ? getToSecRef() - getFromSecRef() + 1 : 0;
    }

    /** Boxes keep the order in which the tariff lists them. */
    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public PriceInfo getPrice() {
        return this.price;
    }

    @Override
    public int getMessageCount() {
        return this.messages.size();
    }

    @Override
    public MessageInfo getMessage(int i) {
        return this.messages.get(i);
    }

    public int getFromSecRef() {
        // Null becomes -1, so getStopCount can test for a missing ref with >= 0.
        return this.fromSecRef != null ? this.fromSecRef.intValue() : -1;
    }

    public int getToSecRef() {
        return this.toSecRef != null ? this.toSecRef.intValue() : -1;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    public String getSubline() {
        return this.subline;
    }

    @Override
    public Collection<AboCategory> getCategories() {
        return this.connections;
    }

    public TariffInfoBox(HCICommon common, List<AboCategory> cons, HCITariffInfoBox data) {
        this.title = data.getTitle();
        this.externalContent = ExternalContent.create(data.getExtCont());
        this.subline = data.getSubline();
        this.description = data.getDescription();
        this.connections = FareSetParser.getFareSetsForInfoBox(cons, data);
        Integer iconId = data.getIcoX();
        // No icon when the index is null, negative, or at or past the end of the common icon list;
        // e.g. index 3 with 3 icons gives null.
        this.icon = (iconId == null || common.getIcoL().size() <= iconId.intValue() || iconId.intValue() < 0) ? null : (HCIIcon) common.getIcoL().get(iconId.intValue());
        // Without a price in the data, price stays null.
        if (data.getPrice() != null) {
            this.price = new TariffPrice(data.getPrice());
        }
        this.fromSecRef = data.getFSecRefX();
        this.toSecRef = data.getTSecRefX();
        // Messages are resolved against the same common data as the icon.
        HciUtils.addMessages(this.messages, data.getMsgL(), common, false, null);
    }
}
