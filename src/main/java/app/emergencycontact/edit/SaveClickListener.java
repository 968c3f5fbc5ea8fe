/*
 * Saves the edit screen's values through the view model of the photo picker's component, then
 * leaves the page with the same navigation call used after a delete. save only queues the write,
 * so navigation does not wait for it.
 */
package app.emergencycontact.edit;

import android.view.View;

import app.binding.PageFragment;
import app.emergencycontact.ContactPhotoPicker;

public class SaveClickListener implements View.OnClickListener {
    public final EmergencyEditFragment fragment;

    public SaveClickListener(final EmergencyEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final EmergencyEditFragment fragment = this.fragment;
        ContactPhotoPicker photoPicker = fragment.photoPicker;
        PageFragment pageFragment = fragment.page;

        // Uses the component's shared view model, which is also the one that receives photos from
        // the picker.
        final EmergencyContactViewModel vm = photoPicker.component.getViewModel();
        vm.save();
        photoPicker.host.getNavigation().navigateTo(pageFragment, null, 9);
    }
}
