/*
 * Gives typed access to the views of the adding_wallet_progress layout: an image, a title and a
 * ProgressViewLayout widget inside a LinearLayout root that is also exposed as
 * loadingProgressLayout. bind resolves each child by id in a fixed order. It throws a
 * NullPointerException with the resource name of the first one missing.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.ProgressViewLayout;

public final class AddingWalletProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddingWallet;

  @NonNull
  public final LinearLayout loadingProgressLayout;

  @NonNull
  public final ProgressViewLayout progressViewLayout;

  @NonNull
  public final TextView tvLoadingTitle;

  private AddingWalletProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddingWallet, @NonNull LinearLayout loadingProgressLayout,
      @NonNull ProgressViewLayout progressViewLayout, @NonNull TextView tvLoadingTitle) {
    this.rootView = rootView;
    this.ivAddingWallet = ivAddingWallet;
    this.loadingProgressLayout = loadingProgressLayout;
    this.progressViewLayout = progressViewLayout;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddingWalletProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddingWalletProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the layout's LinearLayout; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.adding_wallet_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddingWalletProgressBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id holds that view's id and control jumps past the return to the throw.
    missingId: {
      ImageView ivAddingWallet = rootView.findViewById(R.id.iv_adding_wallet);
      if (ivAddingWallet == null) {
        id = R.id.iv_adding_wallet;
        break missingId;
      }
      // The root is reused rather than searched for; the cast needs the layout root to be a
      // LinearLayout.
      LinearLayout loadingProgressLayout = (LinearLayout) rootView;

      // The custom progress widget is matched by an id from a different R class than the app's
      // own.
      ProgressViewLayout progressViewLayout = rootView.findViewById(org.sdmts.pronto.R.id.progressViewLayout);
      if (progressViewLayout == null) {
        id = org.sdmts.pronto.R.id.progressViewLayout;
        break missingId;
      }
      TextView tvLoadingTitle = rootView.findViewById(R.id.tv_loading_title);
      if (tvLoadingTitle == null) {
        id = R.id.tv_loading_title;
        break missingId;
      }
      // rootView and loadingProgressLayout are passed as the same object.
      return new AddingWalletProgressBinding((LinearLayout) rootView, ivAddingWallet,
          loadingProgressLayout, progressViewLayout, tvLoadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
