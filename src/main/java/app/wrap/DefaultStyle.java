package app.wrap;

import app.data.LineKey;
import app.data.ShapeType;

/**
 * A product icon style that can be changed: icon and background resources, colours, z-index and
 * the short and long texts. The stored product gives the same values in its own fields (icon,
 * cfg, cbg, rbg, itxt, itxtS); where they are set they take the place of the others.
 */
public class DefaultStyle implements LineKey {
    public String res;
    public String bRes;
    public int fgColor;
    public int bgColor;
    public int borderColor;
    public int zIndex;
    public String shortName;
    public String longName;
    public int textColor;

    public String icon;
    public int cfg;
    public int cbg;
    public String rbg;
    public String itxt;
    public String itxtS;

    public DefaultStyle() {
    }

    /** Copies the given style; a null style leaves every value unset. */
    public DefaultStyle(LineKey source) {
        if (source != null) {
            res = source.getResource();
            bRes = source.getBackgroundResource();
            fgColor = source.getForegroundColor();
            bgColor = source.getBackgroundColor();
            borderColor = source.getBorderColor();
            zIndex = source.getZIndex();
            shortName = source.getShortName();
            longName = source.getLongName();
            textColor = source.getTextColor();
        }
    }

    @Override
    public String getResource() {
        return icon != null ? icon : res;
    }

    @Override
    public String getBackgroundResource() {
        return rbg != null ? rbg : bRes;
    }

    @Override
    public int getForegroundColor() {
        return cfg != 0 ? cfg : fgColor;
    }

    @Override
    public int getBackgroundColor() {
        return cbg != 0 ? cbg : bgColor;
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
    public String getShortName() {
        return itxtS != null ? itxtS : shortName;
    }

    @Override
    public String getLongName() {
        return itxt != null ? itxt : longName;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public ShapeType getShape() {
        return getResource() != null ? ShapeType.Resource : ShapeType.Unknown;
    }
}
