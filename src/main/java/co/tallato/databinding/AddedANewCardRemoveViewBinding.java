/*
 * Gives typed access to the views of the added_a_new_card_remove_view layout: a button, a success
 * text and a v_card_number view wrapped in its own ContentDividerViewBinding. The root
 * LinearLayout is exposed both by getRoot and as llAddedANewCardRemoveView. bind fails with a
 * NullPointerException naming the first id it cannot resolve.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class AddedANewCardRemoveViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemoveCardWhenAdded;

  @NonNull
  public final LinearLayout llAddedANewCardRemoveView;

  @NonNull
  public final TextView tvAddCardSuccess;

  @NonNull
  public final ContentDividerViewBinding vCardNumber;

  private AddedANewCardRemoveViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRemoveCardWhenAdded, @NonNull LinearLayout llAddedANewCardRemoveView,
      @NonNull TextView tvAddCardSuccess, @NonNull ContentDividerViewBinding vCardNumber) {
    this.rootView = rootView;
    this.btnRemoveCardWhenAdded = btnRemoveCardWhenAdded;
    this.llAddedANewCardRemoveView = llAddedANewCardRemoveView;
    this.tvAddCardSuccess = tvAddCardSuccess;
    this.vCardNumber = vCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddedANewCardRemoveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddedANewCardRemoveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind expects the layout root, and attaching through the inflater would return the parent
    // instead, so the root is added to parent separately.
    View root = inflater.inflate(R.layout.added_a_new_card_remove_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddedANewCardRemoveViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order button, text, then divider; the first null one decides which id is
    // reported.
    missingId: {
      Button btnRemoveCardWhenAdded = rootView.findViewById(R.id.btn_remove_card_when_added);
      if (btnRemoveCardWhenAdded == null) {
        id = R.id.btn_remove_card_when_added;
        break missingId;
      }
      // Same object as rootView, taken by cast rather than by lookup.
      LinearLayout llAddedANewCardRemoveView = (LinearLayout) rootView;

      TextView tvAddCardSuccess = rootView.findViewById(R.id.tv_add_card_success);
      if (tvAddCardSuccess == null) {
        id = R.id.tv_add_card_success;
        break missingId;
      }
      // Kept as a plain View here; its typed wrapper is built on the next line.
      View vCardNumber = rootView.findViewById(R.id.v_card_number);
      if (vCardNumber == null) {
        id = R.id.v_card_number;
        break missingId;
      }
      // Any exception thrown by this nested bind propagates from here before the outer object is
      // built.
      ContentDividerViewBinding binding_vCardNumber = ContentDividerViewBinding.bind(vCardNumber);
      return new AddedANewCardRemoveViewBinding((LinearLayout) rootView, btnRemoveCardWhenAdded,
          llAddedANewCardRemoveView, tvAddCardSuccess, binding_vCardNumber);
    }
    // The numeric id becomes its resource name, giving a message of Missing required view with ID:
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
