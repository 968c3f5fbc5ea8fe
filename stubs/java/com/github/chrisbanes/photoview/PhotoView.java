/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by the registries here): the
 * image view that the image renderer's layout names. It shows its image like any ImageView; the
 * library's pinch-to-zoom is left out.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

  public PhotoView(Context context) {
    super(context);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
