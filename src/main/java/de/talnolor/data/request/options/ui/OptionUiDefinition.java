/*
 * Base node of a tree of option UI definitions, read with Gson-style annotations that map the JSON
 * keys "name" and "icon" to nameId and iconId. Subclasses override getType with a fixed value and
 * isActive with their own test. isVisible combines isActive with the constraintDisablesOption
 * flag.
 */
package de.talnolor.data.request.options.ui;

import app.request.RequestParams;

import de.talnolor.gson.annotations.SerializedName;

public class OptionUiDefinition {

    public enum Type {
        OPTION, GROUP, PRODUCTS, VIA, ANTI_VIA, LINE_FILTER, DIRECTION
    }

    public enum DescriptionProviderType {
        DEFAULT, EMPTY, PRODUCTS, DURATION
    }

    public boolean constraintDisablesOption;
    /**
     * Defaults to OPTION. The subclasses' getType returns a fixed value and ignores this field.
     */
    public Type type = Type.OPTION;

    public String url;

    @SerializedName("name")
    public String nameId;

    @SerializedName("icon")
    public String iconId;

    public DescriptionProviderType descriptionProvider = DescriptionProviderType.DEFAULT;

    public boolean addDividers;

    public DescriptionProviderType getDescriptionProvider() {
        return descriptionProvider;
    }

    public String getIconId() {
        return iconId;
    }

    public String getNameId() {
        return nameId;
    }

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAddDividers() {
        return addDividers;
    }

    public boolean isConstraintDisablesOption() {
        return constraintDisablesOption;
    }

    public final boolean isVisible(RequestParams requestParams) {
        // An inactive definition is still visible when constraintDisablesOption is set and hidden
        // otherwise. The method is final, so subclasses change visibility only through isActive.
        return constraintDisablesOption || isActive(requestParams);
    }

    public boolean isActive(RequestParams requestParams) {
        // The base definition is always active, and so always visible.
        return true;
    }

    public void setAddDividers(boolean addDividers) {
        this.addDividers = addDividers;
    }

    public void setDescriptionProvider(DescriptionProviderType descriptionProvider) {
        this.descriptionProvider = descriptionProvider;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
