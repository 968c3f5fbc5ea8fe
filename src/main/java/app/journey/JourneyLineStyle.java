/*
 * Adapts an HCI drawable line style to LineStyleInfo, taking start and end icons from the shared
 * icon table together with the line's product. A null style gives a solid line, zero colours, zero
 * z-index and no icons. Equality and hashing go through the LineStyleInfo helpers, so any two
 * LineStyleInfo implementations can compare equal.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.LineKey;
import app.data.LineStyleInfo;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIDrawableLineStyle;
import de.talnolor.hci.model.HCIDrawableLineStyleType;
import de.talnolor.hci.model.HCIProduct;

public class JourneyLineStyle implements LineStyleInfo {

  public HCIDrawableLineStyle style;
  public LineKey startIcon;
  public LineKey endIcon;

  public JourneyLineStyle() {}

  public JourneyLineStyle(
    HCICommon common,
    HCIDrawableLineStyle style,
    HCIProduct product
  ) {
    this.style = style;
    // Icons are made only when a style exists; without one both stay null.
    if (style != null) {
      this.startIcon =
        new ProductIcon(HciUtils.getOrNull(common.getIcoL(), style.getSIcoX()), product);
      this.endIcon =
        new ProductIcon(HciUtils.getOrNull(common.getIcoL(), style.getEIcoX()), product);
    }
  }

  @Override
  public TalnolorDataTypes.LineStyle getStyle() {
    HCIDrawableLineStyleType type = style != null ? style.getType() : null;
    // Only DOT maps to dotted; any other type, or a missing style or type, is drawn solid.
    if (type == HCIDrawableLineStyleType.DOT) {
      return TalnolorDataTypes.LineStyle.DOTTED;
    } else {
      return TalnolorDataTypes.LineStyle.SOLID;
    }
  }

  @Override
  public int getBackgroundColor() {
    return style != null ? HciUtils.toArgb(style.getBg()) : 0;
  }

  @Override
  public int getForegroundColor() {
    // The foreground colour is always 0, whatever the style holds.
    return 0;
  }

  @Override
  public int getBorderColor() {
    return style != null ? HciUtils.toArgb(style.getBrd()) : 0;
  }

  @Override
  public int getZIndex() {
    return style != null && style.getZIdx() != null ? style.getZIdx() : 0;
  }

  @Override
  public LineKey getEndIcon() {
    return endIcon;
  }

  @Override
  public LineKey getStartIcon() {
    return startIcon;
  }

  @Override
  public boolean equals(Object obj) {
    // Accepts any LineStyleInfo, not only JourneyLineStyle, so equality works across
    // implementations.
    if (obj instanceof LineStyleInfo) {
      return LineStyleInfo.areEqual(
        this,
        (LineStyleInfo) obj
      );
    }
    return false;
  }

  @Override
  public int hashCode() {
    return LineStyleInfo.hashCodeOf(this);
  }
}
