/*
 * Checks QuantityFilter(1, 10) as an InputFilter: null keeps the edit, and an empty string rejects
 * it.
 */
package co.tallato.buy_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The product quantity field takes 1 to 10.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuantityFilterTest {

    @Test
    public void onlyQuantitiesFromOneToTenGetIn() {
        QuantityFilter filter = new QuantityFilter(1, 10);
        // "1" plus "0" gives 10, within range.
        assertNull(filter.filter("0", 0, 1, new SpannableStringBuilder("1"), 1, 1));
        // "2" then "1" gives 21, over 10.
        assertEquals("", filter.filter("1", 0, 1, new SpannableStringBuilder("2"), 1, 1));
        // "0" alone is below 1.
        assertEquals("", filter.filter("0", 0, 1, new SpannableStringBuilder(""), 0, 0));
        // Deleting the "7" leaves an empty field, which is kept.
        assertNull(filter.filter("", 0, 0, new SpannableStringBuilder("7"), 0, 1));
    }
}
