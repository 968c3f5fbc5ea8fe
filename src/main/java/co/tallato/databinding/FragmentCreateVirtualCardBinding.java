/*
 * Holds typed references to the create-virtual-card screen: a nickname field and its layout, a
 * category spinner, a status text, the main content layout and a create button, all inside an
 * EmptyStateLayout root. inflate creates the layout without attaching it, adds it to the parent
 * only when asked, and then calls bind. bind finds each child by id in a fixed order and throws
 * NullPointerException naming the first one missing. The emptyStateLayout field is the root view
 * itself, so it and getRoot return the same object.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateVirtualCardBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final Button buttonCreateVirtualCard;

  @NonNull
  public final TextInputEditText editTextCardNickname;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearLayout linearLayoutMainContent;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final TextInputLayout textLayoutCardNickname;

  @NonNull
  public final TextView textViewCardStatus;

  private FragmentCreateVirtualCardBinding(@NonNull EmptyStateLayout rootView,
      @NonNull Button buttonCreateVirtualCard, @NonNull TextInputEditText editTextCardNickname,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull LinearLayout linearLayoutMainContent,
      @NonNull Spinner spinnerCategory, @NonNull TextInputLayout textLayoutCardNickname,
      @NonNull TextView textViewCardStatus) {
    this.rootView = rootView;
    this.buttonCreateVirtualCard = buttonCreateVirtualCard;
    this.editTextCardNickname = editTextCardNickname;
    this.emptyStateLayout = emptyStateLayout;
    this.linearLayoutMainContent = linearLayoutMainContent;
    this.spinnerCategory = spinnerCategory;
    this.textLayoutCardNickname = textLayoutCardNickname;
    this.textViewCardStatus = textViewCardStatus;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which is then added by
    // hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateVirtualCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.buttonCreateVirtualCard;
      Button buttonCreateVirtualCard = (Button) rootView.findViewById(id);
      if (buttonCreateVirtualCard == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.editTextCardNickname;
      TextInputEditText editTextCardNickname = (TextInputEditText) rootView.findViewById(id);
      if (editTextCardNickname == null) {
        break missingId;
      }

      // emptyStateLayout is the root itself rather than a looked-up child, so it cannot be
      // missing; the cast throws ClassCastException if the root is of another type.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = org.sdmts.pronto.R.id.linearLayoutMainContent;
      LinearLayout linearLayoutMainContent = (LinearLayout) rootView.findViewById(id);
      if (linearLayoutMainContent == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.spinnerCategory;
      Spinner spinnerCategory = (Spinner) rootView.findViewById(id);
      if (spinnerCategory == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from the app's own R class.
      id = R.id.textLayoutCardNickname;
      TextInputLayout textLayoutCardNickname = (TextInputLayout) rootView.findViewById(id);
      if (textLayoutCardNickname == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewCardStatus;
      TextView textViewCardStatus = (TextView) rootView.findViewById(id);
      if (textViewCardStatus == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and emptyStateLayout hold the
      // same object.
      return new FragmentCreateVirtualCardBinding((EmptyStateLayout) rootView,
          buttonCreateVirtualCard, editTextCardNickname, emptyStateLayout, linearLayoutMainContent,
          spinnerCategory, textLayoutCardNickname, textViewCardStatus);
    }
    // Reached only by a break, when id holds the first view id not found; getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
