/*
 * Holds a channel's display name and id; the constructor ignores the subject, description and
 * trigger flag.
 */
package app.push.channel;

public class ChannelEntry {
    public String channelName;
    public String channelId;

    public ChannelEntry(String name, String subject, String description, boolean can_trigger, String id) {
        this.channelName = name;
        this.channelId = id;
    }
}
