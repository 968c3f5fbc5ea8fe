package b.a.calrotro.avatar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import de.talnolor.android.R;

/**
 * Represents an avatar in the select avatar screen
 */
public class AvatarItem {
    public final AvatarViewModel viewModel;
    public final Avatar avatar;
    // Represents the highlight background of the avatar.
    public LiveData<Drawable> highlight;

    /**
     * The highlight follows the view model's selection. It holds the highlight drawable only while
     * this item's avatar equals the selected one, which compares names only, and is null
     * otherwise.
     */
    public AvatarItem(Context context, AvatarViewModel viewModel, Avatar avatar) {
        this.viewModel = viewModel;
        this.avatar = avatar;
        // set a highlight when selected
        highlight = Transformations.map(viewModel.getSelectedAvatar(), avatarReference ->
                avatar.equals(avatarReference) ?
                        ContextCompat.getDrawable(context, R.drawable.haf_circle_highlight)
                        : null);
    }

    public void onClick(View view) {
        viewModel.selectAvatar(avatar);
    }
}
