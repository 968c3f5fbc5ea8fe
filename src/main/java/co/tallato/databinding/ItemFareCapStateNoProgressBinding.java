/*
 * Declares the views and bindable value of the no-progress fare-cap layout, which the in-progress
 * and complete cards include. These are a container, description, pass type and status text views,
 * a progress bar and a separator. The concrete subclass implements setFareCapping and writes these
 * views. The static inflate and bind factories return that subclass for
 * item_fare_cap_state_no_progress, using DataBindingUtil's default component when none is passed.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFareCapStateNoProgressBinding extends ViewDataBinding {
    /**
     * Views are assigned once in the constructor from the slots the subclass maps, so each field
     * refers to the same view for the binding's life.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView passTypeTextView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final TextView statusTextView;
    /**
     * Set by the subclass setter. The in-progress and complete cards pass their own fareCapping
     * here during their executeBindings, so this value can be null.
     */
    @Bindable
    protected co.tallato.domain.model.fare_capping.FareCappingBindingData mFareCapping;

    /**
     * ItemFareCapStateNoProgressBindingImpl passes 0 for _localFieldCount, as it observes no
     * fields.
     */
    protected ItemFareCapStateNoProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout, TextView descriptionTextView,
        TextView passTypeTextView, android.widget.ProgressBar progressBar, android.view.View separatorView,
        TextView statusTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.descriptionTextView = descriptionTextView;
        this.passTypeTextView = passTypeTextView;
        this.progressBar = progressBar;
        this.separatorView = separatorView;
        this.statusTextView = statusTextView;
    }
    public abstract void setFareCapping(@Nullable co.tallato.domain.model.fare_capping.FareCappingBindingData FareCapping);
    @Nullable
    public co.tallato.domain.model.fare_capping.FareCappingBindingData getFareCapping() {
        return mFareCapping;
    }
    @NonNull
    public static ItemFareCapStateNoProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFareCapStateNoProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFareCapStateNoProgressBinding>inflateInternal(inflater, co.tallato.R.layout.item_fare_cap_state_no_progress, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFareCapStateNoProgressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFareCapStateNoProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root view.
        return ViewDataBinding.<ItemFareCapStateNoProgressBinding>inflateInternal(inflater, co.tallato.R.layout.item_fare_cap_state_no_progress, null, false, component);
    }
    @NonNull
    public static ItemFareCapStateNoProgressBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFareCapStateNoProgressBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from this layout. The cast assumes the view came from
        // item_fare_cap_state_no_progress.
        return (ItemFareCapStateNoProgressBinding)bind(component, view, co.tallato.R.layout.item_fare_cap_state_no_progress);
    }
}
