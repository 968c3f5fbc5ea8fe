/*
 * Checks that a stop survives the history's string form. A stored string is read with
 * createLocation, written back with getLocationAsString(false) and read again; its product list,
 * short name, class and style must come through. A second case drops the short name and checks the
 * product's icon key.
 */
package de.talnolor.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.data.TripInfo;
import app.util2.IconKeyProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A stop as the history stores it: the string form that getLocationAsString writes and
 * createLocation reads, with the products that serve the stop and their styles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationStorageTest {

    private static final String PRODUCTS = "[{\"name\":\"Trolley Blue\",\"nameS\":\"510\",\"cls\":4,"
            + "\"style\":{\"res\":\"tram\",\"fg\":-1,\"bg\":-16776961,\"brd\":0,\"z\":2,\"sn\":\"510\",\"ln\":\"Trolley Blue\"}}]";

    @Test
    public void storedStopKeepsItsProductsAndTheirStyle() {
        // Fields are separated by the section sign (U+00A7); empty fields and literal null values
        // are kept, and the products JSON is one whole field.
        String stored = "8000002\u00A71\u00A7-117158600\u00A732719800\u00A7City Hall\u00A74\u00A70\u00A7\u00A7\u00A7null\u00A7"
                + PRODUCTS + "\u00A7null\u00A70";

        Location read = Location.createLocation("", stored);
        // Reading the written string again tests both directions at once: a field lost by either
        // side fails the asserts below.
        Location again = Location.createLocation("", read.getLocationAsString(false));

        assertEquals("City Hall", again.getName());
        assertEquals(1, again.getProducts().size());
        TripInfo product = again.getProducts().get(0);
        assertEquals("510", product.getShortName());
        assertEquals(4, product.getProductClass());
        assertEquals("tram", product.getStyle().getResource());
        assertEquals(-16776961, product.getStyle().getBackgroundColor());
        assertEquals(2, product.getStyle().getZIndex());
    }

    @Test
    public void iconKeyComesFromTheLeadingWordOfTheProductName() {
        // Without the nameS pair the product has no short name; the key is still expected to be
        // "tram".
        Location read = Location.createLocation("", "8000002\u00A71\u00A70\u00A70\u00A7City Hall\u00A74\u00A70\u00A7\u00A7\u00A7null\u00A7"
                + PRODUCTS.replace("\"nameS\":\"510\",", "") + "\u00A7null\u00A70");

        assertEquals("tram", new IconKeyProvider(RuntimeEnvironment.getApplication()).getIconKey(read.getProducts().get(0)));
    }
}
