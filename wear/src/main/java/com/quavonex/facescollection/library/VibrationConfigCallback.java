/*
 * Turns the phone-disconnected vibration setting into a one-shot vibration. When the data items
 * requested by VibrationNodeListener arrive, this reads the setting. Unless the setting equals
 * OFF, it builds a timing pattern from the configured cycle count and plays it on the listener's
 * vibrator.
 */
package com.quavonex.facescollection.library;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItemBuffer;

import timber.log.Timber;

import com.quavonex.facescollection.library.model.OverlayConfig;
import com.quavonex.sync.DataProcessor;

class VibrationConfigCallback implements ResultCallback<DataItemBuffer> {
    final VibrationNodeListener listener;

    VibrationConfigCallback(VibrationNodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(DataItemBuffer dataItems) {
        // Looks up the disconnected-vibration setting among the fetched items, passing OFF as the
        // fallback; OFF skips vibrating entirely.
        OverlayConfig vibrationConfigurations = new DataProcessor().getItemValue(dataItems, "/phoneDisconnectedVibrationsConfig", OverlayConfig.OFF);
        Timber.d("vibrationConfigurations: %s", vibrationConfigurations);
        if(!OverlayConfig.OFF.equals(vibrationConfigurations)) {
            // Short pulses for each cycle, with a longer pause at the end
            long[] pattern = new long[vibrationConfigurations.getCycles() * 2];
            // With cycles = 3, the array has 6 slots: the loop fills indexes 0 to 3 with 150, 350,
            // 150, 350, and the two lines below add 150, 1000. With cycles = 1 the loop does not
            // run, and only the final pair is written.
            for (int i = 0; i < vibrationConfigurations.getCycles()*2-2; i += 2) {
                pattern[i] = 150;
                pattern[i+1] = 350;
            }
            pattern[pattern.length - 2] = 150;
            pattern[pattern.length - 1] = 1000;
            // Vibrator reads the entries alternately as a wait and then an on time, starting with
            // a wait. Repeat index -1 plays the pattern once.
            listener.vibrator.vibrate(pattern, -1);
        }
    }
}
