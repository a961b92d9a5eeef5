/*
 * A fluent builder that collects a category, a target object and a label, and build() passes them
 * in that order to the UserEvent constructor.
 */
package com.quavonex.microwearapps.utils;

public class UserEventBuilder {
    private String eventCategory;
    private String targetObject;
    private String label;

    UserEventBuilder() {
    }

    /**
     * Fields that were never set stay null. build can be called more than once, and each call
     * makes a new event from the current values.
     */
    public UserEvent build() {
        return new UserEvent(eventCategory, targetObject, label);
    }

    public UserEventBuilder eventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
        return this;
    }

    public UserEventBuilder targetObject(String targetObject) {
        this.targetObject = targetObject;
        return this;
    }

    public UserEventBuilder label(String label) {
        this.label = label;
        return this;
    }

    @Override
    public String toString() {
        return "TagManagerHandler.UserEvent.UserEventBuilder(eventCategory=" + eventCategory + ", targetObject="
                + targetObject + ", label=" + label + ")";
    }
}
