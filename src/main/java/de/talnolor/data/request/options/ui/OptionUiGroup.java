/*
 * Composite definition holding child definitions, which can be elements or nested groups. It is
 * shown inline, in a frame or on a subscreen (JSON key "gui", default INLINE). The group is active
 * when any child is active, and the test recurses through nested groups.
 */
package de.talnolor.data.request.options.ui;

import app.request.RequestParams;

import de.talnolor.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OptionUiGroup extends OptionUiDefinition {

    public enum GroupType {
        INLINE, FRAME, SUBSCREEN;
    }

    @SerializedName("gui")
    public GroupType groupType = GroupType.INLINE;

    public String trackingKey;

    public boolean hideOptionDescription;

    /**
     * Starts as an empty list, and an empty group is never active.
     */
    public List<OptionUiDefinition> children = new ArrayList<>();

    public List<OptionUiDefinition> getChildren() {
        return children;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public String getTrackingKey() {
        return trackingKey;
    }

    @Override
    public Type getType() {
        // Always GROUP, whatever the inherited type field holds.
        return Type.GROUP;
    }

    @Override
    public boolean isActive(RequestParams requestParams) {
        // Stops at the first active child. With no active children the group returns false and is
        // visible only through constraintDisablesOption.
        for (OptionUiDefinition definition : children) {
            if (definition.isActive(requestParams)) {
                return true;
            }
        }
        return false;
    }

    public boolean isHideOptionDescription() {
        return hideOptionDescription;
    }

    public void setChildren(List<OptionUiDefinition> children) {
        this.children = children;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public void setTrackingKey(String trackingKey) {
        this.trackingKey = trackingKey;
    }

}
