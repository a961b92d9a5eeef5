/*
 * Sends typed values through the Wearable data layer as data items and decodes received items back
 * into values. Each type has a fixed path, and the converters map filled in the static block ties
 * every path to the converter that turns values into a DataMap and back. Every send method goes
 * through putItem. handleItems takes the reverse route through decodeValue, so a value only
 * round-trips when the sender and the map use the same path string.
 */
package com.quavonex.wear;

import android.graphics.PorterDuff;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.converter.ChangeListener;
import com.quavonex.converter.ConfigItem;
import com.quavonex.converter.DataMapConverter;
import com.quavonex.converter.EnumDataMapConverter;
import com.quavonex.facescollection.library.beans.LocationHolder;
import com.quavonex.facescollection.library.beans.PhoneDisconnectedVibrations;
import com.quavonex.facescollection.library.beans.UserConfiguration;
import com.quavonex.facescollection.library.beans.WearVibration;
import com.quavonex.facescollection.library.beans.WeatherDataHolder;

import java.util.HashMap;

import timber.log.Timber;

public class WearDataSync {

    public static final DataMapConverter<LocationHolder> locationConverter = new LocationConverter();
    public static final DataMapConverter<Float> phoneBatteryConverter = new FloatConverter();
    public static final DataMapConverter<Integer> overlayColorConverter = new IntegerConverter();
    public static final DataMapConverter<HashMap<String, String>> userOverridesConverter =
            new MapConverter();
    public static final DataMapConverter<String> flavorConverter = new StringConverter();
    public static final EnumDataMapConverter<PorterDuff.Mode> overlayPorterDuffConverter =
            new EnumDataMapConverter<PorterDuff.Mode>(PorterDuff.Mode.class);
    public static final DataMapConverter<PhoneDisconnectedVibrations>
            phoneDisconnectedVibrationsConverter =
            new EnumDataMapConverter<PhoneDisconnectedVibrations>(
                    PhoneDisconnectedVibrations.class);
    public static final EnumDataMapConverter<WearVibration> wearVibrationConverter =
            new EnumDataMapConverter<WearVibration>(WearVibration.class);
    public static final DataMapConverter<UserConfiguration> userConfigConverter =
            new UserConfigConverter();
    public static final DataMapConverter<WeatherDataHolder> weatherConverter =
            new WeatherConverter();


    /**
     * Maps each data item path to its converter for decodeValue. The raw DataMapConverter type
     * lets converters of different value types share one map, which is why decodeValue casts.
     */
    public static final HashMap<String, DataMapConverter> converters =
            new HashMap<String, DataMapConverter>();


    /**
     * One callback serves every put and only logs the result, so a failed send is not retried
     * here.
     */
    private static ResultCallback<DataApi.DataItemResult> resultCallback;

    static {
        converters.put("/userConfig", userConfigConverter);
        converters.put("/weather", weatherConverter);
        converters.put("/phoneBattery", phoneBatteryConverter);
        converters.put("/location", locationConverter);
        converters.put("/wearVibrationConfig", wearVibrationConverter);
        converters.put("/overlayPorterDuff", overlayPorterDuffConverter);
        converters.put("/overlayColor", overlayColorConverter);
        converters.put("/userOverrides", userOverridesConverter);
        converters.put("/flavor", flavorConverter);
        converters.put("/phoneDisconnectedVibrationsConfig", phoneDisconnectedVibrationsConverter);
        resultCallback = new DataResultCallback();
    }

    /**
     * Each send method only passes its path and converter to putItem. The path must equal a key in
     * converters, or handleItems logs the item as unmatched and skips it.
     */
    public static void sendPhoneBattery(GoogleApiClient googleApiClient, float phoneBattery) {
        putItem(googleApiClient, "/phoneBattery", phoneBatteryConverter, phoneBattery);
    }

    public static void sendOverlayColor(GoogleApiClient googleApiClient, int overlayColor) {
        putItem(googleApiClient, "/overlayColor", overlayColorConverter, overlayColor);
    }

    public static void sendOverlayPorterDuff(GoogleApiClient googleApiClient,
            PorterDuff.Mode porterDuff) {
        putItem(googleApiClient, "/overlayPorterDuff", overlayPorterDuffConverter, porterDuff);
    }

    public static void sendLocation(GoogleApiClient googleApiClient, LocationHolder locationHolder) {
        putItem(googleApiClient, "/location", locationConverter, locationHolder);
    }

    public static void sendPhoneDisconnectedVibrations(GoogleApiClient googleApiClient,
            PhoneDisconnectedVibrations phoneDisconnectedVibrations) {

        putItem(googleApiClient, "/phoneDisconnectedVibrationsConfig",
                phoneDisconnectedVibrationsConverter, phoneDisconnectedVibrations);
    }

    public static void sendUserConfig(GoogleApiClient googleApiClient,
            UserConfiguration userConfiguration) {
        putItem(googleApiClient, "/userConfig", userConfigConverter, userConfiguration);
    }

    public static void sendWearVibration(GoogleApiClient googleApiClient,
            WearVibration wearVibration) {
        putItem(googleApiClient, "/wearVibrationConfig", wearVibrationConverter, wearVibration);
    }

    public static void sendWeather(GoogleApiClient googleApiClient,
            WeatherDataHolder weatherDataHolder) {
        putItem(googleApiClient, "/weather", weatherConverter, weatherDataHolder);
    }

    public static void sendFlavor(GoogleApiClient googleApiClient, String flavor) {
        putItem(googleApiClient, "/flavor", flavorConverter, flavor);
    }

    /**
     * Builds a request for the path, copies the converter's output into it and sends it without
     * waiting. Only resultCallback sees the outcome.
     */
    private static <T> void putItem(GoogleApiClient googleApiClient, String path,
            DataMapConverter<T> converter, T value) {
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(path);

        DataMap dataMap = putDataMapRequest.getDataMap();
        // The request owns its DataMap, so the converter's separate map has to be copied into it
        // with putAll.
        dataMap.putAll(converter.toDataMap(value));

        PutDataRequest putDataRequest = putDataMapRequest.asPutDataRequest();
        Wearable.DataApi.putDataItem(googleApiClient, putDataRequest).setResultCallback(resultCallback);
    }

    // Notifies the listener only for paths whose decoded value changed since the last call.
    public ConfigItem handleItems(DataItemBuffer dataItems, ChangeListener listener) {

        // Starts at NO_ACTION and folds each listener result in with merge, so a failed status or
        // an empty buffer returns NO_ACTION without calling the listener.
        ConfigItem action = ConfigItem.NO_ACTION;
        Object value;

        if (dataItems.getStatus().isSuccess()) {
            for (int i = 0, size = dataItems.getCount(); i < size; i++) {
                DataItem item = dataItems.get(i);

                DataMap dataMap = DataMap.fromByteArray(item.getData());
                // Only the URI path is used as the key, so equal paths from different sending
                // nodes share one cached value.
                String path = item.getUri().getPath();

                // With null as the fallback, an unregistered path decodes to null and the check
                // below skips it.
                value = decodeValue(dataMap, path, null);

                if (value != null) {

                    // Example: /phoneBattery cached as 0.5f and received again as 0.5f is equal,
                    // so the listener is not called; 0.4f replaces the cached value and is
                    // reported. A path seen for the first time is always reported.
                    if (lastValues.containsKey(path)) {
                        if (lastValues.get(path).equals(value)) {
                            continue;
                        }
                    }

                    // The cache is written before the listener runs, so a listener that throws
                    // still leaves the value marked as seen.
                    lastValues.put(path, value);

                    action = action.merge(listener.onValueChanged(path, value));
                }
            }
        }

        return action;
    }

    /**
     * Per-instance cache of the last reported value for each path, so repeats are only filtered
     * across calls on the same object.
     */
    private HashMap<String, Object> lastValues = new HashMap<String, Object>();

    /**
     * Returns the registered converter's result for the path, or logs a warning and returns
     * currentValue unchanged as a fallback. The cast to T is not checked at run time, so T must
     * match the path's converter.
     */
    public <T> T decodeValue(DataMap dataMap, String path, T currentValue) {
        if (converters.containsKey(path)) {
            currentValue = (T) converters.get(path).fromDataMap(dataMap);
        } else {
            Timber.w("Didn't find anything mayching path: %s", path);
        }
        return currentValue;
    }

}
