/*
 * Queues tooltips for one window and shows at most one at a time, as its own full-screen panel
 * window. addTooltip looks up a key in resource arrays and queues an item. showNext picks the
 * lowest priority value whose stored show count is still under its limit and, for targeted
 * tooltips, whose anchor is visible and large enough. Closing a tooltip, or calling dismissByKey
 * on the shown one, increments that count in the default SharedPreferences, removes the item and
 * calls showNext again. The showing flag and the tooltip field change together in hideCurrent and
 * markShownAndRemove.
 */
package app.tooltip;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.config.AppConfig;

import de.talnolor.android.R;
import de.talnolor.tooltip.TooltipView;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.PriorityQueue;
import java.util.stream.IntStream;

public class TooltipManager {

    public final Window window;
    public final Context context;
    /**
     * Ordered by TooltipItem.compareTo; it may hold several items with the same key if one is
     * added twice.
     */
    public final PriorityQueue<TooltipItem> queue = new PriorityQueue<>();
    public TooltipView tooltip;
    /**
     * True while a tooltip window is up; showNext does nothing while it is set.
     */
    public boolean showing;

    public TooltipManager(Window window) {
        this.window = window;
        context = window.getContext();
    }

    /**
     * Screen tooltips have no anchor: view and tag are null and the id is 0.
     */
    public TooltipManager addScreenTooltip(String key, int priority) {
        return addTooltip(key, TooltipItem.Scope.SCREEN, null, 0, null, priority);
    }

    public TooltipManager showNext() {

        // Tooltips stay off unless the TOOLTIPS_ENABLED feature flag is true; the default is
        // false.
        if (!AppConfig.INSTANCE.featureFlags.getBoolean("TOOLTIPS_ENABLED", false)) {
            return this;
        }
        if (showing) {
            return this;
        }

        // Removes any view still held from an earlier showing before a new one is added.
        hideCurrent();

        // Iterating a PriorityQueue does not follow priority order, so the stream is sorted first;
        // findFirst then yields the lowest priority value that passes both filters.
        Optional<TooltipItem> first = queue.stream().sorted()
                .filter(tooltipItem -> {
                    // The show count is stored under tooltip_ plus the key; with displayLimit 3
                    // and a stored count of 2 the item still passes, and after one more close it
                    // is filtered out.
                    int shownCount = PreferenceManager.getDefaultSharedPreferences(window.getContext()).getInt("tooltip_" + tooltipItem.key, 0);
                    return shownCount < tooltipItem.displayLimit;

                })
                .filter(tooltipItem -> {
                    if (tooltipItem.scope == TooltipItem.Scope.TARGETED) {
                        // A targeted anchor must be visible and at least tooltip_target_min_size
                        // in both width and height, otherwise the next candidate is tried.
                        final int minHeight = window.getContext().getResources().getDimensionPixelSize(R.dimen.tooltip_target_min_size);
                        Rect targetRect = new Rect();
                        boolean visible = tooltipItem.isVisibleIn(window, targetRect);
                        return visible && targetRect.height() >= minHeight && targetRect.width() >= minHeight;
                    }
                    return true;
                }).findFirst();

        first.ifPresent(tooltipItem -> {
                    showing = true;
                    // The item's style is applied as a theme, so the inflated layout and the
                    // pointer attributes below resolve against it.
                    final Context context = new ContextThemeWrapper(window.getContext(), tooltipItem.style);
                    TooltipView tooltipTextView = (TooltipView) LayoutInflater.from(context)
                            .inflate(R.layout.tooltip_text, null);

                    tooltipTextView.setTooltipKey(tooltipItem.key);
                    tooltipTextView.setOnResidualEventsListener(new WindowResidualListener(window));

                    TextView tooltipText = tooltipTextView.findViewById(R.id.tooltip_text);
                    tooltipText.setText(tooltipItem.text);

                    if (tooltipItem.scope == TooltipItem.Scope.TARGETED) {
                        Rect targetRect = new Rect();
                        // Visibility is checked again here; if the anchor has vanished since
                        // filtering, the tooltip still shows, but without target, dimmer or
                        // pointer.
                        if (tooltipItem.isVisibleIn(window, targetRect)) {
                            tooltipTextView.setTarget(targetRect);

                            TooltipDimmer dimmer = new TooltipDimmer();
                            dimmer.holePaint = new Paint();
                            dimmer.holePaint.setColor(context.getResources().getColor(R.color.haf_transparent));
                            // With CLEAR mode, anything drawn with this paint erases pixels
                            // instead of painting them.
                            dimmer.holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                            dimmer.overlayColor = context.getResources().getColor(R.color.haf_tooltip_overlay);
                            dimmer.innerRadius = context.getResources().getDimension(R.dimen.haf_tiny);
                            dimmer.outerRadius = context.getResources().getDimension(R.dimen.haf_medium);

                            tooltipTextView.setDimmer(dimmer);

                            TooltipPointer pointer = new TooltipPointer();

                            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                            // Read ui attributes
                            int[] attrs = new int[]{R.attr.tooltipPointerFillColor, R.attr.tooltipPointerWidth, R.attr.tooltipPointerHeight};
                            // Missing attributes fall back to a transparent fill and to zero width
                            // and height; the array is recycled even if a read throws.
                            TypedArray a = context.getTheme().obtainStyledAttributes(attrs);
                            try {
                                fillPaint.setColor(a.getColor(0, Color.TRANSPARENT));
                                pointer.width = a.getDimension(1, 0);
                                pointer.height = a.getDimension(2, 0);
                            } finally {
                                a.recycle();
                            }

                            fillPaint.setStyle(Paint.Style.FILL);

                            pointer.fillPaint = fillPaint;
                            tooltipTextView.setPointer(pointer);
                        }
                    }

                    // Show the tooltip in its own full-screen panel window
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.setTitle(TooltipWindowHelper.class.getName());
                    params.packageName = context.getPackageName();
                    // A panel window is stacked above the window it is attached to; MATCH_PARENT
                    // with FLAG_LAYOUT_IN_SCREEN makes it cover the whole screen, including
                    // short-edge cutouts on Android P and later.
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    // A translucent format lets the content under the parts the tooltip does not
                    // draw stay visible.
                    params.format = PixelFormat.TRANSLUCENT;
                    // The same style resource also serves as the window animation style.
                    params.windowAnimations = tooltipItem.style;
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    if (windowManager == null) {
                        throw new IllegalStateException("WindowManager is not available");
                    }
                    // The view may only become attached after addView returns, which is why
                    // hideCurrent also handles a view that is not yet attached.
                    windowManager.addView(tooltipTextView, params);

                    tooltip = tooltipTextView;
                    // The close button counts one showing for this item, removes it and moves on
                    // to the next tooltip.
                    final View btn = tooltip.findViewById(R.id.tooltip_close_button);
                    btn.setOnClickListener(v -> onCloseClicked(tooltipItem, v));
                }
        );

        return this;
    }

    /**
     * The key's index in haf_tooltips_keys selects the text and count limit from parallel resource
     * arrays; an unknown key throws IllegalArgumentException and a null key throws
     * NullPointerException. When several anchors are given, anchorView wins over the tag and the
     * tag over the id.
     */
    public final TooltipManager addTooltip(String key, TooltipItem.Scope scope, View anchorView, int anchorViewId, String anchorViewTag, int priority) {
        String[] stringArray = context.getResources().getStringArray(R.array.haf_tooltips_keys);

        OptionalInt indexOpt = IntStream.range(0, stringArray.length)
                .filter(i -> key.equals(stringArray[i]))
                .findFirst();

        if (!indexOpt.isPresent()) {
            throw new IllegalArgumentException("Key not found: " + key);
        }

        int index = indexOpt.getAsInt();

        // In every branch SCREEN items get HaConTheme_Tooltip and TARGETED items
        // HaConTheme_Tooltip_Targeted.
        TooltipItem item;
        if (anchorView != null) {
            item = new TooltipItem(key,
                    getText(index),
                    getCountLimit(index),
                    scope,
                    anchorView,
                    0,
                    null,
                    scope == TooltipItem.Scope.SCREEN ? R.style.HaConTheme_Tooltip : R.style.HaConTheme_Tooltip_Targeted, priority
            );
        } else if (anchorViewTag != null) {
            item = new TooltipItem(key,
                    getText(index),
                    getCountLimit(index),
                    scope,
                    null,
                    0,
                    anchorViewTag,
                    scope == TooltipItem.Scope.SCREEN ? R.style.HaConTheme_Tooltip : R.style.HaConTheme_Tooltip_Targeted, priority
            );
        } else {
            item = new TooltipItem(key,
                    getText(index),
                    getCountLimit(index),
                    scope,
                    null,
                    anchorViewId,
                    null,
                    scope == TooltipItem.Scope.SCREEN ? R.style.HaConTheme_Tooltip : R.style.HaConTheme_Tooltip_Targeted, priority
            );
        }

        // Items are only queued here; nothing appears until showNext is called.
        queue.add(item);

        return this;
    }

    public final String getText(int index) {
        String[] stringArray = context.getResources().getStringArray(R.array.haf_tooltips_texts);
        // Throws when the texts array is too short to have an entry at the key's index.
        if (stringArray.length <= index) {
            throw new IllegalArgumentException("No tooltip text is set at index " + index);
        }
        return stringArray[index];
    }

    public final int getCountLimit(int index) {
        int[] intArray = context.getResources().getIntArray(R.array.haf_tooltips_count_limit);
        // Throws when the count-limit array is too short to have an entry at the key's index.
        if (intArray.length <= index) {
            throw new IllegalArgumentException("No tooltip limit is set at index " + index);
        }
        return intArray[index];
    }

    private void onCloseClicked(TooltipItem item, View v) {
        markShownAndRemove(item);
    }

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so the
     * showNext call below already sees the new count.
     */
    public final void markShownAndRemove(TooltipItem item) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int shownCount = prefs.getInt("tooltip_" + item.key, 0);
        prefs.edit().putInt("tooltip_" + item.key, shownCount + 1).apply();
        queue.remove(item);
        // showing must be reset first, or showNext would return at once; showNext then hides the
        // current view and shows the next eligible item, if any.
        showing = false;
        showNext();
    }

    /**
     * When no tooltip is held no view is touched, but the field and the showing flag are still
     * cleared.
     */
    public void hideCurrent() {
        final TooltipView tooltip = this.tooltip;
        if (tooltip != null) {
            if (tooltip.isAttachedToWindow()) {
                TooltipWindowHelper.removeFromWindow(tooltip);
            } else {
                tooltip.addOnAttachStateChangeListener(new TooltipDetachListener(tooltip));
            }
        }
        this.tooltip = null;
        showing = false;
    }

    /**
     * Acts only when an item with this key is queued and the tooltip currently held has the same
     * key; otherwise the call has no effect.
     */
    public void dismissByKey(String key) {
        TooltipItem item = queue.stream().filter(tooltipItem -> key.equals(tooltipItem.key)).findFirst().orElse(null);
        if (item != null) {
            if (tooltip != null && key.equals(tooltip.tooltipKey)) {
                markShownAndRemove(item);
            }
        }
    }
}
