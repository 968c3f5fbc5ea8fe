/*
 * Mutable line style holder whose defaults are the SOLID style and zero ranges, weight and
 * priority; it can be filled from another style or seeded from a line key. Equality and hash code
 * both go through the static helpers on LineStyleInfo, so instances compare by those helpers'
 * rules rather than by identity.
 */
package app.wrap;

import de.talnolor.data.TalnolorDataTypes;
import app.data.LineKey;
import app.data.LineStyleInfo;

import de.talnolor.data.TalnolorDataTypes.LineStyle;

public class DefaultLineStyleInfo implements LineStyleInfo {
    public int minIndex = 0;
    public int maxIndex = 0;
    public int weight = 0;
    public int priority = 0;
    public TalnolorDataTypes.LineStyle style;
    public LineKey startRef;
    public LineKey endRef;

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public int getWeight() {
        return this.weight;
    }

    @Override
    public int getMinIndex() {
        return this.minIndex;
    }

    @Override
    public int getMaxIndex() {
        return this.maxIndex;
    }

    public boolean equals(Object obj) {
        // Keep equals and hashCode on the same LineStyleInfo helpers so that equal objects hash
        // alike.
        if (obj instanceof LineStyleInfo) {
            return LineStyleInfo.areEqual(this, (LineStyleInfo) obj);
        }
        return false;
    }

    @Override
    public TalnolorDataTypes.LineStyle getStyle() {
        return this.style;
    }

    @Override
    public LineKey getStartRef() {
        return this.startRef;
    }

    @Override
    public LineKey getEndRef() {
        return this.endRef;
    }

    public int hashCode() {
        return LineStyleInfo.hashCodeOf(this);
    }

    public DefaultLineStyleInfo() {
        this.style = TalnolorDataTypes.LineStyle.SOLID;
    }

    public DefaultLineStyleInfo(LineStyleInfo source) {
        this.style = TalnolorDataTypes.LineStyle.SOLID;
        // Copies ranges, weight, style and both refs; priority stays 0, and a null source leaves
        // all defaults.
        if (source != null) {
            this.minIndex = source.getMinIndex();
            this.maxIndex = source.getMaxIndex();
            this.weight = source.getWeight();
            // A source with a null style replaces the SOLID default with null.
            this.style = source.getStyle();
            this.startRef = source.getStartRef();
            this.endRef = source.getEndRef();
        }
    }

    public DefaultLineStyleInfo(LineKey ref) {
        this.style = TalnolorDataTypes.LineStyle.SOLID;
        // The key supplies the ranges and weight and becomes the start ref, while the end ref
        // stays null.
        if (ref != null) {
            this.minIndex = ref.getMinIndex();
            this.maxIndex = ref.getMaxIndex();
            this.weight = ref.getWeight();
            this.startRef = ref;
        }
    }
}
