/*
 * Opens the kids dial, picks the dial's edit item from the toolbar, and in the editor taps the
 * centre view to reach the avatar picker, where the second avatar is tapped and confirmed. The
 * choice is then read back three ways: the avatar view model's saved value, the name in its
 * preferences, and the drawable that the editor's centre shows. After Back, the same dial fragment
 * has to show the stored avatar again.
 */
package app.kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.connection.TripSearchJobTest;
import app.dial.screen.DialEditFragment;
import app.dial.screen.DialRequestFragment;
import app.home.HomeScreenEditorJobTest;

import b.a.calrotro.avatar.Avatar;
import b.a.calrotro.avatar.AvatarScreen;

import co.tallato.base.Screens;

import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.view.DialCenterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The kids dial's editor from the dial's menu: its centre opens the avatar picker, and the avatar
 * picked there is saved and shown by the editor and the dial.
 */
@RunWith(RobolectricTestRunner.class)
public class DialEditJobTest {

    @Test
    public void theDialsEditorPicksAnotherAvatar() throws Exception {
        TalnolorApp main = KidsDialJobTest.openDial();
        DialRequestFragment dial = (DialRequestFragment) main.currentScreen;
        HomeScreenEditorJobTest.select(main, main.getString(R.string.haf_action_dial_edit_favorites));
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof DialEditFragment);
        DialEditFragment editor = (DialEditFragment) main.currentScreen;

        TripSearchJobTest.tap(Screens.first(editor.requireView(), DialCenterView.class));
        Screens.layOut(main);
        assertTrue(String.valueOf(main.currentScreen), main.currentScreen instanceof AvatarScreen);
        RecyclerView avatars = main.currentScreen.requireView().findViewById(R.id.calrotro_avatar_selection);
        // Child 1 is the picker's second avatar; the assertions below expect it to be the fox.
        TripSearchJobTest.tap(avatars.getChildAt(1).findViewById(R.id.calrotro_avatar_icon));
        TripSearchJobTest.tap(main.currentScreen.requireView().findViewById(R.id.calrotro_button_avatar_confirm));
        Screens.layOut(main);
        // Confirming returns to the same editor instance rather than a new one.
        assertSame(editor, main.currentScreen);

        Avatar saved = dial.dialViewModels.getAvatarViewModel().savedAvatar.getValue();
        assertEquals("haf_calrotro_avatar_fox", saved.name);
        assertEquals("haf_calrotro_avatar_fox", dial.dialViewModels.getAvatarViewModel().store.preferences.getString("KEY_AVATAR_NAME"));
        // assertSame compares drawable identity, so the centre has to show the saved avatar's own
        // image object.
        assertSame(saved.image, Screens.first(editor.requireView(), DialCenterView.class).imageView.getDrawable());
        main.onBackPressed();
        Screens.layOut(main);
        assertSame(dial, main.currentScreen);
        // the dial, attached again, reads the stored avatar
        Avatar shown = dial.dialViewModels.getAvatarViewModel().savedAvatar.getValue();
        assertEquals("haf_calrotro_avatar_fox", shown.name);
        ImageView face = dial.dragLayoutHost.avatarView.findViewById(R.id.drag_and_drop_avatar_face);
        assertSame(shown.image, face.getDrawable());
    }
}
