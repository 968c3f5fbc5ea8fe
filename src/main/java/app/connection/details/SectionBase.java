/*
 * Base for section content that holds the context and the section's icon messages. The constructor
 * loads them once through FilteredItemProvider. That provider takes SectionItemProvider's sorted
 * list and removes each message whose tag is found but is neither ICON nor TEXT_ICON.
 */
package app.connection.details;

import android.content.Context;

import app.data.MessageContainer;
import app.data.MessageInfo;
import app.screen.config.message.MessageTag;
import app.screen.config.message.MessageTagResolver;

import java.util.Iterator;
import java.util.List;

/**
 * Section
 *
 */
public abstract class SectionBase<T extends MessageContainer>
{
    public final Context context;
    /**
     * Fixed at construction; subclasses see the filtered, sorted list.
     */
    public final List<MessageInfo> items;

    /**
     * The container's messages are loaded through the tag resolver.
     */
    public SectionBase(Context context, MessageTagResolver resolver, T container)
    {
        this.context = context;
        // A new provider is made for each section, so item loading is not shared between sections.
        this.items = new FilteredItemProvider(context, resolver).loadItems(container);
    }

    public static class FilteredItemProvider extends SectionItemProvider
    {
        public FilteredItemProvider(Context ctx, MessageTagResolver resolver)
        {
            super(ctx, resolver);
        }

        @Override
        public synchronized List<MessageInfo> loadItems(MessageContainer model)
        {
            List<MessageInfo> list = super.loadItems(model);

            // Without a resolver or model, the super call already returned an empty list, so there
            // is nothing to filter.
            if (resolver != null && model != null)
            {
                Iterator<MessageInfo> iter = list.iterator();
                while (iter.hasNext())
                {
                    MessageInfo message = iter.next();
                    MessageTag tag = resolver.findTag(message);
                    // A message with no tag is kept.
                    if (tag != null && tag.format != MessageTag.MessageFormat.ICON && tag.format != MessageTag.MessageFormat.TEXT_ICON)
                    {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // during the walk.
                        iter.remove();
                    }
                }
            }

            return list;
        }
    }
}
