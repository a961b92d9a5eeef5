/*
 * Holds two server messages in fields with no setters, read only through the getters; either is
 * null when never assigned.
 */
package com.quavonex.microwearapps.net.beans;

/**
 * What the listings server says went wrong: {"errorText": ..., "helpText": ...}.
 */
public class ErrorInfo {
    String errorText;
    String helpText;

    public String getErrorText() {
        return errorText;
    }

    public String getHelpText() {
        return helpText;
    }
}
