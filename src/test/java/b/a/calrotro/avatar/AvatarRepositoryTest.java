/*
 * Loads the avatars from AvatarRepository under a plain Application and checks that each has an
 * image and that their names match the calrotro_avatars array in count and order.
 */
package b.a.calrotro.avatar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import de.talnolor.android.R;

/** The kids' avatars come from the calrotro_avatars array, each with the drawable of its name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AvatarRepositoryTest {

    @Test
    public void eachNamedAvatarLoadsWithAnImage() {
        Context context = RuntimeEnvironment.getApplication();
        List<Avatar> avatars = new AvatarRepository(context).getAvatars();
        String[] names = new String[avatars.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = avatars.get(i).name;
            // The avatar's name is the failure message, so a missing drawable is named.
            assertNotNull(names[i], avatars.get(i).image);
        }
        // Compares arrays, so an extra, a missing or a reordered avatar fails.
        assertArrayEquals(context.getResources().getStringArray(R.array.calrotro_avatars), names);
    }
}
