package app.data;

/**
 * Messages by index; getMessage takes indexes from 0 to getMessageCount() minus one.
 */
public interface MessageContainer {

    /**
     * Returns the message at a specific index.
     *
     * @param index the 0-based index of the message to return.
     * @return the message at index.
     */
    MessageInfo getMessage(int index);

    /**
     * Returns the number of messages in this container.
     *
     * @return the number of messages in this container.
     */
    int getMessageCount();
}
