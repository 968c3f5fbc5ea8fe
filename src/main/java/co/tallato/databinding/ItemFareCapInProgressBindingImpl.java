/*
 * Binds a fare-capping data object to an in-progress card. The card holds an included no-progress
 * layout and two text views for the cycle start and end times. Setting fareCapping marks a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under a lock, writes
 * both formatted times, passes the same object to the included binding and runs that binding's
 * pending work in the same pass. All dirty state is one long guarded by synchronizing on this
 * object.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFareCapInProgressBindingImpl extends ItemFareCapInProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots. Slot 3 holds the included layout, which mapBindings fills with that
        // layout's own binding object rather than a view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"item_fare_cap_state_no_progress"}
            , new int[] {3}
            , new int[] {co.tallato.R.layout.item_fare_cap_state_no_progress});
        // Views reached by id take slots 4 to 6. Slots 0 to 2 are filled by mapBindings without an
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.tallato.R.id.halfSeparator, 4);
        sViewsWithIds.put(org.sdmts.pronto.R.id.labelCountStarted, 5);
        sViewsWithIds.put(org.sdmts.pronto.R.id.labelCountEnds, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFareCapInProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFareCapInProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included binding, watched as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (co.tallato.databinding.ItemFareCapStateNoProgressBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.baseLayout);
        this.cycleEndTime.setTag(null);
        this.cycleStartTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings writes every value even if no setter is ever
        // called. It also replaces the dirty field's all-ones starting value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit. executeBindings tests 0x6, so this bit rebinds the
                // times even if fareCapping was never set, writing null text.
                mDirtyFlags = 0x4L;
        }
        baseLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the fareCapping variable. Any other id returns false and changes nothing.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseLayout((co.tallato.databinding.ItemFareCapStateNoProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseLayout(co.tallato.databinding.ItemFareCapStateNoProgressBinding BaseLayout, int fieldId) {
        // Field id 0 means the whole included binding changed. Bit 0x1 lies outside the 0x6 mask,
        // so only executeBindingsOn below reacts to it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running mid-bind sets its bit for the
            // next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fareCapping
        co.tallato.domain.model.fare_capping.FareCappingBindingData fareCapping = mFareCapping;
        // fareCapping.formattedCycleEndTime
        java.lang.String fareCappingFormattedCycleEndTime = null;
        // fareCapping.formattedCycleStartTime
        java.lang.String fareCappingFormattedCycleStartTime = null;

        // Example: flags 0x1 give 0x1 & 0x6 = 0, so the times keep their text. Flags 0x2 or 0x4
        // rebind them.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null fareCapping leaves both strings null, which clears the two text views.
                if (fareCapping != null) {
                    // read fareCapping.formattedCycleEndTime
                    fareCappingFormattedCycleEndTime = fareCapping.getFormattedCycleEndTime();
                    // read fareCapping.formattedCycleStartTime
                    fareCappingFormattedCycleStartTime = fareCapping.getFormattedCycleStartTime();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.baseLayout.setFareCapping(fareCapping);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cycleEndTime, fareCappingFormattedCycleEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cycleStartTime, fareCappingFormattedCycleStartTime);
        }
        // Runs the included binding's pending updates now, so both layouts change in the same
        // pass.
        executeBindingsOn(baseLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseLayout
        flag 1 (0x2L): fareCapping
        flag 2 (0x4L): null
    flag mapping end*/
}
