/*
 * Shows a summary of one journey (a Mover): the train signet, a product icon, an "origin arrow
 * destination" line, a formatted date and an operating-days text. Every constructor calls
 * initViews, which inflates the content layout into this view and caches the child views.
 * setAndShowData then computes all texts and the drawable first and writes them in one pass at the
 * end, so a null mover clears every field instead of leaving old values behind.
 */
package de.talnolor.trainsearch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.Indexed;
import app.data.Mover;
import app.data.TimeRange;
import app.util.AppUtils;
import app.util2.ProductStyle;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.ProductSignetView;

public class JourneyInfoView extends ConstraintLayout {

    public ProductSignetView trainNameSignet;
    public TextView journeyDescriptionView;
    public ImageView productIconView;
    public TextView dateView;
    public TextView operationDaysView;

    public JourneyInfoView(Context context) {
        super(context);
        initViews();
    }

    public JourneyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public JourneyInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates with attachToRoot true, so the content views become children of this layout and are
     * looked up from the returned view.
     */
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View content = inflater.inflate(R.layout.haf_view_journey_info_content, this, true);
        trainNameSignet = content.findViewById(R.id.text_train_name);
        journeyDescriptionView = content.findViewById(R.id.text_journey_description);
        productIconView = content.findViewById(R.id.image_trainsearch_product_icon);
        dateView = content.findViewById(R.id.text_train_date);
        operationDaysView = content.findViewById(R.id.text_journey_operation_days);
    }

    /**
     * All values start as empty strings or a null drawable, so a null mover, or one lacking a
     * field, blanks that field.
     */
    public void setAndShowData(Mover mover) {
        String descriptionText = "";
        String operationText = "";
        String dateText = "";
        Drawable productDrawable = null;
        if (mover != null) {
            // Origin and destination must both be non-null; the text is origin, the arrow string
            // resource and destination joined by single spaces.
            if (mover.getOrg() != null && mover.getDestination() != null) {
                descriptionText = mover.getOrg() + " " + getContext().getString(R.string.haf_arrow_right) + " " + mover.getDestination();
            }
            if (mover.getDate() != null) {
                dateText = AppUtils.formatDateLabel(getContext(), mover.getDate(), true, app.util2.LabelStyle.LONG);
            }
            // getFirstText can return null; TextUtils.isEmpty treats null and "" alike, so either
            // one triggers the fallback to the linked journey's operating days.
            operationText = getFirstText(mover.getRanges());
            if (TextUtils.isEmpty(operationText) && mover.hasLinkedJourney()) {
                operationText = getFirstText(mover.getLinkedJourney().getOperatingDays());
            }
            productDrawable = new ProductStyle(getContext(), mover).getDrawable();
        }

        if (trainNameSignet != null) trainNameSignet.setProductAndVisibility(mover);
        ViewUtilsKt.setImageDrawableSafe(productIconView, productDrawable);
        ViewUtilsKt.setPlainText(journeyDescriptionView, descriptionText);
        ViewUtilsKt.setPlainText(dateView, dateText);
        ViewUtilsKt.setPlainText(operationDaysView, operationText);
    }

    /**
     * Returns the description of the first TimeRange's value, or null when indexed is null or has
     * no elements; later ranges are ignored.
     */
    public static String getFirstText(Indexed<TimeRange> indexed) {
        return indexed != null && indexed.size() > 0
                ? indexed.get(0).getValue().getDescription()
                : null;
    }

    /**
     * Casts the root of a different layout, so that layout's root must be a JourneyInfoView;
     * attachToRoot false leaves adding it to parent up to the caller.
     */
    public static JourneyInfoView inflate2(Context context, ViewGroup parent) {
        return (JourneyInfoView) LayoutInflater.from(context).inflate(R.layout.haf_view_journey_info, parent, false);
    }

}
