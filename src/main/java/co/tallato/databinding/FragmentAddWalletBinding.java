/*
 * Inflates or binds the fragment_add_wallet layout and keeps typed references to a create button,
 * a nickname text field and a LinearLayout found under a CoordinatorLayout root. inflate hands the
 * fresh root to bind, which checks each required id in turn. On the first absent id it throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAddWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonCreateWallet;

  @NonNull
  public final TextInputEditText editTextWalletNickName;

  @NonNull
  public final LinearLayout linearLayout2;

  private FragmentAddWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonCreateWallet, @NonNull TextInputEditText editTextWalletNickName,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.buttonCreateWallet = buttonCreateWallet;
    this.editTextWalletNickName = editTextWalletNickName;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root rather than parent; the addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWalletBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can read which id the last
    // lookup set.
    int id;
    missingId: {
      // Lookups stop at the first null, so the order sets which id is reported: if both
      // buttonCreateWallet and linearLayout2 are missing, only buttonCreateWallet is named.
      id = org.sdmts.pronto.R.id.buttonCreateWallet;
      Button buttonCreateWallet = rootView.findViewById(id);
      if (buttonCreateWallet == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextWalletNickName;
      TextInputEditText editTextWalletNickName = rootView.findViewById(id);
      if (editTextWalletNickName == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout passes every lookup yet fails on this cast with
      // ClassCastException.
      return new FragmentAddWalletBinding((CoordinatorLayout) rootView, buttonCreateWallet,
          editTextWalletNickName, linearLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
