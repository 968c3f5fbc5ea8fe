/*
 * Checks when PassActivationRestrictionCalculator refuses activation. Each test builds a
 * restriction from JSON whose window is set in the America/New_York timezone, then asks the
 * calculator about times made on one fixed day in a chosen zone. The first two tests check a
 * daytime window and a window that runs past midnight. The last three add one exception covering
 * 7:00 to 8:00, built through setters, through the full constructor, and after a Parcel round
 * trip, and each expects the same answers.
 */
package co.tallato.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * When a pass may not be activated: inside its restriction window, read in the window's timezone,
 * including a window that runs over midnight, unless an exception of the restriction covers the time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivationRestrictionRulesTest {

    /**
     * Fixes the calendar day so a given wall-clock time in a given zone means the same instant on
     * every run; only the hour and minute change between calls.
     */
    private static Calendar at(int hour, int minute, String zone) {
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone(zone));
        time.set(2026, Calendar.MARCH, 10, hour, minute, 0);
        return time;
    }

    /**
     * The uuid "r1" is the restriction that the exceptions below name; both minutes are 0, so
     * window(7, 9) spans 7:00 to 9:00 New York time.
     */
    private static ActivationRestrictionV2 window(int startHour, int stopHour) throws Exception {
        return new ActivationRestrictionV2(new JSONObject().put("uuid", "r1").put("cutoff_timezone", "America/New_York")
                .put("start_cutoff_hour", startHour).put("start_cutoff_minute", 0)
                .put("stop_cutoff_hour", stopHour).put("stop_cutoff_minute", 0));
    }

    @Test
    public void aDaytimeWindowBlocksFromItsStartUntilItsStopInItsOwnTimezone() throws Exception {
        ActivationRestrictionV2 rushHour = window(7, 9);

        // 7:00 is restricted and 9:00 is not, so the start is inclusive and the stop is exclusive.
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(at(7, 0, "America/New_York"), rushHour));
        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(at(9, 0, "America/New_York"), rushHour));
        // 12:30 in London is 8:30 in New York.
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(at(12, 30, "Europe/London"), rushHour));
    }

    @Test
    public void aWindowOverMidnightBlocksLateAndEarlyButNotMidday() throws Exception {
        // The start hour (22) is later than the stop hour (6), so the window wraps past midnight.
        ActivationRestrictionV2 night = window(22, 6);

        // 23:15 falls after the start and 5:59 falls before the stop, so both fall inside the
        // wrapped window; noon lies between the stop and the start.
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(at(23, 15, "America/New_York"), night));
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(at(5, 59, "America/New_York"), night));
        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(at(12, 0, "America/New_York"), night));
    }

    @Test
    public void anExceptionLiftsTheRestrictionForTheTimeItCovers() throws Exception {
        ActivationRestrictionV2 rushHour = window(7, 9);
        ActivationRestrictionException earlyMorning = new ActivationRestrictionException("r1");
        earlyMorning.setCutoffTimezoneObj(TimeZone.getTimeZone("America/New_York"));
        earlyMorning.setStartCutoffHour(7);
        earlyMorning.setStopCutoffHour(8);
        // Every field except the two hours is -1, and the assertions below rely on those fields
        // not narrowing the 7-to-8 hours.
        earlyMorning.setStartCutoffMinute(-1);
        earlyMorning.setStopCutoffMinute(-1);
        earlyMorning.setStartCutoffYear(-1);
        earlyMorning.setStopCutoffYear(-1);
        earlyMorning.setStartCutoffMonth(-1);
        earlyMorning.setStopCutoffMonth(-1);
        earlyMorning.setStartCutoffDay(-1);
        earlyMorning.setStopCutoffDay(-1);
        earlyMorning.setStartCutoffDayOfWeek(-1);
        earlyMorning.setStopCutoffDayOfWeek(-1);
        earlyMorning.setStartCutoffSecond(-1);
        earlyMorning.setStopCutoffSecond(-1);
        // The exception is added to the list the getter returns, so the test depends on that list
        // being the restriction's own.
        rushHour.getActivationRestrictionExceptions().add(earlyMorning);

        // 7:30 is inside the window and inside the exception, so it is allowed; 8:30 is past the
        // exception's stop at 8 but still before the window's stop at 9.
        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(at(7, 30, "America/New_York"), rushHour));
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(at(8, 30, "America/New_York"), rushHour));
    }

    @Test
    public void anExceptionBuiltFromItsStoredValuesKeepsThem() throws Exception {
        ActivationRestrictionV2 rushHour = window(7, 9);
        // The positional arguments carry the same values as the setters above, with 7 and 8 as the
        // only ints that are not -1; the results must match the previous test.
        rushHour.getActivationRestrictionExceptions().add(new ActivationRestrictionException("e1",
                -1, -1, -1, -1, 7, -1, -1, -1, -1, -1, -1, 8, -1, -1,
                TimeZone.getTimeZone("America/New_York"), false, "r1"));

        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(at(7, 30, "America/New_York"), rushHour));
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(at(8, 30, "America/New_York"), rushHour));
    }

    @Test
    public void aRestrictionKeepsItsExceptionThroughAParcel() throws Exception {
        ActivationRestrictionV2 rushHour = window(7, 9);
        rushHour.getActivationRestrictionExceptions().add(new ActivationRestrictionException("e1",
                -1, -1, -1, -1, 7, -1, -1, -1, -1, -1, -1, 8, -1, -1,
                TimeZone.getTimeZone("America/New_York"), false, "r1"));
        Parcel parcel = Parcel.obtain();
        rushHour.writeToParcel(parcel, 0);
        // The read has to start at offset 0, because writing left the position at the end of the
        // data.
        parcel.setDataPosition(0);
        ActivationRestrictionV2 read = ActivationRestrictionV2.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // The same answers as before show that the exception list survives writeToParcel and
        // CREATOR.
        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(at(7, 30, "America/New_York"), read));
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(at(8, 30, "America/New_York"), read));
    }
}
