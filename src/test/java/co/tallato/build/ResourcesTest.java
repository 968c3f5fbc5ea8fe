package co.tallato.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import co.tallato.R;

/** The resources that aapt compiled load under Robolectric, with the ids that the code holds as numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    private Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void layoutInflatesByItsIdWithALibraryWidgetStyledFromItsAttributes() {
        View root = LayoutInflater.from(themed()).inflate(R.layout.activity_use_tickets_new, null);
        TabLayout tabs = root.findViewById(R.id.tabs);
        assertNotNull(tabs);
        // Material's own default style gives the tabs their text colours.
        assertNotNull(tabs.getTabTextColors());
        assertNotNull(root.findViewById(R.id.viewPager));
    }

    @Test
    public void pinnedIdsKeepTheValuesTheCodeHolds() {
        assertEquals(2131299223, R.id.viewPager);
        Context context = themed();
        assertEquals("cardBackgroundColor", context.getResources().getResourceEntryName(androidx.cardview.R.attr.cardBackgroundColor));
        assertEquals("CardView", context.getResources().getResourceEntryName(androidx.cardview.R.style.CardView));
        // CardView reads its default radius through the pinned attr and style ids.
        CardView card = new CardView(context);
        assertEquals(context.getResources().getDimension(androidx.cardview.R.dimen.cardview_default_radius), card.getRadius(), 0.01f);
    }
}
