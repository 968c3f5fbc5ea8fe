/*
 * Binds a fare-capping data object to the complete-state card. Its root holds an included
 * no-progress layout and an unnamed text view that shows the formatted cycle end time. The flow
 * matches the in-progress card. setFareCapping marks bit 0x2 and requests a rebind.
 * executeBindings takes and clears the bits under a lock, fills the text view, forwards the object
 * to the included binding and runs that binding's pending work at once.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFareCapStateCompleteBindingImpl extends ItemFareCapStateCompleteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the end-time text view at 1, the included binding at 2, and
        // id-mapped views at 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"item_fare_cap_state_no_progress"}
            , new int[] {2}
            , new int[] {co.tallato.R.layout.item_fare_cap_state_no_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.tallato.R.id.halfSeparator, 3);
        sViewsWithIds.put(org.sdmts.pronto.R.id.passExpires, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemFareCapStateCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFareCapStateCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included binding, handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (co.tallato.databinding.ItemFareCapStateNoProgressBinding) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.baseLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 has no field in the parent class. It is kept here because executeBindings
        // writes the end time into it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings writes every value even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit and lies inside the 0x6 mask tested by
                // executeBindings.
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
        // Pending work in the included binding counts too, since executeBindings runs it through
        // executeBindingsOn.
        if (baseLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the fareCapping variable id, and other ids return false. A value of another type
        // throws ClassCastException at the cast.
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
        // The included binding gets the same lifecycle owner, so both bindings share one owner.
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
        // Field id 0 signals that the included binding changed as a whole. Bit 0x1 lies outside
        // the 0x6 mask, so only executeBindingsOn reacts.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fareCapping
        co.tallato.domain.model.fare_capping.FareCappingBindingData fareCapping = mFareCapping;
        // fareCapping.formattedCycleEndTime
        java.lang.String fareCappingFormattedCycleEndTime = null;

        // Only the end time is read here. With fareCapping null, the text view is set to null
        // text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (fareCapping != null) {
                    // read fareCapping.formattedCycleEndTime
                    fareCappingFormattedCycleEndTime = fareCapping.getFormattedCycleEndTime();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.baseLayout.setFareCapping(fareCapping);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fareCappingFormattedCycleEndTime);
        }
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
