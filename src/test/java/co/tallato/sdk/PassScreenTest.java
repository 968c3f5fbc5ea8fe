package co.tallato.sdk;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The pass screen opened with no passes to show: it says so and closes when the rider confirms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PassScreenTest {

    @Test
    public void withoutPassesTheScreenShowsTheErrorAndClosesOnOk() {
        V3_Activity.setPasses(new ArrayList<>());
        ActivityController<V3_Activity> controller = Robolectric.buildActivity(V3_Activity.class).setup();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        ((MaterialDialog) dialog).getActionButton(DialogAction.NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(controller.get().isFinishing());
    }
}
