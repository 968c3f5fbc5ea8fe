/*
 * Abstract list content for a message container: items come from an ItemListSource. reload
 * refetches the items and builds one view per item. reload casts this to ViewListAdapter, so it
 * works only on instances of that subclass; it replaces that subclass's views list and uses its
 * config and enabled flag.
 */
package app.connection.details;

import android.content.Context;
import android.view.View;

import app.ui.listener.MessageViewBuilder;
import app.data.MessageContainer;
import app.data.MessageInfo;
import app.wrap.CombinedMessage;
import app.screen.config.message.MessageTag;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionListAdapter<T extends MessageContainer> extends ContentBase<T>
{
    /**
     * Starts empty, so getCount reports 0 until reload runs.
     */
    public List<MessageInfo> items = new ArrayList<>();
    public SectionListAdapter.ItemListSource itemListSource;

    public SectionListAdapter(Context context, T model, ItemListSource itemListSource)
    {
        super(context, model);

        this.itemListSource = itemListSource;
    }

    /**
     * Get the item count
     */
    @Override
    public synchronized int getCount() {
        return items.size();
    }

    /**
     * Reloads and changes display
     */
    public synchronized void reload()
    {
        // Replaced before the views are built, so getCount reflects the new items even when no
        // views get built.
        this.items = this.itemListSource.loadItems(model);

        // views, resolver and interactivity are held by the ViewListAdapter subclass
        ViewListAdapter<T> provider = (ViewListAdapter<T>) this;
        List<View> views = provider.views;
        if (views != null)
        {
            // The old list is emptied before being replaced, so anyone holding the previous
            // reference sees it empty.
            views.clear();
        }
        provider.views = new ArrayList<>();

        // Create all views
        if (provider.config != null && this.model != null)
        {
            // One builder, carrying the enabled flag, is reused for every item.
            MessageViewBuilder viewBuilder = new MessageViewBuilder(context, provider.enabled);

            for (int i = 0; i < this.items.size(); i++)
            {
                MessageInfo message = this.items.get(i);
                MessageTag tag = provider.config.findTag(message);

                View view = viewBuilder.createMessageView(message, tag);
                // Only SHORT messages and combined groups are clickable, and only while enabled.
                // Each item needs a tag from config, since tag.format is read without a check.
                boolean itemIsClickable = (tag.format == MessageTag.MessageFormat.SHORT || message instanceof CombinedMessage);
                view.setClickable(provider.enabled && itemIsClickable);
                provider.views.add(view);
            }
        }
    }

    /**
     * Implemented by SectionItemProvider and by SectionBase's filtered subclass of it.
     */
    public interface ItemListSource
    {
        /**
         * Loads items from data model
         *
         * @return the items to display
         */
        public List<MessageInfo> loadItems(MessageContainer model);
    }
}
