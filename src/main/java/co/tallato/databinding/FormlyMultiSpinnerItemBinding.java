/*
 * Holds typed references to the views of the formly_multi_spinner_item layout: a parent spinner
 * and its label, a child spinner and its label, a child input layout with its edit text, and one
 * more text view, all under a ConstraintLayout root. The inflate methods build the layout and pass
 * its root to bind. bind looks up every child by ID and either returns a binding with all seven
 * fields set or throws, naming the first view it did not find. The fields are final, so a binding
 * always refers to the same view instances.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormlyMultiSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText childEditText;

  @NonNull
  public final TextInputLayout childInputLayout;

  @NonNull
  public final TextView childLabel;

  @NonNull
  public final AppCompatSpinner childSpinner;

  @NonNull
  public final TextView parentLabel;

  @NonNull
  public final AppCompatSpinner parentSpinner;

  @NonNull
  public final TextView textView;

  private FormlyMultiSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText childEditText, @NonNull TextInputLayout childInputLayout,
      @NonNull TextView childLabel, @NonNull AppCompatSpinner childSpinner,
      @NonNull TextView parentLabel, @NonNull AppCompatSpinner parentSpinner,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.childEditText = childEditText;
    this.childInputLayout = childInputLayout;
    this.childLabel = childLabel;
    this.childSpinner = childSpinner;
    this.parentLabel = parentLabel;
    this.parentSpinner = parentSpinner;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyMultiSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyMultiSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // happens separately below, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.formly_multi_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyMultiSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out of this block leaves id naming
    // the view that was not found; for example, if childLabel is absent, id holds childLabel's ID
    // after the first two checks have passed.
    missingId: {
      id = org.sdmts.pronto.R.id.childEditText;
      TextInputEditText childEditText = rootView.findViewById(org.sdmts.pronto.R.id.childEditText);
      if (childEditText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.childInputLayout;
      TextInputLayout childInputLayout = rootView.findViewById(org.sdmts.pronto.R.id.childInputLayout);
      if (childInputLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.childLabel;
      TextView childLabel = rootView.findViewById(org.sdmts.pronto.R.id.childLabel);
      if (childLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.childSpinner;
      AppCompatSpinner childSpinner = rootView.findViewById(org.sdmts.pronto.R.id.childSpinner);
      if (childSpinner == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.parentLabel;
      TextView parentLabel = rootView.findViewById(org.sdmts.pronto.R.id.parentLabel);
      if (parentLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.parentSpinner;
      AppCompatSpinner parentSpinner = rootView.findViewById(org.sdmts.pronto.R.id.parentSpinner);
      if (parentSpinner == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textView;
      TextView textView = rootView.findViewById(org.sdmts.pronto.R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout; any other view type fails here with a
      // ClassCastException even when all seven children are present.
      return new FormlyMultiSpinnerItemBinding((ConstraintLayout) rootView, childEditText,
          childInputLayout, childLabel, childSpinner, parentLabel, parentSpinner, textView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows
    // package, type and entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
