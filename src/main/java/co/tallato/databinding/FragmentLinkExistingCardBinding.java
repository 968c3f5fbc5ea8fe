/*
 * Holds the views of the fragment_link_existing_card layout. Its root is an EmptyStateLayout that
 * wraps a main content LinearLayout containing three text input fields, their three input layouts
 * and a button. inflate creates the tree without attaching, adds it to the parent only when asked,
 * and passes it to bind. bind looks up eight children by id in a fixed order, stops at the first
 * one missing and throws with its resource name. The empty-state layout is the root itself, so
 * rootView and emptyStateLayout refer to the same view.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public final class FragmentLinkExistingCardBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final Button buttonLinkExistingCard;

  @NonNull
  public final TextInputEditText editTextCardNickname;

  @NonNull
  public final TextInputEditText editTextCardNumber;

  @NonNull
  public final TextInputEditText editTextSecurityCode;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearLayout linearLayoutMainContent;

  @NonNull
  public final TextInputLayout textLayoutCardNickname;

  @NonNull
  public final TextInputLayout textLayoutCardNumber;

  @NonNull
  public final TextInputLayout textLayoutSecurityCode;

  /**
   * Only bind calls this, after all eight lookups succeed and the root cast holds, so every
   * argument is non-null.
   */
  private FragmentLinkExistingCardBinding(@NonNull EmptyStateLayout rootView,
      @NonNull Button buttonLinkExistingCard, @NonNull TextInputEditText editTextCardNickname,
      @NonNull TextInputEditText editTextCardNumber, @NonNull TextInputEditText editTextSecurityCode,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull LinearLayout linearLayoutMainContent,
      @NonNull TextInputLayout textLayoutCardNickname,
      @NonNull TextInputLayout textLayoutCardNumber,
      @NonNull TextInputLayout textLayoutSecurityCode) {
    this.rootView = rootView;
    this.buttonLinkExistingCard = buttonLinkExistingCard;
    this.editTextCardNickname = editTextCardNickname;
    this.editTextCardNumber = editTextCardNumber;
    this.editTextSecurityCode = editTextSecurityCode;
    this.emptyStateLayout = emptyStateLayout;
    this.linearLayoutMainContent = linearLayoutMainContent;
    this.textLayoutCardNickname = textLayoutCardNickname;
    this.textLayoutCardNumber = textLayoutCardNumber;
    this.textLayoutSecurityCode = textLayoutSecurityCode;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkExistingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkExistingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, and addView below performs any attaching; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_link_existing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkExistingCardBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so after a break it names the missing child; lookups run in
    // field order and stop at the first miss.
    missingId: {
      id = org.sdmts.pronto.R.id.buttonLinkExistingCard;
      Button buttonLinkExistingCard = (Button) rootView.findViewById(id);
      if (buttonLinkExistingCard == null) {
        break missingId;
      }
      id = org.sdmts.pronto.R.id.editTextCardNickname;
      TextInputEditText editTextCardNickname = (TextInputEditText) rootView.findViewById(id);
      if (editTextCardNickname == null) {
        break missingId;
      }
      id = org.sdmts.pronto.R.id.editTextCardNumber;
      TextInputEditText editTextCardNumber = (TextInputEditText) rootView.findViewById(id);
      if (editTextCardNumber == null) {
        break missingId;
      }
      id = org.sdmts.pronto.R.id.editTextSecurityCode;
      TextInputEditText editTextSecurityCode = (TextInputEditText) rootView.findViewById(id);
      if (editTextSecurityCode == null) {
        break missingId;
      }
      // Reuses the root as the empty-state layout without an id check; the cast throws if the root
      // is not an EmptyStateLayout.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;
      id = org.sdmts.pronto.R.id.linearLayoutMainContent;
      LinearLayout linearLayoutMainContent = (LinearLayout) rootView.findViewById(id);
      if (linearLayoutMainContent == null) {
        break missingId;
      }
      id = R.id.textLayoutCardNickname;
      TextInputLayout textLayoutCardNickname = (TextInputLayout) rootView.findViewById(id);
      if (textLayoutCardNickname == null) {
        break missingId;
      }
      id = org.sdmts.pronto.R.id.textLayoutCardNumber;
      TextInputLayout textLayoutCardNumber = (TextInputLayout) rootView.findViewById(id);
      if (textLayoutCardNumber == null) {
        break missingId;
      }
      id = org.sdmts.pronto.R.id.textLayoutSecurityCode;
      TextInputLayout textLayoutSecurityCode = (TextInputLayout) rootView.findViewById(id);
      if (textLayoutSecurityCode == null) {
        break missingId;
      }
      // This second cast of the same root matches the one above, so it cannot fail once that one
      // has passed.
      return new FragmentLinkExistingCardBinding((EmptyStateLayout) rootView,
          buttonLinkExistingCard, editTextCardNickname, editTextCardNumber, editTextSecurityCode,
          emptyStateLayout, linearLayoutMainContent, textLayoutCardNickname, textLayoutCardNumber,
          textLayoutSecurityCode);
    }
    // Builds the message from the resource name of the id that failed; for example, a layout
    // without the card number field reports textLayoutCardNumber's id only if all earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
