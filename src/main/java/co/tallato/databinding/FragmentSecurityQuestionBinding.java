/*
 * Wraps the security question screen's layout and holds direct, non-null references to its
 * checkmark, progress views, list, two buttons and two text views. The inflate overloads inflate
 * the layout and hand its root to bind. Callers that already have the view tree can call bind
 * themselves. bind looks up nine children once, in a fixed order, and fails on the first one that
 * is absent. The root is also exposed as parentConstraintLayout, so that field and getRoot return
 * the same view.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.ProgressViewLayout;

public final class FragmentSecurityQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckMarkView checkmark;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressViewLayout progressBar;

  @NonNull
  public final ProgressViewLayout progressLayout;

  @NonNull
  public final LinearRecyclerView recyclerView;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView successTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance comes from bind, which has already null-checked each view it passes
   * here.
   */
  private FragmentSecurityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckMarkView checkmark, @NonNull ConstraintLayout parentConstraintLayout,
      @NonNull ConstraintLayout parentLayout, @NonNull ProgressViewLayout progressBar,
      @NonNull ProgressViewLayout progressLayout, @NonNull LinearRecyclerView recyclerView,
      @NonNull Button signOutButton, @NonNull Button submitButton,
      @NonNull TextView successTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.parentConstraintLayout = parentConstraintLayout;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.signOutButton = signOutButton;
    this.submitButton = submitButton;
    this.successTextView = successTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the addView
    // below does the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still holds the id that
      // was not found. The first missing view in this order is the one reported: with checkmark
      // found and parentLayout absent, the message names parentLayout.
      id = org.sdmts.pronto.R.id.checkmark;
      CheckMarkView checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      // The root is used directly, not looked up. If it is not a ConstraintLayout, this cast
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

      id = org.sdmts.pronto.R.id.parentLayout;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // This id and recyclerView's come from co.tallato.data.R, the others from
      // org.sdmts.pronto.R. The layout must use ids from those same classes.
      id = co.tallato.data.R.id.progressBar;
      ProgressViewLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.progressLayout;
      ProgressViewLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = co.tallato.data.R.id.recyclerView;
      LinearRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.signOutButton;
      Button signOutButton = rootView.findViewById(id);
      if (signOutButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.successTextView;
      TextView successTextView = rootView.findViewById(id);
      if (successTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root fills both rootView and
      // parentConstraintLayout.
      return new FragmentSecurityQuestionBinding((ConstraintLayout) rootView, checkmark,
          parentConstraintLayout, parentLayout, progressBar, progressLayout, recyclerView,
          signOutButton, submitButton, successTextView, titleTextView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
