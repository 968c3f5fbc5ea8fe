/*
 * Binds a remove-card panel whose root is a LinearLayout, exposing a button, a text view, the root
 * itself and a nested binding for an included divider layout. inflate creates the panel against an
 * optional parent, attaches it on request, and calls bind. bind finds the children by id in order
 * and wraps the divider's view with ContentDividerViewBinding.bind.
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

public final class RemoveCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemoveCard;

  @NonNull
  public final LinearLayout llRemoveCard;

  @NonNull
  public final TextView tvRemoveCard;

  /**
   * Holds a binding for the included divider rather than the raw view, so the divider's own
   * children are reached through it.
   */
  @NonNull
  public final ContentDividerViewBinding vCardNumber;

  private RemoveCardViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemoveCard,
      @NonNull LinearLayout llRemoveCard, @NonNull TextView tvRemoveCard,
      @NonNull ContentDividerViewBinding vCardNumber) {
    this.rootView = rootView;
    this.btnRemoveCard = btnRemoveCard;
    this.llRemoveCard = llRemoveCard;
    this.tvRemoveCard = tvRemoveCard;
    this.vCardNumber = vCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remove_card_view, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveCardViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_remove_card;
      Button btnRemoveCard = rootView.findViewById(id);
      if (btnRemoveCard == null) {
        break missingId;
      }

      // The root doubles as this field; a root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout llRemoveCard = (LinearLayout) rootView;

      id = R.id.tv_remove_card;
      TextView tvRemoveCard = rootView.findViewById(id);
      if (tvRemoveCard == null) {
        break missingId;
      }

      id = R.id.v_card_number;
      View vCardNumber = rootView.findViewById(id);
      if (vCardNumber == null) {
        break missingId;
      }
      // The nested bind is reached only once the divider view is known to exist, so it is never
      // handed null.
      ContentDividerViewBinding binding_vCardNumber = ContentDividerViewBinding.bind(vCardNumber);

      return new RemoveCardViewBinding((LinearLayout) rootView, btnRemoveCard, llRemoveCard,
          tvRemoveCard, binding_vCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
