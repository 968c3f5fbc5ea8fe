package app.kids.onboarding;

import android.view.View;

import de.talnolor.android.R;
import de.talnolor.app.menu.TalnolorBottomSheetMenu;

/**
 * Opens the camera or gallery choice for the emergency contact's photo on the onboarding page.
 */
public class ContactPhotoClickListener implements View.OnClickListener {

    public final ContactPage page;

    public ContactPhotoClickListener(ContactPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        new TalnolorBottomSheetMenu(R.menu.haf_emergency_contact_photo_menu, page.presenter.new PhotoPickerListener())
                .show(page.fragment.getChildFragmentManager(), "emergencyContactPhotoMenu");
    }
}
