package co.tallato.userphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.authentication.TestRider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The account photo: the settings' account photo screen shows the state of the photo that the
 * rider sent to the ticketing stand-in, and offers an upload only while none is under review.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPhotoJobTest {

    /** A 1x1 PNG. */
    private static final String PHOTO =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private static AccountPhotoActivity photoScreenWhenStatusIs(String status) {
        AccountPhotoActivity activity = Robolectric.buildActivity(AccountPhotoActivity.class).setup().get();
        assertTrue(TestRider.waitFor(() -> {
            TextView text = activity.findViewById(R.id.textViewStatus);
            return text != null && text.getText().toString().equals(activity.getString(
                    status.equals("PENDING") ? R.string.pending : R.string.account_photo_missing_text));
        }));
        return activity;
    }

    @Test
    public void aPhotoUnderReviewIsShownPendingWithoutAnUpload() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.call("POST", "/user_photos", token, "{\"data\":\"" + PHOTO + "\"}");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");

        AccountPhotoActivity activity = photoScreenWhenStatusIs("PENDING");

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
}
