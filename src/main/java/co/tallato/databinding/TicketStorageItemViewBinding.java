/*
 * Declares the binding for the ticket storage item layout: five typed view references, three
 * bindable variables (handler, data, configuration helper) and static factories. The setters are
 * abstract, so a subclass stores each value and schedules the view refresh, while the getters here
 * only return the stored field. Every inflate and bind overload ends in a ViewDataBinding call
 * with R.layout.ticket_storage_item_view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.R;
import co.tallato.base.BaseHandler;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.ticket_storage.TicketStorageData;

public abstract class TicketStorageItemViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView ticketDescription;

  @NonNull
  public final LinearLayout ticketDetailsView;

  @NonNull
  public final TextView ticketExpiration;

  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final TextView ticketTitle;

  /**
   * The subclass reads this when the icon is tapped, not when views are bound. A null value
   * therefore means taps do nothing.
   */
  @Bindable
  protected BaseHandler mHandler;

  @Bindable
  protected TicketStorageData mData;

  /**
   * In the subclass only the expiration text depends on this value, so replacing it alone
   * refreshes just that view.
   */
  @Bindable
  protected ConfHelper mConfHelper;

  protected TicketStorageItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ticketDescription, LinearLayout ticketDetailsView, TextView ticketExpiration,
      ImageView ticketIcon, TextView ticketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketDescription = ticketDescription;
    this.ticketDetailsView = ticketDetailsView;
    this.ticketExpiration = ticketExpiration;
    this.ticketIcon = ticketIcon;
    this.ticketTitle = ticketTitle;
  }

  /**
   * Each setter implementation stores its value in the matching protected field and requests a
   * rebind. Until a setter is called, the getter returns null.
   */
  public abstract void setHandler(@Nullable BaseHandler Handler);

  public BaseHandler getHandler() {
    return mHandler;
  }

  public abstract void setData(@Nullable TicketStorageData Data);

  public TicketStorageData getData() {
    return mData;
  }

  public abstract void setConfHelper(@Nullable ConfHelper ConfHelper);

  public ConfHelper getConfHelper() {
    return mConfHelper;
  }

  @NonNull
  public static TicketStorageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketStorageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must still add the returned binding's root to a parent.
    return ViewDataBinding.<TicketStorageItemViewBinding>inflateInternal(inflater, R.layout.ticket_storage_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static TicketStorageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketStorageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketStorageItemViewBinding>inflateInternal(inflater, R.layout.ticket_storage_item_view, null, false, component);
  }

  public static TicketStorageItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketStorageItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ticket_storage_item_view. The component is
    // forwarded unchanged to ViewDataBinding.bind.
    return (TicketStorageItemViewBinding)bind(component, view, R.layout.ticket_storage_item_view);
  }
}
