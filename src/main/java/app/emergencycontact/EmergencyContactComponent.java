/*
 * Holds the contact repository and a context holder, both made from the constructor's context. It
 * creates the edit view model on the first getViewModel call, so all later callers of this
 * component share that one instance with its current edit state.
 */
package app.emergencycontact;

import android.content.Context;

import app.emergency.contacts.ui.ContactLimitHolder;
import app.emergencycontact.edit.EmergencyContactViewModel;
import app.emergencycontact2.EmergencyContactRepository;

public class EmergencyContactComponent {
    public ContactLimitHolder helper;
    public EmergencyContactViewModel viewModel;
    public EmergencyContactRepository storage;
    public AppContextHolder contextHolder;

    public EmergencyContactComponent(Context context) {
        // The repository comes from its getInstance method and is passed to the view model when
        // that is created.
        storage = EmergencyContactRepository.getInstance(context);
        contextHolder = new AppContextHolder(context);
    }

    /**
     * Lazily creates the view model for editing contacts.
     */
    public EmergencyContactViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new EmergencyContactViewModel(storage, contextHolder);
        }

        return viewModel;
    }
}
