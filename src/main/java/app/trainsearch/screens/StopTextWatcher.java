/*
 * Text watcher that writes every change of the fragment's start input into
 * searchParams.inputOverride; the other two callbacks are empty.
 */
package app.trainsearch.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the input text into {@link TrainSearchFragment#searchParams} when it changes.
 */
public class StopTextWatcher implements TextWatcher {

    public final TrainSearchFragment fragment;

    public StopTextWatcher(TrainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This also fires when updateViews sets the field's text, so programmatic updates land in
        // inputOverride too.
        fragment.searchParams.inputOverride = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

}
