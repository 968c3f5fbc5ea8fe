/*
 * Map hint that carries a runnable action for a consumer to run, in addition to its type and text.
 */
package app.map.overlay2;

import de.talnolor.data.TalnolorDataTypes;

public class RunnableMapHint extends MapHintKey {

    public Runnable action;

    public RunnableMapHint(TalnolorDataTypes.MapHintType hintType, String hintText, Runnable action) {
        super(hintType, hintText);

        this.action = action;
    }
}
