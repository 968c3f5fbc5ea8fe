/*
 * Leaf definition that binds one request option (JSON key "option") to a widget kind (JSON key
 * "gui"), with optional value descriptions and a flag to hide the option name. It is active only
 * when the request parameters contain the option and satisfy its constraint.
 */
package de.talnolor.data.request.options.ui;

import app.request.RequestParams;

import de.talnolor.data.request.options.model.RequestOption;
import de.talnolor.gson.annotations.SerializedName;

public class OptionUiElement extends OptionUiDefinition {

    public enum UiElement {
        CHECKBOX, MENU, SLIDER, TIMEPICKER, TEXT, RADIO
    }

    @SerializedName("option")
    public String optionKey;

    @SerializedName("gui")
    public UiElement uiElement;

    public String[] valueDescriptions;

    public boolean hideOptionName;

    public String getOptionKey() {
        return optionKey;
    }

    @Override
    public Type getType() {
        // Always OPTION, whatever the inherited type field holds.
        return Type.OPTION;
    }

    public UiElement getUiElement() {
        return uiElement;
    }

    public String[] getValueDescriptions() {
        return valueDescriptions;
    }

    @Override
    public boolean isActive(RequestParams requestParams) {
        // An unknown option key yields null and makes the element inactive, so it is hidden unless
        // constraintDisablesOption is set.
        RequestOption requestOption = requestParams.getOptionMap().get(optionKey);
        return requestOption != null && requestParams.satisfiesConstraint(requestOption);
    }

    public boolean isHideOptionName() {
        return hideOptionName;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public void setUiElement(UiElement uiElement) {
        this.uiElement = uiElement;
    }

    public void setValueDescriptions(String[] valueDescriptions) {
        this.valueDescriptions = valueDescriptions;
    }

}
