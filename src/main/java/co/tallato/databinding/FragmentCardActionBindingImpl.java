/*
 * Binds the card block/unblock screen to a BlockUnblockCardViewModel and a
 * CardStateUiConfiguration, and sends three button clicks back to the view model. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The low six bits
 * mark which input changed: 0x1 and 0x4 for isLoading, 0x2 for isStateUpdateSuccessful, 0x8 for
 * uiConfig, 0x10 for viewModel and 0x20 for a full refresh; higher bits are set only inside
 * executeBindings to record which branch of a state-dependent choice is needed.
 */
package co.tallato.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import co.tallato.R;
import co.tallato.generated.callback.OnClickListener;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.util.BindingAdaptersKt;

/**
 * Implements OnClickListener.Listener so that the per-button listeners built in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class FragmentCardActionBindingImpl extends FragmentCardActionBinding implements co.tallato.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers loadingImageView by id so that mapBindings stores it in slot 8 of the 9-slot
        // bindings array; slots 0 to 7 hold the root and the other views handed to the superclass.
        sViewsWithIds.put(R.id.loadingImageView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback is created once in the constructor with a source id (mCallback5 → 1 done,
     * mCallback6 → 2 negative, mCallback7 → 3 positive) and is attached to its button only on a
     * full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentCardActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-slot array that the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCardActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots, matching local ids 0 to 2 in onFieldChange; the
        // casts must follow the superclass constructor's parameter order, and slot 8 is the view
        // found through sViewsWithIds.
        super(bindingComponent, root, 3
            , (Button) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (ProgressViewLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.doneButton.setTag(null);
        this.imageView.setTag(null);
        this.loadingText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeActionButton.setTag(null);
        this.positiveActionButton.setTag(null);
        this.progressBar.setTag(null);
        this.textViewContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        // Must run after the callbacks exist, because the first binding pass attaches them under
        // bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x20 is part of every
                // input mask checked in executeBindings (0x28, 0x3f, 0x3b, 0x3a, 0x33, 0x34,
                // 0x32), so the next pass recomputes every view and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setters and LiveData callbacks may write the flags from
            // other calls.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 routes to setUiConfig and id 16 to setViewModel; any other id returns false to
        // report that this layout has no such variable, and a value of the wrong type throws
        // ClassCastException.
        if (14 == variableId) {
            setUiConfig((co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel.CardStateUiConfiguration) variable);
        }
        else if (16 == variableId) {
            setViewModel((co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiConfig(@Nullable co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel.CardStateUiConfiguration UiConfig) {
        this.mUiConfig = UiConfig;
        synchronized(this) {
            // 0x8 makes the next pass redo the positive button text (mask 0x28) and the icon and
            // message (mask 0x3a), but not button visibility or focus.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every input mask except 0x28, so a new view model makes the next pass
            // re-read both LiveData, re-register their observers and refresh every state-driven
            // view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 and 2 both hold
        // isLoading and 1 holds isStateUpdateSuccessful; an unknown slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsStateUpdateSuccessful((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 counts as a change; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 feeds only button visibility (mask 0x33), kept apart from 0x4, which
                    // drives the loading views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStateUpdateSuccessful(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStateUpdateSuccessful, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 feeds the icon and message (0x3a), button visibility (0x33) and content
                    // focus (0x32).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 feeds only the loading indicator views (mask 0x34).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at false, 0 or null, so when the view model or config is null the views are
        // bound to these defaults.
        java.lang.String uiConfigGetPositiveButtonText = null;
        MutableLiveData<java.lang.Boolean> viewModelIsStateUpdateSuccessful = null;
        boolean viewModelIsStateUpdateSuccessfulGetValue = false;
        boolean viewModelIsStateUpdateSuccessfulNot = false;
        MutableLiveData<java.lang.Boolean> viewModelIsLoading1 = null;
        java.lang.Boolean viewModelIsLoading1GetValue = null;
        boolean viewModelIsLoading1Unboxed = false;
        boolean viewModelIsLoading1Not = false;
        MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingNot = false;
        SpannableStringBuilder uiConfigGetFormattedAlertMessage = null;
        SpannableStringBuilder uiConfigGetFormattedSuccessMessage = null;
        int uiConfigGetMainIconResource = 0;
        int uiConfigGetSuccessIconResource = 0;
        int iconResource = 0;
        SpannableStringBuilder contentText = null;
        boolean doneButtonVisible = false;
        boolean actionButtonsVisible = false;
        BlockUnblockCardViewModel viewModel = mViewModel;
        BlockUnblockCardViewModel.CardStateUiConfiguration uiConfig = mUiConfig;

        // 0x28 means a full refresh or a new uiConfig; with a null uiConfig the button text stays
        // null.
        if ((dirtyFlags & 0x28L) != 0) {
                if (uiConfig != null) {
                    // read uiConfig.positiveButtonText
                    uiConfigGetPositiveButtonText = uiConfig.getPositiveButtonText();
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x3b is every input except slot 2's isLoading bit 0x4, since the success flag feeds
            // the icon, message, buttons and focus.
            if ((dirtyFlags & 0x3bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isStateUpdateSuccessful
                    viewModelIsStateUpdateSuccessful = viewModel.isStateUpdateSuccessful();
                }
                // Re-registers slot 1 on each read, so swapping the view model moves the observer
                // to the new LiveData and its later changes set 0x2.
                updateLiveDataRegistration(1, viewModelIsStateUpdateSuccessful);

                // safeUnbox turns a missing view model, a missing LiveData or an unset value into
                // false.
                viewModelIsStateUpdateSuccessfulGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsStateUpdateSuccessful != null ? viewModelIsStateUpdateSuccessful.getValue() : null);
                // pick the icon and message branches for the current state
                if ((dirtyFlags & 0x3aL) != 0) {
                    // On success, 0x80 and 0x2000 select the success icon and message; otherwise
                    // 0x40 and 0x1000 select the main icon and alert message. The block guarded by
                    // 0x30c0 reads these bits.
                    if (viewModelIsStateUpdateSuccessfulGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x33L) != 0) {
                    if (viewModelIsStateUpdateSuccessfulGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x33L) != 0) {
                    viewModelIsStateUpdateSuccessfulNot = !viewModelIsStateUpdateSuccessfulGetValue;
                    // Success sets 0x200 above and failure sets 0x800 here, and both are in mask
                    // 0xa00, so whenever button visibility is recomputed the isLoading slot 0 is
                    // read too.
                    if (viewModelIsStateUpdateSuccessfulNot) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0x34 means a full refresh, a new view model, or a change reported through slot 2.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading1 = viewModel.isLoading();
                }
                updateLiveDataRegistration(2, viewModelIsLoading1);

                // The boxed value is kept because loadingText and progressBar receive the raw
                // Boolean, which may be null, while the icon, the content and the focus use the
                // unboxed false-for-null form.
                if (viewModelIsLoading1 != null) {
                    viewModelIsLoading1GetValue = viewModelIsLoading1.getValue();
                }
                viewModelIsLoading1Unboxed = ViewDataBinding.safeUnbox(viewModelIsLoading1GetValue);
                viewModelIsLoading1Not = !viewModelIsLoading1Unboxed;
            }
        }
        // Reached only through the branch bits 0x200 or 0x800 set above, never directly by an
        // input bit.
        if ((dirtyFlags & 0xa00L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // Slot 0 observes isLoading separately from slot 2, so its changes set 0x1 and reach
            // the buttons without touching the loading views.
            updateLiveDataRegistration(0, viewModelIsLoading);

            viewModelIsLoadingNot = !ViewDataBinding.safeUnbox(
                    viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
        }
        // Only the getters for the branch chosen above are called; for example, on success only
        // getSuccessIconResource and getFormattedSuccessMessage run.
        if ((dirtyFlags & 0x30c0L) != 0) {
            if ((dirtyFlags & 0x1000L) != 0 && uiConfig != null) {
                uiConfigGetFormattedAlertMessage = uiConfig.getFormattedAlertMessage();
            }
            if ((dirtyFlags & 0x2000L) != 0 && uiConfig != null) {
                uiConfigGetFormattedSuccessMessage = uiConfig.getFormattedSuccessMessage();
            }
            if ((dirtyFlags & 0x40L) != 0 && uiConfig != null) {
                uiConfigGetMainIconResource = uiConfig.getMainIconResource();
            }
            if ((dirtyFlags & 0x80L) != 0 && uiConfig != null) {
                uiConfigGetSuccessIconResource = uiConfig.getSuccessIconResource();
            }
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Example: success true with a non-null uiConfig gives the success icon and success
            // message; with a null uiConfig the icon stays 0 and the text null.
            iconResource = viewModelIsStateUpdateSuccessfulGetValue ? uiConfigGetSuccessIconResource : uiConfigGetMainIconResource;
            contentText = viewModelIsStateUpdateSuccessfulGetValue ? uiConfigGetFormattedSuccessMessage : uiConfigGetFormattedAlertMessage;
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // buttons are shown only while nothing is loading
            doneButtonVisible = viewModelIsStateUpdateSuccessfulGetValue ? viewModelIsLoadingNot : false;
            // Example: success true and not loading shows Done and hides both action buttons;
            // success false and not loading hides Done and shows both; loading true hides all
            // three.
            actionButtonsVisible = viewModelIsStateUpdateSuccessfulNot ? viewModelIsLoadingNot : false;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full refresh; the callbacks read mViewModel at click time, so a
            // new view model needs no reattaching.
            this.doneButton.setOnClickListener(mCallback5);
            this.negativeActionButton.setOnClickListener(mCallback6);
            this.positiveActionButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            BindingAdaptersKt.setVisible(this.doneButton, doneButtonVisible);
            BindingAdaptersKt.setVisible(this.negativeActionButton, actionButtonsVisible);
            BindingAdaptersKt.setVisible(this.positiveActionButton, actionButtonsVisible);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            BindingAdaptersKt.setImageResource(this.imageView, iconResource);
            TextViewBindingAdapter.setText(this.textViewContent, contentText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // While loading, the icon and content are hidden and loadingText and progressBar are
            // shown, and loadingText gets a focus request.
            BindingAdaptersKt.setVisible(this.imageView, viewModelIsLoading1Not);
            BindingAdaptersKt.setVisible(this.loadingText, viewModelIsLoading1GetValue);
            BindingAdaptersKt.requestFocus(this.loadingText, viewModelIsLoading1Unboxed);
            BindingAdaptersKt.setVisible(this.progressBar, viewModelIsLoading1GetValue);
            BindingAdaptersKt.setVisible(this.textViewContent, viewModelIsLoading1Not);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.positiveActionButton, uiConfigGetPositiveButtonText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Content focus follows the success flag and is recomputed on a full refresh, a new
            // view model or a success change, but not on a uiConfig change alone.
            BindingAdaptersKt.requestFocus(this.textViewContent, viewModelIsStateUpdateSuccessfulGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor; the view model is read at
        // click time, so a null view model makes the click a no-op, and unknown ids are ignored.
        switch (sourceId) {
            case 1: {
                BlockUnblockCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDoneClick();
                }
                break;
            }
            case 2: {
                BlockUnblockCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCancelClick();
                }
                break;
            }
            case 3: {
                BlockUnblockCardViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateCardState();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
