/*
 * A clickable text span that runs a given Runnable when the span is tapped.
 */
package app.util2;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ActionClickableSpan extends ClickableSpan
{
    public final Runnable action;

    public ActionClickableSpan(Runnable action)
    {
        super();
        this.action = action;
    }

    @Override
    public void onClick(View widget)
    {
        // A null action makes the click do nothing.
        if( action != null )
            action.run();
    }
}
