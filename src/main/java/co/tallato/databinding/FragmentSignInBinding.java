/*
 * Declares the typed handle for the sign-in layout. It holds one final reference for each view
 * with an id, plus two bindable variables, the model and the config, which decide what the screen
 * shows. The subclass implements setModel and setConfig: each stores the value, marks it dirty and
 * requests a rebind, while the getters here only return the stored field. The static inflate and
 * bind methods are the entry points. Inflate creates a new fragment_sign_in view, and bind wraps a
 * view that has already been inflated; both use the data binding library.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.R;
import co.tallato.authentication.signin.binding.SignInBindingAdapter;
import co.tallato.authentication.signin.binding.SignInBindingConfig;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.ProgressViewLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The subclass constructor passes in views that are already resolved, so every field is fixed for
 * the life of the binding and none needs a lookup when used.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogoSignInImageView;

  @NonNull
  public final Button appleSignInButton;

  @NonNull
  public final TextView dontHaveAccountPlaceHolderTextView;

  @NonNull
  public final TextInputEditText emailSignInTextInputEditText;

  @NonNull
  public final TextInputLayout emailSignInTextInputLayout;

  @NonNull
  public final Button facebookSignInButton;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final Button googleSignInButton;

  @NonNull
  public final TextInputEditText passwordSignInTextInputEditText;

  @NonNull
  public final TextInputLayout passwordSignInTextInputLayout;

  @NonNull
  public final ProgressViewLayout progressViewSignIn;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final CheckMarkView signInCheckMarkView;

  @NonNull
  public final Group signInGroup;

  @NonNull
  public final ConstraintLayout signInRootLayout;

  @NonNull
  public final TextView signInUserNameTextView;

  @NonNull
  public final TextView signInWelcomeBackTextView;

  @NonNull
  public final TextView signUpTextView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  /**
   * Written only through setModel and read by getModel. It is null until a model is set, and in
   * that case the subclass binds default values.
   */
  @Bindable
  protected SignInBindingAdapter mModel;

  /**
   * Follows the same pattern as the model field. The subclass reads it only when a config change
   * or a full invalidation is pending.
   */
  @Bindable
  protected SignInBindingConfig mConfig;

  /**
   * _localFieldCount is the number of observable variables the subclass registers for change
   * tracking. The sign-in subclass passes 1, for the model only.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogoSignInImageView, Button appleSignInButton,
      TextView dontHaveAccountPlaceHolderTextView, TextInputEditText emailSignInTextInputEditText,
      TextInputLayout emailSignInTextInputLayout, Button facebookSignInButton,
      TextView forgotPasswordTextView, Button googleSignInButton,
      TextInputEditText passwordSignInTextInputEditText,
      TextInputLayout passwordSignInTextInputLayout, ProgressViewLayout progressViewSignIn,
      Button signInButton, CheckMarkView signInCheckMarkView, Group signInGroup,
      ConstraintLayout signInRootLayout, TextView signInUserNameTextView,
      TextView signInWelcomeBackTextView, TextView signUpTextView, TextView textView3, View view3,
      View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogoSignInImageView = appLogoSignInImageView;
    this.appleSignInButton = appleSignInButton;
    this.dontHaveAccountPlaceHolderTextView = dontHaveAccountPlaceHolderTextView;
    this.emailSignInTextInputEditText = emailSignInTextInputEditText;
    this.emailSignInTextInputLayout = emailSignInTextInputLayout;
    this.facebookSignInButton = facebookSignInButton;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.googleSignInButton = googleSignInButton;
    this.passwordSignInTextInputEditText = passwordSignInTextInputEditText;
    this.passwordSignInTextInputLayout = passwordSignInTextInputLayout;
    this.progressViewSignIn = progressViewSignIn;
    this.signInButton = signInButton;
    this.signInCheckMarkView = signInCheckMarkView;
    this.signInGroup = signInGroup;
    this.signInRootLayout = signInRootLayout;
    this.signInUserNameTextView = signInUserNameTextView;
    this.signInWelcomeBackTextView = signInWelcomeBackTextView;
    this.signUpTextView = signUpTextView;
    this.textView3 = textView3;
    this.view3 = view3;
    this.view5 = view5;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. Assigning mModel
   * directly would skip those steps and leave the views stale.
   */
  public abstract void setModel(@Nullable SignInBindingAdapter model);

  @Nullable
  public SignInBindingAdapter getModel() {
    return mModel;
  }

  public abstract void setConfig(@Nullable SignInBindingConfig config);

  @Nullable
  public SignInBindingConfig getConfig() {
    return mConfig;
  }

  /**
   * Passes DataBindingUtil's default component on to the four-argument overload, with root and
   * attachToRoot unchanged.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, always with the fragment_sign_in layout, so the views in
    // the result come from that layout.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  /**
   * Ends in the overload below, which passes a null root and attachToRoot false, so the returned
   * root is not attached to anything.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating a new one, so the view must have been inflated
   * from fragment_sign_in.
   */
  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a general ViewDataBinding, which is why the result is cast to
    // this type.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
