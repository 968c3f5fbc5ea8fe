/*
 * A line that is both its own key and its own style: it returns the short and long names, code and
 * style given at construction, reports itself as the core and no outline, and answers 0 for every
 * size and null for shape and alternate name.
 */
package app.data;

import de.talnolor.data.TalnolorDataTypes;

public class SimpleLine implements LineStyleInfo, LineKey {
    public final String nameShort;
    public final String nameLong;
    public final String code;
    public final TalnolorDataTypes.LineStyle style;

    public SimpleLine(String nameShort, String nameLong, String code, TalnolorDataTypes.LineStyle style) {
        this.nameShort = nameShort;
        this.nameLong = nameLong;
        this.code = code;
        this.style = style;
    }

    @Override
    public String getLongName() {
        return nameLong;
    }

    @Override
    public String getShortName() {
        return nameShort;
    }

    @Override
    public TalnolorDataTypes.LineStyle getStyle() {
        return style;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public LineKey getOutline() {
        return null;
    }

    @Override
    public LineKey getCore() {
        // SimpleLine does not override equals, so the Objects.equals check on cores in
        // LineStyleInfo compares by identity.
        return this;
    }

    /**
     * Overriding the four sizes ends LineMetrics' forwarding loops, so the priority, weight, index
     * and colour getters all read 0 as well.
     */
    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getBorder() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getPadding() {
        return 0;
    }

    @Override
    public ShapeType getShape() {
        return null;
    }

    @Override
    public String getAlternateName() {
        return null;
    }
}
