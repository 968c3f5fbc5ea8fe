/*
 * Binds the card-details item template, whose root is a ConstraintLayout with a single required
 * title view. inflate creates the tree and passes its root to bind. bind reuses that root as the
 * llMenuItemRoot field and looks up only the title, so the title is the only view bind can report
 * as missing.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class CardDetailsItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here without a lookup.
   */
  @NonNull
  public final ConstraintLayout llMenuItemRoot;

  @NonNull
  public final TextView textViewTitle;

  private CardDetailsItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMenuItemRoot, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.llMenuItemRoot = llMenuItemRoot;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailsItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_details_item_template, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup. A root of another type throws ClassCastException before id is set,
      // and the missing-id path is never reached.
      ConstraintLayout llMenuItemRoot = (ConstraintLayout) rootView;

      // This id comes from org.sdmts.pronto.R, not co.tallato.R. The title view in the layout
      // must carry the id defined there.
      id = org.sdmts.pronto.R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new CardDetailsItemTemplateBinding((ConstraintLayout) rootView, llMenuItemRoot,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
