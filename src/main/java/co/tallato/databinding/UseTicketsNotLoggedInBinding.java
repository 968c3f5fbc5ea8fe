/*
 * Gives typed access to the use_tickets_not_logged_in layout: a sign-in button, a message, an
 * image and two LinearLayouts, one of which is the root. bind checks four child ids in order and
 * throws NullPointerException naming the first missing one. inflate only creates the view tree and
 * delegates to bind.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

public final class UseTicketsNotLoggedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUseTicketsSignIn;

  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final TextView loginMessage;

  @NonNull
  public final LinearLayout loginParentLinearLayout;

  @NonNull
  public final CircleBorderImageView useTicketsLoggedOutImage;

  private UseTicketsNotLoggedInBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUseTicketsSignIn, @NonNull LinearLayout loginLinearLayout,
      @NonNull TextView loginMessage, @NonNull LinearLayout loginParentLinearLayout,
      @NonNull CircleBorderImageView useTicketsLoggedOutImage) {
    this.rootView = rootView;
    this.btnUseTicketsSignIn = btnUseTicketsSignIn;
    this.loginLinearLayout = loginLinearLayout;
    this.loginMessage = loginMessage;
    this.loginParentLinearLayout = loginParentLinearLayout;
    this.useTicketsLoggedOutImage = useTicketsLoggedOutImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseTicketsNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseTicketsNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind always receives the layout root itself. Attaching
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.use_tickets_not_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseTicketsNotLoggedInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The value left in id when the block is exited is the one
    // reported below.
    missingId: {
      id = R.id.btn_use_tickets_sign_in;
      Button btnUseTicketsSignIn = rootView.findViewById(id);
      if (btnUseTicketsSignIn == null) {
        break missingId;
      }

      // This id comes from org.sdmts.pronto.R, not co.tallato.R. The lookup succeeds only if the
      // layout's view carries that same id value.
      id = org.sdmts.pronto.R.id.loginLinearLayout;
      LinearLayout loginLinearLayout = rootView.findViewById(id);
      if (loginLinearLayout == null) {
        break missingId;
      }

      // The remaining ids come from co.tallato.R again.
      id = R.id.loginMessage;
      TextView loginMessage = rootView.findViewById(id);
      if (loginMessage == null) {
        break missingId;
      }

      // The root doubles as loginParentLinearLayout, so the same object is stored both here and in
      // rootView. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout loginParentLinearLayout = (LinearLayout) rootView;

      id = R.id.use_tickets_logged_out_image;
      // CircleBorderImageView must match the view's actual class, or the assignment from
      // findViewById throws ClassCastException.
      CircleBorderImageView useTicketsLoggedOutImage = rootView.findViewById(id);
      if (useTicketsLoggedOutImage == null) {
        break missingId;
      }

      return new UseTicketsNotLoggedInBinding((LinearLayout) rootView, btnUseTicketsSignIn,
          loginLinearLayout, loginMessage, loginParentLinearLayout, useTicketsLoggedOutImage);
    }
    // This is reached only through a break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
