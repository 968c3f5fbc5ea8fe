/*
 * Binds a card row's view fields. The constructor looks up each id in the row view and assigns the
 * result to the holder, and unbind sets every one of those fields back to null and forgets the
 * holder. Each lookup is optional, so a layout without an id leaves that field null instead of
 * failing, and holder code must handle those nulls. Unbind works only once per binding.
 */
package co.tallato.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LoadingTextView;

/**
 * Fills the card row's optional view fields from the row view (each stays null when the row lacks
 * it) and clears them again on unbind.
 */
public class ManageCardsAdapter$ManageCardsViewHolder_ViewBinding implements Unbinder {
  private ManageCardsAdapter.ManageCardsViewHolder target;

  public ManageCardsAdapter$ManageCardsViewHolder_ViewBinding(ManageCardsAdapter.ManageCardsViewHolder target, View source) {
    this.target = target;
    target.textViewCardName = Utils.findOptionalViewAsType(source, R.id.cardNameTextView, "field 'textViewCardName'", TextView.class);
    target.cardView = Utils.findOptionalViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.textViewCardNumber = Utils.findOptionalViewAsType(source, R.id.cardNumberTextView, "field 'textViewCardNumber'", TextView.class);
    // The stored value field is a LoadingTextView, not a plain TextView; the lookup casts to the
    // given class, so the layout's view must be of that type.
    target.textViewStoredValue = Utils.findOptionalViewAsType(source, R.id.textViewStoredValue, "field 'textViewStoredValue'", LoadingTextView.class);
    target.textViewCategory = Utils.findOptionalViewAsType(source, R.id.textViewCategory, "field 'textViewCategory'", TextView.class);
    target.textViewLastUpdated = Utils.findOptionalViewAsType(source, R.id.textViewLastUpdated, "field 'textViewLastUpdated'", TextView.class);
    target.textViewLastUpdatedLabel = Utils.findOptionalViewAsType(source, R.id.textViewLastUpdatedLabel, "field 'textViewLastUpdatedLabel'", TextView.class);
    target.textViewTransferTime = Utils.findOptionalViewAsType(source, R.id.textViewTransferTime, "field 'textViewTransferTime'", TextView.class);
    target.textViewTransferTimeLabel = Utils.findOptionalViewAsType(source, R.id.textViewTransferTimeLabel, "field 'textViewTransferTimeLabel'", TextView.class);
    target.imageViewLogo = Utils.findOptionalViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", ImageView.class);
    // This id comes from a different R class than the other lookups.
    target.textViewCardStatus = Utils.findOptionalViewAsType(source, org.sdmts.pronto.R.id.textViewCardStatus, "field 'textViewCardStatus'", TextView.class);
    // The field bottomGuideline is filled from the dividerGuidelineBottomMost id, so the field
    // name and the id differ.
    target.bottomGuideline = Utils.findOptionalViewAsType(source, R.id.dividerGuidelineBottomMost, "field 'bottomGuideline'", Guideline.class);
  }

  @Override
  public void unbind() {
    ManageCardsAdapter.ManageCardsViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textViewCardName = null;
    target.cardView = null;
    target.textViewCardNumber = null;
    target.textViewStoredValue = null;
    target.textViewCategory = null;
    target.textViewLastUpdated = null;
    target.textViewLastUpdatedLabel = null;
    target.textViewTransferTime = null;
    target.textViewTransferTimeLabel = null;
    target.imageViewLogo = null;
    target.textViewCardStatus = null;
    target.bottomGuideline = null;
  }
}
