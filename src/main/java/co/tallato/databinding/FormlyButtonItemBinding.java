/*
 * Binds formly_button_item, a FrameLayout root holding a TextView button and a ProgressViewLayout.
 * The root is exposed twice, through getRoot() and the formlyButtonRoot field. bind looks up the
 * two children in order and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.ProgressViewLayout;

public final class FormlyButtonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView formlyButton;

  @NonNull
  public final ProgressViewLayout formlyButtonProgressView;

  @NonNull
  public final FrameLayout formlyButtonRoot;

  private FormlyButtonItemBinding(@NonNull FrameLayout rootView, @NonNull TextView formlyButton,
      @NonNull ProgressViewLayout formlyButtonProgressView,
      @NonNull FrameLayout formlyButtonRoot) {
    this.rootView = rootView;
    this.formlyButton = formlyButton;
    this.formlyButtonProgressView = formlyButtonProgressView;
    this.formlyButtonRoot = formlyButtonRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view as the return value. Attaching, when requested,
    // is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.formly_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyButtonItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup underway, so the single getResourceName call after the block reports
    // whichever check broke out. If formlyButton is missing, the progress view is never searched.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.formlyButton;
      TextView formlyButton = rootView.findViewById(id);
      if (formlyButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.formlyButtonProgressView;
      ProgressViewLayout formlyButtonProgressView = rootView.findViewById(id);
      if (formlyButtonProgressView == null) {
        break missingId;
      }

      // formlyButtonRoot is the root view itself, cast after both lookups, so it and getRoot()
      // refer to the same FrameLayout.
      FrameLayout formlyButtonRoot = (FrameLayout) rootView;
      return new FormlyButtonItemBinding((FrameLayout) rootView, formlyButton,
          formlyButtonProgressView, formlyButtonRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
