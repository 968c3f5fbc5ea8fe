/*
 * Shows one tariff option as a row with name, type, label, price, buy button, an optional
 * extra-info button and three message lists, and joins the visible texts into one spoken
 * description. create chooses the simple subclass or this class from the configured layout mode,
 * and construction inflates the layout through the overridable getLayoutId and findViews. Callers
 * then pass a tariff to setTariffDefinition and afterwards attach listeners; the listeners read
 * the stored tariff, so that order matters. Each click reports a content link plus a fixed action
 * string to the OnTariffActionListener.
 */
package de.talnolor.tariff;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.screen.config.message.MessageMappingLoader;
import app.data.ContentLink;
import app.tariff.TariffOverviewBuilder;
import app.connection.details.ViewListAdapter;
import app.trip.details.TripDetailsDialogListener;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.CustomListView;

public class TariffEntryView extends FrameLayout {

    public TextView nameText;
    public TextView descriptionText;
    public TextView priceText;
    public TextView detailsText;
    public Button additionalInfoButton;
    public Button buyButton;
    public View backgroundView;
    public View contentView;
    /**
     * Holds the option currently shown, or null after clearing. It is read later by appendPrice,
     * isBuyable and the click handlers.
     */
    public TariffOverviewBuilder.TariffOption tariff;

    public CustomListView upperMessageList;
    public CustomListView lowerMessageList;
    public CustomListView iconizedMessageList;

    /**
     * In this class adjustValue is either "tariff-selected" or "tariffinfo-selected".
     */
    public interface OnTariffActionListener {
        void onTariffAction(ContentLink link, String adjustValue);
    }

    public static TariffEntryView create(Context context) {
        TariffEntryView entryView;
        if (MainConfig.INSTANCE.getTariffLayoutMode() == MainConfig.TariffLayoutMode.SIMPLE) {
            entryView = new SimpleTariffEntryView(context);
        } else {
            entryView = new TariffEntryView(context);
            // Only the full layout gets the frame background colour; the simple variant keeps its
            // default background.
            entryView.setBackgroundColor(ContextCompat.getColor(context, R.color.haf_tariff_frame_background));
        }
        return entryView;
    }

    public TariffEntryView(Context context) {
        super(context);

        // findViews runs inside the constructor, before any subclass field initializers. Overrides
        // must therefore store their views in fields without initializers, or the values would be
        // reset.
        findViews();
    }

    public TariffEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        findViews();
    }

    public void findViews() {
        // make tariff entry view not important for accessibility
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The view is inflated unattached and then added, so contentView refers to the inflated
        // root itself rather than to this frame.
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        addView(contentView);

        // An id missing from the chosen layout leaves its field null, which is why most steps
        // below guard against null.
        nameText = findViewById(R.id.text_tariff_name);
        descriptionText = findViewById(R.id.text_tariff_description);
        detailsText = findViewById(R.id.text_tariff_details);
        priceText = findViewById(R.id.text_tariff_price);
        buyButton = findViewById(R.id.button_tariff_buy);
        backgroundView = findViewById(R.id.image_ticket_background);
        additionalInfoButton = findViewById(R.id.button_tariff_additional_info);
        upperMessageList = findViewById(R.id.rt_upper_message_list);
        lowerMessageList = findViewById(R.id.rt_lower_message_list);
        iconizedMessageList = findViewById(R.id.rt_iconized_message_list);
    }

    public int getLayoutId() {
        return R.layout.haf_view_tariff_entry;
    }

    public void setTariffDefinition(TariffOverviewBuilder.TariffOption tariff, boolean additionalInfo) {
        this.tariff = tariff;
        if (tariff != null) {
            // Each shown text is followed by a period with no space. For example, name "Day
            // ticket", type "Adult" and price "5,00" give "Day ticket.Adult.5,00.".
            StringBuilder description = new StringBuilder();

            if (nameText != null) {
                // The name is shown whenever it is non-null, even if empty, while type and label
                // need non-empty text.
                boolean showView = tariff.name != null;
                TextView textView = nameText;
                ViewUtilsKt.setTextAndVisibility(textView, tariff.name, showView);
                if (showView) {
                    description.append(tariff.name).append('.');
                }
            }

            if (descriptionText != null) {
                boolean showView = !TextUtils.isEmpty(tariff.tariffType);
                TextView textView = descriptionText;
                ViewUtilsKt.setTextAndVisibility(textView, tariff.tariffType, showView);
                if (showView) {
                    description.append(tariff.tariffType).append('.');
                }
            }

            if (detailsText != null) {
                boolean showView = !TextUtils.isEmpty(tariff.label);
                TextView textView = detailsText;
                ViewUtilsKt.setTextAndVisibility(textView, tariff.label, showView);
                if (showView) {
                    description.append(tariff.label).append('.');
                }
            }

            // This is delegated to an overridable method so that the simple variant can show the
            // price its own way.
            appendPrice(description);

            if (buyButton != null) {
                boolean showView = isBuyable();
                Button button = buyButton;
                ViewUtilsKt.setTextAndVisibility(button, tariff.buyText, showView);
                if (showView) {
                    description.append(tariff.buyText).append('.');
                }
            }

            // The info button needs the caller's flag, the view and extraInfo all present.
            // Visibility is set after this check, so the button is hidden in every other case.
            boolean showInfoButton = additionalInfo && additionalInfoButton != null && tariff.extraInfo != null;
            if (showInfoButton) {
                additionalInfoButton.setText(tariff.extraInfo.text);
            }
            ViewUtilsKt.setVisibleOrGoneCompat(additionalInfoButton, showInfoButton);

            MessageMappingLoader messageMappingLoader = MessageMappingLoader.getInstance(getContext());
            // The message lists are used without null checks, so every layout must contain them.
            // Each call builds fresh adapters from the named mapping containers; only the upper
            // and lower lists react to item clicks.
            upperMessageList.setAdapter(new ViewListAdapter<>(getContext(), messageMappingLoader.containers.get("TariffDetailsFareHeader"), tariff));
            upperMessageList.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
            lowerMessageList.setAdapter(new ViewListAdapter<>(getContext(), messageMappingLoader.containers.get("TariffDetailsFareFooter"), tariff));
            lowerMessageList.setOnItemClickListener(new TripDetailsDialogListener(getContext()));
            iconizedMessageList.setAdapter(new ViewListAdapter<>(getContext(), messageMappingLoader.containers.get("TariffDetailsFareInfo"), tariff));

            if (backgroundView != null) {
                // set the descriptive text for the background
                backgroundView.setContentDescription(description.toString());
            } else {
                // set the descriptive text for the entire entry
                contentView.setContentDescription(description.toString());
            }

        } else {
            // The clearing branch dereferences every view directly and removes the click
            // listeners, so a cleared row cannot report a stale tariff.
            nameText.setText(null);
            descriptionText.setText(null);
            detailsText.setText(null);
            priceText.setText(null);
            buyButton.setText(null);
            buyButton.setOnClickListener(null);
            ViewUtilsKt.setVisibleOrGoneCompat(buyButton, false);

            if (backgroundView != null) {
                backgroundView.setOnClickListener(null);
            }
            additionalInfoButton.setText(null);
            additionalInfoButton.setOnClickListener(null);
            ViewUtilsKt.setVisibleOrGoneCompat(additionalInfoButton, false);

            upperMessageList.setAdapter(null);
            lowerMessageList.setAdapter(null);
            iconizedMessageList.setAdapter(null);
        }
    }

    public void setTariffClickListener(OnTariffActionListener tariffClickListener) {
        if (buyButton != null) {
            // The buy listener is attached even for non-buyable tariffs; onTariffSelected then
            // ignores clicks while no tariff is set.
            buyButton.setOnClickListener(v -> onTariffSelected(tariffClickListener, v));
        }

        // isBuyable dereferences tariff, so a tariff must already be set when this is called.
        if (isBuyable()) {
            if (backgroundView != null) {
                backgroundView.setOnClickListener(v -> onBackgroundSelected(tariffClickListener, v));
            }
        }
    }

    public void appendPrice(StringBuilder description) {
        if (priceText != null) {
            // This dereferences tariff without a check; it is only reached from the non-null
            // branch of setTariffDefinition.
            boolean showView = !TextUtils.isEmpty(tariff.price);
            ViewUtilsKt.setTextAndVisibility(priceText, tariff.price, showView);
            if (showView) {
                description.append(tariff.price).append('.');
            }
        }
    }

    public final boolean isBuyable() {
        // A tariff is buyable only when it has non-empty buy text and is a web tariff.
        return !TextUtils.isEmpty(tariff.buyText) && tariff.isWebTariff();
    }

    private void onTariffSelected(OnTariffActionListener listener, View view) {
        if (tariff != null) {
            listener.onTariffAction(tariff.tariffInfo, "tariff-selected");
        }
    }

    public void setAdditionalInfoClickListener(OnTariffActionListener tariffClickListener) {
        if (additionalInfoButton != null) {
            additionalInfoButton.setOnClickListener(v -> onInfoSelected(tariffClickListener, v));
        }
    }

    /**
     * Tapping the background reports the same link and action as the buy button.
     */
    private void onBackgroundSelected(OnTariffActionListener listener, View view) {
        if (tariff != null) {
            listener.onTariffAction(tariff.tariffInfo, "tariff-selected");
        }
    }

    private void onInfoSelected(OnTariffActionListener listener, View view) {
        if (tariff != null && tariff.extraInfo != null) {
            // The info action passes the extra-info link rather than tariffInfo.
            listener.onTariffAction(tariff.extraInfo, "tariffinfo-selected");
        }
    }
}
