/*
 * Binds one card entry of the fund-transfer list, built from R.layout.card_fund_transfer_item with
 * a LinearLayout root, to an image view and two text views. inflate creates the tree and hands the
 * root to bind. bind looks up the three child views, exits to one throw on the first that is
 * missing, and otherwise constructs the binding. The root is exposed both through getRoot and as
 * the public linearLayout field.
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
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class CardFundTransferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewCardType;

  @NonNull
  public final TextView textViewLastFour;

  private CardFundTransferItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCard, @NonNull LinearLayout linearLayout,
      @NonNull TextView textViewCardType, @NonNull TextView textViewLastFour) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.linearLayout = linearLayout;
    this.textViewCardType = textViewCardType;
    this.textViewLastFour = textViewLastFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFundTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFundTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root. With true it would return
    // parent, and bind's LinearLayout cast and lookups would act on the parent instead.
    View root = inflater.inflate(R.layout.card_fund_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFundTransferItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All ids here come from org.sdmts.pronto.R rather than co.tallato.R, so the layout's views
      // must use the ids defined there.
      id = org.sdmts.pronto.R.id.imageViewCard;
      ImageView imageViewCard = rootView.findViewById(id);
      if (imageViewCard == null) {
        break missingId;
      }

      // The cast runs after the imageViewCard lookup, so a missing imageViewCard is reported
      // before a root of the wrong type is detected.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.textViewCardType;
      TextView textViewCardType = rootView.findViewById(id);
      if (textViewCardType == null) {
        break missingId;
      }

      // Example: if textViewCardType is present but textViewLastFour is not, id ends as the
      // textViewLastFour id and the exception message names it.
      id = org.sdmts.pronto.R.id.textViewLastFour;
      TextView textViewLastFour = rootView.findViewById(id);
      if (textViewLastFour == null) {
        break missingId;
      }

      return new CardFundTransferItemBinding((LinearLayout) rootView, imageViewCard, linearLayout,
          textViewCardType, textViewLastFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
