/*
 * Holds direct references to the views of the account-delete screen, so callers reach them through
 * final fields instead of repeated lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the tree from R.layout.fragment_account_delete and may attach it to
 * a parent. bind finds each required child by id, and the constructor only stores the results. No
 * state is shared beyond those references, and getRoot returns the top-level scroll view the
 * caller shows as the screen's content.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.ProgressViewLayout;

public final class FragmentAccountDeleteBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed NestedScrollView because bind casts the root to that type, so a
   * layout whose top element is another type fails with ClassCastException during bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CardView cardViewDeleteAccountTitle;

  @NonNull
  public final CardView cardViewPaymentMethodSpinnerDeleteAccount;

  @NonNull
  public final ConstraintLayout constraintLayoutDeactivateAccount;

  @NonNull
  public final Button deleteAccountButtonOk;

  @NonNull
  public final CheckMarkView deleteAccountCheckmark;

  /**
   * Always the same object as rootView, because bind, the only caller of the constructor, passes
   * the inflated root for both parameters.
   */
  @NonNull
  public final NestedScrollView deleteAccountRootLayout;

  @NonNull
  public final TextView deleteAccountSuccess;

  @NonNull
  public final LinearLayout deleteAccountSuccessContainer;

  @NonNull
  public final TextView deleteAccountSuccessMessage;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView deleteMessageTextView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references in the layout, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupDeleteAccount;

  @NonNull
  public final Group groupPaymentMethod;

  @NonNull
  public final ImageView imageViewPaymentCardIcon;

  @NonNull
  public final ImageView imageViewPaymentMethodNotFound;

  @NonNull
  public final ProgressViewLayout loadingProgressLayout;

  @NonNull
  public final TextView textViewChangePaymentMethod;

  @NonNull
  public final TextView textViewMessageSelectPaymentMethod;

  @NonNull
  public final TextView textViewPaymentCardExpiry;

  @NonNull
  public final TextView textViewPaymentCardLastFourDigitAndNickName;

  @NonNull
  public final TextView textViewPaymentMethodNotFound;

  @NonNull
  public final TextView transferFundTextView;

  @NonNull
  public final LinearRecyclerView walletFundTransferRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null and found under the root; the constructor does no view work of its own.
   */
  private FragmentAccountDeleteBinding(@NonNull NestedScrollView rootView, @NonNull Button cancelButton,
      @NonNull CardView cardViewDeleteAccountTitle,
      @NonNull CardView cardViewPaymentMethodSpinnerDeleteAccount,
      @NonNull ConstraintLayout constraintLayoutDeactivateAccount,
      @NonNull Button deleteAccountButtonOk, @NonNull CheckMarkView deleteAccountCheckmark,
      @NonNull NestedScrollView deleteAccountRootLayout, @NonNull TextView deleteAccountSuccess,
      @NonNull LinearLayout deleteAccountSuccessContainer,
      @NonNull TextView deleteAccountSuccessMessage, @NonNull Button deleteButton,
      @NonNull TextView deleteMessageTextView, @NonNull Group groupDeleteAccount,
      @NonNull Group groupPaymentMethod, @NonNull ImageView imageViewPaymentCardIcon,
      @NonNull ImageView imageViewPaymentMethodNotFound,
      @NonNull ProgressViewLayout loadingProgressLayout,
      @NonNull TextView textViewChangePaymentMethod, @NonNull TextView textViewMessageSelectPaymentMethod,
      @NonNull TextView textViewPaymentCardExpiry,
      @NonNull TextView textViewPaymentCardLastFourDigitAndNickName,
      @NonNull TextView textViewPaymentMethodNotFound, @NonNull TextView transferFundTextView,
      @NonNull LinearRecyclerView walletFundTransferRecyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardViewDeleteAccountTitle = cardViewDeleteAccountTitle;
    this.cardViewPaymentMethodSpinnerDeleteAccount = cardViewPaymentMethodSpinnerDeleteAccount;
    this.constraintLayoutDeactivateAccount = constraintLayoutDeactivateAccount;
    this.deleteAccountButtonOk = deleteAccountButtonOk;
    this.deleteAccountCheckmark = deleteAccountCheckmark;
    this.deleteAccountRootLayout = deleteAccountRootLayout;
    this.deleteAccountSuccess = deleteAccountSuccess;
    this.deleteAccountSuccessContainer = deleteAccountSuccessContainer;
    this.deleteAccountSuccessMessage = deleteAccountSuccessMessage;
    this.deleteButton = deleteButton;
    this.deleteMessageTextView = deleteMessageTextView;
    this.groupDeleteAccount = groupDeleteAccount;
    this.groupPaymentMethod = groupPaymentMethod;
    this.imageViewPaymentCardIcon = imageViewPaymentCardIcon;
    this.imageViewPaymentMethodNotFound = imageViewPaymentMethodNotFound;
    this.loadingProgressLayout = loadingProgressLayout;
    this.textViewChangePaymentMethod = textViewChangePaymentMethod;
    this.textViewMessageSelectPaymentMethod = textViewMessageSelectPaymentMethod;
    this.textViewPaymentCardExpiry = textViewPaymentCardExpiry;
    this.textViewPaymentCardLastFourDigitAndNickName = textViewPaymentCardLastFourDigitAndNickName;
    this.textViewPaymentMethodNotFound = textViewPaymentMethodNotFound;
    this.transferFundTextView = transferFundTextView;
    this.walletFundTransferRecyclerView = walletFundTransferRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to apply to and the
   * view is not attached; the caller must place it, for example by returning getRoot() from a
   * fragment's view-creation callback.
   */
  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately means the parent is only used to
    // build matching layout parameters, and the call returns the layout's own root rather than the
    // parent, which bind needs in order to cast it.
    View root = inflater.inflate(R.layout.fragment_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child that is missing makes bind throw, so inflate never returns a partly
    // filled binding.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in field order and stops at the first lookup that
   * returns null. The labeled block lets every failure jump to one shared error path after it, and
   * the return inside the block is reached only when no lookup failed.
   */
  @NonNull
  public static FragmentAccountDeleteBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and identifies the view that
    // was not found.
    int id;
    missingId: {
      // Child ids come from org.sdmts.pronto.R while inflate uses a layout from co.tallato.R; each
      // id must still match a view in the inflated hierarchy or bind stops here.
      id = org.sdmts.pronto.R.id.cancelButton;
      // findViewById searches the root and its descendants; the cast is unchecked, so a view of
      // the wrong type raises ClassCastException instead of the missing-view error.
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.cardViewDeleteAccountTitle;
      CardView cardViewDeleteAccountTitle = (CardView) rootView.findViewById(id);
      if (cardViewDeleteAccountTitle == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.cardViewPaymentMethodSpinnerDeleteAccount;
      CardView cardViewPaymentMethodSpinnerDeleteAccount = (CardView) rootView.findViewById(id);
      if (cardViewPaymentMethodSpinnerDeleteAccount == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.constraintLayoutDeactivateAccount;
      ConstraintLayout constraintLayoutDeactivateAccount = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutDeactivateAccount == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.deleteAccountButtonOk;
      Button deleteAccountButtonOk = (Button) rootView.findViewById(id);
      if (deleteAccountButtonOk == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.deleteAccountCheckmark;
      CheckMarkView deleteAccountCheckmark = (CheckMarkView) rootView.findViewById(id);
      if (deleteAccountCheckmark == null) {
        break missingId;
      }

      // The root itself is this view, so it needs no lookup or null check; id keeps the previous
      // lookup's value, and a root of another type fails the cast with ClassCastException.
      NestedScrollView deleteAccountRootLayout = (NestedScrollView) rootView;

      id = org.sdmts.pronto.R.id.deleteAccountSuccess;
      TextView deleteAccountSuccess = (TextView) rootView.findViewById(id);
      if (deleteAccountSuccess == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.deleteAccountSuccessContainer;
      LinearLayout deleteAccountSuccessContainer = (LinearLayout) rootView.findViewById(id);
      if (deleteAccountSuccessContainer == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.deleteAccountSuccessMessage;
      TextView deleteAccountSuccessMessage = (TextView) rootView.findViewById(id);
      if (deleteAccountSuccessMessage == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.deleteButton;
      Button deleteButton = (Button) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.deleteMessageTextView;
      TextView deleteMessageTextView = (TextView) rootView.findViewById(id);
      if (deleteMessageTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.groupDeleteAccount;
      Group groupDeleteAccount = (Group) rootView.findViewById(id);
      if (groupDeleteAccount == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.groupPaymentMethod;
      Group groupPaymentMethod = (Group) rootView.findViewById(id);
      if (groupPaymentMethod == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.imageViewPaymentCardIcon;
      ImageView imageViewPaymentCardIcon = (ImageView) rootView.findViewById(id);
      if (imageViewPaymentCardIcon == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.imageViewPaymentMethodNotFound;
      ImageView imageViewPaymentMethodNotFound = (ImageView) rootView.findViewById(id);
      if (imageViewPaymentMethodNotFound == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.loadingProgressLayout;
      ProgressViewLayout loadingProgressLayout = (ProgressViewLayout) rootView.findViewById(id);
      if (loadingProgressLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewChangePaymentMethod;
      TextView textViewChangePaymentMethod = (TextView) rootView.findViewById(id);
      if (textViewChangePaymentMethod == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewMessageSelectPaymentMethod;
      TextView textViewMessageSelectPaymentMethod = (TextView) rootView.findViewById(id);
      if (textViewMessageSelectPaymentMethod == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewPaymentCardExpiry;
      TextView textViewPaymentCardExpiry = (TextView) rootView.findViewById(id);
      if (textViewPaymentCardExpiry == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewPaymentCardLastFourDigitAndNickName;
      TextView textViewPaymentCardLastFourDigitAndNickName = (TextView) rootView.findViewById(id);
      if (textViewPaymentCardLastFourDigitAndNickName == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewPaymentMethodNotFound;
      TextView textViewPaymentMethodNotFound = (TextView) rootView.findViewById(id);
      if (textViewPaymentMethodNotFound == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.transferFundTextView;
      TextView transferFundTextView = (TextView) rootView.findViewById(id);
      if (transferFundTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.walletFundTransferRecyclerView;
      LinearRecyclerView walletFundTransferRecyclerView = (LinearRecyclerView) rootView.findViewById(id);
      if (walletFundTransferRecyclerView == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded. The arguments must follow the constructor's
      // parameter order: swapping two of the same type, such as two TextViews, still compiles but
      // wires each field to the wrong view.
      return new FragmentAccountDeleteBinding((NestedScrollView) rootView, cancelButton,
          cardViewDeleteAccountTitle, cardViewPaymentMethodSpinnerDeleteAccount,
          constraintLayoutDeactivateAccount, deleteAccountButtonOk, deleteAccountCheckmark,
          deleteAccountRootLayout, deleteAccountSuccess, deleteAccountSuccessContainer,
          deleteAccountSuccessMessage, deleteButton, deleteMessageTextView, groupDeleteAccount,
          groupPaymentMethod, imageViewPaymentCardIcon, imageViewPaymentMethodNotFound,
          loadingProgressLayout, textViewChangePaymentMethod, textViewMessageSelectPaymentMethod,
          textViewPaymentCardExpiry, textViewPaymentCardLastFourDigitAndNickName,
          textViewPaymentMethodNotFound, transferFundTextView, walletFundTransferRecyclerView);
    }
    // Reached only through a break. For example, if deleteButton is absent, id still holds that
    // button's id, and getResourceName turns it into a package:type/name string, so the message
    // names deleteButton.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced, so code catching failures
    // of bind must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
