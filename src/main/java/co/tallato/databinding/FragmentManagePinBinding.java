/*
 * Binds the fragment_manage_pin layout: two TextInputEditText fields, two TextInputLayout views, a
 * Button and an EmptyStateLayout root. inflate creates the tree and hands the root to bind. bind
 * looks up the five required children by id, stops at the first one that is absent, and throws
 * with its resource name. The root is kept privately for getRoot() and also exposed as
 * resultStateLayout, so both give the same object.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentManagePinBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final TextInputEditText confirmPinEditText;

  @NonNull
  public final TextInputLayout confirmPinLayout;

  @NonNull
  public final TextInputEditText pinEditText;

  @NonNull
  public final TextInputLayout pinLayout;

  @NonNull
  public final EmptyStateLayout resultStateLayout;

  @NonNull
  public final Button saveButton;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private FragmentManagePinBinding(@NonNull EmptyStateLayout rootView,
      @NonNull TextInputEditText confirmPinEditText, @NonNull TextInputLayout confirmPinLayout,
      @NonNull TextInputEditText pinEditText, @NonNull TextInputLayout pinLayout,
      @NonNull EmptyStateLayout resultStateLayout, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.confirmPinEditText = confirmPinEditText;
    this.confirmPinLayout = confirmPinLayout;
    this.pinEditText = pinEditText;
    this.pinLayout = pinLayout;
    this.resultStateLayout = resultStateLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_pin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagePinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout comes from the co.tallato R class, but these ids come from the
      // org.sdmts.pronto R class. The ids in the layout must match those.
      id = org.sdmts.pronto.R.id.confirmPinEditText;
      TextInputEditText confirmPinEditText = rootView.findViewById(id);
      if (confirmPinEditText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.confirmPinLayout;
      TextInputLayout confirmPinLayout = rootView.findViewById(id);
      if (confirmPinLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.pinEditText;
      TextInputEditText pinEditText = rootView.findViewById(id);
      if (pinEditText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.pinLayout;
      TextInputLayout pinLayout = rootView.findViewById(id);
      if (pinLayout == null) {
        break missingId;
      }

      // resultStateLayout is the root cast, not a lookup. A root of another type throws
      // ClassCastException here, and only after the four input lookups have passed.
      EmptyStateLayout resultStateLayout = (EmptyStateLayout) rootView;

      id = org.sdmts.pronto.R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The first and sixth arguments are the same root, so getRoot() and resultStateLayout refer
      // to one view.
      return new FragmentManagePinBinding((EmptyStateLayout) rootView, confirmPinEditText,
          confirmPinLayout, pinEditText, pinLayout, resultStateLayout, saveButton);
    }
    // The failing id belongs to the org.sdmts.pronto R class. getResourceName resolves it through
    // the root's Resources into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
