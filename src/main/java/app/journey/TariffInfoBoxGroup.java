/*
 * Groups tariff info boxes under a caption: the constructor builds one TariffInfoBox per box in
 * the data, in order, each sharing the same common data and category list, and it gathers the
 * group's own messages.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.AboCategory;
import app.data.ExtendedLocation;
import app.data.MessageInfo;
import app.data.MessageContainer;
import app.data.RouteDetails;

import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCITariffInfoBox;
import de.talnolor.hci.model.HCITariffInfoBoxGroup;

import java.util.ArrayList;
import java.util.List;

public class TariffInfoBoxGroup implements ExtendedLocation {
    public List<RouteDetails> boxes = new ArrayList();
    public String caption;
    public final List<MessageInfo> messages = new ArrayList();

    @Override
    public String getName() {
        return this.caption;
    }

    @Override
    public List<? extends MessageContainer> getItems() {
        // Returns the live box list, the same one getRoutes returns, so changes made through
        // either are seen by both.
        return this.boxes;
    }

    @Override
    public MessageInfo getMessage(int i) {
        return this.messages.get(i);
    }

    @Override
    public int getMessageCount() {
        return this.messages.size();
    }

    @Override
    public List<RouteDetails> getRoutes() {
        return this.boxes;
    }

    public TariffInfoBoxGroup(HCITariffInfoBoxGroup data, HCICommon common, List<AboCategory> cons) {
        this.caption = data.getCaption();
        // When the data lists no boxes, the group ends up with an empty route list.
        for (HCITariffInfoBox ib : data.getTariffInfoBoxL()) {
            this.boxes.add(new TariffInfoBox(common, cons, ib));
        }
        HciUtils.addMessages(this.messages, data.getMsgL(), common, false, null);
    }
}
