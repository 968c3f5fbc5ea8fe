/*
 * Presents an HCI icon as a LineKey, falling back to product names where the icon has no text.
 * Both names are fixed at construction, while colours, shape, resources and z-index are read from
 * the icon on each call. A null icon gives 0 colours and z-index and null shape, resources and
 * shape type. Equality and hashing use the LineKey defaults, so icons compare by value with any
 * LineKey.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.LineKey;
import app.data.ShapeType;

import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCIProduct;
import de.talnolor.hci.model.HCIShapeType;

public class ProductIcon implements LineKey {

  public HCIIcon icon;
  public String shortName;
  public String name;

  public ProductIcon(HCIIcon icon, HCIProduct product) {
    this.icon = icon;
    this.shortName = shortNameOf(icon, product);
    this.name = nameOf(icon, product);
  }

  /**
   * Long name: the icon text, else the product name, else null.
   */
  public static String nameOf(HCIIcon icon, HCIProduct product) {
    if (icon != null && icon.getTxt() != null) {
      return icon.getTxt();
    } else {
      if (product != null) {
        return product.getName();
      } else {
        return null;
      }
    }
  }

  /**
   * Short name falls back through icon short text, product short name, icon text, product name,
   * then null; an icon with only text and a product without a short name yield the icon text.
   */
  public static String shortNameOf(HCIIcon icon, HCIProduct product) {
    if (icon != null && icon.getTxtS() != null) {
      return icon.getTxtS();
    } else {
      if (product != null && product.getNameS() != null) {
        return product.getNameS();
      } else {
        if (icon != null && icon.getTxt() != null) {
          return icon.getTxt();
        } else {
          if (product != null) {
            return product.getName();
          } else {
            return null;
          }
        }
      }
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getBackgroundColor() {
    return icon != null ? HciUtils.toArgb(icon.getBg()) : 0;
  }

  @Override
  public int getBorderColor() {
    return icon != null ? HciUtils.toArgb(icon.getBrd()) : 0;
  }

  @Override
  public int getForegroundColor() {
    return icon != null ? HciUtils.toArgb(icon.getFg()) : 0;
  }

  @Override
  public String getShapeValue() {
    // A shape resource wins over the shape enum, which is returned in its string form.
    if (icon == null) return null;
    if (icon.getShpRes() != null) return icon.getShpRes(); else if (
      icon.getShp() != null
    ) return icon.getShp().toString(); else return null;
  }

  @Override
  public ShapeType getShapeType() {
    // A null icon gives a null type, but an icon without a shape gives Unknown.
    ShapeType type = null;
    if (icon != null) {
      HCIShapeType hciType = icon.getShp();
      if (hciType != null) {
        // mapped by the declaration order of HCIShapeType
        switch (hciType.ordinal()) {
          case 0:
            type = ShapeType.Circle;
            break;
          case 1:
            type = ShapeType.Rectangle;
            break;
          case 2:
            type = ShapeType.Resource;
            break;
          default:
            type = ShapeType.Unknown;
        }
      } else {
        type = ShapeType.Unknown;
      }
    }
    return type;
  }

  @Override
  public String getResource() {
    return icon != null ? icon.getRes() : null;
  }

  @Override
  public String getShortName() {
    return shortName;
  }

  /** The icon's shape resource, which the icon is drawn on; null without one. */
  @Override
  public String getBackgroundResource() {
    return icon != null ? icon.getShpRes() : null;
  }

  @Override
  public int getZIndex() {
    // The z-index defaults to 0 when there is no icon or no value.
    return icon != null && icon.getZIdx() != null ? icon.getZIdx() : 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof LineKey) {
      return LineKey.equalsDefault(this, (LineKey) obj);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return LineKey.hashCodeDefault(this);
  }
}
