/*
 * Binds the single_item_pass_view layout's views to typed fields, so callers reach each child
 * without repeated lookups. Both inflate methods end in bind, and a caller may also pass an
 * already inflated root straight to bind. bind looks up each required child in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a returned instance has
 * every field set. The root must be a FrameLayout, because it is cast and stored both as the root
 * and as singleItemPassRoot.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LoadingTextView;

/**
 * Holds view references only. Every field is set once, in the private constructor, which only bind
 * calls.
 */
public final class SingleItemPassViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout barCodeLayout;

  @NonNull
  public final TextView blockedBannerText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView licenceAndSpotTV;

  @NonNull
  public final TextView metaPassItemHeaderLeft;

  @NonNull
  public final LinearLayout metaPassItemLeft;

  @NonNull
  public final TextView metaPassItemNickname;

  @NonNull
  public final LoadingTextView metaPassItemSubValueLeft;

  @NonNull
  public final LoadingTextView metaPassItemValueLeft;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout singleItemPassRoot;

  @NonNull
  public final ImageView textPassImage;

  @NonNull
  public final TextView textPassItem;

  @NonNull
  public final TextView textPassValue;

  /**
   * Private, so instances come only from bind, after each looked-up reference has passed its null
   * check.
   */
  private SingleItemPassViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout barCodeLayout,
      @NonNull TextView blockedBannerText, @NonNull ImageView image,
      @NonNull TextView licenceAndSpotTV, @NonNull TextView metaPassItemHeaderLeft,
      @NonNull LinearLayout metaPassItemLeft, @NonNull TextView metaPassItemNickname,
      @NonNull LoadingTextView metaPassItemSubValueLeft,
      @NonNull LoadingTextView metaPassItemValueLeft, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout singleItemPassRoot, @NonNull ImageView textPassImage,
      @NonNull TextView textPassItem, @NonNull TextView textPassValue) {
    this.rootView = rootView;
    this.barCodeLayout = barCodeLayout;
    this.blockedBannerText = blockedBannerText;
    this.image = image;
    this.licenceAndSpotTV = licenceAndSpotTV;
    this.metaPassItemHeaderLeft = metaPassItemHeaderLeft;
    this.metaPassItemLeft = metaPassItemLeft;
    this.metaPassItemNickname = metaPassItemNickname;
    this.metaPassItemSubValueLeft = metaPassItemSubValueLeft;
    this.metaPassItemValueLeft = metaPassItemValueLeft;
    this.progressBar = progressBar;
    this.singleItemPassRoot = singleItemPassRoot;
    this.textPassImage = textPassImage;
    this.textPassItem = textPassItem;
    this.textPassValue = textPassValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemPassViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemPassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. That way inflate returns the
    // layout's own root rather than the parent, and bind always receives this layout's
    // FrameLayout; the root is added by hand below.
    View root = inflater.inflate(R.layout.single_item_pass_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemPassViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, with id still holding the
    // id that was not found. A full run returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.bar_Code_layout;
      FrameLayout barCodeLayout = rootView.findViewById(id);
      if (barCodeLayout == null) {
        break missingId;
      }

      id = R.id.blockedBannerText;
      TextView blockedBannerText = rootView.findViewById(id);
      if (blockedBannerText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.licenceAndSpotTV;
      TextView licenceAndSpotTV = rootView.findViewById(id);
      if (licenceAndSpotTV == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_header_left;
      TextView metaPassItemHeaderLeft = rootView.findViewById(id);
      if (metaPassItemHeaderLeft == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_left;
      LinearLayout metaPassItemLeft = rootView.findViewById(id);
      if (metaPassItemLeft == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_nickname;
      TextView metaPassItemNickname = rootView.findViewById(id);
      if (metaPassItemNickname == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_sub_value_left;
      LoadingTextView metaPassItemSubValueLeft = rootView.findViewById(id);
      if (metaPassItemSubValueLeft == null) {
        break missingId;
      }

      id = R.id.meta_pass_item_value_left;
      LoadingTextView metaPassItemValueLeft = rootView.findViewById(id);
      if (metaPassItemValueLeft == null) {
        break missingId;
      }

      // This id comes from the co.tallato.data R class, but the view must still sit under this
      // root or bind fails here.
      id = co.tallato.data.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than found by id. A root that is not a FrameLayout throws
      // ClassCastException here, not the missing-view exception, and only after the ten lookups
      // above have succeeded.
      FrameLayout singleItemPassRoot = (FrameLayout) rootView;

      id = R.id.text_pass_image;
      ImageView textPassImage = rootView.findViewById(id);
      if (textPassImage == null) {
        break missingId;
      }

      id = R.id.text_pass_item;
      TextView textPassItem = rootView.findViewById(id);
      if (textPassItem == null) {
        break missingId;
      }

      id = R.id.text_pass_value;
      TextView textPassValue = rootView.findViewById(id);
      if (textPassValue == null) {
        break missingId;
      }

      // Reached only when all thirteen id lookups returned a view.
      return new SingleItemPassViewBinding((FrameLayout) rootView, barCodeLayout, blockedBannerText,
          image, licenceAndSpotTV, metaPassItemHeaderLeft, metaPassItemLeft, metaPassItemNickname,
          metaPassItemSubValueLeft, metaPassItemValueLeft, progressBar, singleItemPassRoot,
          textPassImage, textPassItem, textPassValue);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
