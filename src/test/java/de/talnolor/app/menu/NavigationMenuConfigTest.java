/*
 * Checks how the navigation menu is assembled from resources. XmlBasedMenuFactory reads the
 * drawer's provider class name and array resource ids, DrawerConfigParser turns those arrays into
 * entries, and MenuChangeQueue applies queued entry changes to a list. Each test uses the plain
 * Application context, so none of the app's own start-up code runs.
 */
package de.talnolor.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.menu.MenuChangeQueue;

import de.talnolor.android.R;
import de.talnolor.app.menu.entries.DefaultEntry;
import de.talnolor.app.menu.entries.DrawerConfigParser;
import de.talnolor.app.menu.entries.MarkerEntry;
import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.PendingEntryChange;
import de.talnolor.app.menu.factory.XmlBasedMenuFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The planner's navigation menu as its start builds it: the provider that res/xml/factory_navigation
 * names, the drawer's entries from the stack arrays, and the queued entry changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationMenuConfigTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void factoryReadsTheDrawerProviderAndItsArrays() {
        XmlBasedMenuFactory factory = new XmlBasedMenuFactory(context, XmlBasedMenuFactory.TYPE_DRAWER);

        // The provider is checked as a class name string only; nothing here loads that class.
        assertEquals("de.talnolor.app.menu.TalnolorDrawerProvider", factory.providerClassName);
        assertEquals(R.array.haf_nav_stacknames, factory.tagsResId);
        assertEquals(R.array.haf_nav_drawer_titles, factory.titlesResId);
        assertEquals(R.array.haf_nav_icons, factory.iconsResId);
    }

    @Test
    public void factoryRejectsAMenuTypeThatIsNotConfigured() {
        try {
            new XmlBasedMenuFactory(context, "sidebar");
            // fail throws an AssertionError, which the catch below does not take, so reaching this
            // line still fails the test.
            fail();
        } catch (XmlBasedMenuFactory.ConfigurationException e) {
            // The message sits on the cause: the factory wraps the underlying error in its
            // ConfigurationException.
            assertEquals("Configuration for type sidebar is missing!", e.getCause().getMessage());
        }
    }

    @Test
    public void drawerHasAnEntryForEachStackWithPushAsMarker() {
        List<NavigationMenuEntry> entries = new DrawerConfigParser(R.array.haf_nav_stacknames,
                R.array.haf_nav_drawer_titles, R.array.haf_nav_icons).createSideDrawerEntries(context);

        String[] stacks = context.getResources().getStringArray(R.array.haf_nav_stacknames);
        assertEquals(stacks.length, entries.size());
        for (NavigationMenuEntry entry : entries) {
            assertTrue(entry instanceof DefaultEntry);
            // Every entry is a DefaultEntry, and it is a MarkerEntry exactly when its tag is
            // "push".
            assertEquals("push".equals(entry.getTag()), entry instanceof MarkerEntry);
        }
        NavigationMenuEntry home = entries.get(0);
        assertEquals("home", home.getTag());
        // The title is resolved through the context, so it comes from the titles array in the
        // test's resources.
        assertEquals("Home", ((DefaultEntry) home).getTitle(context).toString());
        assertTrue(((DefaultEntry) home).isClickable());
    }

    @Test
    public void queuedChangesApplyInOrderAndSortByPriority() {
        // The two entries differ in the second argument, 2000 against 10; the expected order puts
        // the 10 entry first.
        NavigationMenuEntry late = new DefaultEntry("late", 2000, 0, R.string.haf_nav_title_news, 0, 0, null, true);
        NavigationMenuEntry early = new DefaultEntry("early", 10, 0, R.string.haf_nav_title_home, 0, 0, null, true);
        MenuChangeQueue queue = new MenuChangeQueue();
        queue.pendingChanges.add(new PendingEntryChange(late, 1));
        queue.pendingChanges.add(new PendingEntryChange(early, 1));
        queue.pendingChanges.add(new PendingEntryChange(late, 2));
        // Late gets three changes in queue order (1, 2, 1) and must end up in the list exactly
        // once.
        queue.pendingChanges.add(new PendingEntryChange(late, 1));

        List<NavigationMenuEntry> entries = new ArrayList<>();
        // The given list is filled in place, and the call also drains the queue.
        queue.applyPendingChanges(entries);

        assertEquals(2, entries.size());
        assertEquals("early", entries.get(0).getTag());
        assertEquals("late", entries.get(1).getTag());
        assertFalse(queue.pendingChanges.iterator().hasNext());
    }
}
