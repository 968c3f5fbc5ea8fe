/*
 * Wraps the fragment_user_photo_standards layout, a LinearLayout root with a button, an image and
 * a text view. inflate builds the tree, and bind resolves the three children by id in a fixed
 * order. The holder is created only if all three are present, and the first absent child raises a
 * NullPointerException naming it.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FragmentUserPhotoStandardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as the root, because bind casts the root instead of looking up a child. The
   * layout's root must therefore be a LinearLayout, or that cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  private FragmentUserPhotoStandardsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNext, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPhotoStandardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPhotoStandardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The next lines do the attaching, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_user_photo_standards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPhotoStandardsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the block reports the view that failed. For
    // example, if textView is missing, buttonNext and imageView are found, and id holds textView's
    // id when the break runs.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.buttonNext;
      Button buttonNext = rootView.findViewById(org.sdmts.pronto.R.id.buttonNext);
      if (buttonNext == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.imageView;
      ImageView imageView = rootView.findViewById(org.sdmts.pronto.R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      LinearLayout linearLayout = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.textView;
      TextView textView = rootView.findViewById(org.sdmts.pronto.R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // rootView and linearLayout receive the same object, cast twice from the argument.
      return new FragmentUserPhotoStandardsBinding((LinearLayout) rootView, buttonNext, imageView,
          linearLayout, textView);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
