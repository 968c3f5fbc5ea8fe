/*
 * Writes a fare-capping data object into the no-progress layout: description, pass type and status
 * texts, plus a progress bar sized by target and current quantities. setFareCapping stores the
 * value, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits under a
 * lock. When bit 0x1 or the refresh-all bit 0x2 is set, it reads all five values and writes them
 * to the views. No fields are observed, so only the setter and invalidateAll cause rebinding.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFareCapStateNoProgressBindingImpl extends ItemFareCapStateNoProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here. Only separatorView is found by id, at slot 5, and slots 0 to 4
        // are mapped without an entry here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.tallato.R.id.separatorView, 5);
    }

    public ItemFareCapStateNoProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFareCapStateNoProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.constraintLayout.setTag(null);
        this.descriptionTextView.setTag(null);
        this.passTypeTextView.setTag(null);
        this.progressBar.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-all bit. It lies inside the 0x3 mask, so the next pass
                // rewrites every view, and it replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setFareCapping((co.tallato.domain.model.fare_capping.FareCappingBindingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFareCapping(@Nullable co.tallato.domain.model.fare_capping.FareCappingBindingData FareCapping) {
        this.mFareCapping = FareCapping;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int fareCappingCurrentQuantity = 0;
        int fareCappingTargetQuantity = 0;
        android.text.SpannableStringBuilder fareCappingStatusMessage = null;
        android.text.SpannableStringBuilder fareCappingType = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setter called during binding leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fareCapping
        co.tallato.domain.model.fare_capping.FareCappingBindingData fareCapping = mFareCapping;
        // fareCapping.description
        java.lang.String fareCappingDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With fareCapping null, the quantities stay 0 and the texts stay null. The bar
                // then shows max 0 and progress 0, and the texts are cleared.
                if (fareCapping != null) {
                    // read fareCapping.currentQuantity
                    fareCappingCurrentQuantity = fareCapping.getCurrentQuantity();
                    // read fareCapping.targetQuantity
                    fareCappingTargetQuantity = fareCapping.getTargetQuantity();
                    // read fareCapping.description
                    fareCappingDescription = fareCapping.getDescription();
                    // read fareCapping.statusMessage
                    fareCappingStatusMessage = fareCapping.getStatusMessage();
                    // read fareCapping.type
                    fareCappingType = fareCapping.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, fareCappingDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passTypeTextView, fareCappingType);
            // setMax comes before setProgress because ProgressBar clamps progress to the current
            // max. Example: target 10 and current 4 set max 10, then progress 4, a 40% bar.
            // Setting progress first under an earlier max of 0 would clamp it to 0 before the max
            // grew.
            this.progressBar.setMax(fareCappingTargetQuantity);
            this.progressBar.setProgress(fareCappingCurrentQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, fareCappingStatusMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fareCapping
        flag 1 (0x2L): null
    flag mapping end*/
}
