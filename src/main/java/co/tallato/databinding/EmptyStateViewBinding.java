/*
 * Binds the empty state layout, which has a button, a circular image, a plain image, a container,
 * a title, a description and a progress view. Unlike the other bindings here, inflate adds the
 * layout's content straight into a required parent and then binds that parent. As a result the
 * root is the caller's view, typed as a plain View, and is never cast. bind checks the seven
 * children in a fixed order and throws on the first one it can't find, naming that ID's resource,
 * so a returned instance never has a null field.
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
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;

import java.util.Objects;

public final class EmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button esvButton;

  @NonNull
  public final CircleBorderImageView esvCircleBorderImage;

  @NonNull
  public final LinearLayout esvContainer;

  @NonNull
  public final TextView esvDescription;

  @NonNull
  public final ImageView esvImage;

  @NonNull
  public final ProgressViewLayout esvProgress;

  @NonNull
  public final TextView esvTitle;

  private EmptyStateViewBinding(@NonNull View rootView, @NonNull Button esvButton,
      @NonNull CircleBorderImageView esvCircleBorderImage, @NonNull LinearLayout esvContainer,
      @NonNull TextView esvDescription, @NonNull ImageView esvImage,
      @NonNull ProgressViewLayout esvProgress, @NonNull TextView esvTitle) {
    this.rootView = rootView;
    this.esvButton = esvButton;
    this.esvCircleBorderImage = esvCircleBorderImage;
    this.esvContainer = esvContainer;
    this.esvDescription = esvDescription;
    this.esvImage = esvImage;
    this.esvProgress = esvProgress;
    this.esvTitle = esvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent because parent is non-null. The
    // View it returns is discarded.
    inflater.inflate(R.layout.empty_state_view, parent);
    // Binding parent means every lookup searches parent's whole subtree. Other views already in
    // parent that carry one of these IDs can therefore be found instead of this layout's copy.
    return bind(parent);
  }

  @NonNull
  public static EmptyStateViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.esv_button;
      Button esvButton = rootView.findViewById(id);
      if (esvButton == null) {
        break missingId;
      }

      id = R.id.esv_circle_border_image;
      CircleBorderImageView esvCircleBorderImage = rootView.findViewById(id);
      if (esvCircleBorderImage == null) {
        break missingId;
      }

      id = R.id.esv_container;
      LinearLayout esvContainer = rootView.findViewById(id);
      if (esvContainer == null) {
        break missingId;
      }

      id = R.id.esv_description;
      TextView esvDescription = rootView.findViewById(id);
      if (esvDescription == null) {
        break missingId;
      }

      id = R.id.esv_image;
      ImageView esvImage = rootView.findViewById(id);
      if (esvImage == null) {
        break missingId;
      }

      id = R.id.esv_progress;
      ProgressViewLayout esvProgress = rootView.findViewById(id);
      if (esvProgress == null) {
        break missingId;
      }

      id = R.id.esv_title;
      TextView esvTitle = rootView.findViewById(id);
      if (esvTitle == null) {
        break missingId;
      }

      // The root is stored as a View without a cast, so any view type that contains all seven
      // children binds successfully.
      return new EmptyStateViewBinding(rootView, esvButton, esvCircleBorderImage, esvContainer,
          esvDescription, esvImage, esvProgress, esvTitle);
    }
    // id holds the first ID whose lookup returned null. For example, if only esv_title is absent,
    // its name is reported after the other six lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
