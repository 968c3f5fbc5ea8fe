/*
 * Binds the pay_near_me_item layout, whose LinearLayout root is also exposed as
 * linearLayoutForeground. The inflate overloads build the tree and hand its root to bind. bind
 * looks up the image and title by id and throws NullPointerException naming the first one it
 * cannot find.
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

public final class PayNearMeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutForeground;

  @NonNull
  public final TextView textViewTitle;

  private PayNearMeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayoutForeground, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayoutForeground = linearLayoutForeground;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayNearMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayNearMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, so bind
    // always gets the LinearLayout it casts.
    View root = inflater.inflate(R.layout.pay_near_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayNearMeItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // For example, if imageView is found but textViewTitle is not, id still holds the title's id
    // when the block exits, and the message names that view.
    missingId: {
      id = org.sdmts.pronto.R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The foreground is the root itself, not a child, so a root of any other type throws
      // ClassCastException here.
      LinearLayout linearLayoutForeground = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new PayNearMeItemBinding((LinearLayout) rootView, imageView, linearLayoutForeground,
          textViewTitle);
    }
    // The id is resolved to its resource name only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
