/*
 * View model for choosing an avatar. It holds the built-in avatar list, the avatar being picked,
 * the last saved avatar, and whether confirming would change anything. On creation it loads the
 * saved avatar, falling back to the first built-in one when no name was ever stored, and selects
 * it. Saving writes the selected image as a bitmap, together with its name, to the store. As a
 * page state it never blocks onboarding.
 */
package b.a.calrotro.avatar;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.kids.onboarding.PageState;
import app.util2.DrawableUtils;

import java.util.List;

/**
 * Stores the avatar list, selected avatar and its image for the avatar screen.
 */
public class AvatarViewModel extends ViewModel implements PageState {

    public AvatarStore store;
    public final MutableLiveData<Avatar> selectedAvatar = new MutableLiveData<>(), savedAvatar = new MutableLiveData<>();
    public final MutableLiveData<List<Avatar>> avatarList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> confirmEnabled = new MutableLiveData<>(false);
    @NonNull
    public final LiveData<Drawable> selectedImage = Transformations.map(selectedAvatar, avatarReference -> (avatarReference != null) ? avatarReference.image : null);

    public AvatarViewModel(AvatarStore store, AvatarRepository repository) {
        this.store = store;
        avatarList.setValue(repository.getAvatars());
        savedAvatar.setValue(loadSavedAvatar(repository));
        selectAvatar(savedAvatar.getValue());
    }

    // Loads the stored avatar image; without a stored one the first resource avatar is used.
    public final Avatar loadSavedAvatar(AvatarRepository repository) {
        Avatar avatar;
        // There are three outcomes. No stored name gives the first repository avatar. A stored
        // name with a loadable image gives a new avatar built from the bitmap. Otherwise the
        // result is null.
        if (store.preferences.contains("KEY_AVATAR_NAME")) {
            AvatarStore store = this.store;
            if (store.preferences.contains("KEY_AVATAR_NAME")) {
                String name = store.preferences.getString("KEY_AVATAR_NAME");
                // Assumes an image id was stored along with the name, as saveSelectedAvatar writes
                // both together.
                Bitmap bitmap = store.imageCache.load(Integer.valueOf(store.preferences.getString("KEY_AVATAR_IMAGE_ID")));
                if (name != null && bitmap != null) {
                    Resources resources = store.repository.context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    return new Avatar(name, drawable);
                }
            }
            avatar = null;
        } else {
            avatar = repository.avatars.get(0);
        }
        return avatar;
    }

    public MutableLiveData<List<Avatar>> getAvatarList() {
        return avatarList;
    }

    public MutableLiveData<Avatar> getSelectedAvatar() {
        return selectedAvatar;
    }

    public void saveSelectedAvatar() {
        if (selectedAvatar.getValue() != null) {
            AvatarStore store = this.store;
            Avatar avatar = selectedAvatar.getValue();
            int imageId = store.imageCache.store(DrawableUtils.toBitmap(avatar.image));
            // Only a positive id counts as stored. The old image is deleted after the new one is
            // stored, so a failed store leaves the previous entry in place.
            if (imageId > 0) {
                // replace the previously stored image
                if (store.preferences.contains("KEY_AVATAR_IMAGE_ID")) {
                    store.imageCache.delete(Integer.valueOf(store.preferences.getString("KEY_AVATAR_IMAGE_ID")).intValue());
                }
                store.preferences.putString("KEY_AVATAR_IMAGE_ID", String.valueOf(imageId));
                store.preferences.putString("KEY_AVATAR_NAME", avatar.name);
            }
            savedAvatar.setValue(selectedAvatar.getValue());
            confirmEnabled.setValue(false);
        }
    }
    public void selectAvatar(Avatar avatar) {
        selectedAvatar.setValue(avatar);
        // Confirm is enabled when nothing is saved or the names differ; for example, selecting the
        // saved avatar again gives false. The avatar must be non-null whenever something is saved,
        // since its name is read.
        confirmEnabled.setValue(savedAvatar.getValue() == null || !avatar.name.equals(savedAvatar.getValue().name));
    }

    @NonNull
    @Override
    public LiveData<Boolean> canProceed() {
        // Returns a new always-true LiveData on each call.
        return new MutableLiveData<>(true);
    }
}
