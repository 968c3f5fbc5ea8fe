/*
 * Declares the abstract data-binding holder for the fragment_upass layout, exposing its
 * EmptyStateLayout, horizontal ProgressBar and LinearDividerRecyclerView. A concrete subclass
 * resolves the views and passes them to the protected constructor. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout id. They use
 * DataBindingUtil's default component unless a deprecated overload supplies one.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public abstract class FragmentUpassBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final LinearDividerRecyclerView recyclerView;

  /**
   * Receives views already resolved by the subclass. _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected FragmentUpassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateLayout emptyStateLayout, ProgressBar horizontalProgressBar,
      LinearDividerRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateLayout = emptyStateLayout;
    this.horizontalProgressBar = horizontalProgressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentUpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the data binding library inflate the layout and create the binding class
    // registered for it, typed here as FragmentUpassBinding.
    return ViewDataBinding.<FragmentUpassBinding>inflateInternal(inflater, R.layout.fragment_upass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpassBinding>inflateInternal(inflater, R.layout.fragment_upass, null, false, component);
  }

  public static FragmentUpassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpassBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id and view. The explicit cast expects a
    // FragmentUpassBinding back.
    return (FragmentUpassBinding)bind(component, view, R.layout.fragment_upass);
  }
}
