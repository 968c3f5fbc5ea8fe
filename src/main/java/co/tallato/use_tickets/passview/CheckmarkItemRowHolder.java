/*
 * Row holding only a checkmark whose color follows the pass theme and whose selected state is read
 * and written through the checkmark view itself. Views are bound after the base constructor has
 * injected confHelper, which bindPass uses when the pass has no theme; fare media leave the row
 * unchanged.
 */
package co.tallato.use_tickets.passview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.sdk.Pass;
import co.tallato.sdk.Theme;
import co.tallato.widgets.CheckMarkView;

import org.sdmts.pronto.R;

class CheckmarkItemRowHolder extends BaseItemRowHolder {

    @BindView(R.id.checkmark)
    CheckMarkView checkmark;

    CheckmarkItemRowHolder(ViewGroup root) {
        super(
                LayoutInflater.from(root.getContext())
                        .inflate(co.tallato.R.layout.checkmark_row_item_layout, root, false)
        );

        ButterKnife.bind(this, this.rootView);
    }

    @Override
    public void bindPass(Pass pass, boolean isPassUnusable) {
        if(pass.getTheme() != null){
            Theme theme = pass.getTheme();
            // Color.parseColor throws IllegalArgumentException if the theme's color string is not
            // a recognized color format.
            checkmark.setCheckMarkColor(Color.parseColor(theme.getPrimaryTextColor()));
        } else {
            checkmark.setCheckMarkColor (confHelper.getHeaderThemePrimaryTextColor());
        }
    }

    @Override
    public void bindFareMedium(FareMedium fareMedium) {

    }

    public void setSelected(final boolean isSelected) {
        checkmark.setSelected(isSelected);
    }

    public boolean isSelected(){
        return checkmark.isSelected();
    }
}
