/*
 * Declares the data-binding class for the fragment_fare_capping layout. It holds the layout's two
 * views and an adapter variable, and it offers static factories that either inflate the layout or
 * attach to a view that is already inflated. Every factory ends in a ViewDataBinding helper that
 * builds the binding for that layout resource. A concrete subclass supplies setAdapter, which
 * stores the adapter and schedules it to be pushed into the recycler view.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.R;
import co.tallato.fare_capping.FareCappingAdapter;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public abstract class FragmentFareCappingBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearDividerRecyclerView recyclerView;

  @Bindable
  protected FareCappingAdapter mAdapter;

  /**
   * The concrete subclass calls this with the views it mapped from the layout; _localFieldCount is
   * the number of observable fields the binding watches.
   */
  protected FragmentFareCappingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateLayout emptyStateLayout, LinearDividerRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations must store the adapter and request a rebind so the recycler view picks it up
   * on the next binding pass.
   */
  public abstract void setAdapter(@Nullable FareCappingAdapter adapter);

  @Nullable
  public FareCappingAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentFareCappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFareCappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and lets ViewDataBinding create the matching binding; the inflated tree
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentFareCappingBinding>inflateInternal(inflater, R.layout.fragment_fare_capping, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFareCappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFareCappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentFareCappingBinding>inflateInternal(inflater, R.layout.fragment_fare_capping, null, false, component);
  }

  public static FragmentFareCappingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFareCappingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from fragment_fare_capping instead of inflating it again.
    return (FragmentFareCappingBinding)bind(component, view, R.layout.fragment_fare_capping);
  }
}
