/*
 * Holds the more-options bottom sheet, a LinearLayout root with five TextView actions, each
 * exposed as a final field. An instance comes from either inflate overload or from bind on an
 * existing view; bind checks each action view by id and throws naming the first one missing. The
 * root is exposed twice, once through getRoot and once as a named field.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class MoreOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts the root view and stores it here as well.
   */
  @NonNull
  public final LinearLayout descriptionBottomSheet;

  @NonNull
  public final TextView moveToCloud;

  @NonNull
  public final TextView repurchase;

  @NonNull
  public final TextView resendReceipt;

  @NonNull
  public final TextView sendTicket;

  @NonNull
  public final TextView viewTicketDetails;

  private MoreOptionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descriptionBottomSheet, @NonNull TextView moveToCloud,
      @NonNull TextView repurchase, @NonNull TextView resendReceipt, @NonNull TextView sendTicket,
      @NonNull TextView viewTicketDetails) {
    this.rootView = rootView;
    this.descriptionBottomSheet = descriptionBottomSheet;
    this.moveToCloud = moveToCloud;
    this.repurchase = repurchase;
    this.resendReceipt = resendReceipt;
    this.sendTicket = sendTicket;
    this.viewTicketDetails = viewTicketDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the explicit addView below performs any
    // requested attach, keeping the sheet root as the returned view.
    View root = inflater.inflate(R.layout.more_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked order is move_to_cloud, repurchase, resend_receipt, send_ticket,
    // view_ticket_details; only the first absent one is reported.
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout descriptionBottomSheet = (LinearLayout) rootView;

      id = R.id.move_to_cloud;
      TextView moveToCloud = rootView.findViewById(id);
      if (moveToCloud == null) {
        break missingId;
      }

      id = R.id.repurchase;
      TextView repurchase = rootView.findViewById(id);
      if (repurchase == null) {
        break missingId;
      }

      id = R.id.resend_receipt;
      TextView resendReceipt = rootView.findViewById(id);
      if (resendReceipt == null) {
        break missingId;
      }

      id = R.id.send_ticket;
      TextView sendTicket = rootView.findViewById(id);
      if (sendTicket == null) {
        break missingId;
      }

      id = R.id.view_ticket_details;
      TextView viewTicketDetails = rootView.findViewById(id);
      if (viewTicketDetails == null) {
        break missingId;
      }

      // The same LinearLayout is passed as both the private root and descriptionBottomSheet.
      return new MoreOptionsBottomSheetBinding((LinearLayout) rootView, descriptionBottomSheet,
          moveToCloud, repurchase, resendReceipt, sendTicket, viewTicketDetails);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
