/*
 * Holds typed references to the views of the payment card form so callers can reach each input
 * without searching the tree again. A caller either passes a LayoutInflater to inflate, which
 * builds the tree and hands its root to bind, or passes an existing tree straight to bind. bind
 * looks up each required view in a fixed order and stops at the first one it cannot find, turning
 * that view's id into a resource name for the exception message. After construction, every
 * reference is final, so an instance only ever reflects the tree it was bound to.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the private constructor, so the static inflate and bind
 * methods are the only ways to get an instance.
 */
public final class FragmentPaymentCardBinding implements ViewBinding {
  /**
   * The root of the bound tree; it stays private and is exposed only through getRoot, typed as
   * EmptyStateLayout.
   */
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final Button buttonSave;

  /**
   * The edit text fields hold the entered values; the TextInputLayout fields further down are
   * separate references, each found by its own id rather than derived from these.
   */
  @NonNull
  public final TextInputEditText editTextAddress;

  @NonNull
  public final TextInputEditText editTextCVV;

  @NonNull
  public final TextInputEditText editTextCard;

  @NonNull
  public final TextInputEditText editTextCity;

  @NonNull
  public final TextInputEditText editTextCountry;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextExpiration;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextLabel;

  @NonNull
  public final TextInputEditText editTextLastName;

  @NonNull
  public final TextInputEditText editTextState;

  @NonNull
  public final TextInputEditText editTextZipCode;

  /**
   * Not a separate child view: bind assigns the root itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final ScrollView scrollView;

  /**
   * bind requires both spinners and the matching country and state edit texts to be present; it
   * sets no visibility, so which of them is shown is left to the caller.
   */
  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerStateUS;

  @NonNull
  public final TextInputLayout textInputLayoutAddress;

  @NonNull
  public final TextInputLayout textInputLayoutCVV;

  @NonNull
  public final TextInputLayout textInputLayoutCard;

  @NonNull
  public final TextInputLayout textInputLayoutCity;

  @NonNull
  public final TextInputLayout textInputLayoutCountry;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutExpiration;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutLabel;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  @NonNull
  public final TextInputLayout textInputLayoutState;

  /**
   * Named ZipPostal while its edit text is editTextZipCode; bind looks each one up by its own id,
   * so renaming one does not affect the other.
   */
  @NonNull
  public final TextInputLayout textInputLayoutZipPostal;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * Argument order must match the call in bind exactly, because many parameters share a type and a
   * swap would still compile.
   */
  private FragmentPaymentCardBinding(@NonNull EmptyStateLayout rootView, @NonNull Button buttonSave,
      @NonNull TextInputEditText editTextAddress, @NonNull TextInputEditText editTextCVV,
      @NonNull TextInputEditText editTextCard, @NonNull TextInputEditText editTextCity,
      @NonNull TextInputEditText editTextCountry, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputEditText editTextExpiration, @NonNull TextInputEditText editTextFirstName,
      @NonNull TextInputEditText editTextLabel, @NonNull TextInputEditText editTextLastName,
      @NonNull TextInputEditText editTextState, @NonNull TextInputEditText editTextZipCode,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull ImageView imageViewCard,
      @NonNull ScrollView scrollView, @NonNull Spinner spinnerCountry,
      @NonNull Spinner spinnerStateUS, @NonNull TextInputLayout textInputLayoutAddress,
      @NonNull TextInputLayout textInputLayoutCVV, @NonNull TextInputLayout textInputLayoutCard,
      @NonNull TextInputLayout textInputLayoutCity, @NonNull TextInputLayout textInputLayoutCountry,
      @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutExpiration,
      @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutLabel,
      @NonNull TextInputLayout textInputLayoutLastName,
      @NonNull TextInputLayout textInputLayoutState,
      @NonNull TextInputLayout textInputLayoutZipPostal) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextAddress = editTextAddress;
    this.editTextCVV = editTextCVV;
    this.editTextCard = editTextCard;
    this.editTextCity = editTextCity;
    this.editTextCountry = editTextCountry;
    this.editTextEmail = editTextEmail;
    this.editTextExpiration = editTextExpiration;
    this.editTextFirstName = editTextFirstName;
    this.editTextLabel = editTextLabel;
    this.editTextLastName = editTextLastName;
    this.editTextState = editTextState;
    this.editTextZipCode = editTextZipCode;
    this.emptyStateLayout = emptyStateLayout;
    this.imageViewCard = imageViewCard;
    this.scrollView = scrollView;
    this.spinnerCountry = spinnerCountry;
    this.spinnerStateUS = spinnerStateUS;
    this.textInputLayoutAddress = textInputLayoutAddress;
    this.textInputLayoutCVV = textInputLayoutCVV;
    this.textInputLayoutCard = textInputLayoutCard;
    this.textInputLayoutCity = textInputLayoutCity;
    this.textInputLayoutCountry = textInputLayoutCountry;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutExpiration = textInputLayoutExpiration;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLabel = textInputLayoutLabel;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textInputLayoutState = textInputLayoutState;
    this.textInputLayoutZipPostal = textInputLayoutZipPostal;
  }

  /**
   * Narrows the ViewBinding return type to EmptyStateLayout, so callers can use its own methods
   * without a cast.
   */
  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater then uses parent only for
    // layout params and returns the new root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_payment_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree, not only one from inflate. A root that is not an EmptyStateLayout but holds
   * every view looked up before the cast throws ClassCastException at that cast instead of the
   * missing-view exception.
   */
  @NonNull
  public static FragmentPaymentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding that
    // lookup's id. Reaching the return inside means every view was found.
    missingId: {
      // Lookups run in this order and the first missing view wins. For example, if buttonSave is
      // found but editTextAddress is not, id ends on editTextAddress, and only that name appears
      // in the message even when later views are also missing.
      id = org.sdmts.pronto.R.id.buttonSave;
      Button buttonSave = rootView.findViewById(org.sdmts.pronto.R.id.buttonSave);
      if (buttonSave == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextAddress;
      TextInputEditText editTextAddress = rootView.findViewById(org.sdmts.pronto.R.id.editTextAddress);
      if (editTextAddress == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextCVV;
      TextInputEditText editTextCVV = rootView.findViewById(org.sdmts.pronto.R.id.editTextCVV);
      if (editTextCVV == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextCard;
      TextInputEditText editTextCard = rootView.findViewById(org.sdmts.pronto.R.id.editTextCard);
      if (editTextCard == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextCity;
      TextInputEditText editTextCity = rootView.findViewById(org.sdmts.pronto.R.id.editTextCity);
      if (editTextCity == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextCountry;
      TextInputEditText editTextCountry = rootView.findViewById(org.sdmts.pronto.R.id.editTextCountry);
      if (editTextCountry == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextEmail;
      TextInputEditText editTextEmail = rootView.findViewById(org.sdmts.pronto.R.id.editTextEmail);
      if (editTextEmail == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextExpiration;
      TextInputEditText editTextExpiration = rootView.findViewById(org.sdmts.pronto.R.id.editTextExpiration);
      if (editTextExpiration == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextFirstName;
      TextInputEditText editTextFirstName = rootView.findViewById(org.sdmts.pronto.R.id.editTextFirstName);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextLabel;
      TextInputEditText editTextLabel = rootView.findViewById(org.sdmts.pronto.R.id.editTextLabel);
      if (editTextLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextLastName;
      TextInputEditText editTextLastName = rootView.findViewById(org.sdmts.pronto.R.id.editTextLastName);
      if (editTextLastName == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextState;
      TextInputEditText editTextState = rootView.findViewById(org.sdmts.pronto.R.id.editTextState);
      if (editTextState == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextZipCode;
      TextInputEditText editTextZipCode = rootView.findViewById(org.sdmts.pronto.R.id.editTextZipCode);
      if (editTextZipCode == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as emptyStateLayout. id is left on the last edit
      // text lookup, which has already succeeded, so this step can never lead to the missing-view
      // path.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = org.sdmts.pronto.R.id.imageViewCard;
      ImageView imageViewCard = rootView.findViewById(org.sdmts.pronto.R.id.imageViewCard);
      if (imageViewCard == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, the root included, and returns the first match,
      // so the same id used twice in the layout binds whichever view is found first.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.spinnerCountry;
      Spinner spinnerCountry = rootView.findViewById(org.sdmts.pronto.R.id.spinnerCountry);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.spinnerStateUS;
      Spinner spinnerStateUS = rootView.findViewById(org.sdmts.pronto.R.id.spinnerStateUS);
      if (spinnerStateUS == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textInputLayoutAddress;
      TextInputLayout textInputLayoutAddress = rootView.findViewById(org.sdmts.pronto.R.id.textInputLayoutAddress);
      if (textInputLayoutAddress == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textInputLayoutCVV;
      TextInputLayout textInputLayoutCVV = rootView.findViewById(org.sdmts.pronto.R.id.textInputLayoutCVV);
      if (textInputLayoutCVV == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textInputLayoutCard;
      TextInputLayout textInputLayoutCard = rootView.findViewById(org.sdmts.pronto.R.id.textInputLayoutCard);
      if (textInputLayoutCard == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textInputLayoutCity;
      TextInputLayout textInputLayoutCity = rootView.findViewById(org.sdmts.pronto.R.id.textInputLayoutCity);
      if (textInputLayoutCity == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCountry;
      TextInputLayout textInputLayoutCountry = rootView.findViewById(R.id.textInputLayoutCountry);
      if (textInputLayoutCountry == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = rootView.findViewById(org.sdmts.pronto.R.id.textInputLayoutEmail);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textInputLayoutExpiration;
      TextInputLayout textInputLayoutExpiration = rootView.findViewById(org.sdmts.pronto.R.id.textInputLayoutExpiration);
      if (textInputLayoutExpiration == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textInputLayoutFirstName;
      TextInputLayout textInputLayoutFirstName = rootView.findViewById(org.sdmts.pronto.R.id.textInputLayoutFirstName);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutLabel;
      TextInputLayout textInputLayoutLabel = rootView.findViewById(R.id.textInputLayoutLabel);
      if (textInputLayoutLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textInputLayoutLastName;
      TextInputLayout textInputLayoutLastName = rootView.findViewById(org.sdmts.pronto.R.id.textInputLayoutLastName);
      if (textInputLayoutLastName == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textInputLayoutState;
      TextInputLayout textInputLayoutState = rootView.findViewById(org.sdmts.pronto.R.id.textInputLayoutState);
      if (textInputLayoutState == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textInputLayoutZipPostal;
      TextInputLayout textInputLayoutZipPostal = rootView.findViewById(org.sdmts.pronto.R.id.textInputLayoutZipPostal);
      if (textInputLayoutZipPostal == null) {
        break missingId;
      }

      // The root is cast to EmptyStateLayout again for the private root field; it is the same
      // object already passed as emptyStateLayout.
      return new FragmentPaymentCardBinding((EmptyStateLayout) rootView, buttonSave,
          editTextAddress, editTextCVV, editTextCard, editTextCity, editTextCountry, editTextEmail,
          editTextExpiration, editTextFirstName, editTextLabel, editTextLastName, editTextState,
          editTextZipCode, emptyStateLayout, imageViewCard, scrollView, spinnerCountry,
          spinnerStateUS, textInputLayoutAddress, textInputLayoutCVV, textInputLayoutCard,
          textInputLayoutCity, textInputLayoutCountry, textInputLayoutEmail,
          textInputLayoutExpiration, textInputLayoutFirstName, textInputLayoutLabel,
          textInputLayoutLastName, textInputLayoutState, textInputLayoutZipPostal);
    }
    // Reached only through a break. getResourceName turns the saved int id into a full name of the
    // form package:id/entry, and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, in line with the non-null contract of the fields, so
    // callers see the failure at bind time rather than later when they read a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
