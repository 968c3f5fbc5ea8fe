/*
 * Binds the layout shown when categories fail to load, with a retry button, a circular error
 * image, a container of two error texts and those texts. A LinearLayout root is also stored as
 * llLoadingError. The inflate overloads create the layout and may attach it, then pass the new
 * root to bind. bind looks up children by ID in a fixed order, casts the root partway through, and
 * throws with the resource name of the first child it can't find.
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

public final class ErrorLoadingCategoriesBinding implements ViewBinding {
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

  private ErrorLoadingCategoriesBinding(@NonNull LinearLayout rootView,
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
  public static ErrorLoadingCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLoadingCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the attach step runs only through the addView below. When
    // attachToParent is true, a non-null parent is required.
    View root = inflater.inflate(R.layout.error_loading_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view passed to bind is always the layout's own root, not parent.
    return bind(root);
  }

  @NonNull
  public static ErrorLoadingCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first failure. The order of the checks decides which ID is reported when
    // more than one child is absent.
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

      // The root is cast after two successful lookups. A root that is not a LinearLayout but still
      // has the button and image fails here with a ClassCastException before the remaining text
      // lookups run.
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

      return new ErrorLoadingCategoriesBinding((LinearLayout) rootView, btnRetryLoading,
          ivLoadingError, llLoadingError, llLoadingErrorTexts, tvLoadingError1, tvLoadingError2);
    }
    // Runs only after a break, with id set to the child that was not found; for example,
    // tv_loading_error_2 when the other four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
