/*
 * Pairs a string resource id with format args; omitted varargs yield an empty array, not null.
 */
package app.ui.bind.live;

public class StringResource {
    public final int resId;
    public final Object[] formatArgs;

    public StringResource(int resId, Object... formatArgs) {
        this.resId = resId;
        this.formatArgs = formatArgs;
    }
}
