/*
 * Fills a list adapter with the attributes of a journey's stops, keeping only those found in an
 * allowed list, and labels each one with its text plus an optional bracketed navigation and
 * direction suffix. The constructor gives the superclass a fresh observable list and the allowed
 * list. setSource then clears and refills items from the source's attributes. getAttributeText
 * reads both items and the stored source, so labels only reflect a source after setSource has been
 * called with it.
 */
package app.connection.details;

import android.content.Context;

import app.data.Attribute;
import app.data.AttributeScope;
import app.data.JourneyStops;
import app.data.Holder;
import app.wrap.ObservableList;
import app.core.util.FormatUtils;
import app.util2.AttributeTextBuilder;

import java.util.List;

public class AttributeFilterAdapter extends CompleteAttributeAdapter {

    public JourneyStops source;
    public List<Holder<Attribute>> allowedAttributes;

    public AttributeFilterAdapter(Context context, List<Holder<Attribute>> attributes) {
        super(context, new ObservableList<>(), attributes);
        allowedAttributes = attributes;
    }

    public void setSource(JourneyStops source) {
        this.source = source;
        // the items are only refilled if a source is set
        if (source != null) {
            items.clear();
            for (int i = 0; i < source.getAttributes().size(); i++) {
                // A null allowed list lets every attribute through; otherwise membership depends
                // on Holder equality, and duplicates in the source are copied as they come.
                if (allowedAttributes == null || allowedAttributes.contains(source.getAttributes().get(i))) {
                    items.add(source.getAttributes().get(i));
                }
            }
        }
    }

    @Override
    public String getAttributeText(int position) {
        Holder<Attribute> attribute = items.get(position);

        StringBuilder text = new StringBuilder();
        text.append(new AttributeTextBuilder(context, items.get(position).getItem()).buildText());

        // add text and navigation label, if available
        AttributeScope scope = attribute.getScope();
        String navText = FormatUtils.getNavigationLabel(context, scope, source);
        String directionText;
        // The direction text is empty when the scope, its direction or the direction's name is
        // null; the name is assigned inside the condition so it is read only once.
        if (scope == null
                || scope.getDirection() == null
                || (directionText = scope.getDirection().getName()) == null) {
            directionText = "";
        }
        // Suffix examples: navigation "A" and direction "B" give " (A; B)", navigation "A" alone
        // gives " (A)", and two empty texts add nothing.
        if (!navText.isEmpty() || !directionText.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append(" (");
            builder.append(navText);
            if (!navText.isEmpty() && !directionText.isEmpty()) {
                builder.append("; ");
            }
            builder.append(directionText);
            builder.append(")");
            text.append(builder.toString());
        }

        return text.toString();
    }

}
