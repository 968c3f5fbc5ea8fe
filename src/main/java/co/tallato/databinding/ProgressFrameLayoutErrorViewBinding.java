/*
 * Binds the progress_frame_layout_error_view layout, whose FrameLayout root is also exposed as
 * frameLayoutError. It contains a retry-style button, a CircleBorderImageView, and title and
 * content text views. The inflate overloads create the tree and bind looks up each child by id.
 * Binding stops at the first child not found with a NullPointerException that names it.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

public final class ProgressFrameLayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonError;

  @NonNull
  public final CircleBorderImageView circleBorderError;

  @NonNull
  public final TextView contentError;

  @NonNull
  public final FrameLayout frameLayoutError;

  @NonNull
  public final TextView titleError;

  private ProgressFrameLayoutErrorViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonError, @NonNull CircleBorderImageView circleBorderError,
      @NonNull TextView contentError, @NonNull FrameLayout frameLayoutError,
      @NonNull TextView titleError) {
    this.rootView = rootView;
    this.buttonError = buttonError;
    this.circleBorderError = circleBorderError;
    this.contentError = contentError;
    this.frameLayoutError = frameLayoutError;
    this.titleError = titleError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFrameLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFrameLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout root as the return value even when a parent is given for
    // layout params.
    View root = inflater.inflate(R.layout.progress_frame_layout_error_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFrameLayoutErrorViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order button, circle border, content, title. If only title_error is
    // missing, the first three succeed and the message names title_error.
    missingId: {
      id = R.id.button_error;
      Button buttonError = rootView.findViewById(id);
      if (buttonError == null) {
        break missingId;
      }

      id = R.id.circle_border_error;
      // findViewById's result is cast to CircleBorderImageView; a different view type under this
      // id throws ClassCastException.
      CircleBorderImageView circleBorderError = rootView.findViewById(id);
      if (circleBorderError == null) {
        break missingId;
      }

      id = R.id.content_error;
      TextView contentError = rootView.findViewById(id);
      if (contentError == null) {
        break missingId;
      }

      // The error frame is the root itself, so it cannot be missing; a root that is not a
      // FrameLayout fails here.
      FrameLayout frameLayoutError = (FrameLayout) rootView;

      id = R.id.title_error;
      TextView titleError = rootView.findViewById(id);
      if (titleError == null) {
        break missingId;
      }

      return new ProgressFrameLayoutErrorViewBinding((FrameLayout) rootView, buttonError,
          circleBorderError, contentError, frameLayoutError, titleError);
    }
    // id holds the failed lookup's id, and only failures pay for the resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
