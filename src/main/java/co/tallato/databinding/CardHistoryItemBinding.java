/*
 * Holds typed references to the views of the card history row layout, each found once by id so
 * callers need not look them up again. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves each child and throws if any is absent; otherwise it passes them all to
 * the private constructor. getRoot then returns the same ConstraintLayout that bind received, and
 * every public field is final, so the references stay fixed for the life of the object.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class CardHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind casts the root itself, so this field and getRoot refer to the same
   * object.
   */
  @NonNull
  public final ConstraintLayout linearLayoutCardHistory;

  @NonNull
  public final Guideline separatorGuideline;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTransactionType;

  /**
   * Private so that bind is the only way to build an instance; it stores the references without
   * checking them and relies on the null tests in bind.
   */
  private CardHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayoutCardHistory, @NonNull Guideline separatorGuideline,
      @NonNull TextView textViewAmount, @NonNull TextView textViewBalance,
      @NonNull TextView textViewDescription, @NonNull TextView textViewLocation,
      @NonNull TextView textViewTime, @NonNull TextView textViewTransactionType) {
    this.rootView = rootView;
    this.linearLayoutCardHistory = linearLayoutCardHistory;
    this.separatorGuideline = separatorGuideline;
    this.textViewAmount = textViewAmount;
    this.textViewBalance = textViewBalance;
    this.textViewDescription = textViewDescription;
    this.textViewLocation = textViewLocation;
    this.textViewTime = textViewTime;
    this.textViewTransactionType = textViewTransactionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflated root comes back detached for the
   * caller to place.
   */
  @NonNull
  public static CardHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. The add happens below only on request, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.card_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any id is
      // checked.
      ConstraintLayout linearLayoutCardHistory = (ConstraintLayout) rootView;

      id = R.id.separatorGuideline;
      Guideline separatorGuideline = rootView.findViewById(id);
      if (separatorGuideline == null) {
        break missingId;
      }

      // From here on the ids come from org.sdmts.pronto.R, while separatorGuideline uses the
      // imported co.tallato.R.
      id = org.sdmts.pronto.R.id.textViewAmount;
      TextView textViewAmount = rootView.findViewById(id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewBalance;
      TextView textViewBalance = rootView.findViewById(id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewLocation;
      TextView textViewLocation = rootView.findViewById(id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewTime;
      TextView textViewTime = rootView.findViewById(id);
      if (textViewTime == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewTransactionType;
      TextView textViewTransactionType = rootView.findViewById(id);
      if (textViewTransactionType == null) {
        break missingId;
      }

      return new CardHistoryItemBinding((ConstraintLayout) rootView, linearLayoutCardHistory,
          separatorGuideline, textViewAmount, textViewBalance, textViewDescription,
          textViewLocation, textViewTime, textViewTransactionType);
    }
    // Reached only through a break, so id holds the id of the lookup that failed. For example, if
    // textViewBalance and textViewTime are both absent, the break after textViewBalance leaves its
    // id here. Only that name appears, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
