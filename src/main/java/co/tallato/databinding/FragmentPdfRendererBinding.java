/*
 * Binds the PDF renderer layout, whose root is a LinearLayout, to typed references for its image
 * and the next and previous buttons. inflate creates the tree and passes its root to bind; bind
 * stops at the first missing view and throws with that view's resource name.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FragmentPdfRendererBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only holds the references; it does not draw anything into the image or wire up
   * the buttons.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final Button next;

  @NonNull
  public final Button previous;

  private FragmentPdfRendererBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull Button next, @NonNull Button previous) {
    this.rootView = rootView;
    this.image = image;
    this.next = next;
    this.previous = previous;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfRendererBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfRendererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than parent because attachToRoot is false; if attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pdf_renderer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfRendererBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run image, next, previous, and the first one that is null decides the reported id.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = rootView.findViewById(R.id.previous);
      if (previous == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all three
      // lookups have succeeded.
      return new FragmentPdfRendererBinding((LinearLayout) rootView, image, next, previous);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
