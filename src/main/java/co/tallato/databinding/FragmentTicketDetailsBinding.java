/*
 * Holds typed references to every view of the ticket details screen: a card, header and status
 * tag, origin-destination and price text, label and value text pairs for purchase time, first
 * activation, expiry, payment method and remaining uses, and a divider line. inflate produces the
 * tree and hands it to bind, which resolves all seventeen children in a fixed order and constructs
 * the binding only when every one is present. The class keeps no state beyond these references.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FragmentTicketDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout only after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView expiredTimeText;

  /**
   * Paired with expiredTimeText; the same Text and TextValue pairing holds for first activation,
   * payment method and remaining uses, while the purchase time pair is purchaseTimeText and
   * purchaseTimeValue.
   */
  @NonNull
  public final TextView expiredTimeTextValue;

  @NonNull
  public final TextView firstActivationText;

  @NonNull
  public final TextView firstActivationTextValue;

  @NonNull
  public final TextView labelName;

  /**
   * Typed only as View, so any widget carrying the line_view ID satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView orginDestination;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView paymentMethodTextValue;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView purchaseTimeText;

  @NonNull
  public final TextView purchaseTimeValue;

  @NonNull
  public final TextView remainingUsesText;

  @NonNull
  public final TextView remainingUsesTextValue;

  @NonNull
  public final TextView statusTag;

  @NonNull
  public final TextView ticketHeader;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentTicketDetailsBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull TextView expiredTimeText, @NonNull TextView expiredTimeTextValue,
      @NonNull TextView firstActivationText, @NonNull TextView firstActivationTextValue,
      @NonNull TextView labelName, @NonNull View lineView, @NonNull TextView orginDestination,
      @NonNull TextView paymentMethodText, @NonNull TextView paymentMethodTextValue,
      @NonNull TextView price, @NonNull TextView purchaseTimeText,
      @NonNull TextView purchaseTimeValue, @NonNull TextView remainingUsesText,
      @NonNull TextView remainingUsesTextValue, @NonNull TextView statusTag,
      @NonNull TextView ticketHeader) {
    this.rootView = rootView;
    this.card = card;
    this.expiredTimeText = expiredTimeText;
    this.expiredTimeTextValue = expiredTimeTextValue;
    this.firstActivationText = firstActivationText;
    this.firstActivationTextValue = firstActivationTextValue;
    this.labelName = labelName;
    this.lineView = lineView;
    this.orginDestination = orginDestination;
    this.paymentMethodText = paymentMethodText;
    this.paymentMethodTextValue = paymentMethodTextValue;
    this.price = price;
    this.purchaseTimeText = purchaseTimeText;
    this.purchaseTimeValue = purchaseTimeValue;
    this.remainingUsesText = remainingUsesText;
    this.remainingUsesTextValue = remainingUsesTextValue;
    this.statusTag = statusTag;
    this.ticketHeader = ticketHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true and attached afterwards by
    // addView, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is read only after a break, to name the missing
    // view.
    int id;
    missingId: {
      // IDs come from both co.tallato.R and org.sdmts.pronto.R. Each must be found inside this
      // root's subtree, or bind throws.
      id = R.id.card;
      // If a view with this ID exists but is not a CardView, the implicit generic cast throws
      // ClassCastException instead of breaking to the missing-view error.
      CardView card = rootView.findViewById(R.id.card);
      if (card == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.expiredTimeText;
      TextView expiredTimeText = rootView.findViewById(org.sdmts.pronto.R.id.expiredTimeText);
      if (expiredTimeText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.expiredTimeTextValue;
      TextView expiredTimeTextValue = rootView.findViewById(org.sdmts.pronto.R.id.expiredTimeTextValue);
      if (expiredTimeTextValue == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.firstActivationText;
      TextView firstActivationText = rootView.findViewById(org.sdmts.pronto.R.id.firstActivationText);
      if (firstActivationText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.firstActivationTextValue;
      TextView firstActivationTextValue = rootView.findViewById(org.sdmts.pronto.R.id.firstActivationTextValue);
      if (firstActivationTextValue == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.labelName;
      TextView labelName = rootView.findViewById(org.sdmts.pronto.R.id.labelName);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.orginDestination;
      TextView orginDestination = rootView.findViewById(org.sdmts.pronto.R.id.orginDestination);
      if (orginDestination == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.paymentMethodText;
      TextView paymentMethodText = rootView.findViewById(org.sdmts.pronto.R.id.paymentMethodText);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.paymentMethodTextValue;
      TextView paymentMethodTextValue = rootView.findViewById(org.sdmts.pronto.R.id.paymentMethodTextValue);
      if (paymentMethodTextValue == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.price;
      TextView price = rootView.findViewById(org.sdmts.pronto.R.id.price);
      if (price == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.purchaseTimeText;
      TextView purchaseTimeText = rootView.findViewById(org.sdmts.pronto.R.id.purchaseTimeText);
      if (purchaseTimeText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.purchaseTimeValue;
      TextView purchaseTimeValue = rootView.findViewById(org.sdmts.pronto.R.id.purchaseTimeValue);
      if (purchaseTimeValue == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.remainingUsesText;
      TextView remainingUsesText = rootView.findViewById(org.sdmts.pronto.R.id.remainingUsesText);
      if (remainingUsesText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.remainingUsesTextValue;
      TextView remainingUsesTextValue = rootView.findViewById(org.sdmts.pronto.R.id.remainingUsesTextValue);
      if (remainingUsesTextValue == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.statusTag;
      TextView statusTag = rootView.findViewById(org.sdmts.pronto.R.id.statusTag);
      if (statusTag == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.ticketHeader;
      TextView ticketHeader = rootView.findViewById(org.sdmts.pronto.R.id.ticketHeader);
      if (ticketHeader == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all seventeen lookups succeed, so a root of
      // another type with every child present throws ClassCastException here.
      return new FragmentTicketDetailsBinding((RelativeLayout) rootView, card, expiredTimeText,
          expiredTimeTextValue, firstActivationText, firstActivationTextValue, labelName, lineView,
          orginDestination, paymentMethodText, paymentMethodTextValue, price, purchaseTimeText,
          purchaseTimeValue, remainingUsesText, remainingUsesTextValue, statusTag, ticketHeader);
    }
    // Example: if the tree lacks price, the ten lookups before it succeed, id holds price's ID and
    // the message names it; the six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
