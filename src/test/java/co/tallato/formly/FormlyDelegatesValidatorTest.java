/*
 * Parses a fixed JSON array of six formly fields and runs
 * FormlyDelegatesValidator.filterValidFormly on that list. It then reads the keys from the same
 * list, so the filter must remove entries in place rather than return a new list.
 */
package co.tallato.formly;

import static org.junit.Assert.assertEquals;

import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rule the formly forms rest on: a configured field that no adapter delegate can show is
 * dropped, the others keep their order. (The Application is Android's own: the rule needs none.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormlyDelegatesValidatorTest {

    /**
     * The expected keys require masked_email and rating to be dropped, while phone's maskedInput
     * and password's upper-case INPUT stay.
     */
    private static final String FORMS = "["
            + "{\"key\":\"sign_up\",\"type\":\"button\",\"templateOptions\":{},\"data\":{}},"
            + "{\"key\":\"email\",\"type\":\"input\",\"templateOptions\":{\"type\":\"email\"},\"data\":{}},"
            + "{\"key\":\"masked_email\",\"type\":\"maskedInput\",\"templateOptions\":{\"type\":\"email\"},\"data\":{}},"
            + "{\"key\":\"phone\",\"type\":\"maskedInput\",\"templateOptions\":{\"type\":\"phone\"},\"data\":{}},"
            + "{\"key\":\"rating\",\"type\":\"slider\",\"templateOptions\":{},\"data\":{}},"
            + "{\"key\":\"password\",\"type\":\"INPUT\",\"templateOptions\":{\"type\":\"password\"},\"data\":{}}"
            + "]";

    @Test
    public void filterValidFormlyDropsFieldsThatNoDelegateShows() {
        // The anonymous TypeToken subclass keeps the ArrayList<Formly> element type at runtime, so
        // Gson builds Formly objects rather than maps.
        List<Formly> forms = new Gson().fromJson(FORMS, new TypeToken<ArrayList<Formly>>() {}.getType());

        new FormlyDelegatesValidator().filterValidFormly(forms);

        List<String> keys = new ArrayList<>();
        for (Formly formly : forms) {
            keys.add(formly.getKey());
        }
        // List equality compares position by position, so the kept fields must also stay in their
        // original order.
        assertEquals(List.of("sign_up", "email", "phone", "password"), keys);
    }
}
