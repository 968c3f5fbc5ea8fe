/*
 * Declares the fields and factories for the complete-state fare-cap card: the included no-progress
 * binding, a separator view, a pass-expiry text view and the bindable fareCapping value. A
 * concrete subclass supplies setFareCapping and the binding work. The static inflate and bind
 * methods build an instance for the item_fare_cap_state_complete layout. The overloads that take
 * no component use DataBindingUtil's default component.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFareCapStateCompleteBinding extends ViewDataBinding {
    @NonNull
    public final ItemFareCapStateNoProgressBinding baseLayout;
    @NonNull
    public final android.view.View halfSeparator;
    @NonNull
    public final TextView passExpires;
    /**
     * Written by the subclass setter and read back by getFareCapping. It is null before any value
     * is set or when null is bound.
     */
    @Bindable
    protected co.tallato.domain.model.fare_capping.FareCappingBindingData mFareCapping;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ItemFareCapStateCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemFareCapStateNoProgressBinding baseLayout, android.view.View halfSeparator, TextView passExpires) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLayout = baseLayout;
        this.halfSeparator = halfSeparator;
        this.passExpires = passExpires;
    }
    public abstract void setFareCapping(@Nullable co.tallato.domain.model.fare_capping.FareCappingBindingData FareCapping);
    @Nullable
    public co.tallato.domain.model.fare_capping.FareCappingBindingData getFareCapping() {
        return mFareCapping;
    }
    @NonNull
    public static ItemFareCapStateCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFareCapStateCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding mapped to it, attached to
        // root only when attachToRoot is true.
        return ViewDataBinding.<ItemFareCapStateCompleteBinding>inflateInternal(inflater, co.tallato.R.layout.item_fare_cap_state_complete, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFareCapStateCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFareCapStateCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<ItemFareCapStateCompleteBinding>inflateInternal(inflater, co.tallato.R.layout.item_fare_cap_state_complete, null, false, component);
    }
    @NonNull
    public static ItemFareCapStateCompleteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFareCapStateCompleteBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps an already inflated view. The cast relies on that view having been inflated from
        // item_fare_cap_state_complete.
        return (ItemFareCapStateCompleteBinding)bind(component, view, co.tallato.R.layout.item_fare_cap_state_complete);
    }
}
