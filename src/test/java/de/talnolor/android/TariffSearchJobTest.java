package de.talnolor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.tariff.search.TariffSearchFragment;

import co.tallato.base.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * TariffSearchActivity takes the tariff search intent (ACTION_TARIFFSEARCH) from another app, with its
 * filter string: without a start request it opens the tariff search screen with the filter applied; a
 * start request with a filter that names no tariff context is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TariffSearchJobTest {

    /** The intent as another app sends it: the action alone, to the activity that takes it for other apps. */
    private static Intent search(Application app, String filter) {
        Intent intent = new Intent("de.talnolor.android.ACTION_TARIFFSEARCH");
        ActivityInfo taker = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertEquals(TariffSearchActivity.class.getName(), taker.name);
        assertTrue("not open to other apps", taker.exported);
        return intent.setClassName(taker.packageName, taker.name).putExtra("de.talnolor.android.EXTRA_TARIFF_FILTER", filter);
    }

    @Test
    public void theIntentOpensTheTariffSearchScreenWithItsFilter() {
        Application app = RuntimeEnvironment.getApplication();
        TariffSearchActivity activity = Robolectric.buildActivity(TariffSearchActivity.class,
                search(app, "trfCtx=zone-a&sHide=1&dateHide=1")).setup().get();
        Screens.layOut(activity);

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.haf_main_content);
        assertTrue(String.valueOf(screen), screen instanceof TariffSearchFragment);
        View root = screen.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.input_start).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.input_target).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.date).getVisibility());
    }

    @Test
    public void aStartRequestWithoutTariffContextIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        TariffSearchActivity activity = Robolectric.buildActivity(TariffSearchActivity.class,
                search(app, "start=1&zHide=1")).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.haf_error_caption), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
