/*
 * ButterKnife binder that finds the image view in the fragment's root view when it is constructed,
 * and clears that field again on unbind.
 */
package co.tallato.static_resource;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class ImageRendererFragment_ViewBinding implements Unbinder {
  private ImageRendererFragment target;

  public ImageRendererFragment_ViewBinding(ImageRendererFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or the view is not an ImageView; the quoted
    // text is used in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageRendererFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
