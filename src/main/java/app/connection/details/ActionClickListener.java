/*
 * Forwards every click to the target's action callback, passing the action name fixed at
 * construction; the clicked view itself is never read.
 */
package app.connection.details;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final ActionTarget target;
    public final String actionName;

    public ActionClickListener(ActionTarget target, String actionName) {
        this.target = target;
        this.actionName = actionName;
    }


    @Override
    public final void onClick(View v) {
        target.actionCallback.invoke(actionName);
    }
}
