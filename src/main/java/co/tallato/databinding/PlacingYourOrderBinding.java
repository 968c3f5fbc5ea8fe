/*
 * Binds the placing_your_order layout: a LinearLayout root, also exposed as llLoadingScreen,
 * containing an image, a ProgressViewLayout, and title and message text views. The inflate
 * overloads produce the tree and bind resolves each child by id. Any child that is not found stops
 * binding with a NullPointerException that names it. The binding is final and keeps no state
 * beyond these view references.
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

public final class PlacingYourOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlacingYourOrder;

  @NonNull
  public final LinearLayout llLoadingScreen;

  @NonNull
  public final ProgressViewLayout pvlPlacingYourOrder;

  @NonNull
  public final TextView tvLoadingMessage;

  @NonNull
  public final TextView tvLoadingTitle;

  private PlacingYourOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlacingYourOrder, @NonNull LinearLayout llLoadingScreen,
      @NonNull ProgressViewLayout pvlPlacingYourOrder, @NonNull TextView tvLoadingMessage,
      @NonNull TextView tvLoadingTitle) {
    this.rootView = rootView;
    this.ivPlacingYourOrder = ivPlacingYourOrder;
    this.llLoadingScreen = llLoadingScreen;
    this.pvlPlacingYourOrder = pvlPlacingYourOrder;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacingYourOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacingYourOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back, not the parent; attachment
    // happens only on request.
    View root = inflater.inflate(R.layout.placing_your_order, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacingYourOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Children are checked in the order image, progress layout, message, title. For example, with
    // the image and progress layout present but no message view, the message names
    // tv_loading_message and the title is not looked up.
    missingId: {
      id = R.id.iv_placing_your_order;
      ImageView ivPlacingYourOrder = rootView.findViewById(id);
      if (ivPlacingYourOrder == null) {
        break missingId;
      }

      // The loading screen is the root itself, so this cast needs no lookup and no null check.
      LinearLayout llLoadingScreen = (LinearLayout) rootView;

      id = R.id.pvl_placing_your_order;
      // A view with this id that is not a ProgressViewLayout throws ClassCastException instead.
      ProgressViewLayout pvlPlacingYourOrder = rootView.findViewById(id);
      if (pvlPlacingYourOrder == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      TextView tvLoadingMessage = rootView.findViewById(id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      id = R.id.tv_loading_title;
      TextView tvLoadingTitle = rootView.findViewById(id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      return new PlacingYourOrderBinding((LinearLayout) rootView, ivPlacingYourOrder,
          llLoadingScreen, pvlPlacingYourOrder, tvLoadingMessage, tvLoadingTitle);
    }
    // id still holds the failed lookup's id when the block is left, and the message uses its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
