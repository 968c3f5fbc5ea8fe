/*
 * Shows each kept attribute as a bare icon, with no text and no header view. createItemView
 * inflates a layout whose root must be an ImageView, because it is cast directly. It then picks
 * the drawable by the icon name from an AttributeTextBuilder for that attribute.
 */
package app.connection.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.data.Attribute;
import app.data.Holder;
import app.data.Indexed;
import app.util2.AttributeTextBuilder;
import app.util2.DrawableUtils;

import de.talnolor.android.R;

import java.util.List;

public class IconAttributeAdapter extends AttributeAdapter {
    public Context context;

    public IconAttributeAdapter(Context context, Indexed<Attribute> attributes, List<Holder<Attribute>> filterAttributes) {
        super(attributes, filterAttributes);
        this.context = context;
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        ImageView attributeView = (ImageView) LayoutInflater.from(context).inflate(R.layout.haf_view_iconized_attribute, parent, false);
        Holder<Attribute> item = items.get(position);
        AttributeTextBuilder textBuilder = new AttributeTextBuilder(context, item.getItem());
        // The default attribute drawable is passed as the fallback. If the lookup still yields 0,
        // the view is left without an image rather than calling getDrawable with an invalid id.
        int iconId = DrawableUtils.getDrawableIdOrDefault(textBuilder.context, textBuilder.iconName, R.drawable.haf_attribute_default);
        attributeView.setImageDrawable(iconId == 0 ? null : ContextCompat.getDrawable(textBuilder.context, iconId));
        return attributeView;
    }
}
