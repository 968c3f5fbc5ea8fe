/*
 * Binds the retailer row layout to typed view references. inflate builds the view tree from
 * R.layout.item_incomm_retailer and hands its root to bind. bind looks up seven child views by id
 * and fails on the first one that is absent. A successful bind passes the root and all seven views
 * to the private constructor, so each instance holds final, non-null references that never change.
 * The root must be a ConstraintLayout for the final cast to succeed.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ItemIncommRetailerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewRetailerArrow;

  @NonNull
  public final ImageView imageViewRetailerIcon;

  @NonNull
  public final TextView textViewDistanceFromLocation;

  @NonNull
  public final TextView textViewRetailerAddress;

  @NonNull
  public final TextView textViewRetailerDirection;

  @NonNull
  public final TextView textViewRetailerName;

  /**
   * Held as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View view3;

  private ItemIncommRetailerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewRetailerArrow, @NonNull ImageView imageViewRetailerIcon,
      @NonNull TextView textViewDistanceFromLocation, @NonNull TextView textViewRetailerAddress,
      @NonNull TextView textViewRetailerDirection, @NonNull TextView textViewRetailerName,
      @NonNull View view3) {
    this.rootView = rootView;
    this.imageViewRetailerArrow = imageViewRetailerArrow;
    this.imageViewRetailerIcon = imageViewRetailerIcon;
    this.textViewDistanceFromLocation = textViewDistanceFromLocation;
    this.textViewRetailerAddress = textViewRetailerAddress;
    this.textViewRetailerDirection = textViewRetailerDirection;
    this.textViewRetailerName = textViewRetailerName;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncommRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncommRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's own root
    // rather than the parent. A non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_incomm_retailer, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncommRetailerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if the arrow is found but the icon is not, id is the icon's id and the message ends with the
    // icon's resource name.
    missingId: {
      id = R.id.imageViewRetailerArrow;
      ImageView imageViewRetailerArrow = rootView.findViewById(id);
      if (imageViewRetailerArrow == null) {
        break missingId;
      }

      // This id and the next three come from org.sdmts.pronto.R, not co.tallato.R. Each must
      // equal the id used in the inflated layout, or the lookup returns null and binding fails.
      id = org.sdmts.pronto.R.id.imageViewRetailerIcon;
      ImageView imageViewRetailerIcon = rootView.findViewById(id);
      if (imageViewRetailerIcon == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewDistanceFromLocation;
      TextView textViewDistanceFromLocation = rootView.findViewById(id);
      if (textViewDistanceFromLocation == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewRetailerAddress;
      TextView textViewRetailerAddress = rootView.findViewById(id);
      if (textViewRetailerAddress == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewRetailerDirection;
      TextView textViewRetailerDirection = rootView.findViewById(id);
      if (textViewRetailerDirection == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewRetailerName;
      TextView textViewRetailerName = rootView.findViewById(id);
      if (textViewRetailerName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout. Because the cast runs after the lookups, a missing view is
      // reported before a wrong root type.
      return new ItemIncommRetailerBinding((ConstraintLayout) rootView, imageViewRetailerArrow,
          imageViewRetailerIcon, textViewDistanceFromLocation, textViewRetailerAddress,
          textViewRetailerDirection, textViewRetailerName, view3);
    }
    // getResourceName gives the id in package:type/entry form, and that text is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
