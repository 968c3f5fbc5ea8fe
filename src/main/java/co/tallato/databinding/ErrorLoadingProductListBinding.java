/*
 * Binds the layout shown when the product list fails to load. It uses the same child IDs and field
 * set as the categories error binding, but inflates error_loading_product_list. inflate creates
 * the layout and may add it to a parent, then calls bind on the new root. bind resolves the retry
 * button, the circular image, the text container and the two texts in order, and throws with the
 * resource name of the first one that is absent. The LinearLayout root is stored both as the root
 * and as llLoadingError.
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
import co.tallato.widgets.CircleBorderImageView;

public final class ErrorLoadingProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetryLoading;

  @NonNull
  public final CircleBorderImageView ivLoadingError;

  @NonNull
  public final LinearLayout llLoadingError;

  @NonNull
  public final LinearLayout llLoadingErrorTexts;

  @NonNull
  public final TextView tvLoadingError1;

  @NonNull
  public final TextView tvLoadingError2;

  private ErrorLoadingProductListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetryLoading, @NonNull CircleBorderImageView ivLoadingError,
      @NonNull LinearLayout llLoadingError, @NonNull LinearLayout llLoadingErrorTexts,
      @NonNull TextView tvLoadingError1, @NonNull TextView tvLoadingError2) {
    this.rootView = rootView;
    this.btnRetryLoading = btnRetryLoading;
    this.ivLoadingError = ivLoadingError;
    this.llLoadingError = llLoadingError;
    this.llLoadingErrorTexts = llLoadingErrorTexts;
    this.tvLoadingError1 = tvLoadingError1;
    this.tvLoadingError2 = tvLoadingError2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLoadingProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which gives a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLoadingProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params can be built; adding the view is done
    // separately, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.error_loading_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLoadingProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_retry_loading;
      Button btnRetryLoading = rootView.findViewById(id);
      if (btnRetryLoading == null) {
        break missingId;
      }

      id = R.id.iv_loading_error;
      CircleBorderImageView ivLoadingError = rootView.findViewById(id);
      if (ivLoadingError == null) {
        break missingId;
      }

      // The cast sits between lookups. If the button or image is missing, the missing-view
      // exception is thrown first. Otherwise, a non-LinearLayout root fails here with a
      // ClassCastException.
      LinearLayout llLoadingError = (LinearLayout) rootView;

      id = R.id.ll_loading_error_texts;
      LinearLayout llLoadingErrorTexts = rootView.findViewById(id);
      if (llLoadingErrorTexts == null) {
        break missingId;
      }

      id = R.id.tv_loading_error_1;
      TextView tvLoadingError1 = rootView.findViewById(id);
      if (tvLoadingError1 == null) {
        break missingId;
      }

      id = R.id.tv_loading_error_2;
      TextView tvLoadingError2 = rootView.findViewById(id);
      if (tvLoadingError2 == null) {
        break missingId;
      }

      // This point is reached only when all five lookups returned non-null views and the cast
      // succeeded.
      return new ErrorLoadingProductListBinding((LinearLayout) rootView, btnRetryLoading,
          ivLoadingError, llLoadingError, llLoadingErrorTexts, tvLoadingError1, tvLoadingError2);
    }
    // getResourceName turns the integer ID into its resource name for the exception message. For
    // example, if ll_loading_error_texts is absent, that name is reported after the button and
    // image succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
