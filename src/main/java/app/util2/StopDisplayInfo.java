package app.util2;

import android.graphics.Point;

/**
 * The client that HCI requests name: title the client id, subtitle its name, label the user agent,
 * detail the client's sub-id, kind its version, position the screen size (may be null).
 */
public class StopDisplayInfo {

    public String title;
    public String subtitle;
    public String label;
    public String detail;
    public Integer kind;
    public Point position;
}
