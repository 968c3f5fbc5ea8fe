/*
 * Pairs a hint type with its text as a value key; equal type and text make equal keys.
 */
package app.map.overlay2;

import de.talnolor.data.TalnolorDataTypes;

public class MapHintKey {

    public TalnolorDataTypes.MapHintType hintType;
    public String hintText;

    public MapHintKey(TalnolorDataTypes.MapHintType hintType, String hintText) {
        this.hintType = hintType;
        this.hintText = hintText;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MapHintKey)) {
            return false;
        }
        MapHintKey hintKey = (MapHintKey) obj;
        return hintType.equals(hintKey.hintType) && hintText.equals(hintKey.hintText);
    }

    /**
     * Hashing only the text stays consistent with equals; same-text keys of other types just
     * collide.
     */
    @Override
    public int hashCode() {
        return hintText.hashCode();
    }

}
