package app.style;

import de.talnolor.data.TalnolorDataTypes;

/**
 * Line styles that apply where a section gives none.
 */
public final class LineStyles {

    private LineStyles() {
    }

    /**
     * @return the style of a line that gives no style of its own: solid, as the line style models
     * default to
     */
    public static TalnolorDataTypes.LineStyle getDefaultLineStyle() {
        return TalnolorDataTypes.LineStyle.SOLID;
    }
}
