/*
 * Builds Android views for messages, choosing a layout and how to fill it from the ordinal of the
 * tag's format. createMessageView is the entry point. It either handles a format inline or hands
 * off to a create* helper. Each path inflates a layout and fills it through setters that return
 * this, so calls can be chained. Those setters find the head, lead, body, icon and more-icon
 * children by id in whichever layout was inflated. The showMore flag, fixed at construction, is
 * the only state shared across builds besides the context; it decides whether views get a
 * clickable background and a more icon.
 */
package app.ui.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.hci.HciUtils;
import app.data.MessageInfo;
import app.wrap.CombinedMessage;
import app.screen.config.message.MessageTag;
import app.util.AppUtils;
import app.util2.DrawableUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.TalnolorDataTypes.MessageStyleType;

public class MessageViewBuilder {

    public Context context;
    /**
     * When false, setShowMore does nothing and lead views are described as not clickable; it is
     * read on each build, so changing it affects only views built afterwards.
     */
    public boolean showMore;

    public MessageViewBuilder(Context context, boolean showMore) {
        this.context = context;
        this.showMore = showMore;
    }

    /**
     * Returns null only for a null message. Every switch branch assigns a view, so the tag calls
     * at the end always have a target. messageTag is dereferenced without a check and must not be
     * null.
     */
    public View createMessageView(MessageInfo 
        messageInfo, MessageTag messageTag) {
        if (messageInfo == null) {
            return null;
        }

        View rtLayout = null;
        // Dispatch is on the enum ordinal, so reordering the format constants changes the layout
        // each tag gets; ordinal 3 and any ordinal above 7 go to the default branch.
        switch (messageTag.format.ordinal()) {
            // icon only
            case 0:
                rtLayout = LayoutInflater.from(context).inflate(R.layout.haf_view_iconized_message, null);

                // Only a description and the icon are applied here; the iconized layout gets no
                // text or text colour from this builder.
                setDescription(rtLayout, messageInfo.getStyleType(), AppUtils.getFirstNonNullText(messageInfo), false);
                setIcon(rtLayout, messageInfo);
                break;

            // combined messages, shown with their count
            case 1:
                if (messageInfo instanceof CombinedMessage) {

                    CombinedMessage combined = (CombinedMessage) messageInfo;

                    rtLayout = createRtLayout();

                    // getQuantityString uses the count both to pick the locale's plural form and
                    // to fill the placeholder, so five combined messages give the plural wording
                    // with 5 in it.
                    String descr = context.getResources().getQuantityString(R.plurals.haf_descr_messaging_combined, combined.messages.size(), combined.messages.size());
                    // Set directly rather than through setDescription, so no style-based wording
                    // or clickable hint is added.
                    rtLayout.setContentDescription(descr);

                    String combine = context.getResources().getQuantityString(R.plurals.haf_plural_message_combine, combined.messages.size(), combined.messages.size());

                    // Head and body are hidden so only the count label shows; setShowMore(true)
                    // adds the more icon and clickable background only when the builder's showMore
                    // is on.
                    setTextColor(rtLayout, combined.textColor)
                            .setHeadText(rtLayout, (String)null)
                            .setLeadText(rtLayout, combine)
                            .setBodyText(rtLayout, null)
                            .setIcon(rtLayout, combined)
                            .setShowMore(rtLayout, true);
                } else {
                    // A plain message under this format is shown like the default single-line lead
                    // view.
                    rtLayout = createLeadView(messageInfo);
                }
                break;

            // subtitle as head, no lead text
            case 2:
                rtLayout = createRtLayout();

                // A null subtitle makes setDescription return early, so the view then has no
                // content description.
                setDescription(rtLayout, messageInfo.getStyleType(), messageInfo.getSubtitle(), false);

                setTextColor(rtLayout, messageInfo.getTextColor())
                        .setBodyText(rtLayout, null)
                        .setIcon(rtLayout, messageInfo);

                // With a null subtitle the head is hidden too, and of the texts none remain
                // visible, leaving only the icon.
                setHeadText(rtLayout, messageInfo.getSubtitle())
                        .setLeadText(rtLayout, null);
                break;

            case 4:
                rtLayout = createBasicView(messageInfo);
                break;

            // attribute, rendered as tag
            case 5:
                rtLayout = createAttributeView(messageInfo);
                break;

            // attribute, rendered as tag; combined attributes get a combine label
            case 6:
                if (messageInfo instanceof CombinedMessage) {
                    CombinedMessage combined = (CombinedMessage) messageInfo;

                    rtLayout = LayoutInflater.from(context).inflate(R.layout.haf_view_tagged_attribute, null);

                    String combine = context.getResources().getString(R.string.haf_attribute_combine);
                    rtLayout.setContentDescription(combine);

                    // The tagged attribute layout is filled only with body text and icon; head and
                    // lead setters are not called for it.
                    setTextColor(rtLayout, combined.textColor)
                            .setBodyText(rtLayout, combine)
                            .setIcon(rtLayout, combined)
                            .setShowMore(rtLayout, true);
                } else {
                    rtLayout = createAttributeView(messageInfo);
                }
                break;

            // inverse layout
            case 7:
                rtLayout = LayoutInflater.from(context).inflate(R.layout.haf_view_message_inverse, null);

                String cont = AppUtils.getFirstNonNullText(messageInfo);
                // Same text and description as createBasicView, but in the inverse layout.
                String descr = AppUtils.formatNameAndSubtitle(messageInfo);

                setDescription(rtLayout, messageInfo.getStyleType(), descr, false);

                setTextColor(rtLayout, messageInfo.getTextColor())
                        .setHeadText(rtLayout, messageInfo.getSubtitle())
                        .setLeadText(rtLayout, null)
                        .setBodyText(rtLayout, cont)
                        .setIcon(rtLayout, messageInfo);

                // Only messages with a link are made clickable; no click listener is attached
                // here.
                if (messageInfo.getLink() != null) {
                    rtLayout.setClickable(true);
                }
                break;

            // all other formats: single-line lead view
            default:
                rtLayout = createLeadView(messageInfo);
                break;
        }

        // The message and its tag are stored under separate ids so code holding only the view can
        // recover both.
        rtLayout.setTag(R.id.tag_tagged_message, messageInfo);

        rtLayout.setTag(R.id.tag_tagged_tag, messageTag);

        return rtLayout;
    }

    /**
     * Subtitle goes to the head, the first non-null text to the body, and a combined
     * name-and-subtitle string to the description; the lead line is hidden.
     */
    public View createBasicView(MessageInfo messageInfo) {
        View rtLayout = createRtLayout();

        String cont = AppUtils.getFirstNonNullText(messageInfo);
        String descr = AppUtils.formatNameAndSubtitle(messageInfo);

        setDescription(rtLayout, messageInfo.getStyleType(), descr, false);

        setTextColor(rtLayout, messageInfo.getTextColor())
                .setHeadText(rtLayout, messageInfo.getSubtitle())
                .setLeadText(rtLayout, null)
                .setBodyText(rtLayout, cont)
                .setIcon(rtLayout, messageInfo);

        return rtLayout;
    }

    public View createLeadView(MessageInfo messageInfo) {
        View rtLayout = createRtLayout();
        TextView leadTag = rtLayout.findViewById(R.id.text_rt_message_lead);
        leadTag.setSingleLine();
        leadTag.setEllipsize(TextUtils.TruncateAt.END);

        // The lead falls back to the default text, then to an empty string, so the lead line is
        // always visible, even if blank.
        String def = messageInfo.getLeadText() != null ? messageInfo.getLeadText() : messageInfo.getDefaultText();
        def = def != null ? def : "";

        // The description is the subtitle and lead joined by one space, with nulls as empty
        // strings: subtitle null and lead "Late" give " Late". showMore is passed as the clickable
        // flag.
        setDescription(rtLayout, messageInfo.getStyleType(), String.format("%s %s", messageInfo.getSubtitle() != null ? messageInfo.getSubtitle() : "", messageInfo.getLeadText() != null ? messageInfo.getLeadText() : messageInfo.getDefaultText() != null ? messageInfo.getDefaultText() : ""), showMore);

        setTextColor(rtLayout, messageInfo.getTextColor())
                .setHeadText(rtLayout, messageInfo.getSubtitle())
                .setLeadText(rtLayout, def)
                .setBodyText(rtLayout, null)
                .setIcon(rtLayout, messageInfo)
                .setShowMore(rtLayout, true);

        return rtLayout;
    }

    public View createRtLayout() {
        // Inflated with no parent, so the layout's root-level layout attributes are not applied
        // until the caller adds the view to a container.
        return LayoutInflater.from(context).inflate(R.layout.haf_view_rt_message, null);
    }

    /**
     * Uses only body text and icon. If the message has no non-null text, the body is hidden and no
     * description is set.
     */
    public View createAttributeView(MessageInfo messageInfo) {
        View rtLayout = LayoutInflater.from(context).inflate(R.layout.haf_view_tagged_attribute, null);

        String text = AppUtils.getFirstNonNullText(messageInfo);

        setDescription(rtLayout, messageInfo.getStyleType(), text, false);

        setTextColor(rtLayout, messageInfo.getTextColor())
                .setBodyText(rtLayout, text)
                .setIcon(rtLayout, messageInfo);

        return rtLayout;
    }


    /**
     * Null hides the head with GONE so it takes no space; any non-null string, even an empty one,
     * shows it. The view must contain the head child, since no null check is made here.
     */
    public MessageViewBuilder setHeadText(View view, String head){
        TextView headText = view.findViewById(R.id.text_rt_message_head);
        if (head != null) {
            ViewUtilsKt.setTextSafe(headText, head);
            headText.setVisibility(View.VISIBLE);
        } else {
            headText.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Same rule as setHeadText, for the lead line.
     */
    public MessageViewBuilder setLeadText(View view, String lead) {
        TextView leadText = view.findViewById(R.id.text_rt_message_lead);
        if (lead != null) {
            ViewUtilsKt.setTextSafe(leadText, lead);
            leadText.setVisibility(View.VISIBLE);
        } else {
            leadText.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Same rule as setHeadText, for the body line.
     */
    public MessageViewBuilder setBodyText(View view, String bodyText) {
        TextView txtText = view.findViewById(R.id.text_rt_message_text);
        if (bodyText != null) {
            ViewUtilsKt.setTextSafe(txtText, bodyText);
            txtText.setVisibility(View.VISIBLE);
        } else {
            txtText.setVisibility(View.GONE);
        }

        return this;
    }

    public MessageViewBuilder setIcon(View view, MessageInfo rtMess) {
        ImageView iconView = view.findViewById(R.id.image_rt_message_icon);

        // Only the exact icon name "empty" hides the icon; a null name still resolves an icon
        // through DrawableUtils and shows it.
        if ("empty".equals(rtMess.getIconName())) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(DrawableUtils.getDrawableFromResource(context, DrawableUtils.getMessageIconId(context, rtMess)));
            iconView.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public MessageViewBuilder setTextColor(View view, int color) {
        // A colour of 0 means no colour was set and selects the default message text colour; a
        // real colour that is fully transparent black is also replaced.
        if (color == 0) color = ContextCompat.getColor(context, R.color.haf_message_text);

        TextView headText = view.findViewById(R.id.text_rt_message_head);
        TextView leadText = view.findViewById(R.id.text_rt_message_lead);
        TextView bodyText = view.findViewById(R.id.text_rt_message_text);

        // Each child is null-checked, so this works on layouts that lack some of the three text
        // views.
        if (headText != null) {
            headText.setTextColor(color);
        }

        if (leadText != null) {
            leadText.setTextColor(color);
        }

        if (bodyText != null) {
            bodyText.setTextColor(color);
        }

        return this;
    }

    public final void setDescription(View view, MessageStyleType styleType, String descr, boolean clickable) {
        // A null text leaves any existing content description untouched; otherwise HciUtils
        // combines style, text and clickable flag into the spoken description.
        if (descr == null) {
            return;
        }

        String messageDescr = HciUtils.getMessagingDescription(context, styleType, descr, clickable);
        view.setContentDescription(messageDescr);
    }

    public MessageViewBuilder setShowMore(View view, boolean showLinkOrDetails){
        // When the builder's showMore is false, neither background nor more icon is touched. When
        // true, the flag sets the more icon's visibility, but a false flag does not remove an
        // existing clickable background.
        if (showMore) {
            if (showLinkOrDetails) {
                ViewUtilsKt.setClickableBackground(view);
            }

            View moreIcon = view.findViewById(R.id.image_rt_message_more);
            if (moreIcon != null) {
                moreIcon.setVisibility(showLinkOrDetails ? View.VISIBLE : View.GONE);
            }
        }
        return this;
    }
}
