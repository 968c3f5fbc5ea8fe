/*
 * Holds editable emoji text and a drawable derived from it. The drawable is resolved again on each
 * change of the text, and a placeholder is used when no emoji icon matches.
 */
package app.ralnevik.edit2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.util2.RalneVikIcons;

import de.talnolor.android.R;

public class EmojiIconHolder {
    public final MutableLiveData<String> input = new MutableLiveData<>();
    public final LiveData<Drawable> drawable;

    public EmojiIconHolder(Context context, String key) {
        input.setValue(key);
        RalneVikIcons icons = new RalneVikIcons(context);
        // Transformations.map computes values only while the resulting LiveData has an active
        // observer.
        drawable = Transformations.map(input, text -> {
            Drawable d = icons.getEmojiIcon(text);
            return d == null ? ContextCompat.getDrawable(context, R.drawable.haf_emoji_placeholder) : d;
        });
    }
}
