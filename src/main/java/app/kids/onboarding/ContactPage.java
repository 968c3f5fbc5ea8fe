/*
 * Onboarding page that collects one emergency contact. It inflates the contact form once, binds
 * its photo, name and number to the contact component's view model, and saves that model before
 * moving on. Each createView call sets the click listener and binds observers again on the cached
 * view, scoped to the hosting fragment's lifecycle. An observer on the stored contact list
 * preloads the first contact into the form. The proceed signal comes from the same view model, so
 * the navigator's advance button follows its state.
 */
package app.kids.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.core.binding.BindingUtils;
import app.emergencycontact.ContactPhotoPicker;
import app.emergencycontact.EmergencyContactComponent;

import de.talnolor.android.R;
import de.talnolor.ui.view.ErasableEditText;

/**
 * Onboarding page for entering an emergency contact.
 */
public class ContactPage extends Page {
    public final EmergencyContactComponent contactComponent;
    public final ContactPhotoPicker presenter;
    public final Fragment fragment;
    public View view;

    public ContactPage(Context context, Fragment fragment, EmergencyContactComponent contactComponent, ContactPhotoPicker presenter) {
        super(context);
        this.fragment = fragment;
        this.contactComponent = contactComponent;
        this.presenter = presenter;
    }

    @Override
    public PageState getState() {
        return contactComponent.getViewModel();
    }

    @Override
    public View createView(ViewGroup parent) {
        // Inflation and hint setup happen only on the first call. Later calls from the pager reuse
        // the same view, so typed input survives the adapter removing and re-adding it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.haf_view_calrotro_onboarding_page_help_contacts, parent, false);
            ((ErasableEditText) view.findViewById(R.id.emergency_contact_input_name)).setEditTextHint(R.string.haf_kids_onboarding_hint_contact_name);
            ((ErasableEditText) view.findViewById(R.id.emergency_contact_input_phonenumber)).setEditTextHint(R.string.haf_kids_onboarding_hint_contact_phone);
        }
        // photo
        view.findViewById(R.id.emergency_contact_photo_container).setOnClickListener(new ContactPhotoClickListener(this));
        BindingUtils.bindDrawable((ImageView) view.findViewById(R.id.emergency_contact_image_photo), fragment, contactComponent.getViewModel().photo);
        // binds the name to the edit text
        BindingUtils.bindErasableEditText((ErasableEditText) view.findViewById(R.id.emergency_contact_input_name), fragment, contactComponent.getViewModel().name);
        //  binds the number to the edit text
        BindingUtils.bindErasableEditText((ErasableEditText) view.findViewById(R.id.emergency_contact_input_phonenumber), fragment, contactComponent.getViewModel().phoneNumber);
        // automatic selection of free contacts.
        contactComponent.getViewModel().storage.getContacts().observe(fragment, new ContactSelectionObserver(this));
        return view;
    }

    @Override
    public void continueWith(Runnable callback) {
        // Saving happens before the callback, so the contact is stored before the pager advances.
        // The callback runs as soon as save returns.
        contactComponent.getViewModel().save();
        callback.run();
    }

}
