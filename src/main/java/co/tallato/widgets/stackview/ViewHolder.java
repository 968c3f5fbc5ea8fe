/*
 * Base holder wrapping a stack item's root view. The constructor fills confHelper from the app's
 * injection component, subclasses handle full and partial visibility, and release clears the view
 * reference.
 */
package co.tallato.widgets.stackview;

import android.view.View;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;

import javax.inject.Inject;

/**
 * ViewHolder abstract class.
 */
public abstract class ViewHolder {

    @Inject
    public ConfHelper confHelper;

    public View rootView;

    public ViewHolder(View itemView) {

        // Inject the dependencies.
        CustomerMobileApp.Companion.getComponent().inject(this);

        rootView = itemView;
    }

    public void release() {

        rootView = null;
    }

    public abstract void onFullyVisible();

    public abstract void onPartiallyVisible();
}
