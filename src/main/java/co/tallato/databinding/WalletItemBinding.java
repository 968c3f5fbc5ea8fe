/*
 * Binds the wallet item layout: a LinearLayout root with a card image, a nickname, a balance and a
 * load-money text. bind resolves the four children by id, reusing the root as linearLayout. It
 * throws NullPointerException naming the first id it cannot find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class WalletItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final AppCompatTextView textViewLoadMoney;

  @NonNull
  public final TextView textViewNickName;

  private WalletItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCard,
      @NonNull LinearLayout linearLayout, @NonNull TextView textViewBalance,
      @NonNull AppCompatTextView textViewLoadMoney, @NonNull TextView textViewNickName) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.linearLayout = linearLayout;
    this.textViewBalance = textViewBalance;
    this.textViewLoadMoney = textViewLoadMoney;
    this.textViewNickName = textViewNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind sees the layout root. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id looked up in this method comes from org.sdmts.pronto.R, while inflate uses
      // co.tallato.R.layout. Each lookup succeeds only if the inflated view carries that id value.
      id = org.sdmts.pronto.R.id.imageViewCard;
      ImageView imageViewCard = rootView.findViewById(id);
      if (imageViewCard == null) {
        break missingId;
      }

      // The root is stored both as rootView and as linearLayout. A root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.textViewBalance;
      TextView textViewBalance = rootView.findViewById(id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewLoadMoney;
      // textViewLoadMoney is typed as AppCompatTextView, so a plain TextView with that id would
      // throw ClassCastException on assignment.
      AppCompatTextView textViewLoadMoney = rootView.findViewById(id);
      if (textViewLoadMoney == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewNickName;
      TextView textViewNickName = rootView.findViewById(id);
      if (textViewNickName == null) {
        break missingId;
      }

      return new WalletItemBinding((LinearLayout) rootView, imageViewCard, linearLayout,
          textViewBalance, textViewLoadMoney, textViewNickName);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
