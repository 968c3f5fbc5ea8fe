/*
 * Keeps a separate ArrayList copy of the list given to its constructor.
 */
package app.util2;

import java.util.ArrayList;
import java.util.List;

public class CopyableList<T> {

    public List<T> items;

    public CopyableList(List<T> items) {
        this.items = new ArrayList<T>();
        this.items.addAll(items);
    }

}
