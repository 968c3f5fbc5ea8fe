/*
 * Abstract binding for the fragment_card_action layout. It holds its buttons, images, text views
 * and progress view as fields and keeps a view model and a UI configuration in two bindable
 * fields. The static inflate and bind methods load the layout through ViewDataBinding with the
 * default binding component and cast the result to this type. The setters for the two bindable
 * values are abstract, so what happens when a value changes is decided by the concrete binding
 * that inflateInternal or bind returns.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.R;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel;
import co.tallato.widgets.ProgressViewLayout;

/**
 * Extends ViewDataBinding instead of ViewBinding, so an instance can hold variables and is created
 * through the ViewDataBinding factories instead of a local bind method.
 */
public abstract class FragmentCardActionBinding extends ViewDataBinding {
  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final Button negativeActionButton;

  @NonNull
  public final Button positiveActionButton;

  @NonNull
  public final ProgressViewLayout progressBar;

  @NonNull
  public final TextView textViewContent;

  @Bindable
  protected BlockUnblockCardViewModel mViewModel;

  @Bindable
  protected BlockUnblockCardViewModel.CardStateUiConfiguration mUiConfig;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to the ViewDataBinding constructor;
   * the view arguments are only stored.
   */
  protected FragmentCardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneButton, ImageView imageView, ImageView loadingImageView, TextView loadingText,
      Button negativeActionButton, Button positiveActionButton, ProgressViewLayout progressBar,
      TextView textViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.imageView = imageView;
    this.loadingImageView = loadingImageView;
    this.loadingText = loadingText;
    this.negativeActionButton = negativeActionButton;
    this.positiveActionButton = positiveActionButton;
    this.progressBar = progressBar;
    this.textViewContent = textViewContent;
  }

  public abstract void setViewModel(@Nullable BlockUnblockCardViewModel viewModel);

  /**
   * Returns whatever mViewModel holds now, which may be null.
   */
  @Nullable
  public BlockUnblockCardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUiConfig(
      @Nullable BlockUnblockCardViewModel.CardStateUiConfiguration uiConfig);

  @Nullable
  public BlockUnblockCardViewModel.CardStateUiConfiguration getUiConfig() {
    return mUiConfig;
  }

  @NonNull
  public static FragmentCardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a caller does not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_card_action into root according to attachToRoot and
    // returns the binding for that layout.
    return ViewDataBinding.<FragmentCardActionBinding>inflateInternal(inflater, R.layout.fragment_card_action, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument inflate but with no parent and no attaching.
    return ViewDataBinding.<FragmentCardActionBinding>inflateInternal(inflater, R.layout.fragment_card_action, null, false, component);
  }

  public static FragmentCardActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardActionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the view built from fragment_card_action; the
    // cast narrows it to this type.
    return (FragmentCardActionBinding)bind(component, view, R.layout.fragment_card_action);
  }
}
