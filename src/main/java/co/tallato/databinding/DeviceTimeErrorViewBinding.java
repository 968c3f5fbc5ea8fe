/*
 * Binds the device_time_error_view layout: a LinearLayout root with an image, an inner
 * LinearLayout and two TextViews. The inflate overloads produce the view tree and defer to bind.
 * bind fetches each required child by id, checking for null after each one, and builds the
 * immutable binding only when all four are present.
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

public final class DeviceTimeErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleBorderImageView ivDeviceTimeError;

  /**
   * Refers to the root LinearLayout itself, not a separate child.
   */
  @NonNull
  public final LinearLayout llDeviceTimeErrorView;

  @NonNull
  public final LinearLayout llDeviceTimeText;

  @NonNull
  public final TextView tvDeviceTimeError1;

  @NonNull
  public final TextView tvDeviceTimeError2;

  private DeviceTimeErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleBorderImageView ivDeviceTimeError,
      @NonNull LinearLayout llDeviceTimeErrorView, @NonNull LinearLayout llDeviceTimeText,
      @NonNull TextView tvDeviceTimeError1, @NonNull TextView tvDeviceTimeError2) {
    this.rootView = rootView;
    this.ivDeviceTimeError = ivDeviceTimeError;
    this.llDeviceTimeErrorView = llDeviceTimeErrorView;
    this.llDeviceTimeText = llDeviceTimeText;
    this.tvDeviceTimeError1 = tvDeviceTimeError1;
    this.tvDeviceTimeError2 = tvDeviceTimeError2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTimeErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTimeErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_time_error_view, parent, false);
    // Inflation never attaches here; this explicit addView does, so a true attachToParent with a
    // null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTimeErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_device_time_error;
      CircleBorderImageView ivDeviceTimeError = rootView.findViewById(id);
      if (ivDeviceTimeError == null) {
        break missingId;
      }

      // Taken from the root by cast instead of findViewById. A root that is not a LinearLayout
      // throws ClassCastException before the remaining lookups run.
      LinearLayout llDeviceTimeErrorView = (LinearLayout) rootView;

      id = R.id.ll_device_time_text;
      LinearLayout llDeviceTimeText = rootView.findViewById(id);
      if (llDeviceTimeText == null) {
        break missingId;
      }

      // The two error TextViews are checked in numeric order, so if both are missing the message
      // names tv_device_time_error_1.
      id = R.id.tv_device_time_error_1;
      TextView tvDeviceTimeError1 = rootView.findViewById(id);
      if (tvDeviceTimeError1 == null) {
        break missingId;
      }

      id = R.id.tv_device_time_error_2;
      TextView tvDeviceTimeError2 = rootView.findViewById(id);
      if (tvDeviceTimeError2 == null) {
        break missingId;
      }

      return new DeviceTimeErrorViewBinding((LinearLayout) rootView, ivDeviceTimeError,
          llDeviceTimeErrorView, llDeviceTimeText, tvDeviceTimeError1, tvDeviceTimeError2);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
