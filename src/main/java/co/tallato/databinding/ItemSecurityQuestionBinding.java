/*
 * Binds the security question item to typed references: its text field, two labels, a spinner and
 * the text input layout around the field. inflate builds the tree from
 * R.layout.item_security_question and passes the root to bind. bind looks up the five child views,
 * and only if every one is found does it store them, with the root cast to LinearLayout, through
 * the private constructor. The fields are final, so one instance maps one inflated item for its
 * whole life.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemSecurityQuestionBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextView labelSecurityQuestion;

  @NonNull
  public final TextView selectionDownRequiredLabel;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ItemSecurityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextView labelSecurityQuestion,
      @NonNull TextView selectionDownRequiredLabel, @NonNull Spinner spinner,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.labelSecurityQuestion = labelSecurityQuestion;
    this.selectionDownRequiredLabel = selectionDownRequiredLabel;
    this.spinner = spinner;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done below through addView, so bind receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.item_security_question, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id here comes from org.sdmts.pronto.R, while the layout comes from co.tallato.R. Any id
   * that does not match the layout ends in the missing-view error. Lookups follow field order, so
   * the first absent view is the one reported.
   */
  @NonNull
  public static ItemSecurityQuestionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.editText;
      // findViewById searches the root and its descendants. If the view with this id is not a
      // TextInputEditText, the assignment throws ClassCastException before the null check is
      // reached.
      TextInputEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.labelSecurityQuestion;
      TextView labelSecurityQuestion = rootView.findViewById(id);
      if (labelSecurityQuestion == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.selectionDownRequiredLabel;
      TextView selectionDownRequiredLabel = rootView.findViewById(id);
      if (selectionDownRequiredLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all five lookups, so a wrong root type surfaces only
      // once every child has been found.
      return new ItemSecurityQuestionBinding((LinearLayout) rootView, editText,
          labelSecurityQuestion, selectionDownRequiredLabel, spinner, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
