/*
 * Binds the device_lost_or_stolen_view layout: a LinearLayout root holding an image, a nested
 * LinearLayout, and title and content TextViews. Either inflate overload inflates the layout,
 * optionally adds it to a parent, then passes the root to bind. bind resolves each child by id in
 * a fixed order and returns a binding only if all are found; the first absent one aborts with a
 * NullPointerException naming it. Fields are final and set once in the private constructor.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

public final class DeviceLostOrStolenViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleBorderImageView ivDeviceLostOrStolen;

  @NonNull
  public final LinearLayout llDeviceLostOrStolen;

  /**
   * This is the same object as rootView, so the root is reachable both through this field and
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llDeviceLostOrStolenView;

  @NonNull
  public final TextView tvDeviceLostOrStolenContent;

  @NonNull
  public final TextView tvDeviceLostOrStolenTitle;

  private DeviceLostOrStolenViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleBorderImageView ivDeviceLostOrStolen,
      @NonNull LinearLayout llDeviceLostOrStolen, @NonNull LinearLayout llDeviceLostOrStolenView,
      @NonNull TextView tvDeviceLostOrStolenContent,
      @NonNull TextView tvDeviceLostOrStolenTitle) {
    this.rootView = rootView;
    this.ivDeviceLostOrStolen = ivDeviceLostOrStolen;
    this.llDeviceLostOrStolen = llDeviceLostOrStolen;
    this.llDeviceLostOrStolenView = llDeviceLostOrStolenView;
    this.tvDeviceLostOrStolenContent = tvDeviceLostOrStolenContent;
    this.tvDeviceLostOrStolenTitle = tvDeviceLostOrStolenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLostOrStolenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLostOrStolenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params.
    // The root is attached afterwards only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.device_lost_or_stolen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLostOrStolenViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_device_lost_or_stolen;
      CircleBorderImageView ivDeviceLostOrStolen = rootView.findViewById(id);
      if (ivDeviceLostOrStolen == null) {
        break missingId;
      }

      id = R.id.ll_device_lost_or_stolen;
      LinearLayout llDeviceLostOrStolen = rootView.findViewById(id);
      if (llDeviceLostOrStolen == null) {
        break missingId;
      }

      // This view is not looked up; the root itself serves as it. The cast throws
      // ClassCastException if the root is not a LinearLayout, after the image and inner layout
      // have already been found.
      LinearLayout llDeviceLostOrStolenView = (LinearLayout) rootView;

      id = R.id.tv_device_lost_or_stolen_content;
      TextView tvDeviceLostOrStolenContent = rootView.findViewById(id);
      if (tvDeviceLostOrStolenContent == null) {
        break missingId;
      }

      id = R.id.tv_device_lost_or_stolen_title;
      TextView tvDeviceLostOrStolenTitle = rootView.findViewById(id);
      if (tvDeviceLostOrStolenTitle == null) {
        break missingId;
      }

      return new DeviceLostOrStolenViewBinding((LinearLayout) rootView, ivDeviceLostOrStolen,
          llDeviceLostOrStolen, llDeviceLostOrStolenView, tvDeviceLostOrStolenContent,
          tvDeviceLostOrStolenTitle);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if only the title is absent, it reports the full name of tv_device_lost_or_stolen_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
