/*
 * Binds the progress_frame_layout_loading_view layout, whose FrameLayout root is also exposed as
 * frameLayoutLoading. It contains a negative-action text view, a button, a CircleBorderImageView,
 * an image, a ProgressViewLayout, and title and content text views. The inflate overloads build
 * the tree and bind resolves the seven children by id, in order. The first child not found stops
 * binding with a NullPointerException that names it. Callers get either a binding with every
 * reference set or no binding at all.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;

public final class ProgressFrameLayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the view under this id may be any TextView, including a Button.
   */
  @NonNull
  public final TextView btnNegativeAction;

  @NonNull
  public final Button buttonLoading;

  /**
   * Uses the circle_border_empty id and field name even though this binding is for the loading
   * layout.
   */
  @NonNull
  public final CircleBorderImageView circleBorderEmpty;

  @NonNull
  public final TextView contentLoading;

  @NonNull
  public final FrameLayout frameLayoutLoading;

  @NonNull
  public final ImageView imageViewLoading;

  @NonNull
  public final ProgressViewLayout progressViewLayoutLoading;

  @NonNull
  public final TextView titleLoading;

  private ProgressFrameLayoutLoadingViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnNegativeAction, @NonNull Button buttonLoading,
      @NonNull CircleBorderImageView circleBorderEmpty, @NonNull TextView contentLoading,
      @NonNull FrameLayout frameLayoutLoading, @NonNull ImageView imageViewLoading,
      @NonNull ProgressViewLayout progressViewLayoutLoading, @NonNull TextView titleLoading) {
    this.rootView = rootView;
    this.btnNegativeAction = btnNegativeAction;
    this.buttonLoading = buttonLoading;
    this.circleBorderEmpty = circleBorderEmpty;
    this.contentLoading = contentLoading;
    this.frameLayoutLoading = frameLayoutLoading;
    this.imageViewLoading = imageViewLoading;
    this.progressViewLayoutLoading = progressViewLayoutLoading;
    this.titleLoading = titleLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFrameLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFrameLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the FrameLayout root is returned, not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.progress_frame_layout_loading_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFrameLayoutLoadingViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Seven lookups run in the order the fields are declared. For example, if
    // progress_view_layout_loading is missing, the first five lookups succeed, id holds that
    // view's id when the block exits, and title_loading is never searched.
    missingId: {
      id = R.id.btnNegativeAction;
      TextView btnNegativeAction = rootView.findViewById(id);
      if (btnNegativeAction == null) {
        break missingId;
      }

      id = R.id.button_loading;
      Button buttonLoading = rootView.findViewById(id);
      if (buttonLoading == null) {
        break missingId;
      }

      id = R.id.circle_border_empty;
      CircleBorderImageView circleBorderEmpty = rootView.findViewById(id);
      if (circleBorderEmpty == null) {
        break missingId;
      }

      id = R.id.content_loading;
      TextView contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup or null check; a root that is not a FrameLayout
      // throws ClassCastException here, after the first four lookups.
      FrameLayout frameLayoutLoading = (FrameLayout) rootView;

      id = R.id.image_view_loading;
      ImageView imageViewLoading = rootView.findViewById(id);
      if (imageViewLoading == null) {
        break missingId;
      }

      id = R.id.progress_view_layout_loading;
      // A view with this id that is not a ProgressViewLayout throws ClassCastException, not the
      // missing-view error.
      ProgressViewLayout progressViewLayoutLoading = rootView.findViewById(id);
      if (progressViewLayoutLoading == null) {
        break missingId;
      }

      id = R.id.title_loading;
      TextView titleLoading = rootView.findViewById(id);
      if (titleLoading == null) {
        break missingId;
      }

      return new ProgressFrameLayoutLoadingViewBinding((FrameLayout) rootView, btnNegativeAction,
          buttonLoading, circleBorderEmpty, contentLoading, frameLayoutLoading, imageViewLoading,
          progressViewLayoutLoading, titleLoading);
    }
    // Reached only by a break, so id names the single view that failed; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
