/*
 * Row that shows two configurable items side by side, each named by a string from the RowType. The
 * constructor makes the views for each named item visible, then bindPass or bindFareMedium themes
 * the text and fills each side by looking up its item name again. Pass items cover display name,
 * agency image, remaining uses, status and two kinds of deletion or expiration time; fare-medium
 * items cover fare products, products available, serial number and stored value. Meta values go
 * through the setLeftItemValue and setRightItemValue overloads, which fare items reach through
 * setValue.
 */
package co.tallato.use_tickets.passview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.domain.model.fare_medium.fares.Fare;
import co.tallato.sdk.Pass;
import co.tallato.sdk.PassesActivationCalculator;
import co.tallato.sdk.model.config.ChildOrganization;
import co.tallato.sdk.model.config.RowType;
import co.tallato.widgets.LoadingTextView;

import com.bumptech.glide.Glide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class DoubleItemRowHolder extends BaseItemRowHolder {

    /**
     * Source-retained marker so lint checks that side arguments are LEFT or RIGHT; at runtime they
     * are plain ints.
     */
    @IntDef({LEFT, RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    @interface Side {
    }

    /**
     * LEFT and RIGHT pick which of the paired bound views each method touches.
     */
    private final static int LEFT = 0;
    private final static int RIGHT = 1;

    @BindView(R.id.double_item_pass_root)
    LinearLayout doubleItemPassRoot;

    @BindView(R.id.text_pass_item_left)
    TextView textPassItemLeft;

    @BindView(R.id.text_pass_item_right)
    TextView textPassItemRight;

    @BindView(R.id.image_pass_item_left)
    ImageView imagePassItemLeft;

    @BindView(R.id.image_pass_item_right)
    ImageView imagePassItemRight;

    @BindView(R.id.meta_pass_item_left)
    LinearLayout metaPassItemLeft;

    @BindView(R.id.meta_pass_item_right)
    LinearLayout metaPassItemRight;

    @BindView(R.id.meta_pass_item_header_left)
    TextView metaPassItemHeaderLeft;

    @BindView(R.id.meta_pass_item_header_right)
    TextView metaPassItemHeaderRight;

    @BindView(R.id.meta_pass_item_value_left)
    LoadingTextView metaPassItemValueLeft;

    @BindView(R.id.meta_pass_item_sub_value_left)
    LoadingTextView metaPassItemSubValueLeft;

    @BindView(R.id.meta_pass_item_value_right)
    LoadingTextView metaPassItemValueRight;

    @BindView(R.id.meta_pass_item_sub_value_right)
    LoadingTextView metaPassItemSubValueRight;

    @BindView(R.id.left_frame)
    FrameLayout leftFrame;

    @BindView(R.id.right_frame)
    FrameLayout rightFrame;

    /**
     * Holds the configured left and right item names; read in the constructor for visibility and
     * again on every bind.
     */
    private final RowType doubleItemRowType;

    /**
     * Item names drive visibility right away, before any data is bound.
     */
    DoubleItemRowHolder(RowType doubleItemRowType, ViewGroup root) {
        super(
                LayoutInflater.from(root.getContext())
                        .inflate(R.layout.double_item_pass_view, root, false)
        );
        // Binding must come before handleItemVisibility, which touches the bound views.
        ButterKnife.bind(this, this.rootView);
        this.doubleItemRowType = doubleItemRowType;
        handleItemVisibility(doubleItemRowType.getLeftItem(), LEFT);
        handleItemVisibility(doubleItemRowType.getRightItem(), RIGHT);
    }

    /**
     * Maps an item name to the view group that displays it and makes that group visible on the
     * given side. Null or unknown names change nothing, and nothing here hides a view, so the
     * layout's own defaults apply to the rest.
     */
    private void handleItemVisibility(String item, @Side int side){
        if (item == null) {
            return;
        }

        switch (item) {
            // All meta-style items share the header, value and sub-value block; what fills it
            // depends on whether a pass or a fare medium is bound later.
            case "relative_pass_deletion_date_time":
            case "absolute_pass_deletion_date_time":
            case "remaining_uses":
            case "pass_status":
            case "FARE_PRODUCTS":
            case "serial_number":
            case "products_available":
            case "stored_value":
                switch (side) {
                    case LEFT:
                        metaPassItemLeft.setVisibility(View.VISIBLE);
                        break;
                    case RIGHT:
                        metaPassItemRight.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case "agency_image":
                switch (side) {
                    case LEFT:
                        imagePassItemLeft.setVisibility(View.VISIBLE);
                        break;
                    case RIGHT:
                        imagePassItemRight.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case "pass_display_name":
                switch (side) {
                    case LEFT:
                        textPassItemLeft.setVisibility(View.VISIBLE);
                        break;
                    case RIGHT:
                        textPassItemRight.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }


    @Override
    public void bindPass(Pass pass, boolean isPassUnavailable) {
            // Each side is bound on its own; a side whose item is not a pass item keeps its
            // previous contents.
            themeItems(pass);
            bindPassItem(LEFT, pass, isPassUnavailable);
            bindPassItem(RIGHT, pass, isPassUnavailable);
    }

    @Override
    public void bindFareMedium(FareMedium fareMedium) {
        // A null pass sends themeItems into its child-organization branch.
        themeItems(null);
        bindFareItem(LEFT, fareMedium);
        bindFareItem(RIGHT, fareMedium);
    }

    /**
     * Chooses one text color: the pass theme's primary text color when present, else the header
     * primary color from the branding of the child organization whose uuid matches the issuer's
     * user uuid, else the configured header text color.
     */
    private void themeItems(Pass pass) {
        if(pass != null && pass.getTheme() != null) {
            setTheme(Color.parseColor(pass.getTheme().getPrimaryTextColor()));
        } else {
            // Any exception thrown during the lookup or color parsing falls back to the configured
            // header text color.
            try {
                ChildOrganization selectedChildOrganization = null;
                List<ChildOrganization> children = confHelper.getChildOrganizations();

                if (children != null) {
                    // Matching ignores case and the loop has no break, so a later matching
                    // organization overrides an earlier one.
                    for (ChildOrganization childOrganization : children) {
                        if (childOrganization.getUuid().equalsIgnoreCase(pass.getIssuer().getUserUuid())) {
                            selectedChildOrganization = childOrganization;
                        }
                    }
                }

                if (selectedChildOrganization != null) {
                    setTheme(Color.parseColor(selectedChildOrganization.getBranding().getThemes().getHeaderTheme().getPrimaryColor()));
                } else {
                    setTheme(confHelper.getHeaderThemePrimaryTextColor());
                }
            } catch (Exception e) {
                setTheme(confHelper.getHeaderThemePrimaryTextColor());
            }
        }
    }

    /**
     * Item and value texts get the full color; headers get the same color with alpha 0xCC (204 of
     * 255, about 80% opaque), so 0xFF112233 becomes 0xCC112233.
     */
    private void setTheme(Integer primaryTextColor){
        Integer alphaTextColor = ColorUtils.setAlphaComponent(primaryTextColor, 0xCC);

        textPassItemLeft.setTextColor(primaryTextColor);
        textPassItemRight.setTextColor(primaryTextColor);
        metaPassItemHeaderLeft.setTextColor(alphaTextColor);
        metaPassItemHeaderRight.setTextColor(alphaTextColor);
        metaPassItemValueLeft.setTextColor(primaryTextColor);
        metaPassItemSubValueLeft.setTextColor(primaryTextColor);
        metaPassItemValueRight.setTextColor(primaryTextColor);
        metaPassItemSubValueRight.setTextColor(primaryTextColor);
    }

    private void bindPassItem(
            @Side int side,
            Pass pass,
            boolean isPassUnavailable
    ) {
        String item = null;

        switch (side) {
            case LEFT:
                item = this.doubleItemRowType.getLeftItem();
                break;
            case RIGHT:
                item = this.doubleItemRowType.getRightItem();
                break;
        }

        // A null item skips the side, and names the switch below does not list are ignored.
        if (item == null) return;

        switch (item) {
            case "pass_display_name":
                switch (side) {
                    case LEFT:
                        // The label is looked up by the device language code, such as "en" from
                        // Locale.getDefault().
                        textPassItemLeft.setText(pass.getLabelName(Locale.getDefault().getLanguage()));
                        break;
                    case RIGHT:
                        textPassItemRight.setText(pass.getLabelName(Locale.getDefault().getLanguage()));
                        break;

                }
                break;
            // Both image views are loaded whichever side names agency_image, so a single
            // configured side fills both; only views that are visible show it.
            case "agency_image":
                if (pass.getIssuer() != null && pass.getIssuer().getUserUuid() != null) {
                    // Hyphens become underscores because Android resource names cannot contain
                    // them; an issuer uuid "a-b" yields the drawable name "wide_a_b".
                    String organizationUUID = pass.getIssuer().getUserUuid().
                            replaceAll("-", "_");

                    int wideDrawableId = confHelper.getDrawableRes("wide_" + organizationUUID);

                    Glide.with(imagePassItemLeft.getContext())
                            .load(wideDrawableId)
                            .into(imagePassItemLeft);

                    Glide.with(imagePassItemRight.getContext())
                            .load(wideDrawableId)
                            .into(imagePassItemRight);

                    // The content description is set only on the left image, from the display name
                    // of the child organization whose underscored uuid matches; with no match it
                    // stays as it was.
                    if (confHelper.getChildOrganizations() != null) {
                        for (int i = 0; i < confHelper.getChildOrganizations().size(); i++) {
                            String childOrgId = confHelper.getChildOrganizations().get(i).getUuid()
                                    .replaceAll("-", "_");

                            if (childOrgId.equalsIgnoreCase(organizationUUID)) {
                                String childAgencyName = confHelper.getChildOrganizations().get(i).getDisplayName();
                                imagePassItemLeft.setContentDescription(childAgencyName);
                            }
                        }
                    }
                }
                break;
            case "remaining_uses":
                switch (side) {
                    case LEFT:
                        // Zero allowed uses means unlimited; otherwise the value is allowed minus
                        // used, so 10 allowed and 3 used shows 7.
                        if (pass.getAllowedUses() == 0) {
                            setLeftItemValue(
                                    R.string.use_tickets_remaining_uses,
                                    rootView.getContext().getString(R.string.use_tickets_unlimited)
                            );
                        } else {
                            setLeftItemValue(
                                    R.string.use_tickets_remaining_uses,
                                    String.valueOf(pass.getAllowedUses() - pass.getUsesCount())
                            );
                        }
                        break;
                    case RIGHT:
                        if (pass.getAllowedUses() == 0) {
                            setRightItemValue(
                                    R.string.use_tickets_remaining_uses,
                                    rootView.getContext().getString(R.string.use_tickets_unlimited)
                            );
                        } else {
                            setRightItemValue(
                                    R.string.use_tickets_remaining_uses,
                                    String.valueOf(pass.getAllowedUses() - pass.getUsesCount())
                            );
                        }
                        break;

                }
                break;
            case "relative_pass_deletion_date_time":
                switch (side) {
                    case LEFT:
                        // An empty date string means the deletion time could not be computed, and
                        // "n/a" is shown; otherwise date and time are formatted separately and
                        // joined with a space. The computation reruns on each call, up to three
                        // times for one side.
                        if (getRelativePassDeletionDate(pass, confHelper.getDateDisplayFormat()).equals("")) {
                            setLeftItemValue(
                                    R.string.buy_tickets_delete,
                                    rootView.getContext().getString(R.string.na)
                            );
                        } else {
                            setLeftItemValue(
                                    R.string.buy_tickets_delete,
                                    getRelativePassDeletionDate(pass, confHelper.getDateDisplayFormat())
                                            + " "
                                            + getRelativePassDeletionDate(pass, confHelper.getTimeDisplayFormat())
                            );
                        }
                        break;
                    case RIGHT:
                        if (getRelativePassDeletionDate(pass, confHelper.getDateDisplayFormat()).equals("")) {
                            setRightItemValue(
                                    R.string.buy_tickets_delete,
                                    rootView.getContext().getString(R.string.na)
                            );
                        } else {
                            setRightItemValue(
                                    R.string.buy_tickets_delete,
                                    getRelativePassDeletionDate(pass, confHelper.getDateDisplayFormat())
                                            + " "
                                            + getRelativePassDeletionDate(pass, confHelper.getTimeDisplayFormat())
                            );
                        }
                        break;
                }
                break;
            case "pass_status":
                switch (side) {
                    case LEFT:
                        // Unavailability takes priority over the reported status. A status other than
                        // Using or Usable leaves the fields as they were.
                        if (isPassUnavailable) {
                            setLeftItemValue(
                                    R.string.use_ticket_status,
                                    R.string.use_tickets_unavailable
                            );
                        } else if (pass.getPassStatusToDisplay().equalsIgnoreCase("Using")) {
                            setLeftItemValue(
                                    R.string.use_ticket_status,
                                    R.string.use_tickets_using
                            );
                        } else if (pass.getPassStatusToDisplay().equalsIgnoreCase("Usable")) {
                            setLeftItemValue(
                                    R.string.use_ticket_status,
                                    R.string.use_tickets_usable
                            );
                        }
                        break;
                    case RIGHT:
                        if (isPassUnavailable) {
                            setRightItemValue(
                                    R.string.use_ticket_status,
                                    R.string.use_tickets_unavailable
                            );
                        } else if (pass.getPassStatusToDisplay().equalsIgnoreCase("Using")) {
                            setRightItemValue(
                                    R.string.use_ticket_status,
                                    R.string.use_tickets_using
                            );
                        } else if (pass.getPassStatusToDisplay().equalsIgnoreCase("Usable")) {
                            setRightItemValue(
                                    R.string.use_ticket_status,
                                    R.string.use_tickets_usable
                            );
                        }
                        break;
                }
                break;
            case "absolute_pass_deletion_date_time":
                switch (side) {
                    case LEFT:
                        // Same empty-means-n/a rule, but built from the pass's own expiration
                        // rather than the activation calculator.
                        if (getAbsolutePassExpirationText(pass, confHelper.getDateDisplayFormat()).equals("")) {
                            setLeftItemValue(
                                    R.string.use_tickets_expiration,
                                    rootView.getContext().getString(R.string.na)
                            );
                        } else {
                            setLeftItemValue(
                                    R.string.use_tickets_expiration,
                                    getAbsolutePassExpirationText(pass, confHelper.getDateDisplayFormat())
                                            + " "
                                            + getAbsolutePassExpirationText(pass, confHelper.getTimeDisplayFormat())
                            );
                        }
                        break;
                    case RIGHT:
                        if (getAbsolutePassExpirationText(pass, confHelper.getDateDisplayFormat()).equals("")) {
                            setRightItemValue(
                                    R.string.use_tickets_expiration,
                                    rootView.getContext().getString(R.string.na)
                            );
                        } else {
                            setRightItemValue(
                                    R.string.use_tickets_expiration,
                                    getAbsolutePassExpirationText(pass, confHelper.getDateDisplayFormat())
                                            + " "
                                            + getAbsolutePassExpirationText(pass, confHelper.getTimeDisplayFormat())
                            );
                        }
                        break;
                }
                break;
        }
    }

    private void bindFareItem(
            @Side int side,
            FareMedium fareMedium
    ) {
        String item = null;
        switch (side) {
            case LEFT:
                item = this.doubleItemRowType.getLeftItem();
                break;
            case RIGHT:
                item = this.doubleItemRowType.getRightItem();
                break;
        }

        if (item == null) return;

        // May be null; every fare item checks it except serial_number, which reads the barcode
        // payload from the medium directly.
        FareMediumContents fareMediumContents = fareMedium.getFareMediumContents();


        switch (item) {
            case "FARE_PRODUCTS":
                // The header becomes the first fare's name and the value counts the rest, so 3
                // fares give the first name as header and "2 more products" as value; with no
                // fares or no contents the side is left untouched.
                if (fareMediumContents != null && fareMediumContents.getFares().size() > 0) {
                    setValue(
                            side,
                            fareMediumContents.getFares().get(0).getName(),
                            (fareMediumContents.getFares().size() - 1) + " more products"
                    );
                }
                break;
            case "products_available":
                if (fareMediumContents != null && fareMediumContents.getFares().size() > 0) {
                    // Only more than two fares add the "more products" sub-value; with one or two
                    // fares only the first fare's name is shown, so 2 fares show no count. With no
                    // fares or no contents the value is set to null.
                    if (fareMediumContents.getFares().size() > 2) {
                        setValue(
                                side,
                                R.string.fare_medium_products_available,
                                fareMediumContents.getFares().get(0).getName(),
                                (fareMediumContents.getFares().size() - 1) + " more products"
                        );
                    } else {
                        setValue(
                                side,
                                R.string.fare_medium_products_available,
                                fareMediumContents.getFares().get(0).getName()
                        );
                    }
                } else {
                    setValue(
                            side,
                            R.string.fare_medium_products_available,
                            null
                    );
                }
                break;
            case "serial_number":
                setValue(
                        side,
                        R.string.fare_medium_serial_number,
                        fareMedium.getBarcodePayload()
                );
                break;
            case "stored_value":
                if (fareMediumContents != null) {
                    String storedValue = fareMediumContents.getStoredValue();
                    // storedValue must parse as an int, since Integer.parseInt throws
                    // NumberFormatException otherwise and nothing here catches it; the parsed int
                    // is what confHelper receives to build the shown text.
                    setValue(
                            side,
                            R.string.use_tickets_stored_value,
                            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(Integer.parseInt(storedValue))
                    );
                } else {
                    setValue(
                            side,
                            R.string.use_tickets_stored_value,
                            null
                    );
                }
                break;
        }
    }

    /**
     * Each setValue overload dispatches by side to the matching left or right setter; any other
     * side value does nothing.
     */
    private void setValue(
            int side,
            int headerValueResId,
            String subValue1,
            String subValue2
    ) {
        switch (side) {
            case LEFT:
                setLeftItemValue(headerValueResId, subValue1, subValue2);
                break;
            case RIGHT:
                setRightItemValue(headerValueResId, subValue1, subValue2);
                break;
        }
    }

    private void setValue(
            int side,
            String headerValue,
            String subValue1
    ) {
        switch (side) {
            case LEFT:
                setLeftItemValue(headerValue, subValue1);
                break;
            case RIGHT:
                setRightItemValue(headerValue, subValue1);
                break;
        }
    }

    private void setValue(
            int side,
            int headerValueResId,
            String subValue1
    ) {
        switch (side) {
            case LEFT:
                setLeftItemValue(headerValueResId, subValue1);
                break;
            case RIGHT:
                setRightItemValue(headerValueResId, subValue1);
                break;
        }
    }

    /**
     * Two-value setters hide the sub-value; three-value setters fill it, and those taking a header
     * resource also show it.
     */
    private void setRightItemValue(int metaPassHeaderResId, int metaPassValue) {
        metaPassItemHeaderRight.setText(metaPassHeaderResId);
        // In the int overload the value is a string resource id handed to the LoadingTextView.
        metaPassItemValueRight.setLoadedText(metaPassValue);
        metaPassItemSubValueRight.setVisibility(View.GONE);
    }

    private void setRightItemValue(int metaPassHeaderResId, String metaPassValue) {
        metaPassItemHeaderRight.setText(metaPassHeaderResId);
        metaPassItemValueRight.setLoadedText(metaPassValue);
        metaPassItemSubValueRight.setVisibility(View.GONE);
    }

    private void setRightItemValue(int metaPassHeaderResId, String metaPassValue, String metaPassSubValue) {
        metaPassItemHeaderRight.setText(metaPassHeaderResId);
        metaPassItemValueRight.setLoadedText(metaPassValue);
        metaPassItemSubValueRight.setLoadedText(metaPassSubValue);
        metaPassItemSubValueRight.setVisibility(View.VISIBLE);
    }

    private void setLeftItemValue(int metaPassHeaderResId, int metaPassValue) {
        metaPassItemHeaderLeft.setText(metaPassHeaderResId);
        metaPassItemSubValueLeft.setVisibility(View.GONE);
        metaPassItemValueLeft.setLoadedText(metaPassValue);
    }

    private void setLeftItemValue(int metaPassHeaderResId, String metaPassValue) {
        metaPassItemHeaderLeft.setText(metaPassHeaderResId);
        metaPassItemSubValueLeft.setVisibility(View.GONE);
        metaPassItemValueLeft.setLoadedText(metaPassValue);
    }

    private void setLeftItemValue(int metaPassHeaderResId, String metaPassValue, String metaPassSubValue) {
        metaPassItemHeaderLeft.setText(metaPassHeaderResId);
        metaPassItemValueLeft.setLoadedText(metaPassValue);
        metaPassItemSubValueLeft.setLoadedText(metaPassSubValue);
        metaPassItemSubValueLeft.setVisibility(View.VISIBLE);
    }


    /**
     * String headers serve FARE_PRODUCTS, where the header shows a fare name instead of a resource
     * label.
     */
    private void setRightItemValue(String metaPassHeader, String metaPassValue) {
        metaPassItemHeaderRight.setText(metaPassHeader);
        metaPassItemValueRight.setLoadedText(metaPassValue);
        metaPassItemSubValueRight.setVisibility(View.GONE);
    }

    private void setRightItemValue(String metaPassHeader, String metaPassValue, String metaPassSubValue) {
        metaPassItemHeaderRight.setText(metaPassHeader);
        metaPassItemValueRight.setLoadedText(metaPassValue);
        metaPassItemSubValueRight.setText(metaPassSubValue);
    }

    private void setLeftItemValue(String metaPassHeader, String metaPassValue) {
        metaPassItemHeaderLeft.setText(metaPassHeader);
        metaPassItemValueLeft.setLoadedText(metaPassValue);
        metaPassItemSubValueLeft.setVisibility(View.GONE);
    }

    private void setLeftItemValue(String metaPassHeader, String metaPassValue, String metaPassSubValue) {
        metaPassItemHeaderLeft.setText(metaPassHeader);
        metaPassItemValueLeft.setLoadedText(metaPassValue);
        metaPassItemSubValueLeft.setLoadedText(metaPassSubValue);
    }


    /**
     * Formats the pass's expiration time with whichever date or time pattern is passed; callers
     * call it once per pattern.
     */
    private String getAbsolutePassExpirationText(Pass p, SimpleDateFormat format) {
        String expiration = "";
        try {
            expiration = format.format(p.getExpiration().getTime());
        } catch (Exception e) {
            // No usable expiration; an empty string is shown as "n/a" by the caller
        }

        return expiration;
    }

    private String getRelativePassDeletionDate(Pass pass, SimpleDateFormat format) {
        String deletionDate = "";
        try {
            // The pass is wrapped in a one-element list because
            // PassesActivationCalculator.getExpirationTimeForPasses takes a list; any exception is
            // printed and leaves the empty string, which the caller shows as "n/a".
            List<Pass> passesUsed = new ArrayList<>();
            passesUsed.add(pass);
            deletionDate = format.format(PassesActivationCalculator.getExpirationTimeForPasses(passesUsed).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deletionDate;
    }
}
