/*
 * Binds the fragment_user_photo_upload layout. Its EmptyStateLayout root holds a
 * CoordinatorLayout, a LinearLayoutCompat bottom sheet, photo, camera and sparkle images, and
 * several buttons and text views. inflate creates the tree, and bind resolves every child in a
 * fixed order. The holder is created only when all children are found, and the root also serves as
 * the emptyStateLayout field. Removing or retyping any of these views in the layout makes bind
 * throw rather than return a partial holder.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentUserPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  /**
   * Typed as LinearLayoutCompat, so a view of another class under this id fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final Button buttonSelectPhoto;

  /**
   * Declared as a TextView, so the layout may place any TextView subclass under this id, including
   * a Button.
   */
  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final Button buttonUploadPhoto;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final ImageView imageViewCamera;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final ImageView ivSparkle;

  /**
   * A CoordinatorLayout nested inside the EmptyStateLayout root and found by id. It is not the
   * root itself.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewSelectPhotoFromGallery;

  @NonNull
  public final TextView textViewTakePhoto;

  @NonNull
  public final TextView textViewTitle;

  private FragmentUserPhotoUploadBinding(@NonNull EmptyStateLayout rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull Button buttonSelectPhoto,
      @NonNull TextView buttonTryAgain, @NonNull Button buttonUploadPhoto,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull ImageView imageViewCamera,
      @NonNull ImageView imageViewPhoto, @NonNull ImageView ivSparkle,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView textViewDescription,
      @NonNull TextView textViewSelectPhotoFromGallery, @NonNull TextView textViewTakePhoto,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonSelectPhoto = buttonSelectPhoto;
    this.buttonTryAgain = buttonTryAgain;
    this.buttonUploadPhoto = buttonUploadPhoto;
    this.emptyStateLayout = emptyStateLayout;
    this.imageViewCamera = imageViewCamera;
    this.imageViewPhoto = imageViewPhoto;
    this.ivSparkle = ivSparkle;
    this.mainContent = mainContent;
    this.textViewDescription = textViewDescription;
    this.textViewSelectPhotoFromGallery = textViewSelectPhotoFromGallery;
    this.textViewTakePhoto = textViewTakePhoto;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation, and the explicit addView below attaches
    // the root. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twelve child lookups and stops at the first missing view. The ids mix org.sdmts.pronto.R
   * and co.tallato.R, and each constant must name the id the layout declares.
   */
  @NonNull
  public static FragmentUserPhotoUploadBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress. For example, if iv_sparkle is absent, the first
    // six child lookups succeed and id is set to R.id.iv_sparkle. The null check then breaks, and
    // the exception message ends with that id's resource name.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.bottom_sheet;
      LinearLayoutCompat bottomSheet = rootView.findViewById(org.sdmts.pronto.R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.buttonSelectPhoto;
      Button buttonSelectPhoto = rootView.findViewById(org.sdmts.pronto.R.id.buttonSelectPhoto);
      if (buttonSelectPhoto == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.buttonTryAgain;
      // Assigned to a TextView local, so any view under this id that is not a TextView throws
      // ClassCastException here instead of returning null.
      TextView buttonTryAgain = rootView.findViewById(org.sdmts.pronto.R.id.buttonTryAgain);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.buttonUploadPhoto;
      Button buttonUploadPhoto = rootView.findViewById(org.sdmts.pronto.R.id.buttonUploadPhoto);
      if (buttonUploadPhoto == null) {
        break missingId;
      }

      // This step needs no id check, but it throws ClassCastException if the inflated root is not
      // an EmptyStateLayout. The four lookups above have already run by then.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = org.sdmts.pronto.R.id.imageViewCamera;
      ImageView imageViewCamera = rootView.findViewById(org.sdmts.pronto.R.id.imageViewCamera);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.imageViewPhoto;
      ImageView imageViewPhoto = rootView.findViewById(org.sdmts.pronto.R.id.imageViewPhoto);
      if (imageViewPhoto == null) {
        break missingId;
      }

      // This lookup and the next use co.tallato.R. All the other lookups in the block use
      // org.sdmts.pronto.R.
      id = R.id.iv_sparkle;
      ImageView ivSparkle = rootView.findViewById(R.id.iv_sparkle);
      if (ivSparkle == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(org.sdmts.pronto.R.id.textViewDescription);
      if (textViewDescription == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewSelectPhotoFromGallery;
      TextView textViewSelectPhotoFromGallery = rootView.findViewById(org.sdmts.pronto.R.id.textViewSelectPhotoFromGallery);
      if (textViewSelectPhotoFromGallery == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewTakePhoto;
      TextView textViewTakePhoto = rootView.findViewById(org.sdmts.pronto.R.id.textViewTakePhoto);
      if (textViewTakePhoto == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(org.sdmts.pronto.R.id.textViewTitle);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and emptyStateLayout hold one
      // object.
      return new FragmentUserPhotoUploadBinding((EmptyStateLayout) rootView, bottomSheet,
          buttonSelectPhoto, buttonTryAgain, buttonUploadPhoto, emptyStateLayout, imageViewCamera,
          imageViewPhoto, ivSparkle, mainContent, textViewDescription, textViewSelectPhotoFromGallery,
          textViewTakePhoto, textViewTitle);
    }
    // Runs only after a break. The failed view is the one whose id was stored last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
