/*
 * Section adapter over a message container whose rows are prebuilt views, returned by position
 * from the views list. reload is called last in the constructor, and createItemView reads views
 * directly. The subtitle joins the content descriptions of those views.
 */
package app.connection.details;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import app.screen.config.message.MessageTagResolver;
import app.data.MessageContainer;

import java.util.List;

public class ViewListAdapter<T extends MessageContainer> extends SectionListAdapter<T> {

    public MessageTagResolver config;
    public List<View> views;
    public boolean enabled;

    public ViewListAdapter(Context context, MessageTagResolver config, T source) {
        this(context, config, new SectionItemProvider(context, config), source, true);
    }

    public ViewListAdapter(Context context, MessageTagResolver config, T source, boolean enabled) {
        this(context, config, new SectionItemProvider(context, config), source, enabled);
    }


    /**
     * The shorter constructors create a SectionItemProvider from the same context and config; the
     * three-argument one sets enabled to true.
     */
    public ViewListAdapter(Context context, MessageTagResolver config, SectionItemProvider provider, T source, boolean enabled) {
        super(context, source, provider);
        this.config = config;
        this.enabled = enabled;
        // Called only after config and enabled are assigned.
        reload();
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        // This adapter has no header view.
        return null;
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        return views.get(position);
    }

    @Override
    public CharSequence getSubtitle() {
        SpannableStringBuilder buf = new SpannableStringBuilder();
        if (views != null) {
            for (View item : views) {
                if (item.getContentDescription() != null) {
                    buf.append(item.getContentDescription());
                    buf.append('\n');
                }
            }
        }
        return buf;
    }

}
