/*
 * Maps each disconnection setting to the cycle count that getCycles returns; the settings test
 * shows that OFF makes no vibration and TWO does.
 */
package com.quavonex.facescollection.library.model;

/**
 * How many vibration cycles a phone disconnection gives. It travels by ordinal, so the order is
 * the phone's: OFF first, then one constant per cycle count.
 */
public enum OverlayConfig {
    /**
     * An incoming ordinal 2 selects TWO, whose getCycles gives 2; no constant exists for ordinals
     * past 3.
     */
    OFF(0), ONE(1), TWO(2), THREE(3);

    private final int cycles;

    OverlayConfig(int cycles) {
        this.cycles = cycles;
    }

    public int getCycles() {
        return cycles;
    }
}
