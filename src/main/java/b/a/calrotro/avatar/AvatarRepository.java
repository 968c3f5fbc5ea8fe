package b.a.calrotro.avatar;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the avatars from resources.
 */
public class AvatarRepository {
    // Avatar images and names are stored in resources.
    @NonNull
    public List<Avatar> avatars;
    public final Context context;

    /**
     * Avatars are loaded once, at construction. getAvatars returns a copy, so callers cannot
     * change the loaded list.
     */
    public AvatarRepository(Context context) {
        this.context = context;
        loadAvatars();
    }

    @NonNull
    public List<Avatar> getAvatars() {
        return new ArrayList<>(avatars);
    }


    // Avatar names come from calrotro_avatars array in resources.
    // To add an avatar, the name array and avatar image need to be added.
    public final void loadAvatars() {
        String[] avatarNames = context.getResources().getStringArray(R.array.calrotro_avatars);
        avatars = new ArrayList<>();
        for (String avatarName : avatarNames) {
            int imgID = context.getResources().getIdentifier(avatarName, "drawable", context.getPackageName());
            // getIdentifier returns 0 when no drawable has this name. The avatar keeps its own
            // name but shows the first entry's image, so the array must be non-empty and its first
            // name must have a drawable.
            if (imgID == 0) { // avatarName does not have a matching image. use first avatar as placeholder.
                imgID = context.getResources().getIdentifier(context.getResources().getStringArray(R.array.calrotro_avatars)[0], "drawable", context.getPackageName());
            }
            avatars.add(new Avatar(avatarName, ContextCompat.getDrawable(context, imgID)));
        }
    }
}
