/*
 * Wraps the virtual card selection dialog layout, whose root is a RecyclerView that is also
 * exposed as virtualCardSelectorView. inflate creates it unattached and hands it to bind, which
 * performs no child lookups.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class VirtualCardSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView virtualCardSelectorView;

  private VirtualCardSelectionDialogBinding(
      @NonNull androidx.recyclerview.widget.RecyclerView rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView virtualCardSelectorView) {
    this.rootView = rootView;
    this.virtualCardSelectorView = virtualCardSelectorView;
  }

  @Override
  @NonNull
  public androidx.recyclerview.widget.RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualCardSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualCardSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.virtual_card_selection_dialog, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualCardSelectionDialogBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    androidx.recyclerview.widget.RecyclerView virtualCardSelectorView = (androidx.recyclerview.widget.RecyclerView) rootView;

    return new VirtualCardSelectionDialogBinding((androidx.recyclerview.widget.RecyclerView) rootView, virtualCardSelectorView);
  }
}
