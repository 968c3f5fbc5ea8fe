/*
 * Wraps a promo code layout whose views are added straight into a caller-supplied parent, and
 * exposes its eight child views as typed fields. inflate adds the layout's views to the parent and
 * then hands that same parent to bind, so the binding's root is the parent rather than a view of
 * its own. bind resolves each child by id in a fixed order and either builds the binding with all
 * of them or throws naming the first id it could not find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.ProgressViewLayout;

import java.util.Objects;

public final class PromoCodeLayoutBinding implements ViewBinding {
  /**
   * The view all lookups were made against; for bindings made by inflate this is the parent passed
   * in, not a view created for this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final EditText editPromoCode;

  @NonNull
  public final ImageView imageViewCross;

  @NonNull
  public final LinearLayout llPromoCode;

  @NonNull
  public final LinearLayout llPromoCodeApplied;

  @NonNull
  public final ProgressViewLayout progressViewLayoutLoading;

  @NonNull
  public final TextView textPromoCode;

  @NonNull
  public final TextView tvPromoCode;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private PromoCodeLayoutBinding(@NonNull View rootView, @NonNull Button buttonApply,
      @NonNull EditText editPromoCode, @NonNull ImageView imageViewCross,
      @NonNull LinearLayout llPromoCode, @NonNull LinearLayout llPromoCodeApplied,
      @NonNull ProgressViewLayout progressViewLayoutLoading, @NonNull TextView textPromoCode,
      @NonNull TextView tvPromoCode) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.editPromoCode = editPromoCode;
    this.imageViewCross = imageViewCross;
    this.llPromoCode = llPromoCode;
    this.llPromoCodeApplied = llPromoCodeApplied;
    this.progressViewLayoutLoading = progressViewLayoutLoading;
    this.textPromoCode = textPromoCode;
    this.tvPromoCode = tvPromoCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is always attached to it and then used as the
    // lookup root; a null parent fails with the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With no attach flag given and a non-null parent, LayoutInflater attaches the inflated views
    // to the parent, which becomes the container of these children.
    inflater.inflate(R.layout.promo_code_layout, parent);
    // Binding the parent rather than the inflate result means the lookups search the parent's
    // whole subtree, which now includes the layout's views.
    return bind(parent);
  }

  @NonNull
  public static PromoCodeLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first missing view; for example, if editPromoCode is absent, id still
      // holds R.id.editPromoCode when the block is left, and the later views are not searched.
      id = R.id.buttonApply;
      Button buttonApply = rootView.findViewById(id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.editPromoCode;
      EditText editPromoCode = rootView.findViewById(id);
      if (editPromoCode == null) {
        break missingId;
      }

      id = R.id.imageViewCross;
      ImageView imageViewCross = rootView.findViewById(id);
      if (imageViewCross == null) {
        break missingId;
      }

      id = R.id.ll_promo_code;
      LinearLayout llPromoCode = rootView.findViewById(id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.ll_promo_code_applied;
      LinearLayout llPromoCodeApplied = rootView.findViewById(id);
      if (llPromoCodeApplied == null) {
        break missingId;
      }

      id = R.id.progressViewLayoutLoading;
      ProgressViewLayout progressViewLayoutLoading = rootView.findViewById(id);
      if (progressViewLayoutLoading == null) {
        break missingId;
      }

      id = R.id.textPromoCode;
      TextView textPromoCode = rootView.findViewById(id);
      if (textPromoCode == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = rootView.findViewById(id);
      if (tvPromoCode == null) {
        break missingId;
      }

      return new PromoCodeLayoutBinding(rootView, buttonApply, editPromoCode, imageViewCross,
          llPromoCode, llPromoCodeApplied, progressViewLayoutLoading, textPromoCode, tvPromoCode);
    }
    // id is always the id of the lookup that failed, since each assignment comes just before its
    // own null check; getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
