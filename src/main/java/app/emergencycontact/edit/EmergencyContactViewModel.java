/*
 * State for the screen that edits one emergency contact. load fills name, phoneNumber and photo
 * from a contact, or with defaults for a new one. Two derived values watch those fields:
 * saveEnabled needs only all three filled and is what canProceed exposes, while valid also needs
 * at least one field to differ from the loaded contact. save writes the current values through the
 * repository's executor; it inserts when no contact was loaded and otherwise updates the loaded
 * one. load has to run before save so that contact points to the right target.
 */
package app.emergencycontact.edit;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.emergencycontact.AppContextHolder;
import app.emergencycontact2.EmergencyContactRepository;
import app.kids.onboarding.PageState;
import app.ui.bind.live.StringResource;

import de.talnolor.android.R;
import de.talnolor.emergencycontact.storage.room.EmergencyContact;

public class EmergencyContactViewModel implements PageState {

    /**
     * Null means a new contact. Otherwise it is a new instance built in load, and save changes
     * this instance, not the one passed to load.
     */
    public EmergencyContact contact;
    public final MutableLiveData<StringResource> title = new MutableLiveData<>();
    /**
     * name, phoneNumber and photo are declared before valid, so they already exist when
     * ValidationLiveData's constructor adds them as sources; declared later, they would still be
     * null there.
     */
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public final MutableLiveData<Drawable> photo = new MutableLiveData<>();

    /**
     * True while an existing contact is being edited, false for a new contact.
     */
    public final MutableLiveData<Boolean> editMode = new MutableLiveData<>(false);

    /**
     * True when all fields are filled and at least one differs from the stored contact.
     */
    public final LiveData<Boolean> valid = new ValidationLiveData();
    /**
     * Unlike valid, this ignores whether anything changed, so an unchanged loaded contact can
     * still be saved.
     */
    public final MediatorLiveData<Boolean> saveEnabled = new MediatorLiveData<>();
    public final EmergencyContactRepository storage;

    /**
     * Provides the Context for loading the default contact photo.
     */
    public final AppContextHolder contextHolder;

    public EmergencyContactViewModel(final EmergencyContactRepository storage, AppContextHolder contextHolder) {
        this.storage = storage;
        this.contextHolder = contextHolder;

        // Each of the three sources recomputes from all three current values, so the order in
        // which they arrive does not matter. As with any MediatorLiveData, sources are followed
        // only while saveEnabled has an active observer.
        saveEnabled.addSource(name, new Observer<String>() {
            @Override
            public void onChanged(String n) {
                updateSaveEnabled(EmergencyContactViewModel.this);
            }
        });
        saveEnabled.addSource(phoneNumber, new Observer<String>() {
            @Override
            public void onChanged(String p) {
                updateSaveEnabled(EmergencyContactViewModel.this);
            }
        });
        saveEnabled.addSource(photo, new Observer<Drawable>() {
            @Override
            public void onChanged(Drawable d) {
                updateSaveEnabled(EmergencyContactViewModel.this);
            }
        });
    }

    public static void updateSaveEnabled(EmergencyContactViewModel vm) {
        boolean canSave = true;
        // Example: name "Ann", phone "" and a photo set give true, false and true, so the result
        // is false.
        canSave &= vm.isNonEmpty(vm.name.getValue());
        canSave &= vm.isNonEmpty(vm.phoneNumber.getValue());
        canSave &= vm.photo.getValue() != null;

        // postValue may be called from any thread; the value is delivered later on the main
        // thread.
        vm.saveEnabled.postValue(canSave);
    }

    /**
     * These static accessors give ValidationLiveData the three fields to add as its sources.
     */
    public static MutableLiveData<Drawable> getPhotoLiveData(EmergencyContactViewModel vm) {
        return vm.photo;
    }

    public static MutableLiveData<String> getNameLiveData(EmergencyContactViewModel vm) {
        return vm.name;
    }

    public static MutableLiveData<String> getPhoneLiveData(EmergencyContactViewModel vm) {
        return vm.phoneNumber;
    }

    public void save() {
        EmergencyContact contact = this.contact;
        if (contact == null) {
            // A new contact is built from whatever the fields hold at this moment.
            EmergencyContact[] newContacts = {new EmergencyContact(name.getValue(), phoneNumber.getValue(), photo.getValue())};
            // The insert runs on the repository's executor, so save returns before the contact is
            // stored.
            storage.executor.execute(storage.new InsertContactTask(newContacts));
        } else {
            // The loaded instance is changed in place and then queued as an update.
            contact.setName(name.getValue());
            contact.setPhoneNumber(phoneNumber.getValue());
            contact.setDrawable(photo.getValue());

            EmergencyContact[] contacts = {contact};
            storage.executor.execute(storage.new UpdateContactTask(contacts));
        }
    }

    public void load(EmergencyContact contact) {
        if (contact != null) {
            // contact is set right away, before the posted values arrive. The validation observers
            // compare those values against it, so a freshly loaded contact counts as unchanged and
            // valid stays false until the user edits.
            this.contact = new EmergencyContact(contact);

            // The edit branch uses postValue, so its values reach observers later on the main
            // thread.
            title.postValue(new StringResource(R.string.emergency_title_editscreen_edit, null));
            name.postValue(this.contact.getName());
            phoneNumber.postValue(this.contact.getPhoneNumber());
            photo.postValue(this.contact.getDrawable());

            editMode.postValue(true);
        } else {
            this.contact = null;

            title.postValue(new StringResource(R.string.emergency_title_editscreen_new, null));
            // The new-contact branch uses setValue, so it must run on the main thread, and
            // observers see the values immediately.
            name.setValue("");
            phoneNumber.setValue("");
            // With contact null, this default picture counts as a change, and both derived values
            // only need name and phone to be filled.
            photo.setValue(ContextCompat.getDrawable(contextHolder.context, R.drawable.haf_onboarding_contact));

            editMode.postValue(false);
        }
    }

    @Override
    public LiveData<Boolean> canProceed() {
        // The page's proceed state follows saveEnabled, not valid.
        return saveEnabled;
    }

    /**
     * Checks whether a String is non null and non empty.
     *
     * @param s the String to check
     * @return true if not null and non empty
     */
    public final boolean isNonEmpty(final String s) {
        // "" gives false, while a string of spaces such as " " gives true.
        return s != null && s.length() > 0;
    }

    /**
     * Keeps one pair of flags per field, updated by that field's source, and recomputes from the
     * stored flags. A field that never emitted keeps false, so valid stays false.
     */
    public class ValidationLiveData extends MediatorLiveData<Boolean> {
        public boolean nameValid;
        public boolean nameChanged;

        public boolean phoneValid;
        public boolean phoneChanged;

        public boolean photoValid;
        public boolean photoChanged;

        public ValidationLiveData() {
            addSource(getNameLiveData(EmergencyContactViewModel.this), new Observer<String>() {
                @Override
                public void onChanged(String name) {
                    nameValid = isNonEmpty(name);
                    EmergencyContact contact = outer().contact;
                    // Example: loaded name "Ann" and typed "Anne" make nameChanged true; typing
                    // "Ann" back makes it false again.
                    nameChanged = contact == null || !contact.getName().equals(name);
                    updateValue();
                }
            });
            addSource(getPhoneLiveData(EmergencyContactViewModel.this), new Observer<String>() {
                @Override
                public void onChanged(String phone) {
                    phoneValid = isNonEmpty(phone);
                    EmergencyContact contact = outer().contact;
                    phoneChanged = contact == null || !contact.getPhoneNumber().equals(phone);
                    updateValue();
                }
            });
            addSource(getPhotoLiveData(EmergencyContactViewModel.this), new Observer<Drawable>() {
                @Override
                public void onChanged(Drawable photo) {
                    photoValid = photo != null;
                    EmergencyContact contact = outer().contact;
                    // Compares by reference, so any other Drawable object counts as a change, even
                    // one showing the same picture.
                    photoChanged = contact == null || contact.getDrawable() != photo;

                    updateValue();
                }
            });
        }

        /**
         * Example: name and photo unchanged with a new phone number give true, and all three
         * unchanged give false.
         */
        public void updateValue() {
            //valid when all fields are filled and at least one of them differs
            //from the stored contact
            setValue(nameValid &&
                    phoneValid &&
                    photoValid &&
                    (nameChanged || phoneChanged || photoChanged));
        }

        /**
         * Inside the anonymous observers, this refers to the observer, so they reach the view
         * model through this method.
         */
        final EmergencyContactViewModel outer() {
            return EmergencyContactViewModel.this;
        }
    }
}
