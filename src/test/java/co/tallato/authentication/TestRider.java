package co.tallato.authentication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;
import co.tallato.base.Screens;
import co.tallato.di.Injector;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.UserPhotoDatabaseManager;
import co.tallato.settings.SettingsActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import stubs.ticketing.TicketingServer;

/**
 * Test steps shared by the account and ticket jobs: a rider made up on the ticketing stand-in, and
 * the sign-in screen that the program opens, filled in and sent as a rider does.
 */
public final class TestRider {

    private static int port;

    private TestRider() {
    }

    /** Starts the ticketing stand-in on the configured address with no accounts in it. */
    public static Application backend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test starts as a fresh process would: the screens inject from this test's graph, and
        // they and the SDK's photo cache open this test's files.
        ReflectionHelpers.setStaticField(Injector.class, "injector", null);
        ReflectionHelpers.setStaticField(UserPhotoDatabaseManager.class, "_mDatabaseManager", null);
        port = TicketingServer.start(app);
        TicketingServer.reset();
        return app;
    }

    /** One call to the stand-in, as another device of the rider would make it; returns "data". */
    public static JsonObject call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection connection =
                (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(
                    new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(envelope.toString(), envelope.getAsJsonArray("errors").isEmpty());
            return envelope.getAsJsonObject("data");
        }
    }

    /** An account on the stand-in; returns a token of its own session there. */
    public static String signUp(String email, String password) throws Exception {
        call("POST", "/users", null, "{\"email\":\"" + email + "\",\"password\":\"" + password
                + "\",\"first_name\":\"Ada\",\"last_name\":\"Rider\"}");
        return call("POST", "/users/login", null,
                "{\"username\":\"" + email + "\",\"password\":\"" + password + "\"}")
                .get("oauth_token").getAsString();
    }

    /** Opens the sign-in screen, as the menu's sign-in item does. */
    public static AuthenticationActivity openSignIn() {
        AuthenticationActivity activity =
                Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens the sign-in screen, types the e-mail address and password and presses sign-in. */
    public static AuthenticationActivity signInThroughScreen(String email, String password) {
        AuthenticationActivity activity = openSignIn();
        ((EditText) activity.findViewById(R.id.passwordSignInTextInputEditText)).setText(password);
        ((EditText) activity.findViewById(R.id.emailSignInTextInputEditText)).setText(email);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.signInButton).performClick();
        // The token is kept before the session's calls finish; on success the screen then shows
        // its welcome and goes on to the tickets, finishing itself.
        if (waitFor(TallatoSDK::isLoggedIn)) {
            waitFor(activity::isFinishing);
        }
        return activity;
    }

    /** Opens the settings screen, presses its item of that title and returns the screen it starts. */
    public static Intent openFromSettings(String title) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View item = Screens.clickableWithText(Screens.layOut(settings), title);
        assertTrue(title, item != null);
        item.performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * Opens the settings screen on a phone's screen (its window 1920 px tall), taps its item of that
     * title as a finger does and returns the screen it starts.
     */
    public static Intent tapInSettings(String title) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View item = Screens.clickableWithText(Screens.layOut(settings, 1920), title);
        assertTrue(title, item != null && item.isShown());
        Screens.touch(settings, item);
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * On the security questions screen at a phone's size, picks with a finger for each of its two
     * rows the first question that no other row holds, answers it and taps the screen's button.
     */
    public static void answerSecurityQuestions(Activity questions) {
        assertTrue(waitFor(() -> {
            Screens.layOut(questions, 1920);
            return questionRows(questions) != null && questionRows(questions).getChildCount() == 2;
        }));
        for (int row = 0; row < 2; row++) {
            Spinner spinner = questionRows(questions).getChildAt(row).findViewById(R.id.spinner);
            // The tap opens the row's list, from which the rider picks: the rows take only the
            // questions that the rider picks.
            Screens.touch(questions, spinner);
            spinner.setSelection(1);
            Screens.layOut(questions, 1920);
        }
        for (int row = 0; row < 2; row++) {
            EditText answer = questionRows(questions).getChildAt(row).findViewById(R.id.editText);
            Screens.touch(questions, answer);
            answer.setText(row == 0 ? "Blue" : "Rex");
        }
        Screens.layOut(questions, 1920);
        Screens.touch(questions, questions.findViewById(R.id.submitButton));
    }

    private static RecyclerView questionRows(Activity questions) {
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        return list != null && list.getVisibility() == View.VISIBLE ? list : null;
    }

    /**
     * Types the texts, in order, into the text fields of a form list that the screen built from
     * its form asset, then presses the form's button.
     */
    public static void fillFormAndSend(Activity activity, int listId, String... texts) {
        RecyclerView list = activity.findViewById(listId);
        layOut(activity);
        int next = 0;
        for (int i = 0; i < list.getChildCount() && next < texts.length; i++) {
            EditText field = firstEditText(list.getChildAt(i));
            if (field != null) {
                field.setText(texts[next++]);
            }
        }
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.formlyButton).performClick();
    }

    /** Measures and lays out the activity's window as a phone screen would. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            ShadowLooper.idleMainLooper();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper while the app's background calls go on, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }
}
