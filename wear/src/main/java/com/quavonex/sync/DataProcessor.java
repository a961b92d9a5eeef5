/*
 * Turns data-layer items into configuration changes. Each item's path picks a decoder from one
 * static table, and the decoded value is compared with the last one this instance handed on for
 * that path. Only new values reach the ConfigSetter, and the setter's results are merged into one
 * ConfigResult for the whole buffer. getItemValue reads a single path without touching the change
 * record, so a later handleDataItems still treats that value as new.
 */
package com.quavonex.sync;

import android.graphics.PorterDuff;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.quavonex.datamap.ConfigResult;
import com.quavonex.datamap.ConfigSetter;
import com.quavonex.datamap.DataMapDeserializer;
import com.quavonex.datamap.EnumDeserializer;
import com.quavonex.facescollection.library.model.OverlayConfig;
import com.quavonex.facescollection.library.model.UpdateMode;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Decodes the watch's data items, each with the decoder registered for its path, and hands the
 * values on to a ConfigSetter.
 */
public class DataProcessor {
    /**
     * The same paths the phone writes.
     */
    private static final HashMap<String, DataMapDeserializer> decoders = new HashMap<String, DataMapDeserializer>();

    static {
        // Keyed by exact URI path; an item whose path is missing here decodes to null and is
        // skipped. The enum paths carry ordinals (the tests put PorterDuff.Mode ordinals), so each
        // enum's declaration order must match the phone's.
        decoders.put("/flavor", new FlavorDecoder());
        decoders.put("/wearVibrationConfig", new EnumDeserializer<UpdateMode>(UpdateMode.class));
        decoders.put("/weather", new WeatherDecoder());
        decoders.put("/userConfig", new UserConfigDecoder());
        decoders.put("/phoneBattery", new BatteryDecoder());
        decoders.put("/location", new LocationDecoder());
        decoders.put("/overlayPorterDuff", new EnumDeserializer<PorterDuff.Mode>(PorterDuff.Mode.class));
        decoders.put("/overlayColor", new IntegerDecoder());
        decoders.put("/userOverrides", new UserOverridesDecoder());
        decoders.put("/phoneDisconnectedVibrationsConfig", new EnumDeserializer<OverlayConfig>(OverlayConfig.class));
    }

    /**
     * Per instance: the last value handed on for each path.
     */
    private final HashMap<String, Object> lastValues = new HashMap<String, Object>();

    /**
     * Hands each value that differs from the last one of its path to the setter, and returns the
     * strongest of their results (NO_ACTION when nothing changed).
     */
    public ConfigResult handleDataItems(DataItemBuffer items, ConfigSetter setter) {
        ConfigResult result = ConfigResult.NO_ACTION;
        // A failed buffer yields NO_ACTION without reading any item.
        if (items.getStatus().isSuccess()) {
            for (int i = 0, size = items.getCount(); i < size; i++) {
                DataItem item = items.get(i);
                String path = item.getUri().getPath();
                Object value = decode(item, path);
                // Equality uses the decoded value's equals, so a repeat of the same setting, such
                // as a second /flavor of "orange", is dropped before the setter sees it.
                if (value == null || value.equals(lastValues.get(path))) {
                    continue;
                }
                // Recorded before the setter is called, so the setter's outcome has no effect on
                // which later values count as new.
                lastValues.put(path, value);
                // merge folds each result into the running one; when no item changed, the initial
                // NO_ACTION is returned.
                result = result.merge(setter.setValue(path, value));
            }
        }
        return result;
    }

    /**
     * The decoded value of the item at path, or defaultValue when there is none.
     */
    public <T> T getItemValue(DataItemBuffer items, String path, T defaultValue) {
        // Returns the first item whose path matches; a failed buffer or no match gives
        // defaultValue.
        if (items.getStatus().isSuccess()) {
            for (int i = 0, size = items.getCount(); i < size; i++) {
                DataItem item = items.get(i);
                if (path.equals(item.getUri().getPath())) {
                    // Unchecked cast: the caller's T must match what the path's decoder returns,
                    // and a path with no decoder gives null rather than defaultValue.
                    return (T) decode(item, path);
                }
            }
        }
        return defaultValue;
    }

    private Object decode(DataItem item, String path) {
        DataMapDeserializer decoder = decoders.get(path);
        if (decoder == null) {
            Timber.e("No decoder for path: %s", path);
            return null;
        }
        // Rebuilds the DataMap from the item's raw bytes before the decoder reads its keys.
        return decoder.deserialize(DataMap.fromByteArray(item.getData()));
    }
}
