/*
 * Binds the card management row: a ConstraintLayout root holding two CardViews, a nested
 * ConstraintLayout, four Guidelines, a logo, two separators, eight TextViews and a
 * LoadingTextView. inflate builds R.layout.manage_cards_item and passes the root to bind. bind
 * looks up nineteen children by id in field order and reuses the root itself as linearLayout. Only
 * when every lookup succeeds does the private constructor store all twenty references; otherwise
 * the first absent view ends binding with a NullPointerException naming its resource. Every id but
 * textViewCardStatus comes from co.tallato.R; that one uses org.sdmts.pronto.R.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LoadingTextView;

public final class ManageCardsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as linearLayout; both refer to the object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardNameTextView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewPass;

  /**
   * Found by its own id lookup beneath the root, unlike linearLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Guidelines are Views, so each of the four is found and null-checked like any other child. A
   * layout without one of them fails binding.
   */
  @NonNull
  public final Guideline dividerGuideline;

  @NonNull
  public final Guideline dividerGuidelineBottom;

  @NonNull
  public final Guideline dividerGuidelineBottomMost;

  @NonNull
  public final Guideline dividerGuidelineTop;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Not looked up by id: this is the root cast to ConstraintLayout, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Both separators are held as plain Views, so a view of any class with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final TextView textViewCardStatus;

  @NonNull
  public final TextView textViewCategory;

  @NonNull
  public final TextView textViewLastUpdated;

  @NonNull
  public final TextView textViewLastUpdatedLabel;

  /**
   * Declared as LoadingTextView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingTextView textViewStoredValue;

  @NonNull
  public final TextView textViewTransferTime;

  @NonNull
  public final TextView textViewTransferTimeLabel;

  private ManageCardsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardNameTextView, @NonNull TextView cardNumberTextView,
      @NonNull CardView cardView, @NonNull CardView cardViewPass,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline dividerGuideline,
      @NonNull Guideline dividerGuidelineBottom, @NonNull Guideline dividerGuidelineBottomMost,
      @NonNull Guideline dividerGuidelineTop, @NonNull ImageView imageViewLogo,
      @NonNull ConstraintLayout linearLayout, @NonNull View separator,
      @NonNull View separatorBottom, @NonNull TextView textViewCardStatus,
      @NonNull TextView textViewCategory, @NonNull TextView textViewLastUpdated,
      @NonNull TextView textViewLastUpdatedLabel, @NonNull LoadingTextView textViewStoredValue,
      @NonNull TextView textViewTransferTime, @NonNull TextView textViewTransferTimeLabel) {
    this.rootView = rootView;
    this.cardNameTextView = cardNameTextView;
    this.cardNumberTextView = cardNumberTextView;
    this.cardView = cardView;
    this.cardViewPass = cardViewPass;
    this.constraintLayout2 = constraintLayout2;
    this.dividerGuideline = dividerGuideline;
    this.dividerGuidelineBottom = dividerGuidelineBottom;
    this.dividerGuidelineBottomMost = dividerGuidelineBottomMost;
    this.dividerGuidelineTop = dividerGuidelineTop;
    this.imageViewLogo = imageViewLogo;
    this.linearLayout = linearLayout;
    this.separator = separator;
    this.separatorBottom = separatorBottom;
    this.textViewCardStatus = textViewCardStatus;
    this.textViewCategory = textViewCategory;
    this.textViewLastUpdated = textViewLastUpdated;
    this.textViewLastUpdatedLabel = textViewLastUpdatedLabel;
    this.textViewStoredValue = textViewStoredValue;
    this.textViewTransferTime = textViewTransferTime;
    this.textViewTransferTimeLabel = textViewTransferTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root that bind needs; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.manage_cards_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageCardsItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.cardNameTextView;
      // Each typed assignment casts the found view. A view of the wrong class throws
      // ClassCastException instead of reaching the null check.
      TextView cardNameTextView = rootView.findViewById(id);
      if (cardNameTextView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = rootView.findViewById(id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewPass;
      CardView cardViewPass = rootView.findViewById(id);
      if (cardViewPass == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.dividerGuideline;
      Guideline dividerGuideline = rootView.findViewById(id);
      if (dividerGuideline == null) {
        break missingId;
      }

      id = R.id.dividerGuidelineBottom;
      Guideline dividerGuidelineBottom = rootView.findViewById(id);
      if (dividerGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.dividerGuidelineBottomMost;
      Guideline dividerGuidelineBottomMost = rootView.findViewById(id);
      if (dividerGuidelineBottomMost == null) {
        break missingId;
      }

      id = R.id.dividerGuidelineTop;
      Guideline dividerGuidelineTop = rootView.findViewById(id);
      if (dividerGuidelineTop == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, and the nine lookups
      // after it then never run.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      View separatorBottom = rootView.findViewById(id);
      if (separatorBottom == null) {
        break missingId;
      }

      // This is the only id from org.sdmts.pronto.R. It must match the id in the inflated layout,
      // or the lookup returns null and binding stops here, naming this resource.
      id = org.sdmts.pronto.R.id.textViewCardStatus;
      TextView textViewCardStatus = rootView.findViewById(id);
      if (textViewCardStatus == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      TextView textViewCategory = rootView.findViewById(id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewLastUpdated;
      TextView textViewLastUpdated = rootView.findViewById(id);
      if (textViewLastUpdated == null) {
        break missingId;
      }

      id = R.id.textViewLastUpdatedLabel;
      TextView textViewLastUpdatedLabel = rootView.findViewById(id);
      if (textViewLastUpdatedLabel == null) {
        break missingId;
      }

      id = R.id.textViewStoredValue;
      LoadingTextView textViewStoredValue = rootView.findViewById(id);
      if (textViewStoredValue == null) {
        break missingId;
      }

      id = R.id.textViewTransferTime;
      TextView textViewTransferTime = rootView.findViewById(id);
      if (textViewTransferTime == null) {
        break missingId;
      }

      id = R.id.textViewTransferTimeLabel;
      TextView textViewTransferTimeLabel = rootView.findViewById(id);
      if (textViewTransferTimeLabel == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root is cast again, yielding the same
      // object as linearLayout.
      return new ManageCardsItemBinding((ConstraintLayout) rootView, cardNameTextView,
          cardNumberTextView, cardView, cardViewPass, constraintLayout2, dividerGuideline,
          dividerGuidelineBottom, dividerGuidelineBottomMost, dividerGuidelineTop, imageViewLogo,
          linearLayout, separator, separatorBottom, textViewCardStatus, textViewCategory,
          textViewLastUpdated, textViewLastUpdatedLabel, textViewStoredValue, textViewTransferTime,
          textViewTransferTimeLabel);
    }
    // id holds the last id tried. With the first eighteen views present but
    // textViewTransferTimeLabel absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
