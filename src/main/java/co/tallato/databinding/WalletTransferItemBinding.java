/*
 * Binds the wallet transfer item layout: a ConstraintLayout root holding a wallet icon and three
 * text views for nickname, balance and wallet type. inflate creates the tree unattached and defers
 * to bind. bind reuses the root as the field linearLayout and checks every child id in order,
 * stopping at the first miss.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class WalletTransferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewItemWalletIcon;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewNickName;

  @NonNull
  public final TextView textViewWalletType;

  private WalletTransferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewItemWalletIcon, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView textViewBalance, @NonNull TextView textViewNickName,
      @NonNull TextView textViewWalletType) {
    this.rootView = rootView;
    this.imageViewItemWalletIcon = imageViewItemWalletIcon;
    this.linearLayout = linearLayout;
    this.textViewBalance = textViewBalance;
    this.textViewNickName = textViewNickName;
    this.textViewWalletType = textViewWalletType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.wallet_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransferItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor call and jumps straight to the exception code after the
    // block.
    missingId: {
      // This id comes from co.tallato.R, while the text view ids below come from
      // org.sdmts.pronto.R. Each must match the id value in the layout.
      id = R.id.imageViewItemWalletIcon;
      ImageView imageViewItemWalletIcon = rootView.findViewById(id);
      if (imageViewItemWalletIcon == null) {
        break missingId;
      }

      // linearLayout is the ConstraintLayout root itself, the same object as rootView. Any other
      // root class throws ClassCastException.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = org.sdmts.pronto.R.id.textViewBalance;
      TextView textViewBalance = rootView.findViewById(id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewNickName;
      TextView textViewNickName = rootView.findViewById(id);
      if (textViewNickName == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewWalletType;
      TextView textViewWalletType = rootView.findViewById(id);
      if (textViewWalletType == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned views.
      return new WalletTransferItemBinding((ConstraintLayout) rootView, imageViewItemWalletIcon,
          linearLayout, textViewBalance, textViewNickName, textViewWalletType);
    }
    // id holds whichever id broke out of the block, so getResourceName reports the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
