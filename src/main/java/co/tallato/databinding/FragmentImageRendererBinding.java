/*
 * Holds the views of the fragment_image_renderer layout: a LinearLayout root with a single photo
 * view child. inflate creates the tree unattached, adds it to the parent if asked, and calls bind,
 * which finds the photo view by id or throws an exception naming that id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.github.chrisbanes.photoview.PhotoView;

@SuppressWarnings("unchecked")
public final class FragmentImageRendererBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView photoView;

  private FragmentImageRendererBinding(@NonNull LinearLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageRendererBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageRendererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, and addView below does any attaching; this throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_renderer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageRendererBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, report its id.
    int id;
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = (PhotoView) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new FragmentImageRendererBinding((LinearLayout) rootView, photoView);
    }
    // The resource name of the photo view id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
