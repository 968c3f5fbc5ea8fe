/*
 * Copies the visible sections of a connection at construction and turns them into a list of items,
 * with one buildItem call per section index. Train parts marked hidden are skipped unless the
 * SHOW_HIDDEN_FOOTWALKS setting is on. Subclasses add items to the items list. getSection returns
 * null outside the list, so a subclass can look at index i + 1 without a bounds check.
 */
package app.search.adapter;

import android.content.Context;

import app.config.AppConfig;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.TrainPart;
import app.kids.request.MapContextHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSectionAdapter<T> {

    public MapContextHolder contextHolder;
    public final Context context;
    public final List<ConnectionPart> sections = new ArrayList<>();
    public List<T> items;

    public BaseSectionAdapter(Context context, Connection journey) {
        this.context = context;
        this.contextHolder = new MapContextHolder(context);
        addSections(journey);
    }

    /**
     * Each call starts a new list, so items from earlier calls are not carried over.
     */
    public List<T> buildItems() {
        items = new ArrayList<>();
        for(int i = 0; i < sections.size(); i++) {
            buildItem(i);
        }
        return items;
    }

    public abstract void buildItem(int i);

    public ConnectionPart getSection(int position) {
        return position >= 0 && position < sections.size() ? sections.get(position) : null;
    }

    public final void addSections(Connection journey) {
        for(int i = 0; i < journey.getSectionCount(); i++) {
            if(!(journey.getSection(i) instanceof TrainPart) || !((TrainPart) journey.getSection(i)).isHidden() || AppConfig.instance2.config.getBoolean("SHOW_HIDDEN_FOOTWALKS", false))
                sections.add(journey.getSection(i));
        }
    }

}
