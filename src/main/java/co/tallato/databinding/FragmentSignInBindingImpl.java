/*
 * Keeps the sign-in views in step with a SignInBindingAdapter model and a SignInBindingConfig.
 * Setting either variable, or a change reported by the observed model, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes those bits and clears them under the lock,
 * then updates only the views whose bits are set. In the other direction, the text watchers and
 * click listener, installed on the first full rebind, copy edits into model.fields and pass typing
 * and the sign-in click to the model. They read the current mModel each time they fire. The config
 * is not observed, so it refreshes only through setConfig.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.sdmts.pronto.R;

/**
 * Implements both callback interfaces so the shared click and text wrappers can call back into
 * this object, along with an id that identifies the source view.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding implements co.tallato.generated.callback.OnClickListener.Listener, co.tallato.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slots in the bindings
        // array, 10 to 21. Slots 0 to 9 are not listed here; they are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.signInRootLayout, 10);
        sViewsWithIds.put(R.id.forgotPasswordTextView, 11);
        sViewsWithIds.put(R.id.progressViewSignIn, 12);
        sViewsWithIds.put(R.id.signInCheckMarkView, 13);
        sViewsWithIds.put(co.tallato.R.id.view3, 14);
        sViewsWithIds.put(co.tallato.R.id.view5, 15);
        sViewsWithIds.put(co.tallato.R.id.textView3, 16);
        sViewsWithIds.put(co.tallato.R.id.dontHaveAccountPlaceHolderTextView, 17);
        sViewsWithIds.put(R.id.signUpTextView, 18);
        sViewsWithIds.put(R.id.signInWelcomeBackTextView, 19);
        sViewsWithIds.put(R.id.signInUserNameTextView, 20);
        sViewsWithIds.put(R.id.signInGroup, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * 22 is the size of the bindings array, covering slots 0 to 21, and 21 is the highest slot in
     * sViewsWithIds.
     */
    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observable local fields, used by updateRegistration(0, ...) for the
        // model. Each view is cast from a fixed slot; for example, slot 9 is the Apple button and
        // slot 21 is the group.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (co.tallato.widgets.ProgressViewLayout) bindings[12]
            , (android.widget.Button) bindings[6]
            , (co.tallato.widgets.CheckMarkView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Clears the tags on the ten bound views, slots 0 to 9, after mapping. setRootTag then
        // stores this binding on the root view.
        this.appLogoSignInImageView.setTag(null);
        this.appleSignInButton.setTag(null);
        this.emailSignInTextInputEditText.setTag(null);
        this.emailSignInTextInputLayout.setTag(null);
        this.facebookSignInButton.setTag(null);
        this.googleSignInButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordSignInTextInputEditText.setTag(null);
        this.passwordSignInTextInputLayout.setTag(null);
        this.signInButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new co.tallato.generated.callback.OnClickListener(this, 3);
        mCallback2 = new co.tallato.generated.callback.AfterTextChanged(this, 1);
        mCallback3 = new co.tallato.generated.callback.AfterTextChanged(this, 2);
        // Schedules the first full bind, which is also when the text watchers and the click
        // listener are installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. 0x40 on its own is enough, because every mask in
        // executeBindings includes it, so a full invalidation rebinds everything.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit counts as pending work, including the full-invalidation bit set at
        // construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 11: model, 5: config
        if (11 == variableId) {
            setModel((co.tallato.authentication.signin.binding.SignInBindingAdapter) variable);
        }
        else if (5 == variableId) {
            setConfig((co.tallato.authentication.signin.binding.SignInBindingConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable co.tallato.authentication.signin.binding.SignInBindingAdapter Model) {
        // Registers the new model as observable local field 0, which routes its property changes
        // to onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 makes executeBindings reread every model property, since a replaced model can
            // differ in all of them.
            mDirtyFlags |= 0x1L;
        }
        // 11 is the same model id that setVariable checks, so listeners on this binding learn that
        // the model variable changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable co.tallato.authentication.signin.binding.SignInBindingConfig Config) {
        // There is no updateRegistration here, unlike setModel, so changes inside a config that is
        // already set do not trigger a rebind; only a new call to setConfig refreshes the
        // visibility flags.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed. Every other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((co.tallato.authentication.signin.binding.SignInBindingAdapter) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to one dirty bit, so the rebind rereads only that property; fieldId
     * 0 means the whole model changed and sets 0x1. For example, a validity change (15) sets 0x20,
     * and executeBindings then rereads only isValid and calls setEnabled. Returning true asks the
     * base class to schedule a rebind. Ids not listed, including any change inside fields, set
     * nothing.
     */
    private boolean onChangeModel(co.tallato.authentication.signin.binding.SignInBindingAdapter Model, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // email error
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // password error
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // alpha value
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // validity
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 0x1 means a new model, 0x2 a new config, 0x4 the email error, 0x8 the
        // password error, 0x10 alpha, 0x20 validity and 0x40 a full invalidation. They are copied
        // and cleared under the lock, so changes that arrive during this pass set fresh bits and
        // get a rebind of their own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model or config is null. A null model, for
        // example, leaves alpha at 0.0 and valid at false, so the sign-in button becomes fully
        // transparent and disabled.
        android.view.View.OnFocusChangeListener modelEmailFocusChangeListener = null;
        java.lang.Integer modelEmailError = null;
        java.lang.Integer modelPasswordError = null;
        float modelAlphaValue = 0.0f;
        co.tallato.authentication.signin.binding.SignInBindingAdapter model = mModel;
        java.util.List<java.lang.String> configSocialSignInList = null;
        boolean modelValid = false;
        java.lang.String modelFieldsPassword = null;
        java.lang.String modelFieldsEmail = null;
        boolean configIsAppIconVisible = false;
        boolean configHasFacebook = false;
        boolean configHasApple = false;
        boolean configHasGoogle = false;
        co.tallato.authentication.signin.binding.SignInFields modelFields = null;
        co.tallato.authentication.signin.binding.SignInBindingConfig config = mConfig;

        // 0x7d is 0x40 plus every model-related bit and leaves out the config bit 0x2, so a change
        // to the config alone skips all model reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            // The focus listener and both texts are reread only for a new model (0x1) or a full
            // invalidation (0x40). Typing sets no bit, because the view pushes its text into
            // fields through the inverse listeners.
            if ((dirtyFlags & 0x41L) != 0) {
                if (model != null) {
                    // read model.emailFocusChangeListener
                    modelEmailFocusChangeListener = model.getEmailFocusChangeListener();
                    // read model.fields
                    modelFields = model.getFields();
                }
                // modelFields stays null when the model is null or has no fields, and then both
                // texts bind as null.
                if (modelFields != null) {
                    // read model.fields.password
                    modelFieldsPassword = modelFields.getPassword();
                    // read model.fields.email
                    modelFieldsEmail = modelFields.getEmail();
                }
            }
            // Each property is read when its own bit, 0x1 or 0x40 is set. For example, 0x61 is
            // 0x40 | 0x20 | 0x1, for validity.
            if ((dirtyFlags & 0x61L) != 0 && model != null) {
                // read model.valid
                modelValid = model.isValid();
            }
            if ((dirtyFlags & 0x45L) != 0 && model != null) {
                // read model.emailError
                modelEmailError = model.getEmailError();
            }
            if ((dirtyFlags & 0x51L) != 0 && model != null) {
                // read model.alphaValue
                modelAlphaValue = model.getAlphaValue();
            }
            if ((dirtyFlags & 0x49L) != 0 && model != null) {
                // read model.passwordError
                modelPasswordError = model.getPasswordError();
            }
        }
        // Config is read only on 0x2 or 0x40. With a null config or a null list, the app-icon flag
        // and all three provider flags stay false.
        if ((dirtyFlags & 0x42L) != 0) {
                if (config != null) {
                    // read config.socialSignInList
                    configSocialSignInList = config.getSocialSignInList();
                    // read config.appIconVisible
                    configIsAppIconVisible = config.isAppIconVisible();
                }
                if (configSocialSignInList != null) {
                    // Provider names are matched as exact, case-sensitive strings, so a list
                    // holding "Google" would leave the Google flag false.
                    configHasFacebook = configSocialSignInList.contains("facebook");
                    configHasApple = configSocialSignInList.contains("apple");
                    configHasGoogle = configSocialSignInList.contains("google");
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            co.tallato.widgets.util.BindingAdaptersKt.setVisibleOrGone(this.appLogoSignInImageView, configIsAppIconVisible);
            co.tallato.widgets.util.BindingAdaptersKt.setVisibleOrGone(this.appleSignInButton, configHasApple);
            co.tallato.widgets.util.BindingAdaptersKt.setVisibleOrGone(this.facebookSignInButton, configHasFacebook);
            co.tallato.widgets.util.BindingAdaptersKt.setVisibleOrGone(this.googleSignInButton, configHasGoogle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // These values are pushed only together with the reads above, when the model is
            // replaced or everything is invalidated, not on each change of a single property.
            this.emailSignInTextInputEditText.setOnFocusChangeListener(modelEmailFocusChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailSignInTextInputEditText, modelFieldsEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordSignInTextInputEditText, modelFieldsPassword);
        }
        // Installed only on the full-invalidation bit. The callbacks read mModel when they fire,
        // so a later setModel needs no reinstall. Each watcher carries an afterTextChanged
        // callback to the model and the inverse listener that writes the text into model.fields.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailSignInTextInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback2, emailSignInTextInputEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordSignInTextInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback3, passwordSignInTextInputEditTextandroidTextAttrChanged);
            this.signInButton.setOnClickListener(mCallback4);
        }
        // Each error layout updates only on its own bit or a new model, so a change to the email
        // error leaves the password layout alone.
        if ((dirtyFlags & 0x45L) != 0) {
            co.tallato.authentication.signin.binding.SignInBindingAdapterKt.setError(this.emailSignInTextInputLayout, modelEmailError);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            co.tallato.authentication.signin.binding.SignInBindingAdapterKt.setError(this.passwordSignInTextInputLayout, modelPasswordError);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // setAlpha needs API 11. On older versions the alpha value is skipped, and the button
            // keeps whatever alpha it had.
            if(getBuildSdkInt() >= 11) {
                this.signInButton.setAlpha(modelAlphaValue);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // With a null model, modelValid is false, so the button stays disabled until a model
            // that reports itself valid is bound.
            this.signInButton.setEnabled(modelValid);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        co.tallato.authentication.signin.binding.SignInBindingAdapter model = mModel;

        // The sign-in button is the only user of this click wrapper, so sourceId is not checked.
        // Without a model the click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.performSignIn();
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        co.tallato.authentication.signin.binding.SignInBindingAdapter model = mModel;

        // sourceId matches the ids set in the constructor: 1 is the email watcher and 2 is the
        // password watcher. With a null model the edit is dropped without error.
        switch(sourceId) {
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onPasswordTextChanged(callbackArg_0);
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onEmailTextChange(callbackArg_0);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailSignInTextInputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Passed to setTextWatcher as the text-attribute listener for the email box. It writes the
        // current text into model.fields; if the model or its fields are null, the text stays only
        // in the view.
        @Override
        public void onChange() {
            // Inverse of model.fields.email is model.fields.setEmail(text)
            java.lang.String name = null;
            java.lang.String nameValue = null;
            // model
            co.tallato.authentication.signin.binding.SignInBindingAdapter model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // Reads the current text of the view as a String, which is the value stored through
            // setEmail.
            nameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailSignInTextInputEditText);
            name = nameValue;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // model.fields != null
                boolean modelFieldsJavaLangObjectNull = false;
                // model.fields
                co.tallato.authentication.signin.binding.SignInFields modelFields = model.getFields();

                modelFieldsJavaLangObjectNull = (modelFields) != (null);
                if (modelFieldsJavaLangObjectNull) {
                    modelFields.setEmail(name);
                }
            }
        }
    };
    /**
     * Works like the email listener, but reads the password box and stores the text through
     * setPassword.
     */
    private androidx.databinding.InverseBindingListener passwordSignInTextInputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fields.password is model.fields.setPassword(text)
            java.lang.String name = null;
            java.lang.String nameValue = null;
            // model
            co.tallato.authentication.signin.binding.SignInBindingAdapter model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            nameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordSignInTextInputEditText);
            name = nameValue;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // model.fields != null
                boolean modelFieldsJavaLangObjectNull = false;
                // model.fields
                co.tallato.authentication.signin.binding.SignInFields modelFields = model.getFields();

                modelFieldsJavaLangObjectNull = (modelFields) != (null);
                if (modelFieldsJavaLangObjectNull) {
                    modelFields.setPassword(name);
                }
            }
        }
    };
    // Listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Both watchers, like mCallback4, are assigned in the constructor before invalidateAll, so
     * they exist before the first executeBindings installs them.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback3;
    // dirty flag
    private  long mDirtyFlags = -1L;
}
