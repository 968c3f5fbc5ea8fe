package b.a.calrotro.avatar;

import android.view.View;
import android.widget.Button;

import app.binding.PageFragment;

import de.talnolor.android.R;

/**
 * The avatar selection opened from the dial editor: confirming saves the chosen avatar before
 * going back to previousScreen.
 */
public class AvatarScreen extends AvatarSelectionPage {

    public final PageFragment previousScreen;
    public final AvatarPicker avatarPicker;

    public AvatarScreen(PageFragment previousScreen, AvatarViewModel viewModel, AvatarPicker avatarPicker) {
        super(previousScreen, viewModel);
        this.previousScreen = previousScreen;
        this.avatarPicker = avatarPicker;
    }

    @Override
    public void bindConfirmButton(View view) {
        Button confirmSelection = view.findViewById(R.id.calrotro_button_avatar_confirm);
        confirmSelection.setOnClickListener(new ConfirmClickListener(this));
    }
}
