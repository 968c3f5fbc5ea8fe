/*
 * Avatar value holding a name and a drawable; equality and hashing use only the name. A null name
 * is replaced by one generated from the current time and a random int. The image bounds are set to
 * its intrinsic size, so the image must not be null.
 */
package b.a.calrotro.avatar;

import android.graphics.drawable.Drawable;

import java.util.Random;

/**
 * Represents an avatar.
 */
public class Avatar {
    public final String name;
    public final Drawable image;

    public Avatar(String name, Drawable image) {
        this.name = (name == null) ? generateName() : name;
        this.image = image;
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
    }

    // Gives the avatar a random name.
    public final String generateName() {
        return "avatarPicture" +
                System.currentTimeMillis() +
                ":" +
                new Random().nextInt();
    }

    @Override
    public boolean equals(Object another) {
        return another instanceof Avatar && ((Avatar) another).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
