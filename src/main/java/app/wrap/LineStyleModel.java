package app.wrap;

import app.data.LineKey;
import app.data.LineStyleInfo;

import de.talnolor.data.TalnolorDataTypes;

/**
 * A line style read back from storage: colours, z-index, line style (SOLID unless stored) and
 * the icons at its start and end.
 */
public class LineStyleModel implements LineStyleInfo {
    public int fgColor;
    public int bgColor;
    public int borderColor;
    public int zIndex;
    public TalnolorDataTypes.LineStyle lineStyle = TalnolorDataTypes.LineStyle.SOLID;
    public LineKey startIcon;
    public LineKey endIcon;

    @Override
    public int getForegroundColor() {
        return fgColor;
    }

    @Override
    public int getBackgroundColor() {
        return bgColor;
    }

    @Override
    public int getBorderColor() {
        return borderColor;
    }

    @Override
    public int getZIndex() {
        return zIndex;
    }

    @Override
    public TalnolorDataTypes.LineStyle getStyle() {
        return lineStyle;
    }

    @Override
    public LineKey getStartRef() {
        return startIcon;
    }

    @Override
    public LineKey getEndRef() {
        return endIcon;
    }
}
