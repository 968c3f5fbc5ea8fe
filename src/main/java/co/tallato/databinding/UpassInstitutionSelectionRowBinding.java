/*
 * Wraps the upass institution selection row, whose layout is a single TextView that is both the
 * root and institutionName. bind does no id lookup; it only checks for null and casts.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class UpassInstitutionSelectionRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView institutionName;

  private UpassInstitutionSelectionRowBinding(@NonNull TextView rootView,
      @NonNull TextView institutionName) {
    this.rootView = rootView;
    this.institutionName = institutionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpassInstitutionSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpassInstitutionSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upass_institution_selection_row, parent, false);
    // A true attachToParent needs a non-null parent. The root is added only after being inflated
    // unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpassInstitutionSelectionRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView fails here with ClassCastException, since the row has no
    // child to find.
    TextView institutionName = (TextView) rootView;

    return new UpassInstitutionSelectionRowBinding((TextView) rootView, institutionName);
  }
}
