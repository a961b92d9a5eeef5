/*
 * Ranks what a changed value demands, so that merge can fold several answers into the strongest
 * one.
 */
package com.quavonex.converter;

/**
 * What a changed value asks of its receiver, from the weakest to the strongest.
 */
public enum ConfigItem {
    NO_ACTION, TICK_REQUIRED, RESET_REQUIRED;

    /**
     * The stronger of the two; null, which a listener returns when it only stores the value,
     * asks for nothing.
     */
    public ConfigItem merge(ConfigItem other) {
        // This relies on declaration order: TICK_REQUIRED.merge(RESET_REQUIRED) gives
        // RESET_REQUIRED, and RESET_REQUIRED.merge(null) keeps RESET_REQUIRED.
        return other != null && other.compareTo(this) > 0 ? other : this;
    }
}
