/*
 * Turns the section's filtered messages into two strings: a spannable line with an icon per
 * message, and a description joined with semicolons. When a message's tag has the TEXT_ICON
 * format, the message's text goes before its icon. buildText runs once from the constructor and
 * can be called again to rebuild from scratch.
 */
package app.connection.details;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import app.hci.HciUtils;
import app.ui.span.CenteredImageSpan;
import app.data.MessageContainer;
import app.data.MessageInfo;
import app.screen.config.message.MessageTag;
import app.screen.config.message.MessageTagResolver;
import app.util.AppUtils;
import app.util2.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection text builder.
 * Provides a formatted text (info view).
 *
 */
public class ConnectionTextBuilder<T extends MessageContainer> extends SectionBase<T>
{
    public SpannableStringBuilder text;
    public SpannableStringBuilder description;
    /**
     * Holds the drawable resource id of each appended icon, one entry per item, in items order.
     */
    public final List<Integer> positions = new ArrayList<>();

    /**
     * Constructor
     *
     * @param context         Context
     */
    public ConnectionTextBuilder(Context context, MessageTagResolver dataSet, T messageResolver)
    {
        super(context, dataSet, messageResolver);

        buildText(dataSet);
    }

    public final void buildText(MessageTagResolver dataSet)
    {
        text = new SpannableStringBuilder();
        description = new SpannableStringBuilder();
        // Cleared so that a repeated build does not keep ids from the previous one.
        positions.clear();

        for (int i = 0; i < items.size(); i++)
        {
            MessageInfo msg = items.get(i);
            text.append(" ");

            MessageTag tag = null;
            // A null resolver is allowed: no tag is found, so only the icon is appended.
            if (dataSet != null) {
                tag = dataSet.findTag(msg);
            }

            if (tag != null && tag.format == MessageTag.MessageFormat.TEXT_ICON) {
                text.append(" ").append(AppUtils.getFirstNonNullText(msg)).append(" ");
            }

            int resId = DrawableUtils.getMessageIconId(context, msg);
            // The icon span covers a single space character. Exclusive-exclusive keeps later
            // appends outside the span.
            text.append(" ", new CenteredImageSpan(context, resId, -1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            positions.add(resId);

            CharSequence desc = HciUtils.getMessagingDescription(context, msg.getStyleType(), AppUtils.getFirstNonNullText(msg), false);
            // Empty descriptions are skipped, so separators follow only real text, and a trailing
            // semicolon remains after the last one.
            if (!TextUtils.isEmpty(desc))
            {
                description.append(desc);
                description.append(";");
            }
        }
    }
}
