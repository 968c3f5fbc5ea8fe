package app.map;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * Markers are anchored by fractions of their icon read from the resources: pins (start,
 * destination, favorite) stand on their tip, stop dots sit on their centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MarkerAnchorTest {

    @Test
    public void anchorsComeFromTheResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1.0f, MarkerAnchor.START.resolveAnchorY(context), 0f);
        assertEquals(1.0f, MarkerAnchor.DESTINATION.resolveAnchorY(context), 0f);
        assertEquals(1.0f, MarkerAnchor.FAVORITE.resolveAnchorY(context), 0f);
        assertEquals(0.5f, MarkerAnchor.NORMAL.resolveAnchorY(context), 0f);
        assertEquals(0.5f, MarkerAnchor.START.readResourceFraction(context, MarkerAnchor.START.anchorXRes), 0f);
        // A deactivated stop is drawn where a normal one is.
        assertEquals(MarkerAnchor.NORMAL.anchorYRes, MarkerAnchor.DEACTIVATED.anchorYRes);
    }
}
