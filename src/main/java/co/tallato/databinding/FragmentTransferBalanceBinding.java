/*
 * Holds direct references to the views of the transfer-balance layout, whose root is an
 * EmptyStateLayout. Both inflate methods inflate R.layout.fragment_transfer_balance and pass the
 * result to bind. bind looks up each required child by id and throws a NullPointerException naming
 * the first one it can't find. Each field is final and set once by the private constructor;
 * rootView and emptyStateLayout hold the same view.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentTransferBalanceBinding implements ViewBinding {
  /**
   * This is the view getRoot returns, and bind passes the same object as emptyStateLayout.
   */
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final TextView cardBalance;

  @NonNull
  public final TextView cardBalanceErrorMsg;

  @NonNull
  public final TextView cardBalanceLabel;

  /**
   * This one is not found by id: bind casts the root view itself.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final ImageView fromCardArrow;

  @NonNull
  public final TextView fromCardTextView;

  @NonNull
  public final TextView newBalanceErrorMsg;

  @NonNull
  public final TextView newCardBalanceLabel;

  @NonNull
  public final TextView newCardBalanceTextView;

  @NonNull
  public final TextView newCardLable;

  @NonNull
  public final TextView selectionLabel;

  @NonNull
  public final ImageView toCardArrow;

  @NonNull
  public final TextView toCardTextView;

  /**
   * The declared type must match the layout's view, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button transferBalance;

  @NonNull
  public final View underLineCardBalance;

  @NonNull
  public final View underLineFromCard;

  @NonNull
  public final View underLineNewCardBalance;

  @NonNull
  public final View underLineToCard;

  @NonNull
  public final View underLineValueToTransfer;

  @NonNull
  public final EditText valueToTransferEditText;

  @NonNull
  public final TextView valueToTransferLabel;

  /**
   * The constructor is private, so instances come only from bind after every view has been checked
   * non-null. The argument order must match bind's call.
   */
  private FragmentTransferBalanceBinding(@NonNull EmptyStateLayout rootView,
      @NonNull TextView cardBalance, @NonNull TextView cardBalanceErrorMsg,
      @NonNull TextView cardBalanceLabel, @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull ImageView fromCardArrow, @NonNull TextView fromCardTextView,
      @NonNull TextView newBalanceErrorMsg, @NonNull TextView newCardBalanceLabel,
      @NonNull TextView newCardBalanceTextView, @NonNull TextView newCardLable,
      @NonNull TextView selectionLabel, @NonNull ImageView toCardArrow,
      @NonNull TextView toCardTextView, @NonNull Button transferBalance,
      @NonNull View underLineCardBalance, @NonNull View underLineFromCard,
      @NonNull View underLineNewCardBalance, @NonNull View underLineToCard,
      @NonNull View underLineValueToTransfer, @NonNull EditText valueToTransferEditText,
      @NonNull TextView valueToTransferLabel) {
    this.rootView = rootView;
    this.cardBalance = cardBalance;
    this.cardBalanceErrorMsg = cardBalanceErrorMsg;
    this.cardBalanceLabel = cardBalanceLabel;
    this.emptyStateLayout = emptyStateLayout;
    this.fromCardArrow = fromCardArrow;
    this.fromCardTextView = fromCardTextView;
    this.newBalanceErrorMsg = newBalanceErrorMsg;
    this.newCardBalanceLabel = newCardBalanceLabel;
    this.newCardBalanceTextView = newCardBalanceTextView;
    this.newCardLable = newCardLable;
    this.selectionLabel = selectionLabel;
    this.toCardArrow = toCardArrow;
    this.toCardTextView = toCardTextView;
    this.transferBalance = transferBalance;
    this.underLineCardBalance = underLineCardBalance;
    this.underLineFromCard = underLineFromCard;
    this.underLineNewCardBalance = underLineNewCardBalance;
    this.underLineToCard = underLineToCard;
    this.underLineValueToTransfer = underLineValueToTransfer;
    this.valueToTransferEditText = valueToTransferEditText;
    this.valueToTransferLabel = valueToTransferLabel;
  }

  /**
   * The return type is narrowed so callers get the EmptyStateLayout without casting.
   */
  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, because with true it would return the parent rather
    // than the layout root that bind needs. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_transfer_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBalanceBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // Every failing check breaks out of this block with id holding the id it just tried. The only
    // normal way out is the return at its end.
    missingId: {
      // Lookups run in field order, so the first missing view is the one reported. For example, if
      // both cardBalance and transferBalance are absent, the message names cardBalance.
      id = R.id.cardBalance;
      TextView cardBalance = rootView.findViewById(id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.cardBalanceErrorMsg;
      TextView cardBalanceErrorMsg = rootView.findViewById(id);
      if (cardBalanceErrorMsg == null) {
        break missingId;
      }

      id = R.id.cardBalanceLabel;
      TextView cardBalanceLabel = rootView.findViewById(id);
      if (cardBalanceLabel == null) {
        break missingId;
      }

      // The root must itself be an EmptyStateLayout, or this cast throws ClassCastException
      // instead of the missing-view error.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.fromCardArrow;
      ImageView fromCardArrow = rootView.findViewById(id);
      if (fromCardArrow == null) {
        break missingId;
      }

      id = R.id.fromCardTextView;
      TextView fromCardTextView = rootView.findViewById(id);
      if (fromCardTextView == null) {
        break missingId;
      }

      id = R.id.newBalanceErrorMsg;
      TextView newBalanceErrorMsg = rootView.findViewById(id);
      if (newBalanceErrorMsg == null) {
        break missingId;
      }

      id = R.id.newCardBalanceLabel;
      TextView newCardBalanceLabel = rootView.findViewById(id);
      if (newCardBalanceLabel == null) {
        break missingId;
      }

      id = R.id.newCardBalanceTextView;
      TextView newCardBalanceTextView = rootView.findViewById(id);
      if (newCardBalanceTextView == null) {
        break missingId;
      }

      id = R.id.newCardLable;
      TextView newCardLable = rootView.findViewById(id);
      if (newCardLable == null) {
        break missingId;
      }

      id = R.id.selectionLabel;
      TextView selectionLabel = rootView.findViewById(id);
      if (selectionLabel == null) {
        break missingId;
      }

      id = R.id.toCardArrow;
      ImageView toCardArrow = rootView.findViewById(id);
      if (toCardArrow == null) {
        break missingId;
      }

      id = R.id.toCardTextView;
      TextView toCardTextView = rootView.findViewById(id);
      if (toCardTextView == null) {
        break missingId;
      }

      // findViewById takes its type from the variable, so a view of another class at this id
      // throws ClassCastException here.
      id = R.id.transferBalance;
      Button transferBalance = rootView.findViewById(id);
      if (transferBalance == null) {
        break missingId;
      }

      id = R.id.underLineCardBalance;
      View underLineCardBalance = rootView.findViewById(id);
      if (underLineCardBalance == null) {
        break missingId;
      }

      id = R.id.underLineFromCard;
      View underLineFromCard = rootView.findViewById(id);
      if (underLineFromCard == null) {
        break missingId;
      }

      id = R.id.underLineNewCardBalance;
      View underLineNewCardBalance = rootView.findViewById(id);
      if (underLineNewCardBalance == null) {
        break missingId;
      }

      id = R.id.underLineToCard;
      View underLineToCard = rootView.findViewById(id);
      if (underLineToCard == null) {
        break missingId;
      }

      id = R.id.underLineValueToTransfer;
      View underLineValueToTransfer = rootView.findViewById(id);
      if (underLineValueToTransfer == null) {
        break missingId;
      }

      // The view must be an EditText, because the field exposes that type.
      id = R.id.valueToTransferEditText;
      EditText valueToTransferEditText = rootView.findViewById(id);
      if (valueToTransferEditText == null) {
        break missingId;
      }

      // This is the last lookup: getting past it means every required view was found.
      id = R.id.valueToTransferLabel;
      TextView valueToTransferLabel = rootView.findViewById(id);
      if (valueToTransferLabel == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as emptyStateLayout.
      return new FragmentTransferBalanceBinding((EmptyStateLayout) rootView, cardBalance,
          cardBalanceErrorMsg, cardBalanceLabel, emptyStateLayout, fromCardArrow, fromCardTextView,
          newBalanceErrorMsg, newCardBalanceLabel, newCardBalanceTextView, newCardLable,
          selectionLabel, toCardArrow, toCardTextView, transferBalance, underLineCardBalance,
          underLineFromCard, underLineNewCardBalance, underLineToCard, underLineValueToTransfer,
          valueToTransferEditText, valueToTransferLabel);
    }
    // id is the one the failing check set. getResourceName gives the full package:type/entry form,
    // for example ending in id/fromCardArrow.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, so callers see a missing view the same way as a
    // null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
