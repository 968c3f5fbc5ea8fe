package de.talnolor.ui.view;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test host helper: lets TabHost (and so TabHostView) run the framework's own code, as on a
 * device. Robolectric's default ShadowTabHost answers getTabWidget() from the activity's window
 * only, so a tab host that a fragment sets up in onCreateView, before its view is attached, gets
 * null, and it keeps the tabs and their indicators in lists of its own. Registered with
 * {@link Spec} for every test in src/test/resources/robolectric.properties.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {

    /** The tab spec as the framework builds it (its indicator and content). */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
