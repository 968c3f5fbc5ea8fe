/*
 * Gives typed access to the views of the added_a_new_card_select_view layout: a select button, a
 * success text and the v_card_number view, which is wrapped in its own ContentDividerViewBinding.
 * The root LinearLayout is reachable through getRoot and llAddedANewCardSelectView alike. bind
 * throws a NullPointerException naming the first required id it cannot find.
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

public final class AddedANewCardSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddedANewCardSelectView;

  @NonNull
  public final Button selectCardWhnAdded;

  @NonNull
  public final TextView tvAddCardSuccessSelect;

  @NonNull
  public final ContentDividerViewBinding vCardNumber;

  private AddedANewCardSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddedANewCardSelectView, @NonNull Button selectCardWhnAdded,
      @NonNull TextView tvAddCardSuccessSelect, @NonNull ContentDividerViewBinding vCardNumber) {
    this.rootView = rootView;
    this.llAddedANewCardSelectView = llAddedANewCardSelectView;
    this.selectCardWhnAdded = selectCardWhnAdded;
    this.tvAddCardSuccessSelect = tvAddCardSuccessSelect;
    this.vCardNumber = vCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddedANewCardSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddedANewCardSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params during inflation; the root is attached afterwards,
    // so bind still receives the root itself.
    View root = inflater.inflate(R.layout.added_a_new_card_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddedANewCardSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup records its id and breaks out; the block ends with a return, so the code
    // after it runs only when a view is missing.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when all children exist.
      LinearLayout llAddedANewCardSelectView = (LinearLayout) rootView;

      Button selectCardWhnAdded = rootView.findViewById(R.id.select_card_whn_added);
      if (selectCardWhnAdded == null) {
        id = R.id.select_card_whn_added;
        break missingId;
      }
      TextView tvAddCardSuccessSelect = rootView.findViewById(R.id.tv_add_card_success_select);
      if (tvAddCardSuccessSelect == null) {
        id = R.id.tv_add_card_success_select;
        break missingId;
      }
      // Searched last; if both the text and the divider are missing, the error names
      // tv_add_card_success_select.
      View vCardNumber = rootView.findViewById(R.id.v_card_number);
      if (vCardNumber == null) {
        id = R.id.v_card_number;
        break missingId;
      }
      // The nested binding is created here and stored in vCardNumber, so callers reach it rather
      // than the raw view.
      ContentDividerViewBinding binding_vCardNumber = ContentDividerViewBinding.bind(vCardNumber);
      return new AddedANewCardSelectViewBinding((LinearLayout) rootView, llAddedANewCardSelectView,
          selectCardWhnAdded, tvAddCardSuccessSelect, binding_vCardNumber);
    }
    // id here is the one saved just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
