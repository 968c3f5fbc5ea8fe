/*
 * Collects messages breadth-first from a container and every LocationList nested in it. Each
 * message is wrapped in a MessageWrapper and duplicates are skipped; after that, only tagged
 * messages are kept. COMBINED messages gather into one CombinedMessage and ATTRIBUTE_COMBINED ones
 * into another keyed attr_info, and each group is added once. Group contents and the final list
 * are sorted by priority, then by tag order in the resolver.
 */
package app.connection.details;

import android.content.Context;

import app.data.LocationList;
import app.data.MessageContainer;
import app.data.MessageInfo;
import app.wrap.CombinedMessage;
import app.wrap.MessageWrapper;
import app.screen.config.message.MessageTag;
import app.screen.config.message.MessageTagResolver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SectionItemProvider implements SectionListAdapter.ItemListSource
{
    public MessageTagResolver resolver;
    /**
     * Used for all three sorts; it reads resolver.tags each time it compares.
     */
    public ItemComparator comparator = new ItemComparator();

    public SectionItemProvider(Context ctx, MessageTagResolver resolver)
    {
        this.resolver = resolver;
    }

    /**
     * Loads items from data model
     *
     * @return the tagged messages of the model and its nested containers, sorted
     */
    @Override
    public synchronized List<MessageInfo> loadItems(MessageContainer model)
    {
        List<MessageInfo> items = new ArrayList<>();

        // A null resolver or model gives an empty list.
        if (resolver != null && model != null)
        {
            List<MessageInfo> listItems = new ArrayList<>();
            // 128 is only the starting capacity; the deque grows as needed.
            ArrayDeque<MessageContainer> queue = new ArrayDeque<>(128);
            queue.add(model);

            while (!queue.isEmpty()) {
                MessageContainer container = queue.poll();

                if (container != null) {
                    for (int i = 0; i < container.getMessageCount(); i++) {
                        if (container.getMessage(i) != null) {
                            MessageWrapper wrapped = new MessageWrapper(container.getMessage(i));
                            // Duplicates are detected through MessageWrapper's equals, and the
                            // first occurrence in breadth-first order wins.
                            if (!listItems.contains(wrapped)) {
                                listItems.add(wrapped);
                            }
                        }
                    }

                    // Only LocationList containers have children queued; any other container is a
                    // leaf.
                    if (container instanceof LocationList) {
                        LocationList openContainer = (LocationList) container;
                        // nested containers are visited as well
                        queue.addAll(openContainer.getItems());
                    }
                }
            }

            CombinedMessage combinedMessage = new CombinedMessage();
            int mergeCount = 0;

            CombinedMessage attributeCombined = new CombinedMessage();
            // The attribute group gets its own key; the plain group gets none here.
            attributeCombined.key = "attr_info";
            int mergeAttributesCount = 0;


            for (int i = 0; i < listItems.size(); i++)
            {
                MessageInfo message = listItems.get(i);
                MessageTag tag = resolver.findTag(message);

                // Messages without a tag are left out entirely.
                if (tag != null) {
                    if (MessageTag.MessageFormat.COMBINED.equals(tag.format)) {
                        mergeCount++;
                        // The group joins items only when its first member arrives. For example,
                        // three COMBINED messages yield one item holding three messages.
                        if (mergeCount == 1) {
                            items.add(combinedMessage);
                        }

                        combinedMessage.messages.add(message);

                    } else if (MessageTag.MessageFormat.ATTRIBUTE_COMBINED.equals(tag.format)){
                        mergeAttributesCount++;
                        if (mergeAttributesCount == 1) {
                            items.add(attributeCombined);
                        }

                        attributeCombined.messages.add(message);

                    } else {
                        items.add(message);
                    }
                }
            }

            // make sure subitems are sorted properly
            if (combinedMessage.messages != null) {
                Collections.sort(combinedMessage.messages, comparator);
            }

            // make sure subitems are sorted properly
            if (attributeCombined.messages != null) {
                Collections.sort(attributeCombined.messages, comparator);
            }
            // Groups are sorted alongside single messages, compared as MessageInfo by their own
            // priority and tag.
            Collections.sort(items, comparator);
        }

        return items;
    }


    public class ItemComparator implements Comparator
    {
        @Override
        public int compare(Object i1, Object i2)
        {
            MessageInfo message1 = (MessageInfo) i1;
            MessageInfo message2 = (MessageInfo) i2;
            // A lower priority value sorts first. For example, priorities 1 and 3 give -2, so the
            // first message leads.
            int order = message1.getPriority() - message2.getPriority();

            if (order == 0)
            {
                List<MessageTag> tags = resolver.tags;
                // Ties fall back to the tag's index in resolver.tags. A message with no matching
                // tag gets -1 and so precedes tagged ones of equal priority.
                int position1 = tags.indexOf(resolver.findTag(message1));
                int position2 = tags.indexOf(resolver.findTag(message2));
                order = position1 - position2;
            }

            return order;
        }
    }
}
