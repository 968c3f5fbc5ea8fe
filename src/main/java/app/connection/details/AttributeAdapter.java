/*
 * Base for attribute list adapters: the constructor copies the attributes into items in index
 * order, keeping only those that filterAttributes contains, or all of them when it is null, and
 * getCount reports how many were kept.
 */
package app.connection.details;

import app.data.Attribute;
import app.data.Holder;
import app.data.Indexed;

import java.util.ArrayList;
import java.util.List;

public abstract class AttributeAdapter extends ViewProvider {
    public List<Holder<Attribute>> items;

    public AttributeAdapter(Indexed<Attribute> attributes, List<Holder<Attribute>> filterAttributes) {
        items = new ArrayList<>();
        for (int i = 0; i < attributes.size(); i++) {
            Holder<Attribute> item = attributes.get(i);
            if (filterAttributes == null || filterAttributes.contains(item)) {
                items.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
