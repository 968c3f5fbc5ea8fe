package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatform;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.TestRider;
import co.tallato.base.Screens;
import co.tallato.sdk.V3_Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.ticketing.TicketingServer;

/**
 * Activate and show a pass: a pass selected in the available tab is held to activate, and the
 * pass screen shows it in use with its label; the activation is reported to analytics
 * (PassActivationReceiver hears the pass screen's broadcast). The selection covers the list of
 * passes, its pass cards' words whole. A Day pass and a Monthly pass, the second swiped into the
 * window, selected together are activated in one go. On a phone's screen the pass screen shows the
 * rider's photo, which opens large at a tap and goes back small at the next, and "More information"
 * opens the pass's data and closes again.
 */
@RunWith(RobolectricTestRunner.class)
public class PassActivationJobTest {

    /** A photo of the rider's as Settings → Account Photo uploads it: one pixel. */
    static final String PHOTO = "{\"data\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==\"}";

    @Test
    public void aSelectedPassIsActivatedAndShown() throws Exception {
        String product = UseTicketsJobTest.riderWithAPass();
        UseTicketsActivity activity = Robolectric.buildActivity(UseTicketsActivity.class).setup().get();
        RecyclerView list = UseTicketsJobTest.availableList(activity);
        TestRider.layOut(activity);
        List<List<Object>> activations = recordActivations(activity.analyticsPlatformAdapter);

        list.getChildAt(0).findViewById(R.id.card).performClick();
        V3_Activity screen = activateSelected(activity, 1);
        assertTrue(TestRider.waitFor(() -> {
            TextView label = screen.findViewById(R.id.textViewLabel);
            return label != null && label.getText().length() > 0;
        }));
        assertEquals(product.toUpperCase(Locale.ROOT), ((TextView) screen.findViewById(R.id.textViewLabel)).getText().toString());
        // One pass, no enablers, kept in the cloud: reported once as a successful activation.
        assertTrue(TestRider.waitFor(() -> !activations.isEmpty()));
        assertEquals(Arrays.asList(Arrays.<Object>asList(1, 0, 1, "success", "")), activations);
        // The screen turns off and on twice: one pass view stays in the frame.
        for (int i = 0; i < 2; i++) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
            screen.getSupportFragmentManager().executePendingTransactions();
        }
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.frameLayout)).getChildCount());
        assertEquals("NativeV3", screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getTag());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aDayPassAndAMonthlyPassAreActivatedTogether() throws Exception {
        List<String> products = UseTicketsJobTest.riderWithPasses(1, 2);
        String token = TestRider.call("POST", "/users/login", null,
                "{\"username\":\"ada@example.org\",\"password\":\"secret-pass\"}").get("oauth_token").getAsString();
        // The Monthly pass needs the rider's photo.
        TestRider.call("POST", "/user_photos", token, PHOTO);
        UseTicketsActivity activity = Robolectric.buildActivity(UseTicketsActivity.class).setup().get();
        RecyclerView list = UseTicketsJobTest.availableList(activity);
        TestRider.layOut(activity);
        List<List<Object>> activations = recordActivations(activity.analyticsPlatformAdapter);

        list.getChildAt(0).findViewById(R.id.card).performClick();
        list.getChildAt(1).findViewById(R.id.card).performClick();
        V3_Activity screen = activateSelected(activity, 2);
        // both activated in one go and in use on the stand-in; the pass screen names both products
        assertTrue(TestRider.waitFor(() -> !activations.isEmpty()));
        assertEquals(Arrays.asList(Arrays.<Object>asList(2, 0, 1, "success", "")), activations);
        List<String> statuses = new ArrayList<>();
        for (JsonElement pass : TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes")) {
            statuses.add(pass.getAsJsonObject().get("status").getAsString());
        }
        assertEquals(Arrays.asList("USING", "USING"), statuses);
        assertEquals(products.get(1).toUpperCase(Locale.ROOT) + "\n" + products.get(0).toUpperCase(Locale.ROOT),
                ((TextView) screen.findViewById(R.id.textViewLabel)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePassScreenShowsTheRidersPhotoAndThePassData() throws Exception {
        TestRider.backend();
        String token = TestRider.signUp("ada@example.org", "secret-pass");
        TestRider.call("POST", "/user_photos", token, PHOTO);
        // A Monthly pass, which needs the rider's photo, bought with a card.
        TicketingServer.acceptPayments(true);
        String card = TestRider.call("POST", "/cards", token, "{\"card_number\":\"5555555555554444\","
                + "\"expiration_month\":\"08\",\"expiration_year\":\"2030\"}").getAsJsonObject("card").get("uuid").getAsString();
        TestRider.call("POST", "/orders", token, "{\"items\":[{\"product_uuid\":\"" + TicketingServer.products().get(2).get("uuid").getAsString()
                + "\"}],\"process\":true,\"payment_type\":\"STORED_CARD\",\"payments\":[{\"card_uuid\":\"" + card + "\",\"amount\":7200}]}");
        TestRider.signInThroughScreen("ada@example.org", "secret-pass");
        UseTicketsActivity activity = Robolectric.buildActivity(UseTicketsActivity.class).setup().get();
        RecyclerView list = UseTicketsJobTest.availableList(activity);
        TestRider.layOut(activity);
        list.getChildAt(0).findViewById(R.id.card).performClick();
        V3_Activity screen = activateSelected(activity, 1);
        // The shipped config turns photo validation on: the pass screen shows the photo from the stand-in.
        View photo = screen.findViewById(R.id.imageButtonPhoto);
        View body = screen.findViewById(R.id.bodySurfaceView);
        assertTrue(TestRider.waitFor(() -> Screens.inWindow(Screens.layOut(screen, 1920).findViewById(R.id.imageButtonPhoto))));
        int small = photo.getWidth();

        Screens.touch(screen, photo);
        int large = (int) (body.getHeight() * 0.65);
        assertTrue(large > small);
        assertTrue(Screens.runUntil(() -> photoWidthOnPhone(screen, photo) == large));
        assertEquals(large, photo.getHeight());
        Screens.touch(screen, photo);
        assertTrue(Screens.runUntil(() -> photoWidthOnPhone(screen, photo) == small));

        // "More information" opens the pass's data (the config's serial number, purchase time and
        // cost), OK closes it again.
        Screens.touch(screen, Screens.withText(Screens.layOut(screen, 1920), "More information"));
        View data = Screens.layOut(screen, 1920).findViewById(R.id.dataScreenContent);
        assertTrue(data.isShown());
        JsonObject pass = TestRider.call("GET", "/passes", token, null).getAsJsonArray("passes").get(0).getAsJsonObject();
        for (String[] row : new String[][]{{"Serial number", pass.get("serial").getAsString()}, {"Cost", "$72.00"}}) {
            TextView label = Screens.withText(data, row[0]);
            assertTrue(row[0], Screens.inWindow(label));
            assertEquals(row[1], ((TextView) ((View) label.getParent()).findViewById(R.id.value)).getText().toString());
        }
        TextView purchased = Screens.withText(data, "Purchased");
        assertTrue(((TextView) ((View) purchased.getParent()).findViewById(R.id.value)).length() > 0);
        Screens.touch(screen, screen.findViewById(R.id.buttonCloseDataScreen));
        assertTrue(Screens.runUntil(() -> !data.isShown()
                && Screens.inWindow(Screens.withText(Screens.layOut(screen, 1920), "More information"))));
    }

    private static int photoWidthOnPhone(V3_Activity screen, View photo) {
        Screens.layOut(screen, 1920);
        return photo.getWidth();
    }

    /**
     * Activate on the available tab, the passes selected on the selection screen, hold to activate,
     * and Yes on the pass screen's question: the pass screen that shows the selected passes.
     */
    private static V3_Activity activateSelected(UseTicketsActivity activity, int passes) {
        activity.findViewById(R.id.activate_button).performClick();
        assertTrue(TestRider.waitFor(() -> activity.findViewById(R.id.hold_to_activate_view) != null));
        TestRider.layOut(activity);
        // The pager selects its pass when the screen's enter animation ends, which happens as a
        // frame is drawn: Robolectric draws none of its own.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888)));
        TestRider.waitFor(() -> false);
        // The selection screen starts on the first pass, selected; the pass cards' words stand
        // whole in the window.
        RecyclerView pager = activity.findViewById(R.id.pass_recycler_view);
        TextView description = activity.findViewById(R.id.focus_description);
        // The selection covers the list that it is drawn over.
        Drawable cover = activity.getSupportFragmentManager().findFragmentById(R.id.fragment).requireView().getBackground();
        assertTrue(cover != null && cover.getOpacity() == PixelFormat.OPAQUE);
        TestRider.layOut(activity);
        assertWordsWhole(pager.findViewHolderForAdapterPosition(0).itemView);
        for (int i = 1; i < passes; i++) {
            // A finger's swipe brings the next pass into the window and turns the selection to it,
            // a tap selects it too.
            swipeLeft(activity, pager);
            assertTrue(Screens.runUntil(() -> pager.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && description.getText().toString().equals(activity.getString(R.string.use_tickets_supplementary_ask_to_select_activate))));
            TestRider.layOut(activity);
            View card = pager.findViewHolderForAdapterPosition(i).itemView;
            assertWordsWhole(card);
            Screens.touch(activity, card);
        }
        assertEquals(activity.getResources().getQuantityString(R.plurals.use_ticket_supplementary_desc_multiple_activation, passes, passes),
                description.getText().toString());
        activity.findViewById(R.id.hold_to_activate_view).performClick();

        assertTrue(TestRider.waitFor(() -> {
            Intent shown = shadowOf(activity).peekNextStartedActivity();
            return shown != null && shown.getComponent().getClassName().equals(V3_Activity.class.getName());
        }));
        // The pass screen puts SpongyCastle first among the security providers, as on a phone; the
        // host JDK's trust store, which the SDK's next HTTP client loads, is then read as the JDK's own type.
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        V3_Activity screen = Robolectric.buildActivity(V3_Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The pass screen asks before it activates a usable pass.
        assertTrue(TestRider.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        return screen;
    }

    /** Each word that the pass card shows stands whole in the card's width. */
    private static void assertWordsWhole(View card) {
        for (TextView words : Screens.all(card, TextView.class)) {
            if (words.isShown() && words.length() > 0) {
                assertTrue(words.getText().toString(), words.getWidth() >= words.getPaint().measureText(words.getText().toString()));
            }
        }
    }

    /** A finger's swipe from right to left across the view, as a rider turns to the next page. */
    private static void swipeLeft(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 5; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + step * 20L, action,
                    at[0] + view.getWidth() * (0.9f - step * 0.15f), at[1] + view.getHeight() / 2f, 0);
            activity.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * The app's config names no analytics platform, so the adapter reaches none: a recording one is
     * added to the adapter's platforms, which keeps the arguments of each activateTicket call.
     */
    private static List<List<Object>> recordActivations(AnalyticsPlatformAdapter adapter) throws Exception {
        List<List<Object>> activations = new ArrayList<>();
        AnalyticsPlatform recorder = (AnalyticsPlatform) Proxy.newProxyInstance(AnalyticsPlatform.class.getClassLoader(),
                new Class<?>[] {AnalyticsPlatform.class}, (proxy, method, args) -> {
                    if (method.getName().equals("activateTicket")) activations.add(Arrays.asList(args));
                    return null;
                });
        Field platforms = AnalyticsPlatformAdapter.class.getDeclaredField("analyticsPlatformPlatforms");
        platforms.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<AnalyticsPlatform> list = (List<AnalyticsPlatform>) platforms.get(adapter);
        list.add(recorder);
        return activations;
    }
}
