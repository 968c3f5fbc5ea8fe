/*
 * Implements the ticket storage item binding by tracking which variables changed in a bit mask and
 * refreshing only the views that depend on them. Each setter sets its bit and asks for a rebind.
 * executeBindings later takes the mask under a lock, clears it and applies view updates through
 * TicketStorageBindingAdapter and BindingAdaptersKt. Taps on the icon go through a callback
 * OnClickListener back into _internalCallbackOnClick, which forwards the view and the current data
 * to the handler.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.tallato.R;
import co.tallato.base.BaseHandler;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.ticket_storage.TicketStorageData;
import co.tallato.ticket_storage.TicketStorageBindingAdapter;
import co.tallato.widgets.util.BindingAdaptersKt;

public class TicketStorageItemViewBindingImpl extends TicketStorageItemViewBinding implements co.tallato.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the details container is found by its resource id, filling slot 5 of the six-slot
    // bindings array. Slots 0 to 4 come from the views' binding tags.
    sViewsWithIds.put(R.id.ticketDetailsView, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  public TicketStorageItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TicketStorageItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags removes the binding markers that mapBindings relied on.
    this.mboundView0.setTag(null);
    this.ticketDescription.setTag(null);
    this.ticketExpiration.setTag(null);
    this.ticketIcon.setTag(null);
    this.ticketTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new co.tallato.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Flag 3 alone is the full-refresh bit, and every mask in
        // executeBindings includes it, so every view is bound on the next pass.
        mDirtyFlags = 0x8L;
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
    if (10 == variableId) {
      setHandler((BaseHandler) variable);
    }
    else if (4 == variableId) {
      setConfHelper((ConfHelper) variable);
    }
    else if (6 == variableId) {
      setData((TicketStorageData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable BaseHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setConfHelper(@Nullable ConfHelper ConfHelper) {
    this.mConfHelper = ConfHelper;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable TicketStorageData Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so field changes never
    // trigger a rebind; only the setters do.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Resetting right after copying means a setter called while views update marks a fresh pass
      // instead of being lost.
      mDirtyFlags = 0;
    }
    co.tallato.base.BaseHandler handler = mHandler;
    co.tallato.helpers.ConfHelper confHelper = mConfHelper;
    int ticketIconIconResourceInt0 = 0;
    co.tallato.sdk.model.ticket_storage.TicketStorageData data = mData;
    Pass dataPass = null;
    java.util.Calendar passExpiration = null;
    // 0xe covers confHelper, data and the full-refresh bit; 0xc covers data and the full-refresh
    // bit. Example: setConfHelper alone leaves 0x2, which matches 0xe but not 0xc, so only the
    // expiration is re-bound. A handler change (0x1) matches neither mask, since the handler is
    // read only on click.
    if ((dirtyFlags & 0xeL) != 0) {
        if (data != null) {
            dataPass = data.getPass();
        }
        if (dataPass != null) {
            passExpiration = dataPass.getExpiration();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (data != null) {
                ticketIconIconResourceInt0 = data.getIconResource();
            }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The click listener never changes, so it is attached only on the full-refresh pass.
      this.ticketIcon.setOnClickListener(mCallback8);
    }

    if ((dirtyFlags & 0xeL) != 0) {
        TicketStorageBindingAdapter.setPassExpiration(this.ticketExpiration, passExpiration, confHelper);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        TicketStorageBindingAdapter.setLabelNameByLocale(this.ticketDescription, dataPass);
        BindingAdaptersKt.setImageResource(this.ticketIcon, ticketIconIconResourceInt0);
          // Stores the same resource int as the icon's tag. It is 0 when data is null.
          this.ticketIcon.setTag(ticketIconIconResourceInt0);
        TicketStorageBindingAdapter.setLabelNameByLocale(this.ticketTitle, dataPass);
        if(getBuildSdkInt() >= 4) {
            this.ticketIcon.setContentDescription(data != null ? data.getContentDescription() : null);
        }
    }
  }

  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // data
    co.tallato.sdk.model.ticket_storage.TicketStorageData data = mData;
    // handler
    co.tallato.base.BaseHandler handler = mHandler;

    // Handler and data are read at tap time, so the latest values set are used. With no handler
    // the tap is dropped, while a null data is still passed on.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
      handler.onClick(callbackArg, data);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): confHelper
      flag 2 (0x4L): data
      flag 3 (0x8L): null
    flag mapping end*/
}
