/*
 * Plain mutable key and value pair held in public string fields.
 */
package app.push.model;

public class ChannelLabel {
    public String key;
    public String value;
}
