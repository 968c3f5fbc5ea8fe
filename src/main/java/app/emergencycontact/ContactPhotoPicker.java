/*
 * Lets the user set a contact's photo from the camera or the gallery. The inner
 * PhotoPickerListener belongs to one picker instance. It reacts to the two menu items by starting
 * a PhotoShooter or an ImagePicker with itself as the PhotoCallback and the same overlay icon. A
 * delivered bitmap is posted as a BitmapDrawable to the photo LiveData of the component's edit
 * view model, which creates that view model on first use. Cancelling shows a long toast.
 */
package app.emergencycontact;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.config.MainScreenHost;
import app.emergencycontact.edit.EmergencyContactViewModel;
import app.util2.ImagePicker;
import app.util2.PhotoCallback;
import app.util2.PhotoShooter;

import com.google.android.material.navigation.NavigationView;

import de.talnolor.android.R;

/**
 * Handles the menu for choosing a contact's photo from the camera or the gallery.
 */
public class ContactPhotoPicker {

    /**
     * Both the camera and the gallery path use this drawable as their overlay icon.
     */
    public static final int PHOTO_PICKER_ICON = R.drawable.haf_emoji_mask;

    public final MainScreenHost host;

    public final Activity activity;

    public final EmergencyContactComponent component;

    /**
     * Photos always go to the view model of this component, so the edit screen must use the same
     * component to see them.
     */
    public ContactPhotoPicker(final MainScreenHost host, final Activity activity, final EmergencyContactComponent component) {
        this.host = host;
        this.activity = activity;
        this.component = component;
    }

    public class PhotoPickerListener implements NavigationView.OnNavigationItemSelectedListener, PhotoCallback {

        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            final int itemId = menuItem.getItemId();
            // Any other item id starts nothing but still returns true below.
            if (itemId == R.id.emergency_contact_action_camera) {
                Drawable drawable = ContextCompat.getDrawable(host.getContext(), PHOTO_PICKER_ICON);
                PhotoShooter shooter = new PhotoShooter(activity, host.getSearchHost(), host.getActivityHost(), this, drawable);
                shooter.takePhoto();
            } else if (itemId == R.id.emergency_contact_action_gallery) {
                new ImagePicker(activity, host.getActivityHost(), host.getNavigation(), this).setOverlayResource(PHOTO_PICKER_ICON).pickImage();
            } 

            // Returning true tells NavigationView the selection was handled and the item may be
            // shown as selected.
            return true;
        }

        @Override
        public void onCancel() {
            Toast.makeText(host.getContext(), R.string.haf_ralnevik_photo_error, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onPhotoTaken(Bitmap bitmap) {
            // A null bitmap leaves the current photo unchanged.
            if (bitmap != null) {
                final EmergencyContactViewModel viewModel = component.getViewModel();
                // postValue lets the callback run off the main thread. The new photo reaches the
                // validation and save-enabled observers later, on the main thread.
                viewModel.photo.postValue(new BitmapDrawable(host.getContext().getResources(), bitmap));
            }
        }
    }
}
