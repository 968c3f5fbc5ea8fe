/*
 * Shows each kept attribute as a row with an icon and a text, both taken from an
 * AttributeTextBuilder built for that attribute, and offers no header view. createItemView
 * inflates and fills a new row on every call, and getAttributeText supplies the row's text.
 * hideEmptyIcons is set after construction and decides whether attributes without an icon name
 * lose their icon.
 */
package app.connection.details;

import static app.util2.ViewUtils.setTextSafe;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.data.Attribute;
import app.data.Holder;
import app.data.Indexed;
import app.util2.AttributeTextBuilder;
import app.util2.DrawableUtils;

import de.talnolor.android.R;

import java.util.List;

public class CompleteAttributeAdapter extends AttributeAdapter {
    public Context context;
    /**
     * Defaults to false, so every row keeps an icon slot unless a caller turns this on.
     */
    public boolean hideEmptyIcons;

    public CompleteAttributeAdapter(Context context, Indexed<Attribute> attributes, List<Holder<Attribute>> filterAttributes) {
        super(attributes, filterAttributes);
        this.context = context;
    }

    public String getAttributeText(int position) {
        Attribute attribute = items.get(position).getItem();
        return new AttributeTextBuilder(context, attribute).buildText();
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        View attributeView = LayoutInflater.from(context).inflate(R.layout.haf_view_complete_attribute, parent, false);
        Holder<Attribute> item = items.get(position);
        final ImageView icon = attributeView.findViewById(R.id.attribute_icon);
        // With hideEmptyIcons off, an empty icon name still goes to getDrawableIdOrDefault, which
        // gets the default attribute drawable as its fallback. A resulting id of 0 clears the
        // image instead of loading a drawable.
        if (hideEmptyIcons && TextUtils.isEmpty(new AttributeTextBuilder(context, item.getItem()).iconName)) {
            icon.setVisibility(View.GONE);
        } else {
            AttributeTextBuilder textBuilder = new AttributeTextBuilder(context, item.getItem());
            int iconId = DrawableUtils.getDrawableIdOrDefault(textBuilder.context, textBuilder.iconName, R.drawable.haf_attribute_default);
            icon.setImageDrawable(iconId == 0 ? null : ContextCompat.getDrawable(textBuilder.context, iconId));
        }
        TextView text = attributeView.findViewById(R.id.attribute_text);
        setTextSafe(text, getAttributeText(position));
        return attributeView;
    }
}
