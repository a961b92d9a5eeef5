/*
 * Vibration cycle choices, stored and sent by ordinal, so ONE through THREE sit at ordinals 1 to
 * 3.
 */
package com.quavonex.facescollection.library.beans;

/**
 * How many vibration cycles the watch gives when the phone disconnects: OFF, then one constant
 * per cycle count. Sent by ordinal to the watch's OverlayConfig, so the constants keep its order,
 * which is also the item order of pw_vibphonedisconnected_cycles.
 */
public enum PhoneDisconnectedVibrations {
    OFF, ONE, TWO, THREE
}
