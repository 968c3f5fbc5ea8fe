/*
 * Holds what is needed to draw one live marker for a Mover: normal and highlight bitmaps, anchor,
 * type, rank and product, plus a z-index that starts at 2503 and is returned by getZIndex. The
 * constructor routes the source through setSource, and all fields stay public and mutable.
 */
package app.map;

import android.graphics.Bitmap;

import app.data.Mover;

import de.talnolor.maps.pojo.LiveMapProduct;

public class LiveMapMarker {
  public Mover source;
  public int type;
  public Bitmap icon;
  public Bitmap highlightIcon;
  public int anchor;
  public float zIndex = 1000 + 1503;
  public int rank;
  public LiveMapProduct product;

  public LiveMapMarker(Mover source, int type, Bitmap icon, int anchor, Bitmap highlightIcon, int rank, LiveMapProduct product) {
    setSource(source);
    this.type = type;
    this.icon = icon;
    this.anchor = anchor;
    this.highlightIcon = highlightIcon;
    this.rank = rank;
    this.product = product;
  }

  public Mover getSource() {
    return source;
  }

  public float getZIndex() {
    return zIndex;
  }

  public void setSource(Mover source) {
    this.source = source;
  }
}
