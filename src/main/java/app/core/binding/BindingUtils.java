package app.core.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import de.talnolor.ui.view.ErasableEditText;

/**
 * The planner's view bindings under the name that these callers use (app.util.AppUtils), with the
 * one for ErasableEditText.
 */
public class BindingUtils extends app.util.AppUtils {

    protected BindingUtils() {
    }

    /** Both ways: the field shows the data, and what the user types goes into the data. */
    public static void bindErasableEditText(ErasableEditText view, LifecycleOwner owner, MutableLiveData<String> text) {
        bindEditText(view.editText, owner, text);
    }
}
