/*
 * Base for pass list rows: each holder wraps one inflated row view, gets its ConfHelper injected,
 * and is bound by its subclass to either a Pass or a FareMedium; the helpers switch accessibility
 * and focus on the whole row.
 */
package co.tallato.use_tickets.passview;

import android.view.View;

import co.tallato.CustomerMobileApp;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;

import javax.inject.Inject;

public abstract class BaseItemRowHolder {

    @Inject
    ConfHelper confHelper;

    public final View rootView;

    BaseItemRowHolder(View rootView) {
        // Injection runs before rootView is stored, so confHelper is already set when subclass
        // constructors continue after super().
        CustomerMobileApp.Companion.getComponent().inject(this);

        this.rootView = rootView;
    }

    public abstract void bindPass(Pass pass, boolean isPassUnavailable);

    public abstract void bindFareMedium(FareMedium fareMedium);

    void disableAccessibility() {
        this.rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    void enableAccessibility() {
        this.rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }

    void restrictFocus() {
        this.rootView.setFocusable(false);
        this.rootView.setFocusableInTouchMode(false);
    }

    void allowFocus() {
        this.rootView.setFocusable(true);
        this.rootView.setFocusableInTouchMode(true);
    }
}
