/*
 * Holds typed references to the views of the pass_view layout, whose root is a CardView. Either
 * inflate overload builds the tree and hands its root to bind. bind finds each required child by
 * id and returns a binding only if all are found; otherwise it throws NullPointerException. The
 * root is stored both as the private rootView that getRoot returns and as the public card field,
 * and these are the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class PassViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind does not look this up by id; it casts the root itself, so this is the CardView that
   * getRoot returns.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout llPassViewOverlay;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView unavailableIcon;

  @NonNull
  public final TextView unavailableText;

  private PassViewBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull LinearLayout llPassViewOverlay, @NonNull LinearLayout rootLayout,
      @NonNull ImageView unavailableIcon, @NonNull TextView unavailableText) {
    this.rootView = rootView;
    this.card = card;
    this.llPassViewOverlay = llPassViewOverlay;
    this.rootLayout = rootLayout;
    this.unavailableIcon = unavailableIcon;
    this.unavailableText = unavailableText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params apply while the layout's
    // own root is returned, which is what bind needs.
    View root = inflater.inflate(R.layout.pass_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    CardView card = (CardView) rootView;

    int id;
    // Lookups run in the order shown and the first null leaves the block, so only that view is
    // named and later ones go unchecked.
    missingId: {
      id = R.id.ll_pass_view_overlay;
      LinearLayout llPassViewOverlay = rootView.findViewById(id);
      if (llPassViewOverlay == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.unavailable_icon;
      ImageView unavailableIcon = rootView.findViewById(id);
      if (unavailableIcon == null) {
        break missingId;
      }

      id = R.id.unavailable_text;
      TextView unavailableText = rootView.findViewById(id);
      if (unavailableText == null) {
        break missingId;
      }

      return new PassViewBinding((CardView) rootView, card, llPassViewOverlay, rootLayout,
          unavailableIcon, unavailableText);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
