/*
 * Holds typed references to the views of the ticket storage tutorial layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind looks up each required
 * child by id and fails fast with the resource name of the first one not found.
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
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class TicketStorageTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final Button btnShowMeLater;

  @NonNull
  public final ImageView ivNoProducts;

  @NonNull
  public final LinearLayout llTicketStorage;

  @NonNull
  public final TextView tvTicketStorage;

  private TicketStorageTutorialBinding(@NonNull LinearLayout rootView, @NonNull Button btnGotIt,
      @NonNull Button btnShowMeLater, @NonNull ImageView ivNoProducts,
      @NonNull LinearLayout llTicketStorage, @NonNull TextView tvTicketStorage) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.btnShowMeLater = btnShowMeLater;
    this.ivNoProducts = ivNoProducts;
    this.llTicketStorage = llTicketStorage;
    this.tvTicketStorage = tvTicketStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketStorageTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketStorageTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. With attachToParent true the root is
    // added afterwards, which needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ticket_storage_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketStorageTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding that view's id, so
    // the exception below names the exact missing view.
    missingId: {
      id = R.id.btn_got_it;
      Button btnGotIt = rootView.findViewById(id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btn_show_me_later;
      Button btnShowMeLater = rootView.findViewById(id);
      if (btnShowMeLater == null) {
        break missingId;
      }

      id = R.id.iv_no_products;
      ImageView ivNoProducts = rootView.findViewById(id);
      if (ivNoProducts == null) {
        break missingId;
      }

      // The root itself serves as llTicketStorage, so rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout llTicketStorage = (LinearLayout) rootView;

      id = R.id.tv_ticket_storage;
      TextView tvTicketStorage = rootView.findViewById(id);
      if (tvTicketStorage == null) {
        break missingId;
      }

      return new TicketStorageTutorialBinding((LinearLayout) rootView, btnGotIt, btnShowMeLater,
          ivNoProducts, llTicketStorage, tvTicketStorage);
    }
    // getResourceName turns the id back into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
