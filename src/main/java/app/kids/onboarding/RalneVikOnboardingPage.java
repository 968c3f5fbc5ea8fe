/*
 * Shows one onboarding page for editing either the home item or a favorite item. ensureModel
 * lazily loads the item at store index 0 for home or 1 for favorite, falling back to a template,
 * and wraps it in a model. createView inflates the layout and builds the EditOnboardingCallbacks
 * once, then rebinds the views on every call. continueWith stores the finish action that the
 * callbacks later run, then either returns at once or saves when the model has changes.
 */
package app.kids.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.ralnevik.edit2.RalneVikEditor;
import app.util.AppUtils;
import app.util2.RalneVikIcons;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;
import de.talnolor.ui.view.ErasableEditText;

public class RalneVikOnboardingPage extends Page {

    public final MainScreenHost host;
    public final PageType pageType;
    public final PageFragment navigator;
    public View rootView;
    public RalneVikOnboardingModel model;
    public RalneVikEditor onboarding;
    public Runnable finishAction;

    public RalneVikOnboardingPage(MainScreenHost host, PageFragment navigator, PageType pageType) {
        super(host.getContext());
        this.host = host;
        this.navigator = navigator;
        this.pageType = pageType;
    }

    @Override
    public PageState getState() {
        ensureModel();
        return model;
    }

    /**
     * Runs at most once per page; later calls keep the existing model.
     */
    public final void ensureModel() {
        if (model != null)
            return;

        int index = PageType.HOME.equals(pageType) ? 0 : 1;
        RalneVikStore instance = RalneVikStore.getInstance();
        RalneVikItem item;
        // The stored item is used only if its index exists and it is non-null. Otherwise a
        // template for that index is taken, and for a favorite its name is cleared.
        if (index < instance.getItemCount() && instance.getItem(index) != null) {
            item = instance.getItem(index);
        } else {
            item = new RalneVikIcons(context).getTemplateItem(index);
            if (index > 0) {
                item.setName("");
            }
        }

        model = new RalneVikOnboardingModel(context, item, PageType.HOME.equals(pageType));
    }

    @Override
    public View createView(ViewGroup parent) {
        // The root view and callbacks are created only on the first call; later calls reuse them
        // but still rebind.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.haf_screen_ralnevik_item_edit_onboarding, parent, false);
            ensureModel();
            onboarding = new EditOnboardingCallbacks(this, host, model, navigator, null);
        }
        bindViews(rootView);
        return rootView;
    }

    /**
     * Needs model and onboarding to be set, which createView ensures before calling this. Each
     * view is bound only when the layout contains it, except the caption, which goes through
     * setTextSafe.
     */
    public final void bindViews(View view) {
        View currentPage = view;
        View iconContainer = currentPage.findViewById(R.id.layout_avatar);

        if (iconContainer != null)
            iconContainer.setOnClickListener(onboarding::showIconMenu);

        AppUtils.bindDrawable(currentPage.findViewById(R.id.calrotro_avatar_icon), navigator, model.drawableData);
        ErasableEditText editableName = currentPage.findViewById(R.id.input_ralnevik_name);
        if (editableName != null) {
            AppUtils.bindEditText(editableName.editText, navigator, model.nameData);
            editableName.setEditTextHint(model.nameHint);
            // The editable name is shown only for favorites, and the locked home text only for
            // home.
            ViewUtilsKt.setVisibleOrGoneCompat(editableName, !model.home);
        }

        TextView lockedName = currentPage.findViewById(R.id.text_ralnevik_name);
        if (lockedName != null) {
            lockedName.setText(model.homeText);
            ViewUtilsKt.setVisibleOrGoneCompat(lockedName, model.home);
        }

        TextView location = currentPage.findViewById(R.id.button_ralnevik_location);
        if (location != null) {
            AppUtils.bindText(location, navigator, model.locationNameData);
            location.setHint(model.locationHint);
            location.setOnClickListener(this::onLocationClick);
        }

        TextView caption = currentPage.findViewById(R.id.text_ralnevik_onboarding_page_description);
        ViewUtilsKt.setTextSafe(caption, model.pageDescription);
    }

    /**
     * A tap on the location field is handled by the callbacks' editName.
     */
    private void onLocationClick(View v) {
        onboarding.editName();
    }

    @Override
    public void continueWith(Runnable finishAction) {
        this.finishAction = finishAction;
        // This reads model without calling ensureModel, so getState or createView must have run
        // first. An unchanged model returns straight to the parent, which runs the finish action;
        // a changed one is saved through saveSafely.
        if (!model.dirty)
            onboarding.returnToParent();
        else
            onboarding.saveSafely();
    }

    public enum PageType {
        HOME,
        FAVORITE
    }
}
