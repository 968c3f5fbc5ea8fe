package co.tallato.formly;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import co.tallato.formly.validation.MaskInputFormatter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The masked input of the formly forms (InputViewHolder hands a field's templateOptions.mask to
 * MaskInputFormatter): typed characters fill the mask's slots in order, skip its literals, and a
 * character that its slot does not take is dropped. (The Application is Android's own: the rule
 * needs none.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaskInputFormatterTest {

    private static void type(EditText editText, String chars) {
        for (char c : chars.toCharArray()) {
            editText.getText().insert(editText.getSelectionStart(), String.valueOf(c));
        }
    }

    @Test
    public void typedCharactersFillTheMaskSlots() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new MaskInputFormatter(editText, "(999) 999"));

        type(editText, "5");
        assertEquals("(5--) ---", editText.getText().toString());

        type(editText, "a");
        assertEquals("(5--) ---", editText.getText().toString());

        type(editText, "123");
        assertEquals("(512) 3--", editText.getText().toString());
    }

    @Test
    public void pastedCharactersFillTheMaskSlots() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new MaskInputFormatter(editText, "(999) 999"));

        editText.getText().insert(0, "512");
        assertEquals("(512) ---", editText.getText().toString());
    }
}
