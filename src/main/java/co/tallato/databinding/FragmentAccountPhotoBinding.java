/*
 * Binds the account-photo screen, whose root is an EmptyStateLayout. inflate creates
 * R.layout.fragment_account_photo and hands it to bind. bind finds the upload button, two images
 * and three text views by id, and the constructor keeps them together with the root. Lookups stop
 * at the first view that is not found and raise a NullPointerException carrying that view's
 * resource name.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentAccountPhotoBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final Button buttonUploadPhoto;

  /**
   * Always the same object as rootView, because bind passes the inflated root for both parameters.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final ImageView imageViewAccountPhoto;

  @NonNull
  public final ImageView ivSparkle;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private: only bind creates instances, after every lookup has returned a view, so no field is
   * ever null.
   */
  private FragmentAccountPhotoBinding(@NonNull EmptyStateLayout rootView,
      @NonNull Button buttonUploadPhoto, @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull ImageView imageViewAccountPhoto, @NonNull ImageView ivSparkle,
      @NonNull TextView textViewDescription, @NonNull TextView textViewStatus,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonUploadPhoto = buttonUploadPhoto;
    this.emptyStateLayout = emptyStateLayout;
    this.imageViewAccountPhoto = imageViewAccountPhoto;
    this.ivSparkle = ivSparkle;
    this.textViewDescription = textViewDescription;
    this.textViewStatus = textViewStatus;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the EmptyStateLayout root that bind casts, and
    // the parent is then only used for layout parameters.
    View root = inflater.inflate(R.layout.fragment_account_photo, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPhotoBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.buttonUploadPhoto;
      Button buttonUploadPhoto = (Button) rootView.findViewById(id);
      if (buttonUploadPhoto == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; id still holds the upload button's id
      // at this point, and a root of another type fails the cast with ClassCastException.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = org.sdmts.pronto.R.id.imageViewAccountPhoto;
      ImageView imageViewAccountPhoto = (ImageView) rootView.findViewById(id);
      if (imageViewAccountPhoto == null) {
        break missingId;
      }

      // This id comes from co.tallato.R, while the other lookups use org.sdmts.pronto.R. Both
      // must resolve to views inside the inflated hierarchy.
      id = R.id.iv_sparkle;
      ImageView ivSparkle = (ImageView) rootView.findViewById(id);
      if (ivSparkle == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewDescription;
      TextView textViewDescription = (TextView) rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewStatus;
      TextView textViewStatus = (TextView) rootView.findViewById(id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewTitle;
      TextView textViewTitle = (TextView) rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; arguments follow the constructor's parameter
      // order, and swapping two views of the same type would still compile.
      return new FragmentAccountPhotoBinding((EmptyStateLayout) rootView, buttonUploadPhoto,
          emptyStateLayout, imageViewAccountPhoto, ivSparkle, textViewDescription, textViewStatus,
          textViewTitle);
    }
    // For example, if textViewStatus is absent, id holds that id and the message ends with its
    // package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
