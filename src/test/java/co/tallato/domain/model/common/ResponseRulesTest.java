/*
 * Builds Response objects directly from an error list, a server time string and data, and checks
 * what getErrorIfAny returns for each combination. minutesFromNow shifts the local clock and
 * formats it with the server time format, so a test can place the server time ahead of or behind
 * the device.
 */
package co.tallato.domain.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import co.tallato.sdk.Utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The checks a backend answer passes before its data is used: the server's own error first, then
 * the clocks, then missing data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResponseRulesTest {

    /**
     * For example, -30 gives a time half an hour behind now, in the string form produced by Utils.
     */
    private static String minutesFromNow(int minutes) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        return Utils.Companion.convertCalenderToServerTimeString(time);
    }

    @Test
    public void theFirstServerErrorWinsEvenWithDataAndAStaleClock() {
        Response<String> response = new Response<>(
                Arrays.asList(new BMError(101, "Sign in first"), new BMError(105, "other")),
                minutesFromNow(-30), "data");

        // Only 101 comes back, even though 105 follows it, data is present and the time is 30
        // minutes off.
        assertEquals(new BMError(101, "Sign in first"), response.getErrorIfAny());
    }

    @Test
    public void aServerClockMoreThanFiveMinutesAwayGives122() {
        Response<String> response = new Response<>(Collections.emptyList(), minutesFromNow(6), "data");

        assertEquals(122, response.getErrorIfAny().getCode());
    }

    @Test
    public void missingDataGives102AndACompleteAnswerNoError() {
        assertEquals(102, new Response<String>(Collections.emptyList(), minutesFromNow(1), null).getErrorIfAny().getCode());
        // Four minutes behind counts as in range, whereas six minutes ahead gave 122 in the test
        // above.
        assertNull(new Response<>(Collections.emptyList(), minutesFromNow(-4), "data").getErrorIfAny());
    }
}
