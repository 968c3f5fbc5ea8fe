/*
 * Narrows the superclass's message list to its first entry, or to nothing when that list is empty,
 * and always returns a new list. The cast requires the superclass to return an ArrayList. The
 * method is synchronized, like the loading it wraps.
 */
package app.connection.details;

import android.content.Context;

import app.screen.config.message.MessageContainer;
import app.data.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class FirstResultProvider extends SectionItemProvider {


    public FirstResultProvider(Context context, MessageContainer messageContainer) {
        super(context, messageContainer);
    }

    @Override
    public synchronized List<MessageInfo> loadItems(app.data.MessageContainer messageSource) {
        List<MessageInfo> items = super.loadItems(messageSource);
        ArrayList<MessageInfo> result = new ArrayList<>();
        ArrayList<MessageInfo> allItems = (ArrayList<MessageInfo>) items;

        if (!allItems.isEmpty()) {
            result.add(allItems.get(0));
        }
        return result;
    }
}
