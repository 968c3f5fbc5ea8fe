/*
 * Editor model for one onboarding page, in a home or favorite mode fixed at construction. The mode
 * picks the description and location hint strings. Only home mode gets the locked home text and
 * only favorite mode gets a name hint; the other of the two stays null. The page may proceed when
 * the inherited validData says so, and only favorites can be saved.
 */
package app.kids.onboarding;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.lifecycle.LiveData;

import app.ralnevik.edit2.AutoIconEditor;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;

public class RalneVikOnboardingModel extends AutoIconEditor implements PageState {

    public final boolean home;
    public final Spannable pageDescription;
    public final String homeText;
    public final Spannable nameHint;
    public final Spannable locationHint;

    public RalneVikOnboardingModel(Context context, RalneVikItem data, boolean home) {
        super(context, data);
        this.home = home;
        pageDescription = new SpannableString(context.getString(home ? R.string.haf_kids_onboarding_home_page_description : R.string.haf_kids_onboarding_favorite_page_text));
        // The home label string is inserted into the home-text format string.
        homeText = home ? context.getString(R.string.haf_kids_onboarding_home_text, context.getString(R.string.haf_ralnevik_home)) : null;
        nameHint = !home ? new SpannableString(context.getString(R.string.haf_kids_onboarding_favorite_page_name_hint)) : null;
        locationHint = new SpannableString(context.getString(home ? R.string.haf_kids_onboarding_home_page_location_hint : R.string.haf_kids_onboarding_favorite_page_location_hint));
    }

    @Override
    public LiveData<Boolean> canProceed() {
        return validData;
    }

    @Override
    public boolean canSave() {
        return !home;
    }
}
