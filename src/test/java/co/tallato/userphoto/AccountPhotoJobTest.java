/*
 * Robolectric tests of the account photo screen against TicketingServer. photoScreenWhenStatusIs
 * builds AccountPhotoActivity and waits through showsStatus for the expected status text, after
 * which the tests check whether the upload button is visible. The upload test grants storage read
 * permission and writes the PNG bytes to a cache file. It then walks Next, Select photo and Choose
 * from gallery, answers the gallery and crop requests through the shadow activity, and taps Upload
 * photo. It ends by checking PENDING both on the screen and in a GET of the rider's photo.
 */
package co.tallato.userphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The account photo: the settings' account photo screen shows the state of the photo that the
 * rider sent to the ticketing stand-in, and offers an upload only while none is under review; the
 * upload goes through the photo standards to a picture from the gallery, cropped, and sent.
 */
@RunWith(RobolectricTestRunner.class)
// The upload screen shows the cropped picture from its file, which only the native decoder reads.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountPhotoJobTest {

    /** A 1x1 PNG. */
    private static final String PHOTO =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private static AccountPhotoActivity photoScreenWhenStatusIs(String status) {
        AccountPhotoActivity activity = Robolectric.buildActivity(AccountPhotoActivity.class).setup().get();
        assertTrue(showsStatus(activity, status));
        return activity;
    }

    /**
     * Only two outcomes are told apart: PENDING maps to R.string.pending, and any other value,
     * MISSING in these tests, maps to the missing-photo text.
     */
    private static boolean showsStatus(AccountPhotoActivity activity, String status) {
        return TestRider.waitFor(() -> {
            // The view is null until the layout is inflated, so the wait keeps polling instead of
            // throwing.
            TextView text = activity.findViewById(R.id.textViewStatus);
            return text != null && text.getText().toString().equals(activity.getString(
                    status.equals("PENDING") ? R.string.pending : R.string.account_photo_missing_text));
        });
    }

    @Test
    public void aPhotoUnderReviewIsShownPendingWithoutAnUpload() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        // The photo is posted directly for the new rider before sign-in, so the screen should open
        // on PENDING.
        TestRider.call("POST", "/user_photos", token, "{\"data\":\"" + PHOTO + "\"}");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        AccountPhotoActivity activity = photoScreenWhenStatusIs("PENDING");

        // GONE rather than INVISIBLE: no upload is offered and the button takes no space.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonUploadPhoto).getVisibility());
    }

    @Test
    public void withoutAPhotoTheScreenOffersAnUpload() throws Exception {
        TestRider.backend();
        TestRider.signUp("bo@example.org", "secret-pass");
        TestRider.signInThroughScreen("bo@example.org", "secret-pass");

        AccountPhotoActivity activity = photoScreenWhenStatusIs("MISSING");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonUploadPhoto).getVisibility());
    }

    @Test
    public void aPictureFromTheGalleryIsCroppedAndSentForReview() throws Exception {
        Application app = TestRider.backend();
        String token = TestRider.signUp("cy@example.org", "secret-pass");
        TestRider.signInThroughScreen("cy@example.org", "secret-pass");
        // The gallery path reads a file, so read permission is granted to the application before
        // the picker is used.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The same decoded bytes are written as the picked file here and as the cropped output
        // later.
        byte[] picture = Base64.decode(PHOTO, Base64.DEFAULT);
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), picture);
        // The intent started by the settings row is checked to target AccountPhotoActivity and is
        // then used to build it.
        Intent next = TestRider.openFromSettings("Account Photo");
        assertEquals(AccountPhotoActivity.class.getName(), next.getComponent().getClassName());
        AccountPhotoActivity activity = Robolectric.buildActivity(AccountPhotoActivity.class, next).setup().get();
        assertTrue(showsStatus(activity, "MISSING"));

        activity.findViewById(R.id.buttonUploadPhoto).performClick();
        Screens.clickableWithText(Screens.layOut(activity), "Next").performClick();
        // Before a photo is chosen, only Select photo is offered.
        View root = Screens.layOut(activity, 1920);
        // Neither Upload photo nor the try-again text may be visible before a picture is chosen.
        for (String text : new String[]{"Upload photo", activity.getString(R.string.account_photo_try_again)}) {
            for (TextView view : Screens.all(root, TextView.class)) {
                assertFalse(text, text.contentEquals(view.getText()) && view.isShown());
            }
        }
        Screens.clickableWithText(Screens.layOut(activity), "Select photo").performClick();
        Screens.clickableWithText(Screens.layOut(activity), "Choose from gallery").performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery request is answered with RESULT_OK and the picked file's Uri as the result
        // data.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The cropper writes the cropped picture where the app asks and hands back its address.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop request carries the output Uri the app chose. With no cropper running, the test
        // writes the picture to that path itself and returns the same Uri.
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(cropped.getPath()).toPath(), picture);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        Screens.clickableWithText(Screens.layOut(activity), "Upload photo").performClick();

        assertTrue(showsStatus(activity, "PENDING"));
        // The server side must agree with the screen: the user_photo status in the GET response is
        // PENDING.
        assertEquals("PENDING", TestRider.call("GET", "/user_photos", token, null)
                .getAsJsonObject("user_photo").get("status").getAsString());
    }
}
