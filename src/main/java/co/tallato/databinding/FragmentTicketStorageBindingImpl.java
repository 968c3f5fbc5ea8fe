/*
 * Keeps the ticket storage screen's two pass lists and its edit button in step with a handler, two
 * list adapters and a view model. Each setter stores its value, sets its bit in mDirtyFlags and
 * asks for a rebind. The view model's two pass LiveData objects are observed, and their changes
 * set bits through onFieldChange. executeBindings takes and clears the bits under the lock, then
 * pushes into the recycler views only the adapters and LiveData whose bits are set. Clicks on the
 * edit button go through mCallback1 to whatever handler is current when the click happens.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.tallato.R;

/**
 * Implementing the callback Listener lets mCallback1 call back into _internalCallbackOnClick on
 * this object.
 */
public class FragmentTicketStorageBindingImpl extends FragmentTicketStorageBinding implements co.tallato.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 11 of the bindings array, and the constructor reads those
        // same slots. For example, R.id.cloudImageView goes to slot 5, which is the first view
        // passed to super, so the map and the constructor must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cloudPassHeader, 4);
        sViewsWithIds.put(R.id.cloudImageView, 5);
        sViewsWithIds.put(R.id.cloudTextView, 6);
        sViewsWithIds.put(R.id.saveToDeviceTextView, 7);
        sViewsWithIds.put(R.id.devicePassHeader, 8);
        sViewsWithIds.put(R.id.deviceImageView, 9);
        sViewsWithIds.put(R.id.deviceTextView, 10);
        sViewsWithIds.put(R.id.saveToCloudtextView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentTicketStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array: slot 0 is the root, slots 1 to 3 are the views
        // with bindings, and slots 4 to 11 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTicketStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed LiveData slots, local ids 0 and 1, handled in
        // onFieldChange. The view arguments must keep the order of the superclass constructor's
        // parameters.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (co.tallato.widgets.LinearDividerRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (co.tallato.widgets.LinearDividerRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // The root and the three views with bindings come from slots 0 to 3, and their tags are
        // cleared once they have been looked up.
        this.cloudPassesRecyclerView.setTag(null);
        this.devicePassesRecyclerView.setTag(null);
        this.editStorageLocationButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.tallato.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which also replaces the all-ones start value. 0x40
                // alone passes every mask in executeBindings (for example 0x40 & 0x69 != 0), so
                // the first pass reads the view model, registers both LiveData, sets both adapters
                // and attaches the click listener.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false. Ids 10, 7, 3 and 16 go to the handler, device adapter, cloud
        // adapter and view model, the same ids each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (10 == variableId) {
            setHandler((co.tallato.base.BaseHandler) variable);
        }
        else if (7 == variableId) {
            setDevicePassAdapter((co.tallato.ticket_storage.TicketStorageAdapter) variable);
        }
        else if (3 == variableId) {
            setCloudPassAdapter((co.tallato.ticket_storage.TicketStorageAdapter) variable);
        }
        else if (16 == variableId) {
            setViewModel((co.tallato.ticket_storage.TicketStorageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in none of the masks in executeBindings (0x7b leaves it out), so a new handler
     * changes no view. Clicks read mHandler directly.
     */
    @Override
    public void setHandler(@Nullable co.tallato.base.BaseHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is only in mask 0x69, so only the device list is re-registered and rebound.
     */
    @Override
    public void setDevicePassAdapter(@Nullable co.tallato.ticket_storage.TicketStorageAdapter DevicePassAdapter) {
        this.mDevicePassAdapter = DevicePassAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is only in mask 0x72, so only the cloud list is rebound.
     */
    @Override
    public void setCloudPassAdapter(@Nullable co.tallato.ticket_storage.TicketStorageAdapter CloudPassAdapter) {
        this.mCloudPassAdapter = CloudPassAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in both 0x69 and 0x72, so a new view model moves both LiveData registrations and
     * rebinds both lists.
     */
    @Override
    public void setViewModel(@Nullable co.tallato.ticket_storage.TicketStorageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for device passes and 1 for
     * cloud passes. A true result reports that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevicePassesLiveData((androidx.lifecycle.MutableLiveData<java.util.List<co.tallato.sdk.Pass>>) object, fieldId);
            case 1 :
                return onChangeViewModelCloudPassesLiveData((androidx.lifecycle.MutableLiveData<java.util.List<co.tallato.sdk.Pass>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevicePassesLiveData(androidx.lifecycle.MutableLiveData<java.util.List<co.tallato.sdk.Pass>> ViewModelDevicePassesLiveData, int fieldId) {
        // Only fieldId 0 marks the device list dirty. Any other id leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloudPassesLiveData(androidx.lifecycle.MutableLiveData<java.util.List<co.tallato.sdk.Pass>> ViewModelCloudPassesLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so bits set by setters or
        // LiveData during this pass are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so that a setter running meanwhile cannot change values
        // partway through the pass.
        co.tallato.base.BaseHandler handler = mHandler;
        co.tallato.ticket_storage.TicketStorageAdapter devicePassAdapter = mDevicePassAdapter;
        co.tallato.ticket_storage.TicketStorageAdapter cloudPassAdapter = mCloudPassAdapter;
        co.tallato.ticket_storage.TicketStorageViewModel viewModel = mViewModel;
        java.util.List<co.tallato.sdk.Pass> viewModelDevicePassesLiveDataGetValue = null;
        java.util.List<co.tallato.sdk.Pass> viewModelCloudPassesLiveDataGetValue = null;
        // read viewModel != null ? viewModel.devicePassesLiveData : null
        androidx.lifecycle.MutableLiveData<java.util.List<co.tallato.sdk.Pass>> viewModelDevicePassesLiveData = null;
        // read viewModel != null ? viewModel.cloudPassesLiveData : null
        androidx.lifecycle.MutableLiveData<java.util.List<co.tallato.sdk.Pass>> viewModelCloudPassesLiveData = null;

        // 0x7b is every bit except the handler's 0x4, so a change to the handler alone skips
        // reading the view model.
        if ((dirtyFlags & 0x7bL) != 0) {


            // 0x69 is the device LiveData, device adapter, view model and full-invalidation bits.
            if ((dirtyFlags & 0x69L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    co.tallato.ticket_storage.TicketStorageViewModel viewModel1 = viewModel;

                    // When the view model is null, the LiveData stays null, and that null is still
                    // registered and handed to the recycler adapter setter.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelDevicePassesLiveData = viewModel1.getDevicePassesLiveData();
                    }

                    // Keeps slot 0 observing the LiveData just read, so that onFieldChange case 0
                    // fires for it.
                    updateLiveDataRegistration(0, viewModelDevicePassesLiveData);


                    // 0x61 is 0x69 without the adapter bit: the list value is read only when the
                    // LiveData, the view model or everything changed.
                    if ((dirtyFlags & 0x61L) != 0) {
                            if (viewModelDevicePassesLiveData != null) {
                                // read viewModel.devicePassesLiveData.value
                                viewModelDevicePassesLiveDataGetValue = viewModelDevicePassesLiveData.getValue();
                            }
                    }
            }
            // This is the cloud-side mirror: 0x72 is the cloud LiveData, cloud adapter, view model
            // and full-invalidation bits.
            if ((dirtyFlags & 0x72L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    co.tallato.ticket_storage.TicketStorageViewModel viewModel2 = viewModel;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelCloudPassesLiveData = viewModel2.getCloudPassesLiveData();
                    }

                    // Slot 1 pairs with onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelCloudPassesLiveData);


                    if ((dirtyFlags & 0x62L) != 0) {
                            if (viewModelCloudPassesLiveData != null) {
                                // read viewModel.cloudPassesLiveData.value
                                viewModelCloudPassesLiveDataGetValue = viewModelCloudPassesLiveData.getValue();
                            }
                    }
            }
        }
        // For example, dirtyFlags 0x10 from setCloudPassAdapter passes 0x72 but not 0x69. Only the
        // cloud recycler view then gets its adapter and its LiveData, which may be null.
        if ((dirtyFlags & 0x72L) != 0) {

            co.tallato.ticket_storage.TicketStorageBindingAdapter.setRecyclerAdapter(this.cloudPassesRecyclerView, cloudPassAdapter, viewModelCloudPassesLiveData);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            co.tallato.ticket_storage.TicketStorageBindingAdapter.setRecyclerAdapter(this.devicePassesRecyclerView, devicePassAdapter, viewModelDevicePassesLiveData);
        }
        // Only invalidateAll sets 0x40, so the listener is attached on full invalidation and not
        // on every change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.editStorageLocationButton.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because mCallback1 is the only callback. The clicked view is
     * forwarded with null as the second onClick argument.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        co.tallato.base.BaseHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the click does nothing.
        if (handlerJavaLangObjectNull) {




            handler.onClick(callbackArg_0, null);
        }
    }
    /**
     * Every later read and write happens under synchronized(this). The bit meanings are listed in
     * the mapping below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.devicePassesLiveData
        flag 1 (0x2L): viewModel.cloudPassesLiveData
        flag 2 (0x4L): handler
        flag 3 (0x8L): devicePassAdapter
        flag 4 (0x10L): cloudPassAdapter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
