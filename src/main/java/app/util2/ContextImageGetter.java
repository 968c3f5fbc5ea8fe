package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

/**
 * Loads the images of HTML text from the app's drawables: an img's src names the drawable.
 */
public class ContextImageGetter implements Html.ImageGetter {

    private final Context context;

    public ContextImageGetter(Context context) {
        this.context = context;
    }

    /** The drawable of that name at its own size, or null when the app has none. */
    @Override
    public Drawable getDrawable(String source) {
        int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, id);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
