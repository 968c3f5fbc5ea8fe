/*
 * Inflates the contact edit screen and binds it to the view model: the photo, name and phone
 * number views follow its LiveData, the save button is enabled from saveEnabled, and the delete
 * button's visibility follows editMode. Tapping the photo area opens a bottom-sheet menu whose
 * choices go to the photo picker. Save and delete clicks go to listeners that are given this
 * fragment, and title changes reach a ContactChangedObserver.
 */
package app.emergencycontact.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.core.binding.BindingUtils;
import app.emergencycontact.ContactPhotoPicker;

import de.talnolor.android.R;
import de.talnolor.app.menu.TalnolorBottomSheetMenu;
import de.talnolor.ui.view.ErasableEditText;

/**
 * Edits one emergency contact (a new one when the view model has none loaded): name, phone number
 * and photo. Saving and deleting go back to page, the contact list.
 */
public class EmergencyEditFragment extends LiveDataBinder {

    public final PageFragment page;
    public final ContactPhotoPicker photoPicker;
    public final EmergencyContactViewModel viewModel;

    public EmergencyEditFragment(PageFragment page, ContactPhotoPicker photoPicker, EmergencyContactViewModel viewModel) {
        // The binder is built on the picker's host, so photoPicker must not be null.
        super(photoPicker.host);
        this.page = page;
        this.photoPicker = photoPicker;
        this.viewModel = viewModel;
    }

    public void setTitleRes(int resId) {
        setTitle3(getString(resId));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.haf_screen_emergency_contact_edit, container, false);
        // Each tap builds a new menu with a new PhotoPickerListener of the picker, shown under the
        // child fragment manager.
        view.findViewById(R.id.emergency_contact_photo_container).setOnClickListener(v ->
                new TalnolorBottomSheetMenu(R.menu.haf_emergency_contact_photo_menu, photoPicker.new PhotoPickerListener())
                        .show(getChildFragmentManager(), "emergencyContactPhotoMenu"));
        BindingUtils.bindDrawable((ImageView) view.findViewById(R.id.emergency_contact_image_photo), this, viewModel.photo);
        BindingUtils.bindErasableEditText((ErasableEditText) view.findViewById(R.id.emergency_contact_input_name), this, viewModel.name);
        BindingUtils.bindErasableEditText((ErasableEditText) view.findViewById(R.id.emergency_contact_input_phonenumber), this, viewModel.phoneNumber);
        View saveButton = view.findViewById(R.id.button_save);
        saveButton.setOnClickListener(new SaveClickListener(this));
        // Boolean.TRUE.equals treats a null value as false, so save stays disabled until
        // saveEnabled holds true.
        viewModel.saveEnabled.observe(this, enabled -> saveButton.setEnabled(Boolean.TRUE.equals(enabled)));
        View deleteButton = view.findViewById(R.id.button_delete);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        bindVisibility(deleteButton, viewModel.editMode);
        // The observers are tied to this fragment as lifecycle owner, like the one on saveEnabled.
        viewModel.title.observe(this, new ContactChangedObserver(this));
        return view;
    }
}
