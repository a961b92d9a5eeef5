/*
 * Ranks what config changes need from the face, so that the results of several changes can be
 * combined.
 */
package com.quavonex.datamap;

/**
 * What a config change asks of the face: nothing, a redraw, or a full rebuild.
 */
public enum ConfigResult {
    /**
     * merge compares these ordinals, so this order decides which result wins.
     */
    NO_ACTION, TICK_REQUIRED, RESET_REQUIRED;

    /**
     * The stronger of the two results: RESET_REQUIRED over TICK_REQUIRED over NO_ACTION.
     */
    public ConfigResult merge(ConfigResult other) {
        return other.ordinal() > ordinal() ? other : this;
    }
}
