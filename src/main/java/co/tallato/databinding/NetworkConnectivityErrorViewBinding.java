/*
 * Gives typed access to the views of the network_connectivity_error_view layout: a LinearLayout
 * root holding a retry button, a CircleBorderImageView and an inner LinearLayout with two text
 * views. Both inflate overloads create the layout and pass its root to bind. bind looks up each
 * required child once and stores it in a final field, so callers read fields instead of searching
 * the tree again. An instance is built only when every lookup succeeds; otherwise bind throws
 * before any binding exists.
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

public final class NetworkConnectivityErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final CircleBorderImageView ivNetworkError;

  @NonNull
  public final LinearLayout llNetworkConnectivityErrorView;

  @NonNull
  public final LinearLayout llNoNetworkTexts;

  @NonNull
  public final TextView tvNetworkError1;

  @NonNull
  public final TextView tvNetworkError2;

  private NetworkConnectivityErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry, @NonNull CircleBorderImageView ivNetworkError,
      @NonNull LinearLayout llNetworkConnectivityErrorView,
      @NonNull LinearLayout llNoNetworkTexts, @NonNull TextView tvNetworkError1,
      @NonNull TextView tvNetworkError2) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivNetworkError = ivNetworkError;
    this.llNetworkConnectivityErrorView = llNetworkConnectivityErrorView;
    this.llNoNetworkTexts = llNoNetworkTexts;
    this.tvNetworkError1 = tvNetworkError1;
    this.tvNetworkError2 = tvNetworkError2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkConnectivityErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created without a parent's layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkConnectivityErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. LayoutInflater.inflate
    // returns the parent rather than the new view when it attaches, and bind needs the layout's
    // own root. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.network_connectivity_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkConnectivityErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of this block leaves id naming the first
    // view that was not found. Later lookups are skipped.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = rootView.findViewById(R.id.btn_retry);
      if (btnRetry == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.iv_network_error;
      CircleBorderImageView ivNetworkError = rootView.findViewById(org.sdmts.pronto.R.id.iv_network_error);
      if (ivNetworkError == null) {
        break missingId;
      }

      // The root is the LinearLayout itself, so it needs no lookup and sets no id. A root of any
      // other type makes this cast throw ClassCastException.
      LinearLayout llNetworkConnectivityErrorView = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.ll_no_network_texts;
      LinearLayout llNoNetworkTexts = rootView.findViewById(org.sdmts.pronto.R.id.ll_no_network_texts);
      if (llNoNetworkTexts == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.tv_network_error_1;
      TextView tvNetworkError1 = rootView.findViewById(org.sdmts.pronto.R.id.tv_network_error_1);
      if (tvNetworkError1 == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.tv_network_error_2;
      TextView tvNetworkError2 = rootView.findViewById(org.sdmts.pronto.R.id.tv_network_error_2);
      if (tvNetworkError2 == null) {
        break missingId;
      }

      return new NetworkConnectivityErrorViewBinding((LinearLayout) rootView, btnRetry,
          ivNetworkError, llNetworkConnectivityErrorView, llNoNetworkTexts, tvNetworkError1,
          tvNetworkError2);
    }
    // For example, a layout without the retry button gives a message that ends in id/btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
