/*
 * Declares the data-binding type for the fare-cap in-progress item layout. Unlike the view
 * bindings beside it, it extends ViewDataBinding and is abstract: the instance returned by
 * inflateInternal or bind is the library's concrete subclass for this layout, which implements
 * setFareCapping. The static methods delegate to ViewDataBinding, using the default binding
 * component unless the caller passes one. Callers supply a FareCappingBindingData through
 * setFareCapping, and getFareCapping reads it back from mFareCapping.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.R;
import co.tallato.domain.model.fare_capping.FareCappingBindingData;

public abstract class ItemFareCapInProgressBinding extends ViewDataBinding {
  /**
   * Binding of a nested layout, typed as ItemFareCapStateNoProgressBinding, so its views are
   * reached through this object rather than directly.
   */
  @NonNull
  public final ItemFareCapStateNoProgressBinding baseLayout;

  @NonNull
  public final TextView cycleEndTime;

  @NonNull
  public final TextView cycleStartTime;

  @NonNull
  public final View halfSeparator;

  @NonNull
  public final TextView labelCountEnds;

  @NonNull
  public final TextView labelCountStarted;

  @Bindable
  protected FareCappingBindingData mFareCapping;

  protected ItemFareCapInProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFareCapStateNoProgressBinding baseLayout, TextView cycleEndTime, TextView cycleStartTime,
      View halfSeparator, TextView labelCountEnds, TextView labelCountStarted) {
    // _localFieldCount tells the superclass how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.cycleEndTime = cycleEndTime;
    this.cycleStartTime = cycleStartTime;
    this.halfSeparator = halfSeparator;
    this.labelCountEnds = labelCountEnds;
    this.labelCountStarted = labelCountStarted;
  }

  /**
   * Accepts null, and the concrete subclass supplies the body. getFareCapping returns whatever
   * this last stored.
   */
  public abstract void setFareCapping(@Nullable FareCappingBindingData fareCapping);

  @Nullable
  public FareCappingBindingData getFareCapping() {
    // Returns null until a value has been set.
    return mFareCapping;
  }

  @NonNull
  public static ItemFareCapInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view bindings here, attachToRoot is passed straight to the library, which does
    // the attaching itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareCapInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID ties the inflated tree to this binding type; the component selects which
    // binding adapters are used.
    return ViewDataBinding.<ItemFareCapInProgressBinding>inflateInternal(inflater, R.layout.item_fare_cap_in_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFareCapInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareCapInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFareCapInProgressBinding>inflateInternal(inflater, R.layout.item_fare_cap_in_progress, null, false, component);
  }

  public static ItemFareCapInProgressBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFareCapInProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout ID on the given view, and the result is
    // cast to this type.
    return (ItemFareCapInProgressBinding)bind(component, view, R.layout.item_fare_cap_in_progress);
  }
}
