/*
 * Plain mutable record of a channel: an id, a title, a label and an enabled flag.
 */
package app.push.model;

public class ChannelConfig {
    public String channelId;
    public String title;
    public ChannelLabel label;
    public boolean enabled;
}
