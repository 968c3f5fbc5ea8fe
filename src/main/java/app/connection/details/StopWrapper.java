/*
 * Holds one stop for a dynamically built list, together with its display settings: line info,
 * divider and arrow flags, first and last position, bind and click callbacks, content source and
 * delay style provider. It also caches texts computed for the stop under integer keys. The long
 * constructor sets context, stop and style provider through the short one, then assigns the
 * remaining fields.
 */
package app.connection.details;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.SparseArray;

import app.data.DepartureInfo;
import app.data.MessageContainer;
import app.util2.DelayFormatter;
import app.util2.WalkProductInfo;

import de.talnolor.ui.view.CustomListView;

import java.util.concurrent.Callable;

/**
 * Kleiner Container für dynamisch generierte Listen-Einträge für die View
 */
public class StopWrapper {
    public SpannableStringBuilder spannedText;
    public String title;
    public String subtitle;
    public Context context;

    public final DepartureInfo stop;

    public WalkProductInfo lineInfo;
    public boolean showDivider;
    public boolean showTop;
    public boolean isFirst;
    public boolean isLast;
    public boolean showArrow;
    public ContentBase<? extends MessageContainer> onBind;
    public CustomListView.ItemClickListener clickListener;
    public SectionBase<? extends MessageContainer> contentSource;
    public DelayFormatter styleProvider;

    /**
     * Cache of computed texts by key
     */
    public final SparseArray<CharSequence> cache = new SparseArray<>();

    /**
     * Delegates first to the short constructor, which assigns the final stop.
     */
    public StopWrapper(Context ctx, DepartureInfo stop, WalkProductInfo lineInfo, boolean showDivider, boolean showTop, boolean first, boolean last, boolean showArrow, ContentBase<? extends MessageContainer> onBind, CustomListView.ItemClickListener clickListener, SectionBase<? extends MessageContainer> contentSource, DelayFormatter styleProvider
    ) {
        this(ctx, stop, styleProvider);

        this.lineInfo = lineInfo;
        this.showDivider = showDivider;
        this.showTop = showTop;
        this.isFirst = first;
        this.isLast = last;
        this.showArrow = showArrow;
        this.onBind = onBind;
        this.clickListener = clickListener;
        this.contentSource = contentSource;
    }

    /**
     * Returns the cached text for the key; on first access it is computed and cached,
     * an empty text is used if the computation fails.
     */
    public CharSequence getOrCompute(int spannedTextConstant, Callable<CharSequence> spannedTextConstructor) {
        CharSequence precomputedBinary = cache.get(spannedTextConstant);
        // A null result from the callable is stored but reads back as absent, so it is computed
        // again on the next call. A failing callable is logged and an empty text is cached in its
        // place, so it is not retried.
        if (precomputedBinary == null) {
            try {
                precomputedBinary = spannedTextConstructor.call();
            } catch (Exception ex) {
                Log.e("StopWrapper", "computeIfAbsent: ", ex);
                precomputedBinary = "";
            }
            cache.put(spannedTextConstant, precomputedBinary);
        }
        return precomputedBinary;
    }

    /**
     * Sets only the context, stop and delay style provider; the other fields keep their defaults
     * until assigned.
     */
    public StopWrapper(Context ctx, DepartureInfo stop, DelayFormatter delayStyleProvider) {

        this.context = ctx;
        this.stop = stop;
        this.styleProvider = delayStyleProvider;
    }


}
