/*
 * Supplies icons, texts and template items for RalneVikItem entries from string, int and drawable
 * resources. getIcon tries a named emoji drawable, then the item's own bitmap, then a generated
 * initials bitmap. Initials images are cached in one static map shared by all instances and keyed
 * by the initials text. Icon ids and texts are parallel resource arrays matched by position.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RalneVikIcons {

    public static Map<String, Drawable> iconCache;

    public final Context context;
    public final Resources resources;
    public final String[] iconIds;

    public RalneVikIcons(Context context) {
        this.context = context;
        this.resources = context.getResources();
        iconIds = resources.getStringArray(R.array.haf_ralnevik_icon_ids);
        //unused:
        TypedValue emojiScale = new TypedValue();
        resources.getValue(R.dimen.haf_ralnevik_emoji_scale, emojiScale, true);
    }

    public static String initials(String name) {
        String initials = "";
        // Names of one or two characters are just uppercased, e.g. "ab" gives "AB"; the empty
        // string takes the regex path and ends as "?".
        if(name.length() > 0 && name.length() <= 2) {
            initials = name.toUpperCase();
        } else {
            // Matches the first word character, or one of the listed accented letters, at the
            // start or after a space.
            Matcher m = Pattern.compile("((^| )[\\w"
                    + "ÄÁÀÂÅÆÉÈÊÎÖÓÒÔØÜÚÙÛ"
                    + "äáàâåæéèêîöóòôøüúùû"
                    + "])").matcher(name);
            String initialsUpper = "";
            String firstInitials = "";
            // Stops once two uppercase initials are found; lowercase ones count only as a
            // fallback. E.g. "Hans peter Müller" yields H, p, M, so initialsUpper is "HM" and
            // firstInitials "Hp".
            while(m.find() && initialsUpper.length() < 2) {
                String s = m.group().trim();
                if(firstInitials.length() < 2) {
                    firstInitials += s;
                }
                if(Character.isUpperCase(s.charAt(0))) {
                    initialsUpper += s;
                }
            }
            if(initialsUpper.length() > 0) {
                initials = initialsUpper;
            } else if(firstInitials.length() > 0) {
                initials = firstInitials.toUpperCase();
            } else {
                initials = "?";
            }
        }
        return initials;
    }

    public Drawable getIcon(RalneVikItem tmti) {
        Drawable icon = getEmojiDrawable(tmti.getIconKey());
        if(icon == null) icon = (tmti.getBitmap() == null) ? null : new BitmapDrawable(resources, tmti.getBitmap());
        if(icon == null) icon = getEmojiIcon(tmti.getInitials());
        return icon;
    }

    public String getText(String iconKey) {
        int index = -1;
        if(iconKey != null) {
            for(int i = 0; i < iconIds.length; ++i) {
                if(iconKey.equals(iconIds[i])) {
                    index = i;
                    break;
                }
            }
        }
        if(index < 0) return null;
        String[] texts = resources.getStringArray(R.array.haf_ralnevik_texts);
        // A missing key or a text array shorter than the id array yields null.
        return index < texts.length ? texts[index] : null;
    }

    public Drawable getEmojiIcon(String initials) {
        if(initials == null || initials.length() == 0) return null;
        // A cache hit returns the same Drawable instance for equal initials across all
        // RalneVikIcons objects.
        if(getIconCache().containsKey(initials)) return getIconCache().get(initials);
        Drawable mask = ContextCompat.getDrawable(context, R.drawable.haf_emoji_mask);
        if(mask == null) return null;
        // The initials bitmap takes the mask drawable's intrinsic size.
        Bitmap bitmap = DrawableUtils.createInitialsBitmap(context, initials, mask.getIntrinsicWidth(), mask.getIntrinsicHeight());
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        getIconCache().put(initials, drawable);
        return drawable;
    }

    public static synchronized Map<String, Drawable> getIconCache() {
        if(iconCache == null) iconCache = new Hashtable<>();
        return iconCache;
    }

    public Drawable getEmojiDrawable(String iconKey) {
        // Lowercasing with Locale.ROOT keeps the resource name independent of the device locale.
        return TextUtils.isEmpty(iconKey) ? null : DrawableUtils.getDrawableByName(context, "haf_emoji_" + iconKey.toLowerCase(Locale.ROOT));
    }

    public String[] getIconIds() {
        return iconIds;
    }

    /**
     * Template entries are positions in iconIds; an index at or past the template array's length
     * returns null.
     */
    public RalneVikItem getTemplateItem(int index) {
        int[] templateIndexes = resources.getIntArray(R.array.haf_ralnevik_template_icons);
        if(index >= templateIndexes.length) return null;
        String iconId = iconIds[templateIndexes[index]];
        String label = getText(iconId);
        return new RalneVikItem(label, iconId, null, index);
    }
}
