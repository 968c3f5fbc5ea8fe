/*
 * Handles the avatar menu. Choosing an avatar opens the selection screen, while the camera and
 * gallery actions each receive the emoji mask drawable and report back a bitmap. MenuListener
 * serves as both the menu listener and the photo callback. A returned bitmap becomes a new Avatar
 * with a generated name and is selected in the shared view model, but it is not saved here.
 */
package b.a.calrotro.avatar;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.config.MainScreenHost;
import app.binding.PageFragment;
import app.util2.ImagePicker;
import app.util2.PhotoCallback;
import app.util2.PhotoShooter;

import com.google.android.material.navigation.NavigationView;

import de.talnolor.android.R;

/**
 * Supports taking a picture or choosing one from the library to be set as the avatar picture.
 */
public class AvatarPicker {

    public final MainScreenHost host;
    public final AvatarViewModel viewModel;
    public final static int EMOJI_MASK = R.drawable.haf_emoji_mask;

    public AvatarPicker(MainScreenHost host, AvatarViewModel viewModel) {
        this.host = host;
        this.viewModel = viewModel;
    }

    /**
     * Inner class so it can reach the host and the view model.
     */
    public class MenuListener implements NavigationView.OnNavigationItemSelectedListener, PhotoCallback {
        public final PageFragment screen;

        public MenuListener(PageFragment screen) {
            this.screen = screen;
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.calrotro_action_choose_avatar) { // navigate to some select screen.
                // The selection page gets the same view model, so the avatar picked there is
                // visible to this screen.
                host.getNavigation().navigate(
                        new AvatarSelectionPage(screen, viewModel),
                        screen,
                        7
                );
            } else if (id == R.id.calrotro_action_camera) { // take a picture.
                Drawable drawable = ContextCompat.getDrawable(host.getContext(), EMOJI_MASK);
                PhotoShooter shooter = new PhotoShooter(
                        host.getContext(),
                        host.getSearchHost(),
                        host.getActivityHost(),
                        this,
                        drawable
                );
                shooter.takePhoto();

            } else if (id == R.id.calrotro_action_gallery) {
                // launch picker for gallery image
                new ImagePicker(
                        host.getActivity(),
                        host.getActivityHost(),
                        host.getNavigation(),
                        this
                ).setOverlayResource(EMOJI_MASK).pickImage();
            }
            // Returns true for every item, including unknown ids, so each selection counts as
            // handled.
            return true;
        }

        @Override
        public void onPhotoTaken(Bitmap bitmap) {
            // A null bitmap is dropped without feedback; only onCancel shows the error toast.
            if (bitmap != null) {
                viewModel.selectAvatar(new Avatar(null, new BitmapDrawable(host.getContext().getResources(), bitmap)));
            }
        }

        @Override
        public void onCancel() {
            // A cancel is reported to the user with the photo error toast and also logged.
            Toast.makeText(host.getContext(), R.string.haf_ralnevik_photo_error, Toast.LENGTH_LONG).show();
            Log.e("CalroTroAvatar", "cant take photo");
        }
    }
}
