/*
 * Holds direct references to the views of the autoload payment layout, so callers need no further
 * lookups. Callers get an instance from inflate, which builds the view tree from
 * R.layout.autoload_payment and hands its root to bind, or from bind alone when the tree already
 * exists. bind looks up each required view by id under the root. It calls the private constructor
 * only after every lookup has succeeded, so every public field is non-null on any instance. The
 * first id that finds no view is reported in a NullPointerException instead.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

/**
 * Instances never change: all fields are final and are set once by the constructor, which only
 * bind calls.
 */
public final class AutoloadPaymentBinding implements ViewBinding {
  /**
   * Root of the tree. It is typed as ConstraintLayout because bind casts the root to that type,
   * and it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPaymentOption;

  @NonNull
  public final EditText editTextFirstCardAmount;

  @NonNull
  public final EditText editTextFirstCardCVV;

  @NonNull
  public final EditText editTextSecondCardAmount;

  @NonNull
  public final EditText editTextSecondCardCVV;

  @NonNull
  public final ConstraintLayout firstPaymentMethodLayout;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageViewFirstCard;

  @NonNull
  public final ImageView imageViewSecondCard;

  @NonNull
  public final View paymentBackgroundView;

  @NonNull
  public final LinearLayout paymentHeader;

  /**
   * Unlike the other fields, this one is looked up with an id from a different R class; see the
   * note in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout secondPaymentMethodLayout;

  @NonNull
  public final Switch splitPaymentSwitch;

  @NonNull
  public final TextView textViewFirstCardAmountLabel;

  @NonNull
  public final TextView textViewFirstCardExpiration;

  @NonNull
  public final TextView textViewFirstCardLabel;

  @NonNull
  public final TextView textViewFirstCardNumber;

  @NonNull
  public final TextView textViewPayment;

  @NonNull
  public final TextView textViewPaymentMessage;

  @NonNull
  public final TextView textViewPaymentState;

  @NonNull
  public final TextView textViewSecondCardAmountLabel;

  @NonNull
  public final TextView textViewSecondCardExpiration;

  @NonNull
  public final TextView textViewSecondCardLabel;

  @NonNull
  public final TextView textViewSecondCardNumber;

  @NonNull
  public final TextView textViewSwitchLabel;

  /**
   * Private, so instances come only from bind after all lookups have returned non-null views; it
   * stores each argument unchanged and does no checks of its own.
   */
  private AutoloadPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPaymentOption, @NonNull EditText editTextFirstCardAmount,
      @NonNull EditText editTextFirstCardCVV, @NonNull EditText editTextSecondCardAmount,
      @NonNull EditText editTextSecondCardCVV,
      @NonNull ConstraintLayout firstPaymentMethodLayout, @NonNull Guideline guideline3,
      @NonNull ImageView imageViewFirstCard, @NonNull ImageView imageViewSecondCard,
      @NonNull View paymentBackgroundView, @NonNull LinearLayout paymentHeader,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout secondPaymentMethodLayout,
      @NonNull Switch splitPaymentSwitch, @NonNull TextView textViewFirstCardAmountLabel,
      @NonNull TextView textViewFirstCardExpiration, @NonNull TextView textViewFirstCardLabel,
      @NonNull TextView textViewFirstCardNumber, @NonNull TextView textViewPayment,
      @NonNull TextView textViewPaymentMessage, @NonNull TextView textViewPaymentState,
      @NonNull TextView textViewSecondCardAmountLabel,
      @NonNull TextView textViewSecondCardExpiration, @NonNull TextView textViewSecondCardLabel,
      @NonNull TextView textViewSecondCardNumber, @NonNull TextView textViewSwitchLabel) {
    this.rootView = rootView;
    this.buttonPaymentOption = buttonPaymentOption;
    this.editTextFirstCardAmount = editTextFirstCardAmount;
    this.editTextFirstCardCVV = editTextFirstCardCVV;
    this.editTextSecondCardAmount = editTextSecondCardAmount;
    this.editTextSecondCardCVV = editTextSecondCardCVV;
    this.firstPaymentMethodLayout = firstPaymentMethodLayout;
    this.guideline3 = guideline3;
    this.imageViewFirstCard = imageViewFirstCard;
    this.imageViewSecondCard = imageViewSecondCard;
    this.paymentBackgroundView = paymentBackgroundView;
    this.paymentHeader = paymentHeader;
    this.progressBar = progressBar;
    this.secondPaymentMethodLayout = secondPaymentMethodLayout;
    this.splitPaymentSwitch = splitPaymentSwitch;
    this.textViewFirstCardAmountLabel = textViewFirstCardAmountLabel;
    this.textViewFirstCardExpiration = textViewFirstCardExpiration;
    this.textViewFirstCardLabel = textViewFirstCardLabel;
    this.textViewFirstCardNumber = textViewFirstCardNumber;
    this.textViewPayment = textViewPayment;
    this.textViewPaymentMessage = textViewPaymentMessage;
    this.textViewPaymentState = textViewPaymentState;
    this.textViewSecondCardAmountLabel = textViewSecondCardAmountLabel;
    this.textViewSecondCardExpiration = textViewSecondCardExpiration;
    this.textViewSecondCardLabel = textViewSecondCardLabel;
    this.textViewSecondCardNumber = textViewSecondCardNumber;
    this.textViewSwitchLabel = textViewSwitchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoloadPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoloadPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater.inflate returns the parent instead of the new root, and bind would search and
    // cast the wrong view. Passing parent still turns the root's layout_ attributes into
    // LayoutParams for that parent.
    View root = inflater.inflate(R.layout.autoload_payment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails here with
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoloadPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Because it is set before each findViewById, after a
    // break it identifies exactly the view that was missing.
    int id;
    // Labeled block: every failed lookup breaks out of it to the throw below, and its only normal
    // exit is the return at its end. Lookups run in field order, so when several views are missing
    // only the first is reported, for example buttonPaymentOption before editTextFirstCardAmount.
    missingId: {
      id = R.id.buttonPaymentOption;
      // findViewById searches rootView and all its descendants, and its result is cast to the
      // assignment type. A view with the right id but another class fails with ClassCastException,
      // not the missing-id error.
      Button buttonPaymentOption = rootView.findViewById(id);
      if (buttonPaymentOption == null) {
        break missingId;
      }

      id = R.id.editTextFirstCardAmount;
      EditText editTextFirstCardAmount = rootView.findViewById(id);
      if (editTextFirstCardAmount == null) {
        break missingId;
      }

      id = R.id.editTextFirstCardCVV;
      EditText editTextFirstCardCVV = rootView.findViewById(id);
      if (editTextFirstCardCVV == null) {
        break missingId;
      }

      id = R.id.editTextSecondCardAmount;
      EditText editTextSecondCardAmount = rootView.findViewById(id);
      if (editTextSecondCardAmount == null) {
        break missingId;
      }

      id = R.id.editTextSecondCardCVV;
      EditText editTextSecondCardCVV = rootView.findViewById(id);
      if (editTextSecondCardCVV == null) {
        break missingId;
      }

      id = R.id.firstPaymentMethodLayout;
      ConstraintLayout firstPaymentMethodLayout = rootView.findViewById(id);
      if (firstPaymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageViewFirstCard;
      ImageView imageViewFirstCard = rootView.findViewById(id);
      if (imageViewFirstCard == null) {
        break missingId;
      }

      id = R.id.imageViewSecondCard;
      ImageView imageViewSecondCard = rootView.findViewById(id);
      if (imageViewSecondCard == null) {
        break missingId;
      }

      id = R.id.paymentBackgroundView;
      View paymentBackgroundView = rootView.findViewById(id);
      if (paymentBackgroundView == null) {
        break missingId;
      }

      id = R.id.paymentHeader;
      LinearLayout paymentHeader = rootView.findViewById(id);
      if (paymentHeader == null) {
        break missingId;
      }

      // This id comes from co.tallato.data.R rather than co.tallato.R. The layout's progress bar
      // must carry that exact id or the lookup fails.
      id = co.tallato.data.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondPaymentMethodLayout;
      ConstraintLayout secondPaymentMethodLayout = rootView.findViewById(id);
      if (secondPaymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.splitPaymentSwitch;
      Switch splitPaymentSwitch = rootView.findViewById(id);
      if (splitPaymentSwitch == null) {
        break missingId;
      }

      id = R.id.textViewFirstCardAmountLabel;
      TextView textViewFirstCardAmountLabel = rootView.findViewById(id);
      if (textViewFirstCardAmountLabel == null) {
        break missingId;
      }

      id = R.id.textViewFirstCardExpiration;
      TextView textViewFirstCardExpiration = rootView.findViewById(id);
      if (textViewFirstCardExpiration == null) {
        break missingId;
      }

      id = R.id.textViewFirstCardLabel;
      TextView textViewFirstCardLabel = rootView.findViewById(id);
      if (textViewFirstCardLabel == null) {
        break missingId;
      }

      id = R.id.textViewFirstCardNumber;
      TextView textViewFirstCardNumber = rootView.findViewById(id);
      if (textViewFirstCardNumber == null) {
        break missingId;
      }

      id = R.id.textViewPayment;
      TextView textViewPayment = rootView.findViewById(id);
      if (textViewPayment == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMessage;
      TextView textViewPaymentMessage = rootView.findViewById(id);
      if (textViewPaymentMessage == null) {
        break missingId;
      }

      id = R.id.textViewPaymentState;
      TextView textViewPaymentState = rootView.findViewById(id);
      if (textViewPaymentState == null) {
        break missingId;
      }

      id = R.id.textViewSecondCardAmountLabel;
      TextView textViewSecondCardAmountLabel = rootView.findViewById(id);
      if (textViewSecondCardAmountLabel == null) {
        break missingId;
      }

      id = R.id.textViewSecondCardExpiration;
      TextView textViewSecondCardExpiration = rootView.findViewById(id);
      if (textViewSecondCardExpiration == null) {
        break missingId;
      }

      id = R.id.textViewSecondCardLabel;
      TextView textViewSecondCardLabel = rootView.findViewById(id);
      if (textViewSecondCardLabel == null) {
        break missingId;
      }

      id = R.id.textViewSecondCardNumber;
      TextView textViewSecondCardNumber = rootView.findViewById(id);
      if (textViewSecondCardNumber == null) {
        break missingId;
      }

      id = R.id.textViewSwitchLabel;
      TextView textViewSwitchLabel = rootView.findViewById(id);
      if (textViewSwitchLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast here, so no partly
      // filled binding can exist.
      return new AutoloadPaymentBinding((ConstraintLayout) rootView, buttonPaymentOption,
          editTextFirstCardAmount, editTextFirstCardCVV, editTextSecondCardAmount,
          editTextSecondCardCVV, firstPaymentMethodLayout, guideline3, imageViewFirstCard,
          imageViewSecondCard, paymentBackgroundView, paymentHeader, progressBar,
          secondPaymentMethodLayout, splitPaymentSwitch, textViewFirstCardAmountLabel,
          textViewFirstCardExpiration, textViewFirstCardLabel, textViewFirstCardNumber,
          textViewPayment, textViewPaymentMessage, textViewPaymentState,
          textViewSecondCardAmountLabel, textViewSecondCardExpiration, textViewSecondCardLabel,
          textViewSecondCardNumber, textViewSwitchLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A layout without
    // editTextFirstCardCVV breaks with id set to R.id.editTextFirstCardCVV, and the message ends
    // in id/editTextFirstCardCVV rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException, and callers that catch it find the
    // resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
