package app.data;

import de.talnolor.data.TalnolorDataTypes;

import java.util.Set;

/**
 * A message with a text and a subtitle, each also readable by index, plus priority, category, line
 * identity, display style, icon, visibility, start and end, link, external URL and tags.
 */
public interface MessageInfo {

    /**
     * Returns the text of this message.
     *
     * @return the text of this message.
     */
    String getText();

    /**
     * Returns the text of this message for the given index.
     *
     * @param textIndex the index of the text to return
     * @return the text of this message for the given index
     */
    String getTextAt(int textIndex);

    /**
     * Returns the subtitle of this message.
     *
     * @return the subtitle of this message.
     */
    String getSubtitle();

    /**
     * Returns the subtitle of this message for the given index.
     *
     * @param textIndex the index of the subtitle to return
     * @return the subtitle of this message for the given index
     */
    String getSubtitleAt(int textIndex);

    /**
     * Returns the importance of this message.
     *
     * @return the importance of this message.
     */
    int getPriority();

    /**
     * Returns the message category.
     *
     * @return the message category.
     */
    int getCategory();

    /**
     * Returns a code identifying this message.
     *
     * @return a code identifying this message.
     */
    String getCode();

    /**
     * Returns the line identity involved in this message.
     *
     * @return the line identity involved in this message.
     */
    Identity getIdentity();

    /**
     * Returns the display style of this message.
     *
     * @return the display style of this message.
     */
    TalnolorDataTypes.MessageStyleType getStyle();

    /**
     * Returns the name of the icon associated with this message.
     *
     * @return the name of the icon associated with this message.
     */
    String getIconName();

    /**
     * Returns whether this message is visible.
     *
     * @return whether this message is visible.
     */
    boolean isVisible();

    /**
     * Returns the start of this message.
     *
     * @return the start of this message.
     */
    int getStart();

    /**
     * Returns the end of this message.
     *
     * @return the end of this message.
     */
    int getEnd();

    /**
     * Returns a link associated with this message.
     *
     * @return a link associated with this message.
     */
    String getLink();

    /**
     * Returns the tags of this message.
     *
     * @return the tags of this message.
     */
    Set<String> getTags();

    /**
     * Returns an external link associated with this message.
     *
     * @return an external link associated with this message.
     */
    String getUrl();
}
