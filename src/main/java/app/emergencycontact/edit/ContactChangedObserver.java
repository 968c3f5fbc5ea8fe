/*
 * Copies the resource id of each non-null title from the edit view model into the fragment's
 * title. A null value leaves the current title unchanged.
 */
package app.emergencycontact.edit;

import androidx.lifecycle.Observer;

import app.ui.bind.live.StringResource;

/**
 * Sets the fragment's title whenever the view model's title changes.
 */
public class ContactChangedObserver implements Observer<StringResource> {
    public final EmergencyEditFragment fragment;

    public ContactChangedObserver(final EmergencyEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(StringResource resource) {
        if (resource != null) {
            fragment.setTitleRes(resource.resId);
        }
    }
}
