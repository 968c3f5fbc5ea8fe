/*
 * Binds the send_ticket_to_user_dialog layout, whose root is a ConstraintLayout. It exposes the
 * email input and its wrapping TextInputLayout, the cancel and send buttons, the title and message
 * texts, a progress bar and the button row. The inflate overloads end in bind, which resolves the
 * eight children one at a time in field order and throws for the first id it cannot find. No field
 * can be null after construction, because the constructor is private and only bind calls it, and
 * it does so only after every lookup has succeeded.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SendTicketToUserDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView title;

  private SendTicketToUserDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Button cancel, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull TextView message,
      @NonNull ProgressBar progressBar, @NonNull Button send, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancel = cancel;
    this.email = email;
    this.emailLayout = emailLayout;
    this.message = message;
    this.progressBar = progressBar;
    this.send = send;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendTicketToUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendTicketToUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is attached by the explicit addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.send_ticket_to_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendTicketToUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it holds the first id
    // that resolved to no view. Later children are not searched once one is missing.
    missingId: {
      id = org.sdmts.pronto.R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.email_layout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      // The ids used here come from several different R classes. A lookup succeeds only if the
      // constant's value equals the id actually assigned in the inflated layout; otherwise this
      // view reports as missing.
      id = co.tallato.sdk.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = co.tallato.data.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only at this point, after all lookups. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only once every child has been
      // found.
      return new SendTicketToUserDialogBinding((ConstraintLayout) rootView, buttonLayout, cancel,
          email, emailLayout, message, progressBar, send, title);
    }
    // The message is built from the resource name of the id left by the break. An id with no
    // resource entry would make getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
