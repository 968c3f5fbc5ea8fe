/*
 * Declares the data-binding contract for the ticket storage screen: public view fields for a cloud
 * section and a device section, each with an icon, header, text and its own divider recycler list,
 * plus an edit-location button and two save text views. Four bindable variables (handler, view
 * model, cloud adapter and device adapter) live in protected fields, read by plain getters and
 * written through abstract setters that a concrete subclass implements. Every inflate and bind
 * overload resolves a binding component and funnels into ViewDataBinding's inflateInternal or bind
 * with the fragment_ticket_storage layout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.R;
import co.tallato.base.BaseHandler;
import co.tallato.ticket_storage.TicketStorageAdapter;
import co.tallato.ticket_storage.TicketStorageViewModel;
import co.tallato.widgets.LinearDividerRecyclerView;

public abstract class FragmentTicketStorageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cloudImageView;

  @NonNull
  public final RelativeLayout cloudPassHeader;

  @NonNull
  public final LinearDividerRecyclerView cloudPassesRecyclerView;

  @NonNull
  public final TextView cloudTextView;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final RelativeLayout devicePassHeader;

  @NonNull
  public final LinearDividerRecyclerView devicePassesRecyclerView;

  @NonNull
  public final TextView deviceTextView;

  @NonNull
  public final Button editStorageLocationButton;

  @NonNull
  public final TextView saveToCloudtextView;

  @NonNull
  public final TextView saveToDeviceTextView;

  /**
   * All four bindable fields start null and stay so until the matching setter stores a value, so
   * each getter may return null.
   */
  @Bindable
  protected BaseHandler mHandler;

  @Bindable
  protected TicketStorageViewModel mViewModel;

  @Bindable
  protected TicketStorageAdapter mCloudPassAdapter;

  @Bindable
  protected TicketStorageAdapter mDevicePassAdapter;

  /**
   * Protected so only subclasses construct it; _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding, and the view arguments are stored as given.
   */
  protected FragmentTicketStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView cloudImageView, @NonNull RelativeLayout cloudPassHeader,
      @NonNull LinearDividerRecyclerView cloudPassesRecyclerView, @NonNull TextView cloudTextView,
      @NonNull ImageView deviceImageView, @NonNull RelativeLayout devicePassHeader,
      @NonNull LinearDividerRecyclerView devicePassesRecyclerView,
      @NonNull TextView deviceTextView, @NonNull Button editStorageLocationButton,
      @NonNull TextView saveToCloudtextView, @NonNull TextView saveToDeviceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudImageView = cloudImageView;
    this.cloudPassHeader = cloudPassHeader;
    this.cloudPassesRecyclerView = cloudPassesRecyclerView;
    this.cloudTextView = cloudTextView;
    this.deviceImageView = deviceImageView;
    this.devicePassHeader = devicePassHeader;
    this.devicePassesRecyclerView = devicePassesRecyclerView;
    this.deviceTextView = deviceTextView;
    this.editStorageLocationButton = editStorageLocationButton;
    this.saveToCloudtextView = saveToCloudtextView;
    this.saveToDeviceTextView = saveToDeviceTextView;
  }

  /**
   * Abstract, so how a new handler is stored and pushed into the views is decided by the concrete
   * subclass; the same holds for the other three setters.
   */
  public abstract void setHandler(@Nullable BaseHandler handler);

  @Nullable
  public BaseHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable TicketStorageViewModel viewModel);

  @Nullable
  public TicketStorageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCloudPassAdapter(@Nullable TicketStorageAdapter cloudPassAdapter);

  @Nullable
  public TicketStorageAdapter getCloudPassAdapter() {
    return mCloudPassAdapter;
  }

  public abstract void setDevicePassAdapter(@Nullable TicketStorageAdapter devicePassAdapter);

  @Nullable
  public TicketStorageAdapter getDevicePassAdapter() {
    return mDevicePassAdapter;
  }

  @NonNull
  public static FragmentTicketStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one; the deprecated
    // overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketStorageBinding>inflateInternal(inflater, R.layout.fragment_ticket_storage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attaching, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentTicketStorageBinding>inflateInternal(inflater, R.layout.fragment_ticket_storage, null, false, component);
  }

  @NonNull
  public static FragmentTicketStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketStorageBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout ID, and the cast requires the binding it
    // returns for fragment_ticket_storage to be of this type.
    return (FragmentTicketStorageBinding)bind(component, view, R.layout.fragment_ticket_storage);
  }
}
