/*
 * Adapts the kids edit actions to an onboarding page. A name clash only shows a short toast naming
 * the item and does not call the overwrite callback. Returning to the parent runs the page's
 * finish action if one is set.
 */
package app.kids.onboarding;

import android.content.Context;
import android.widget.Toast;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.ralnevik.edit2.AutoIconEditor;
import app.ralnevik.edit2.KidsEditActions;

import de.talnolor.android.R;

public class EditOnboardingCallbacks extends KidsEditActions {

    public final RalneVikOnboardingPage owner;

    public EditOnboardingCallbacks(RalneVikOnboardingPage owner, MainScreenHost host, AutoIconEditor model, PageFragment page, PageFragment navBarOwner) {
        super(host, model, page, null);
        this.owner = owner;
    }

    @Override
    public void confirmNameExists(Runnable confirmOverwrite) {
        Context context = owner.context;
        Toast.makeText(context, context.getString(R.string.haf_kids_onboarding_tmt_name_exists, model.item.getName()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void returnToParent() {
        // finishAction is set by the page's continueWith; until then this does nothing.
        if (owner.finishAction != null)
            owner.finishAction.run();
    }
}
