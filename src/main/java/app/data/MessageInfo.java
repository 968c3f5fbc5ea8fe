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
    default String getTextAt(int textIndex) {
        return getText(textIndex);
    }

    /**
     * Returns the subtitle of this message.
     *
     * @return the subtitle of this message.
     */
    default String getSubtitle() {
        return getShortText();
    }

    /**
     * Returns the subtitle of this message for the given index.
     *
     * @param textIndex the index of the subtitle to return
     * @return the subtitle of this message for the given index
     */
    default String getSubtitleAt(int textIndex) {
        return getShortText(textIndex);
    }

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
    default TalnolorDataTypes.MessageStyleType getStyle() {
        return getStyleType();
    }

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
    default int getStart() {
        return getFromIndex();
    }

    /**
     * Returns the end of this message.
     *
     * @return the end of this message.
     */
    default int getEnd() {
        return getToIndex();
    }

    /**
     * Returns a link associated with this message.
     *
     * @return a link associated with this message.
     */
    default String getLink() {
        return getReference();
    }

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
    default String getUrl() {
        return getUrlCount() > 0 ? getUrl(0) : null;
    }

    // The same message under the names that its wrapper, the HCI model and the JSON storage use.

    String getShortText();

    String getText(int index);

    String getShortText(int index);

    String getHeadline();

    String getLead();

    int getFromIndex();

    int getToIndex();

    TalnolorDataTypes.MessageStyleType getStyleType();

    /** Id of the message: its code. */
    default String getId() {
        return getCode();
    }

    default String getHead() {
        return getHeadline();
    }

    default Set<String> getTagKeys() {
        return getTags();
    }

    default int getTextColor() {
        return getColor();
    }

    default String getLeadText() {
        return getLead();
    }

    default String getDefaultText() {
        return getText();
    }

    /** Key of the object that the message refers to, or null. */
    String getReference();

    int getUrlCount();

    String getUrl(int index);

    String getUrlText(int index);

    /** Whether the message applies to the whole connection, not to one stop or section. */
    boolean isGlobal();

    int getColor();
}
