/*
 * Wraps the select_card_view layout so callers get its button, text view and nested divider as
 * typed, final fields instead of repeated findViewById calls. Both inflate overloads funnel into
 * bind, which looks up each required child in a fixed order and stops at the first one that is
 * missing. The root LinearLayout itself is also exposed as llSelectCard, so getRoot() and
 * llSelectCard return the same object. The divider child is wrapped in its own
 * ContentDividerViewBinding, so its required children are checked as part of this bind.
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

public final class SelectCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectCard;

  @NonNull
  public final LinearLayout llSelectCard;

  @NonNull
  public final TextView tvSelectCard;

  @NonNull
  public final ContentDividerViewBinding vCardNumber;

  private SelectCardViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelectCard,
      @NonNull LinearLayout llSelectCard, @NonNull TextView tvSelectCard,
      @NonNull ContentDividerViewBinding vCardNumber) {
    this.rootView = rootView;
    this.btnSelectCard = btnSelectCard;
    this.llSelectCard = llSelectCard;
    this.tvSelectCard = tvSelectCard;
    this.vCardNumber = vCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // returns the inflated root rather than the parent. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.select_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCardViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the constant just
    // tried. That lets the code after the block report exactly which view was absent, for example
    // tv_select_card even though btn_select_card was found.
    missingId: {
      id = R.id.btn_select_card;
      Button btnSelectCard = rootView.findViewById(id);
      if (btnSelectCard == null) {
        break missingId;
      }

      // No lookup is needed here because this view is the root. If the root is not a LinearLayout,
      // the cast throws ClassCastException before the remaining checks run.
      LinearLayout llSelectCard = (LinearLayout) rootView;

      id = R.id.tv_select_card;
      TextView tvSelectCard = rootView.findViewById(id);
      if (tvSelectCard == null) {
        break missingId;
      }

      id = R.id.v_card_number;
      View vCardNumber = rootView.findViewById(id);
      if (vCardNumber == null) {
        break missingId;
      }
      // The child view is passed on as a plain View and bound separately, so a missing child
      // inside the divider layout makes that nested bind throw instead of this one.
      ContentDividerViewBinding binding_vCardNumber = ContentDividerViewBinding.bind(vCardNumber);

      return new SelectCardViewBinding((LinearLayout) rootView, btnSelectCard, llSelectCard,
          tvSelectCard, binding_vCardNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
