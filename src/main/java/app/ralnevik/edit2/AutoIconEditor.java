/*
 * Edit model that, for an item without an icon, picks the first icon id in the icon factory's list
 * that no stored item already uses.
 */
package app.ralnevik.edit2;

import android.content.Context;

import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AutoIconEditor extends RalneVikEditModel {

    public AutoIconEditor(Context context, RalneVikItem item) {
        super(context, item);
        if (iconFactory.getIcon(item) == null) {
            pickFreeIcon();
        }
    }

    public final void pickFreeIcon() {
        RalneVikStore store = RalneVikStore.getInstance();

        List<String> icons = new ArrayList<>(Arrays.asList(this.iconFactory.iconIds));

        for(int i = 0; i < store.getItemCount(); i++) {
            RalneVikItem item = store.getItem(i);
           // List.remove(Object) drops only the first matching entry, so an id listed twice in
           // iconIds stays free after one item takes it.
           if (item != null && item.getIconKey() != null) {
               icons.remove(item.getIconKey());
           }
        }

        // When every id is taken, the item keeps no icon key.
        if (!icons.isEmpty()) {
            setIconKey(icons.get(0));
        }
    }

}
