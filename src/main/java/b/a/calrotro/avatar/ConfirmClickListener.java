/*
 * Confirm handler for the avatar screen: it saves the selected avatar through the picker's view
 * model, then navigates back to the screen that opened it, so the save is done before that screen
 * shows again.
 */
package b.a.calrotro.avatar;

import android.view.View;

import app.binding.PageFragment;

/**
 * Listener for confirming the picked avatar.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final AvatarScreen avatarScreen;

    public ConfirmClickListener(AvatarScreen avatarScreen) {
        this.avatarScreen = avatarScreen;
    }

    @Override
    public void onClick(View view) {
        AvatarScreen avatarScreen = this.avatarScreen;
        AvatarPicker picker = avatarScreen.avatarPicker;
        PageFragment previousScreen = avatarScreen.previousScreen;
        picker.viewModel.saveSelectedAvatar();
        picker.host.getNavigation().navigate(previousScreen, null, 9);
    }
}
