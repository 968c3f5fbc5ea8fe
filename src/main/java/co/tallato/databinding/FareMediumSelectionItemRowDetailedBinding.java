/*
 * Binds the detailed card row for selecting a fare medium. The row's CardView root holds text
 * views for the ID, name, passes label and list, rider types and stored value, plus a
 * transfer-count group with its label and message. The inflate overloads create the card,
 * optionally attach it, and bind the card's own root. bind runs nine lookups in a fixed order and
 * throws with the resource name of the first child it can't find. It then casts the root to
 * CardView and stores it both as rootView and as virtualCardViewDetailed, so a returned binding
 * has every field non-null.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FareMediumSelectionItemRowDetailedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fareMediumID;

  @NonNull
  public final TextView fareMediumName;

  @NonNull
  public final TextView passesLabel;

  @NonNull
  public final TextView passesListText;

  @NonNull
  public final TextView riderTypes;

  @NonNull
  public final TextView storedValue;

  /**
   * A constraint layout Group is itself a view in the hierarchy, so findViewById returns it the
   * same way as the text views.
   */
  @NonNull
  public final Group transferCountGroup;

  @NonNull
  public final TextView transferCountLabel;

  @NonNull
  public final TextView transferCountMessage;

  @NonNull
  public final CardView virtualCardViewDetailed;

  private FareMediumSelectionItemRowDetailedBinding(@NonNull CardView rootView,
      @NonNull TextView fareMediumID, @NonNull TextView fareMediumName,
      @NonNull TextView passesLabel, @NonNull TextView passesListText, @NonNull TextView riderTypes,
      @NonNull TextView storedValue, @NonNull Group transferCountGroup,
      @NonNull TextView transferCountLabel, @NonNull TextView transferCountMessage,
      @NonNull CardView virtualCardViewDetailed) {
    this.rootView = rootView;
    this.fareMediumID = fareMediumID;
    this.fareMediumName = fareMediumName;
    this.passesLabel = passesLabel;
    this.passesListText = passesListText;
    this.riderTypes = riderTypes;
    this.storedValue = storedValue;
    this.transferCountGroup = transferCountGroup;
    this.transferCountLabel = transferCountLabel;
    this.transferCountMessage = transferCountMessage;
    this.virtualCardViewDetailed = virtualCardViewDetailed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FareMediumSelectionItemRowDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareMediumSelectionItemRowDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card itself rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fare_medium_selection_item_row_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the card's root keeps the lookups inside this card. Views with the same IDs in
    // sibling rows of the parent are not found.
    return bind(root);
  }

  @NonNull
  public static FareMediumSelectionItemRowDetailedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each of the nine lookups breaks out on null, and this order decides which missing ID is
    // reported when several are absent.
    missingId: {
      id = org.sdmts.pronto.R.id.fareMediumID;
      TextView fareMediumID = rootView.findViewById(id);
      if (fareMediumID == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.fareMediumName;
      TextView fareMediumName = rootView.findViewById(id);
      if (fareMediumName == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.passesLabel;
      TextView passesLabel = rootView.findViewById(id);
      if (passesLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.passesListText;
      TextView passesListText = rootView.findViewById(id);
      if (passesListText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.riderTypes;
      TextView riderTypes = rootView.findViewById(id);
      if (riderTypes == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.storedValue;
      TextView storedValue = rootView.findViewById(id);
      if (storedValue == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.transferCountGroup;
      // The Group is checked like any other child. A layout without it fails here, even though the
      // text views after it might be present.
      Group transferCountGroup = rootView.findViewById(id);
      if (transferCountGroup == null) {
        break missingId;
      }

      id = R.id.transferCountLabel;
      TextView transferCountLabel = rootView.findViewById(id);
      if (transferCountLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.transferCountMessage;
      TextView transferCountMessage = rootView.findViewById(id);
      if (transferCountMessage == null) {
        break missingId;
      }

      // Because the cast comes after all nine lookups, a root that is not a CardView fails with a
      // ClassCastException only when every child was found.
      CardView virtualCardViewDetailed = (CardView) rootView;

      // The root object is passed twice, as the typed root and as virtualCardViewDetailed.
      return new FareMediumSelectionItemRowDetailedBinding((CardView) rootView, fareMediumID,
          fareMediumName, passesLabel, passesListText, riderTypes, storedValue, transferCountGroup,
          transferCountLabel, transferCountMessage, virtualCardViewDetailed);
    }
    // This runs only on a break, and id names the child that was not found. For example, if only
    // transferCountMessage is absent, eight lookups succeed and its resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
