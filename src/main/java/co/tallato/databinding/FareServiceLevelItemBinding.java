/*
 * Binds fare_service_level_item, whose LinearLayout root also fills the fareServiceLevelItemLl
 * field, to its name TextView and its image. The inflate overloads produce the root and hand it to
 * bind. bind checks the two children in order and throws on the first one that is absent.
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

public final class FareServiceLevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fareServiceLevelItemLl;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final ImageView servicelevelImage;

  /**
   * Private; bind is the only caller, so all four fields are non-null.
   */
  private FareServiceLevelItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fareServiceLevelItemLl, @NonNull TextView serviceName,
      @NonNull ImageView servicelevelImage) {
    this.rootView = rootView;
    this.fareServiceLevelItemLl = fareServiceLevelItemLl;
    this.serviceName = serviceName;
    this.servicelevelImage = servicelevelImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareServiceLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareServiceLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent provide layout parameters without attaching. addView then
    // attaches only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fare_service_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareServiceLevelItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a LinearLayout fails with
    // ClassCastException even if both children exist.
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.serviceName;
      TextView serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.servicelevelImage;
      ImageView servicelevelImage = rootView.findViewById(id);
      if (servicelevelImage == null) {
        break missingId;
      }

      // The same root object fills both rootView and fareServiceLevelItemLl, so getRoot() and that
      // field return one view.
      return new FareServiceLevelItemBinding(rootLayout, rootLayout, serviceName,
          servicelevelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
