/*
 * Holds the views of the forgot-password layout: a NestedScrollView root with a button, a
 * checkmark view, a list inside a container, and a success text view. inflate builds the tree
 * without attaching, adds it to the parent only on request, and passes it to bind. bind checks the
 * five child ids in field order and throws with the name of the first one missing. The root itself
 * fills both rootView and forgotPasswordRootLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;

@SuppressWarnings("unchecked")
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button forgotPasswordButtonOk;

  @NonNull
  public final CheckMarkView forgotPasswordCheckmark;

  @NonNull
  public final LinearRecyclerView forgotPasswordList;

  @NonNull
  public final LinearLayout forgotPasswordListContainer;

  /**
   * Taken directly from the root view rather than looked up by id.
   */
  @NonNull
  public final NestedScrollView forgotPasswordRootLayout;

  @NonNull
  public final TextView forgotPasswordSuccess;

  private FragmentForgotPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull Button forgotPasswordButtonOk, @NonNull CheckMarkView forgotPasswordCheckmark,
      @NonNull LinearRecyclerView forgotPasswordList,
      @NonNull LinearLayout forgotPasswordListContainer,
      @NonNull NestedScrollView forgotPasswordRootLayout, @NonNull TextView forgotPasswordSuccess) {
    this.rootView = rootView;
    this.forgotPasswordButtonOk = forgotPasswordButtonOk;
    this.forgotPasswordCheckmark = forgotPasswordCheckmark;
    this.forgotPasswordList = forgotPasswordList;
    this.forgotPasswordListContainer = forgotPasswordListContainer;
    this.forgotPasswordRootLayout = forgotPasswordRootLayout;
    this.forgotPasswordSuccess = forgotPasswordSuccess;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that addView below does any attaching; a null parent combined
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // id holds the lookup in progress, so after a break it names the missing view; lookups stop at
    // the first miss, and the later ones never run.
    missingId: {
      id = org.sdmts.pronto.R.id.forgotPasswordButtonOk;
      Button forgotPasswordButtonOk = (Button) rootView.findViewById(id);
      if (forgotPasswordButtonOk == null) {
        break missingId;
      }
      id = org.sdmts.pronto.R.id.forgotPasswordCheckmark;
      CheckMarkView forgotPasswordCheckmark = (CheckMarkView) rootView.findViewById(id);
      if (forgotPasswordCheckmark == null) {
        break missingId;
      }
      id = org.sdmts.pronto.R.id.forgotPasswordList;
      LinearRecyclerView forgotPasswordList = (LinearRecyclerView) rootView.findViewById(id);
      if (forgotPasswordList == null) {
        break missingId;
      }
      id = org.sdmts.pronto.R.id.forgotPasswordListContainer;
      LinearLayout forgotPasswordListContainer = (LinearLayout) rootView.findViewById(id);
      if (forgotPasswordListContainer == null) {
        break missingId;
      }
      // The root layout is the root view itself, so there is no id to check and no missing case;
      // the cast throws if the root is not a NestedScrollView.
      NestedScrollView forgotPasswordRootLayout = (NestedScrollView) rootView;
      id = org.sdmts.pronto.R.id.forgotPasswordSuccess;
      TextView forgotPasswordSuccess = (TextView) rootView.findViewById(id);
      if (forgotPasswordSuccess == null) {
        break missingId;
      }
      return new FragmentForgotPasswordBinding((NestedScrollView) rootView, forgotPasswordButtonOk,
          forgotPasswordCheckmark, forgotPasswordList, forgotPasswordListContainer,
          forgotPasswordRootLayout, forgotPasswordSuccess);
    }
    // The message uses the resource name of the failed id; for example, a layout without the
    // success text view reports the forgotPasswordSuccess id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
