/*
 * Keeps the recycler view's adapter in step with the binding's adapter variable for the fare
 * capping layout. A bitmask of dirty flags, guarded by the instance lock, records what has
 * changed. setAdapter and invalidateAll raise flags and request a rebind. executeBindings later
 * snapshots and clears the flags, and if the adapter flag or the full-refresh flag is set, it
 * passes the adapter to the recycler view. The constructor maps the two views, clears their tags
 * and forces one full pass, so the first binding reflects the current adapter.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.tallato.fare_capping.FareCappingAdapter;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class FragmentFareCappingBindingImpl extends FragmentFareCappingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapping relies only on tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentFareCappingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the two tagged views from the tree into a two-slot array, then delegates to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFareCappingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyStateLayout) bindings[0]
            , (LinearDividerRecyclerView) bindings[1]
            );
        // Clears the tags that the mapping step used to locate these views.
        this.emptyStateLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit and replaces the all-ones starting value; 0x2
                // lies inside the 0x3 mask, so the next pass pushes mAdapter even while it is
                // still null.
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
        // Id 1 is the only variable this binding accepts; any other id leaves the state unchanged
        // and returns false.
        if (1 == variableId) {
            setAdapter((FareCappingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable FareCappingAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Marks only the adapter bit; the recycler view is updated later in executeBindings,
            // not here.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so field changes never
        // cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the same lock that setAdapter uses; a setAdapter
        // call arriving during this pass raises fresh flags and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FareCappingAdapter adapterJavaLangObjectNull = null;
        FareCappingAdapter adapter1 = mAdapter;

        // Example: after setAdapter alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // recycler view receives the adapter; with no bits set, the view is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
                adapterJavaLangObjectNull = adapter1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapterJavaLangObjectNull);
        }
    }

    /**
     * Every bit starts set, and the constructor's invalidateAll then narrows the value to 0x2; bit
     * 0 tracks the adapter and bit 1 a full refresh.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
