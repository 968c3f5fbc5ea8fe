/*
 * Edit screen for typed initials. An EmojiIconHolder built from the current icon key supplies a
 * preview drawable and the input text, which are bound to the layout's image and text field.
 * Leaving through the back action to parent runs notifyInitialsChanged, which reports the input to
 * the listener only when it is non-empty. The soft keyboard is requested when the screen starts
 * and hidden when it is paused.
 */
package app.ralnevik.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.ralnevik.edit2.EmojiIconHolder;
import app.util.AppUtils;

import de.talnolor.android.R;

public class InitialsEditFragment extends LiveDataBinder {

    public View rootView;
    public EmojiIconHolder model;

    public OnInitialsChangedListener listener;

    public interface OnInitialsChangedListener {
        void onInitialsChanged(String initials);
    }

    public InitialsEditFragment(MainScreenHost context, PageFragment parent, String currentIconKey) {
        super(context);

        model = new EmojiIconHolder(talnolorContext.getContext(), currentIconKey);

        setTitle( context.getContext().getString(R.string.haf_ralnevik_image_option_initials));
        setMenuPending();

        // notifyInitialsChanged is given as the back action's callback, so initials are reported
        // from there and not on each text change.
        setBackAction(parent, this::notifyInitialsChanged);
    }

    private void notifyInitialsChanged() {
        if ( this.model != null ) {
            // make sure there was a callback defined.
            if ( this.listener != null ) {
                // only report non-empty initials
                String initials = this.model.input.getValue() != null ? this.model.input.getValue() : "";
                if ( initials.length() > 0 ) {
                    this.listener.onInitialsChanged( this.model.input.getValue() != null ? this.model.input.getValue() : "");
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.haf_screen_ralnevik_initials_edit, container, false);

        ImageView image = rootView.findViewById(R.id.image_ralnevik_icon);
        LiveData<Drawable> drawable = model.drawable;
        if (image != null) {
            AppUtils.bindDrawable(image, this, drawable);
        }

        final EditText name = rootView.findViewById(R.id.text_ralnevik_name);
        MutableLiveData<String> nameData = this.model.input;
        if (name != null) {
            AppUtils.bindEditText(name, this, nameData);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focus goes to the root before the keyboard is requested. SHOW_IMPLICIT marks the request
        // as implicit, so the system may decline to show it.
        rootView.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(rootView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void markPaused() {
        // Clears the flag directly without calling super, then hides the keyboard for the root
        // view.
        isResumed = false;
        AppUtils.hideKeyboard(getContext(), rootView);
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

}
