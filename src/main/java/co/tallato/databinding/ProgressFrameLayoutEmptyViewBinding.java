/*
 * Binds the progress_frame_layout_empty_view layout, whose FrameLayout root also serves as
 * frameLayoutEmpty. It contains a button, a CircleBorderImageView, and title and content text
 * views. The inflate overloads build the tree and call bind. bind resolves each child in turn and
 * throws NullPointerException naming the first one it cannot find.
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

public final class ProgressFrameLayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonEmpty;

  @NonNull
  public final CircleBorderImageView circleBorderEmpty;

  @NonNull
  public final TextView contentEmpty;

  @NonNull
  public final FrameLayout frameLayoutEmpty;

  @NonNull
  public final TextView titleEmpty;

  private ProgressFrameLayoutEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonEmpty, @NonNull CircleBorderImageView circleBorderEmpty,
      @NonNull TextView contentEmpty, @NonNull FrameLayout frameLayoutEmpty,
      @NonNull TextView titleEmpty) {
    this.rootView = rootView;
    this.buttonEmpty = buttonEmpty;
    this.circleBorderEmpty = circleBorderEmpty;
    this.contentEmpty = contentEmpty;
    this.frameLayoutEmpty = frameLayoutEmpty;
    this.titleEmpty = titleEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFrameLayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFrameLayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is returned, not the parent, and bind can cast
    // it.
    View root = inflater.inflate(R.layout.progress_frame_layout_empty_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFrameLayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Children are checked in the order button, circle border, content, title. For example, with
    // the button present but circle_border_empty absent, the message names circle_border_empty and
    // the rest are skipped.
    missingId: {
      id = R.id.button_empty;
      Button buttonEmpty = rootView.findViewById(id);
      if (buttonEmpty == null) {
        break missingId;
      }

      id = R.id.circle_border_empty;
      // A view with this id that is not a CircleBorderImageView throws ClassCastException, not the
      // missing-view error.
      CircleBorderImageView circleBorderEmpty = rootView.findViewById(id);
      if (circleBorderEmpty == null) {
        break missingId;
      }

      id = R.id.content_empty;
      TextView contentEmpty = rootView.findViewById(id);
      if (contentEmpty == null) {
        break missingId;
      }

      // This is the root, not a child, so it needs no null check; a root that is not a FrameLayout
      // fails here with ClassCastException.
      FrameLayout frameLayoutEmpty = (FrameLayout) rootView;

      id = R.id.title_empty;
      TextView titleEmpty = rootView.findViewById(id);
      if (titleEmpty == null) {
        break missingId;
      }

      return new ProgressFrameLayoutEmptyViewBinding((FrameLayout) rootView, buttonEmpty,
          circleBorderEmpty, contentEmpty, frameLayoutEmpty, titleEmpty);
    }
    // Reached only by a break, so id is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
