/*
 * Binds a ticket receipt card whose root is a CardView, exposing the root and nine child views as
 * typed fields, including a discount row with its value and label. inflate creates the card
 * against an optional parent, attaches it only on request, and passes the new root to bind. bind
 * casts the root, then finds each child by id in a fixed order; the first lookup that returns null
 * ends the search and leads to an exception naming that id. A returned binding holds every view,
 * so callers can read its fields without null checks.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ReceiptTicketItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; both come from the root passed to bind.
   */
  @NonNull
  public final CardView cvReceiptTicketItem;

  /**
   * Container of the discount value and label views; it is looked up separately from them, so all
   * three must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout linearLayoutDiscount;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewDiscountLabel;

  @NonNull
  public final TextView ticketLicenceSpot;

  @NonNull
  public final TextView ticketOriginDestination;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView ticketSubType;

  @NonNull
  public final TextView ticketTitle;

  @NonNull
  public final TextView ticketUseByDate;

  private ReceiptTicketItemBinding(@NonNull CardView rootView,
      @NonNull CardView cvReceiptTicketItem, @NonNull LinearLayout linearLayoutDiscount,
      @NonNull TextView textViewDiscount, @NonNull TextView textViewDiscountLabel,
      @NonNull TextView ticketLicenceSpot, @NonNull TextView ticketOriginDestination,
      @NonNull TextView ticketPrice, @NonNull TextView ticketSubType,
      @NonNull TextView ticketTitle, @NonNull TextView ticketUseByDate) {
    this.rootView = rootView;
    this.cvReceiptTicketItem = cvReceiptTicketItem;
    this.linearLayoutDiscount = linearLayoutDiscount;
    this.textViewDiscount = textViewDiscount;
    this.textViewDiscountLabel = textViewDiscountLabel;
    this.ticketLicenceSpot = ticketLicenceSpot;
    this.ticketOriginDestination = ticketOriginDestination;
    this.ticketPrice = ticketPrice;
    this.ticketSubType = ticketSubType;
    this.ticketTitle = ticketTitle;
    this.ticketUseByDate = ticketUseByDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater while passing false keeps the card unattached but lets
    // its layout params come from the parent.
    View root = inflater.inflate(R.layout.receipt_ticket_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptTicketItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any id is set, so a root that is not a CardView fails with a
      // ClassCastException instead of the missing-view message.
      CardView cvReceiptTicketItem = (CardView) rootView;

      // Children are searched in declaration order; if ticketPrice were absent, the block would be
      // left with id set to its value and ticketSubType, ticketTitle and ticketUseByDate would not
      // be looked up.
      id = org.sdmts.pronto.R.id.linearLayoutDiscount;
      LinearLayout linearLayoutDiscount = rootView.findViewById(id);
      if (linearLayoutDiscount == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewDiscount;
      TextView textViewDiscount = rootView.findViewById(id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewDiscountLabel;
      TextView textViewDiscountLabel = rootView.findViewById(id);
      if (textViewDiscountLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.ticketLicenceSpot;
      TextView ticketLicenceSpot = rootView.findViewById(id);
      if (ticketLicenceSpot == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.ticketOriginDestination;
      TextView ticketOriginDestination = rootView.findViewById(id);
      if (ticketOriginDestination == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.ticketPrice;
      TextView ticketPrice = rootView.findViewById(id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.ticketSubType;
      TextView ticketSubType = rootView.findViewById(id);
      if (ticketSubType == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.ticketTitle;
      TextView ticketTitle = rootView.findViewById(id);
      if (ticketTitle == null) {
        break missingId;
      }

      id = R.id.ticketUseByDate;
      TextView ticketUseByDate = rootView.findViewById(id);
      if (ticketUseByDate == null) {
        break missingId;
      }

      return new ReceiptTicketItemBinding((CardView) rootView, cvReceiptTicketItem,
          linearLayoutDiscount, textViewDiscount, textViewDiscountLabel, ticketLicenceSpot,
          ticketOriginDestination, ticketPrice, ticketSubType, ticketTitle, ticketUseByDate);
    }
    // getResourceName turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
