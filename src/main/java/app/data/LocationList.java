/*
 * A message container whose items are message containers as well.
 */
package app.data;

import java.util.List;

public interface LocationList extends MessageContainer {
    public List<? extends MessageContainer> getItems();
}
