/*
 * Binds a layout whose LinearLayout root holds an image and a progress bar. inflate builds the
 * layout and hands its root to bind. bind finds image, reuses the root as imageItemPassRoot, then
 * finds progressBar. It builds the instance once both are present and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ImageItemPassViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageItemPassRoot;

  @NonNull
  public final ProgressBar progressBar;

  private ImageItemPassViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout imageItemPassRoot, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.image = image;
    this.imageItemPassRoot = imageItemPassRoot;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemPassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemPassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.image_item_pass_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemPassViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image is looked up first, so it is the one reported when both children are absent.
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // This field and getRoot are the same object; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout imageItemPassRoot = (LinearLayout) rootView;

      // This ID comes from a different R class than image's. findViewById matches only the integer
      // value, so the progress bar in the layout must carry that same ID, and the view found there
      // must be a ProgressBar or the cast fails.
      id = co.tallato.data.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ImageItemPassViewBinding((LinearLayout) rootView, image, imageItemPassRoot,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
